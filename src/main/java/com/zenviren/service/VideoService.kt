package com.zenviren.service

import com.zenviren.entity.Video
import com.zenviren.mapper.VideoMapper
import com.github.pagehelper.PageInfo
import com.selderen.core.mybatis.mapper.Paging

/**
 * Extends VideoMapper, so its queries can also be called here. The lookups selectPopularity,
 * selectNewest, selectStar and selectId declare a non-null Video, so Kotlin callers do no null
 * check.
 */
interface VideoService : VideoMapper {
    fun autoUptGiveSumUser(uid: Long)

    /**
     * The parameter is named uID here and uid in autoUptGiveSumUser, and named-argument calls must
     * match each spelling exactly.
     */
    fun uptGiveSum(uID: Long,id: Long,sum: Int)


    /** 解析失败链接推送*/
    fun parseErrPush(id: Long?)

    /**
     * 视频分享推送
     * @param shareId 视频id
     * @param userId 用户id组
     */
    fun videoSharePush(shareId: Long,userId: List<Long>)

    /**
     * 用户视频数量
     * @param userId 用户id
     */
    fun videoNumber(userId: Long?): Int

    /**
     * The id is nullable, so a null passes the compiler and has to be handled at run time.
     */
    fun addCollectionSum(id: Long?): Boolean

    /**
     * Counterpart of addCollectionSum, and both take the same nullable id.
     */
    fun reduceCollectionSum(id: Long?): Boolean

    fun updateShareSum(id: Long?): Boolean

    fun updatePraiseSum(id: Long?): Boolean

    /**
     * 获取视频条件分页
     * @param classifyId 分类
     * @param title 搜索
     * @param userId 用户id
     */
    fun findListPage(classifyId: Long? , title: String?, userId: Long?, paging: Paging): PageInfo<Video>
    /**
     * 获取其他用户视频条件分页
     * @param title 搜索
     * @param userId 是否是本身视频
     */
    fun findAll(title: String?, userId: Long?, paging: Paging): PageInfo<Video>

    /**
     * 获取自身视频条件分页
     * @param classifyId 分类
     * @param title 搜索
     * @param userId 是否是本身视频
     */
    fun findMyListPage(classifyId: Long? , title: String?, userId: Long?, paging: Paging): PageInfo<Video>

    /**
     * 获取最热视频条件分页
     * @param title 搜索
     */
    fun findPopularityListPage(title: String?, paging: Paging): PageInfo<Video>
    /**
     * 获取最热视频
     * @param classifyId 分类
     */
    fun selectPopularity(classifyId: Long?): Video
    /**
     * 获取最新视频
     * @param classifyId 分类
     */
    fun selectNewest(classifyId: Long?): Video
    /**
     * 获取评分最高视频
     * @param classifyId 分类
     */
    fun selectStar(classifyId: Long?): Video


    /**
     * 填充 listVideo
     */
    fun fillVideoList(videos: List<Video>): List<Video>

    /**
     * 填充 user
     */
    fun fullVideoUser(list: List<Video>)

    /**
     * 计算用户等级
     */
    fun calculationUserGrade(userId:Long?)

    /**
     * 查询一个视频信息含关联
     */
    fun selectId(id:Long):Video
}
