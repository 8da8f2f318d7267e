package com.zenviren.service

import com.zenviren.mapper.UserRecommendationMapper
import com.selderen.core.json.FailException
import java.util.Date

//用户推荐表
interface UserRecommendationService : UserRecommendationMapper {

    /**获取推荐次数*/
    val globalConfigService: GlobalConfigService

    /**
     * 获取当天使用推荐次数
     * @param userId 用户id
     * @return 已使用推荐次数
     */
    fun toDayGetRecommendationSum(userId: Long): Int = dayGetRecommendationSum(userId, Date())

    /**
     * 获取指定日使用推荐次数
     * @param userId 用户id
     * @param date 日期（天）
     * @return 已使用推荐次数
     */
    fun dayGetRecommendationSum(userId: Long, date: Date):Int

    /**
     * 检测当天是否可以使用推荐
     * @param userId 用户id
     * @return 余下推荐次数
     */
    fun checkTodayGetRecommendation(userId: Long):Int{
        // The daily limit is read fresh on every check, so a config change applies at once.
        val oneDayFlopTimes = globalConfigService.oneDayFlopTimes()
        val makerGetRecommendationSum = toDayGetRecommendationSum(userId)
        // With a limit of 5, a count of 5 or more throws here, and a limit of 0 rejects every
        // non-negative count.
        if(makerGetRecommendationSum >= oneDayFlopTimes ){
            throw FailException("今日次数已用完")
        }
        // This value is at least 1 whenever it is reached, for example a limit of 5 with 3 used
        // gives 2.
        return oneDayFlopTimes - makerGetRecommendationSum
    }
}
