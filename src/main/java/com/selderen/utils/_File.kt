package com.selderen.utils

import java.io.File

/**
 * 系统临时目录
 */
val tempDir: File
    get() = File(System.getProperty("java.io.tmpdir"))

/**
 * 在临时目录中新建一个唯一的空文件，扩展名为 fix
 */
fun createTempFile(fix: String): File = File.createTempFile("tmp", ".$fix", tempDir)
