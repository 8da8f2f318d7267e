/*
 * CRUD and list calls go straight to ActivityJavaMapper, turning page numbers into row offsets
 * through startPos. The keyword search returns a JsonResp holding a total count and one page. Both
 * file helpers share one OkHttp client and throw FailException on a non-2xx status.
 */
package com.zenviren.service.impl

import com.selderen.core.json.FailException
import com.selderen.core.json.JsonResp
import com.zenviren.entity.ActivityJava
import com.zenviren.entity.ActivitySign
import com.zenviren.mapper.ActivityJavaMapper
import com.zenviren.service.ActivityJavaService
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Service
import java.io.File

/**
 * 活动: 增删改查委托 ActivityJavaMapper, 分页为页码 (从 1 起) 加每页条数。
 * downloadFile 从资源服务 (resource.base.url) 下载文件, uploadTenxun 把本地文件 PUT 到腾讯云对象存储 (tencent.cos.host)。
 */
@Service
class ActivityJavaServiceImpl(
        private val mapper: ActivityJavaMapper,
        @Value("\${resource.base.url:http://localhost:9100}") private val resourceBaseUrl: String,
        @Value("\${tencent.cos.host:http://localhost:9100}") private val cosHost: String
) : ActivityJavaService {

    /**
     * One client reused for every call, so uploads and downloads share its connection pool.
     */
    private val client = OkHttpClient()

    /**
     * Missing or sub-1 page counts as page 1 and missing size as 0: page 3, size 10 gives 20; page
     * 0 or null gives 0.
     */
    private fun startPos(page: Int?, size: Int?) = ((page ?: 1).coerceAtLeast(1) - 1) * (size ?: 0)

    override fun createActivity(activityJava: ActivityJava) = mapper.createActivity(activityJava)

    override fun createActivityDetail(activityJava: ActivityJava) = mapper.createActivityDetail(activityJava)

    override fun delActivityDetail(id: Long) = mapper.delActivityDetail(id)

    override fun delActivity(id: Long) = mapper.delActivity(id)

    override fun updateActivity(activityJava: ActivityJava) = mapper.updateActivity(activityJava)

    override fun updateActivityDetail(activityJava: ActivityJava) = mapper.updateActivityDetail(activityJava)

    override fun queryActivityById(id: Long?): ActivityJava? = mapper.queryActivityById(id)

    /**
     * number serves both as the size for the offset and as the limit handed to the mapper.
     */
    override fun selectActivityList(page: Int?, number: Int?, userId: Long?, isEnd: Int?, queryType: Int?): List<ActivityJava> =
            mapper.selectActivityList(startPos(page, number), number, userId, isEnd, queryType)

    override fun selectActivityPeople(activityId: Long?, pageNum: Int?, pageSize: Int?): List<ActivitySign> =
            mapper.selectActivityPeople(activityId, startPos(pageNum, pageSize), pageSize)

    /** keys 按标题查找, orderType 对应 startDate; isRec 在查询中没有对应条件 */
    override fun selectActivityByKeys(page: Int?, pageSize: Int?, isEnd: Int?, queryType: Int?, userId: Long?,
                                      keys: String?, orderType: Int?, isRec: Boolean): JsonResp<List<ActivityJava>> {
        // Blank keys become null, so count and page query get the same no-title-filter value.
        val title = keys?.takeIf { it.isNotBlank() }
        val resp = JsonResp<List<ActivityJava>>()
        // Same filters but no offset, so this is the total over all pages, not the size of data.
        resp.count = mapper.countActivityListByKeys(isEnd, queryType, userId, title, orderType)
        resp.data = mapper.selectActivityByKeys(startPos(page, pageSize), pageSize, isEnd, queryType, userId, title, orderType)
        return resp
    }

    override fun isAct(activityId: Long?, phoneNumber: String?): List<ActivitySign> = mapper.queryActivityByPhone(activityId, phoneNumber)

    /** 以 accquid 为对象键上传 downloadPath 处的文件, 返回对象地址 */
    override fun uploadTenxun(accquid: String, downloadPath: String): String {
        // Leading slashes are trimmed because addPathSegments splits on '/' and would add an empty
        // segment; 'a/b.mp4' appends two segments to cosHost.
        val url = cosHost.toHttpUrl().newBuilder().addPathSegments(accquid.trimStart('/')).build()
        val body = File(downloadPath).asRequestBody("application/octet-stream".toMediaType())
        // use closes the response even when the status check throws; network errors from execute
        // propagate as IOException.
        client.newCall(Request.Builder().url(url).put(body).build()).execute().use {
            if (!it.isSuccessful) throw FailException("上传失败 HTTP ${it.code}: $url")
        }
        return url.toString()
    }

    /** 调用方传 (本地文件路径, 资源名): 下载 resource.base.url/资源名 到本地文件 targetUrl */
    override fun downloadFile(targetUrl: String, localPath: String): File {
        val url = resourceBaseUrl.toHttpUrl().newBuilder().addPathSegments(localPath.trimStart('/')).build()
        val file = File(targetUrl)
        // absoluteFile gives a parent even for a bare file name, so mkdirs can create missing
        // folders before writing.
        file.absoluteFile.parentFile?.mkdirs()
        client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw FailException("下载失败 HTTP ${resp.code}: $url")
            // outputStream truncates an existing file; both streams close whether the copy
            // finishes or fails.
            resp.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file
    }
}
