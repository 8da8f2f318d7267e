/*
 * Builds videos from images and GIFs by assembling argument lists for the executable at
 * ChangeAudioFormat.fmPath, or for melt, and running them through CmdExecuter. GIFs become
 * numbered BMP frame directories; each directory or image is a looped input, and one filter graph
 * fades and concatenates them into an MKV. Command results are only logged, and the output path is
 * returned regardless.
 */
package com.selderen.utils.image

import com.zenviren.util.image.getTempDirOnly
import com.selderen.utils.Arrays
import com.selderen.utils.ChangeAudioFormat
import com.selderen.utils.CmdExecuter
import com.selderen.utils.FileUtils
import com.selderen.utils.createTempFile
import com.selderen.utils.log
import com.selderen.utils.tempDir
import java.io.File
import java.util.regex.Pattern

object Ffmpegs {

    /**
     * 把gif转化为bmp格式，然后放入设定的路径下 使用默认参数的路径为临时路径
     * @params gif gif格式文件
     * @params saveDir bmp文件的保存路径
     * @params compiler 解压完成后的回调方法
     */
    fun gifParseBMP(
        gif: File,
        saveDir: File = getTempDirOnly(),
        compiler: (File) -> Unit = {}
    ): Array<File> {

        log.info("gifParseBMP->tempDir=$tempDir")
        // Frames are written at 30 per second as 00001.bmp, 00002.bmp and so on; gifParseMKV reads
        // them back with the same %05d pattern.
        val exec = CmdExecuter.exec(
            listOf(
                ChangeAudioFormat.fmPath, "-i", gif.absolutePath, "-r", "30",
                saveDir.absolutePath + File.separator + "%05d.bmp"
            )
        )

        log.info("gifParseBMP->tempDir=$exec")
        compiler(saveDir)
        return saveDir.listFiles()
    }

    /**
     * 把gif格式文件数组转化为mkv文件 返回的是转化后的mkv文件路径
     * @params gif gif格式文件数组
     * @params mvkPath mkv格式文件路径 默认为临时路径中的mkv文件
     */
    fun gifParseMKV(gif: Array<File>, mvkPath: File = createTempFile("mkv")): File {

        val imageCmd = mutableListOf<String>()
        var fCmd: String = "[0:v]fade=t=out:st=4:d=1[v0];";
        var vs: String = "[v0]"
        var dirs = emptyList<File>();
        // The callback runs inside gifParseBMP after decoding, so inputs are appended in array
        // order and input number index matches its [index:v] label; only inputs after the first
        // get a fade-in.
        gif.forEachIndexed { index, file ->
            gifParseBMP(file, compiler = {
                imageCmd += listOf("-loop", "1", "-t", "5", "-i", "${it.absolutePath}${File.separator}%05d.bmp")
                dirs += it;
                if (index > 0) {
                    fCmd += "[${index}:v]fade=t=in:st=0:d=1,fade=t=out:st=4:d=1[v${index}];"
                    vs += "[v${index}]"
                }
            })
        }
        log.info("gifParseMKV->mvkPath=$mvkPath")
        // Each GIF sequence loops for 5 s, fading out from 4 s; two GIFs give
        // [0:v]fade...[v0];[1:v]fade=t=in...[v1]; [v0][v1]concat=n=2, about 10 s of video.
        val exec = CmdExecuter.exec(
            listOf(ChangeAudioFormat.fmPath, "-y") + imageCmd + listOf(
                "-filter_complex", "$fCmd $vs" + "concat=n=" + gif.size + ":v=1:a=0,format=yuv420p[v]",
                "-map", "[v]", mvkPath.absolutePath
            )
        );

        log.info("gifParseMKV->tempDir=$exec")
        // The frame directories are deleted only after encoding, because the command reads them as
        // inputs.
        for (dir in dirs) {
            FileUtils.deleteDir(dir);
        }
        return mvkPath
    }

    /*
     * 把图片文件路径转化为MKV文件格式
     * @params img 图片文件路径
     * @params mvkPath 存放mvk文件的路径
     * @params duration 图片的持续时间 默认为10秒
     * */
    fun imgParseMKV(img: Array<String>, mvkPath: File = createTempFile("mkv"), duration: Int = 10): File {

        // Fade-out starts one second before each image ends: duration 10 gives st=9.
        val st: Int = duration - 1;
        val imageCmd = mutableListOf<String>()
        var fCmd: String = "[0:v]fade=t=out:st=${st}:d=1[v0];";
        var vs: String = "[v0]"
        img.forEachIndexed { index, path ->
            imageCmd += listOf("-loop", "1", "-t", "$duration", "-i", path)
            if (index > 0) {
                fCmd += "[${index}:v]fade=t=in:st=0:d=1,fade=t=out:st=${st}:d=1[v${index}];"
                vs += "[v${index}]"
            }
        }
        log.info("gifParseMKV->mvkPath=$mvkPath")
        val exec = CmdExecuter.exec(
            listOf(ChangeAudioFormat.fmPath, "-y") + imageCmd + listOf(
                "-filter_complex", "$fCmd $vs" + "concat=n=" + img.size + ":v=1:a=0,format=bgr24[v]",
                "-map", "[v]", mvkPath.absolutePath
            )
        );

        log.info("gifParseMKV->tempDir=$exec")
        return mvkPath
    }

    /*
    * 把视频与音频合并
    * @param video 视频文件路径
    * @param outVideo 合并后的输出视频文件
    * @param music 音频文件路劲
    * */
    fun videoAndMusic(video: File, outVideo: File? = null, music: File): File {
        val outVideo = outVideo ?: createTempFile("mp4")

        // -shortest ends the output with the shorter of the two streams, cutting the longer one.
        val exec = CmdExecuter.exec(
            listOf(
                ChangeAudioFormat.fmPath, "-y", "-i", video.absolutePath, "-i", music.absolutePath,
                "-shortest", outVideo.absolutePath
            )
        )
        log.info("videoAndMusic->tempDir=$exec")
        return outVideo
    }

    /*
    * 获取媒体文件（音频，视频等）的时长
    * @param resource 媒体文件
    * @return 返回的时间单位为秒
    * */
    fun getResourceDuration(resource: File): Int {
        // The returned text is searched for a line such as Duration: 00:03:25.47, start: 0.000000,
        // bitrate: 128 kb/s, and group 1 captures 00:03:25.47.
        val exec = Arrays.exec(ChangeAudioFormat.fmPath + " -i ${resource.absolutePath}")
        val regexDuration = "Duration: (.*?), start: (.*?), bitrate: (\\d*) kb/s";
        val pattern = Pattern.compile(regexDuration);
        val m = pattern.matcher(exec);
        if (m.find()) {
            val s = m.group(1)
            return getTimelen(s)
        }
        // Reached when no line matches, including when the bitrate field holds no kb/s number.
        throw RuntimeException("无法解析资源时长");
    }

    /*
    * 返回的时间单位为秒
    * */
    private fun getTimelen(timelen: String): Int {
        var seconds = 0;
        // For 00:03:25.47 the parts are 00, 03 and 25.47, giving 0 + 180 + 25 = 205 seconds once
        // the fraction is rounded.
        val strs = timelen.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (strs[0] > "0")
            seconds += Integer.valueOf(strs[0]) * 60 * 60;
        if (strs[1] > "0")
            seconds += Integer.valueOf(strs[1]) * 60;
        if (strs[2] > "0") {
            val f = strs[2].toFloat();
            seconds += Math.round(f);
        }
        return seconds;
    }

    /*
    * 用melt把图片拼接为带混合过渡效果的视频文件
    * */
    fun imgParseMKV2(img: Array<File>, mvkPath: File? = null, duration: Int = 10): File {
        val mvkPath = mvkPath ?: createTempFile("mkv")
        // In melt, out= is a frame position, so duration counts frames at the profile's 25 fps,
        // not seconds; img must hold at least one file.
        val imgCMD = mutableListOf(img[0].absolutePath, "out=${duration}")
        for (image in img.slice(1..img.size - 1)) {
            // Each later image blends into the previous one over 25 frames with a luma transition,
            // so the total runs shorter than images times duration.
            imgCMD += listOf(image.absolutePath, "out=$duration", "-mix", "25", "-mixer", "luma")
        }
        val exec = CmdExecuter.exec(
            listOf("melt", "-verbose", "-profile", "atsc_720p_25") + imgCMD +
                listOf("-consumer", "avformat:${mvkPath.absolutePath}", "vcodec=libx264", "an=1")
        )
        println("videoAndMusic->tempDir=$exec")
        log.info("videoAndMusic->tempDir=$exec")
        return mvkPath
    }
}
