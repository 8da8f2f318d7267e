/*
 * Builds a slideshow video from a music template and a list of image URLs, runs asynchronously,
 * and stores the result as a Video record. The music path comes from the template's content1, and
 * the audio and images are downloaded into one temp directory. The images become an MKV whose
 * per-image length follows the audio duration, and the audio is then merged in. The output file
 * and the new record's id then go to templateService.video.
 */
package com.zenviren.service.impl

import com.zenviren.entity.Video
import com.zenviren.entity.enums.VideoStatus
import com.zenviren.service.ActivityJavaService
import com.zenviren.service.TemplateService
import com.zenviren.service.VideoService
import com.zenviren.util.image.tempDirOnly
import com.selderen.utils.image.Ffmpegs
import org.springframework.scheduling.annotation.Async
import org.springframework.stereotype.Service
import java.io.File
import javax.inject.Inject

/**
 * 使用模板模板生成视频
 */
@Service
open class TemplateServiceV2 {

    @Inject
    lateinit private var templateService: TemplateService

    @Inject
    lateinit private var videoService: VideoService

    @Inject
    lateinit private var activityJavaService: ActivityJavaService

    @Async
    open fun imagesToVideo(musicId: Long, images: Array<String>, title: String, classId: Long, userId: Long): File {
        val musicTemplate = templateService.selectByPrimaryKey(musicId)
        val musicPath = musicTemplate.content1
        val tempDir = tempDirOnly.absolutePath
        val musicName = musicPath.substring(musicPath.lastIndexOf("/") + 1);
        val mp3 = activityJavaService.downloadFile(tempDir + "/" + musicName, musicName)
        val resourceDuration = Ffmpegs.getResourceDuration(mp3)
        val imageFiles = arrayListOf<File>()
        for (i in images) {
            // The name is the text after the last "/", e.g. "x/ab.png" gives "ab.png".
            val imgName = i.substring(i.lastIndexOf("/") + 1)
            val file = activityJavaService.downloadFile(tempDir + "/" + imgName, imgName)
            imageFiles.add(file)
        }
        val img: Array<File> = imageFiles.toTypedArray()
        println("=========")
        // The third argument spreads resourceDuration*25 across the images, so 20 with 4 images
        // gives 125. images must not be empty, because its size is the divisor here and images[0]
        // is read below.
        var mkv = Ffmpegs.imgParseMKV2(img, null, resourceDuration * 25 / img.size)
        println("=========" + mkv)
        var out = Ffmpegs.videoAndMusic(mkv, null, mp3)
        println("=========" + out)
        val video = Video()
        video.userId = userId
        video.title = title
        video.classifyId = classId
        video.status = VideoStatus.AUDITED
        video.previewImg = images[0]
        videoService.insertSelective(video)
        templateService.video(out, video.id, null, true)
        return out
    }
}
