/*
 * File helpers: copying a stream into a file, recursive delete, a data-URI prefix, and empty temp
 * files in tempDir.
 */
package com.selderen.utils

import java.io.File
import java.io.InputStream

/**
 * 文件读写工具
 */
object FileUtils {
    /** 把流写入文件（覆盖），写完关闭流 */
    @JvmStatic
    fun inputStreamToFile(ins: InputStream, file: File) {
        // Both streams are closed even when the copy fails; the parent directory must already
        // exist.
        ins.use { i -> file.outputStream().use { i.copyTo(it) } }
    }

    /** 删除目录及其中全部内容 */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}

/**
 * Base64 data URI 前缀
 */
object FileUtil {
    @JvmStatic
    fun genderBase64Mime(mime: String): String = "data:$mime;base64,"
}

/**
 * 临时文件
 */
object Files {
    /** 在临时目录中新建一个唯一的空文件 */
    @JvmStatic
    fun tempFile(): File = File.createTempFile("tmp", null, tempDir)
}
