/*
 * Sizes each image's slot from an audio file's length, joins the images with melt, then muxes the
 * audio onto the result.
 */
package com.selderen.utils.image

import java.io.File

fun main(args: Array<String>) {
    val imgs = arrayOf(
        File("D:\\imgs\\00001.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg"),
        File("D:\\imgs\\00006.jpg")
    )
    val resourceDuration = Ffmpegs.getResourceDuration(File("D:\\imgs\\1.m4a"))
    // A 56-second track and 14 images give 56 * 25 / 14 = 100 frames, 4 s each at 25 fps; integer
    // division drops any remainder.
    val mkv = Ffmpegs.imgParseMKV2(imgs, duration = resourceDuration * 25 / imgs.size)
    val music = Ffmpegs.videoAndMusic(mkv, music = File("D:\\imgs\\1.m4a"))
    println(music)
}
