/*
 * Spring service for UserRecommendation records that counts what one user received on one calendar
 * day. The date is cut to midnight, then rows for the userId are counted where gmtDatetime lies
 * from that midnight up to, but not including, the next one.
 */
package com.zenviren.service.impl

import com.zenviren.entity.UserRecommendation
import com.zenviren.mapper.UserRecommendationMapper
import com.zenviren.service.GlobalConfigService
import com.zenviren.service.UserRecommendationService
import com.zenviren.util.addDays
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service
import java.text.SimpleDateFormat
import java.util.Date

@Service
open class UserRecommendationServiceImpl
@Autowired constructor(internal var m: UserRecommendationMapper,
                      override val globalConfigService: GlobalConfigService)
    : BaseServiceImpl<UserRecommendation>(m), UserRecommendationService {
    override fun dayGetRecommendationSum(userId: Long, date: Date): Int {
        val ex = example
        // Formatting and then parsing with yyyy-MM-dd drops the time of day in the default time
        // zone, so 14:30 on any day becomes 00:00 of that day.
        val day = SimpleDateFormat("yyyy-MM-dd").let { it.parse(it.format(date)) }
        ex.createCriteria().andEqualTo("userId", userId.toString())
                .andGreaterThanOrEqualTo("gmtDatetime", day).andLessThan("gmtDatetime", day.addDays(1))
        return selectCountByExample(ex)
    }

}
