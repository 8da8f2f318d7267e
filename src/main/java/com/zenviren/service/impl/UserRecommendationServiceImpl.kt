package com.zenviren.service.impl

import com.zenviren.entity.UserRecommendation
import com.zenviren.mapper.UserRecommendationMapper
import com.zenviren.service.GlobalConfigService
import com.zenviren.service.UserRecommendationService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service
import java.util.Date

@Service
open class UserRecommendationServiceImpl
/**
 * globalConfigService is an override, so the UserRecommendationService interface declares that
 * property.
 */
@Autowired constructor(internal var m: UserRecommendationMapper,
                      override val globalConfigService: GlobalConfigService)
    : BaseServiceImpl<UserRecommendation>(m), UserRecommendationService {
    override fun dayGetRecommendationSum(userId: Long, date: Date): Int {
        val ex = example
        // userId goes into the criteria as its decimal string, for example 42L becomes "42".
        ex.createCriteria().andEqualTo("userId", userId.toString())
        return selectCountByExample(ex)
    }

}
