/*
 * Helpers that read files and streams fully into bytes, Base64-encode a file with an optional
 * MIME-based prefix, and make scratch files or directories in the user.dir working directory,
 * named by random UUID or by current time.
 */
package com.zenviren.util.image

import com.selderen.utils.FileUtil
import com.selderen.utils.FileUtils
import com.selderen.utils.Files
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.PrintStream
import java.net.URLConnection
import java.util.Base64
import java.util.UUID

/**
 * 快速写入内容
 */
fun File.fast(content: String): File {
    val temp = File(getTempDir() + File.separator + UUID.randomUUID())
    // PrintStream encodes with the platform default charset, unlike FileCommon.tempFile, which
    // writes UTF-8.
    val ps = PrintStream(FileOutputStream(temp))
    ps.append(content)
    ps.close()
    return temp
}

/**
 * 获取文件MimeType
 */
fun File.getMimeType(): String {
    val fileNameMap = URLConnection.getFileNameMap()
    // Looks up only by the name's extension; the file contents are not read. An unknown or missing
    // extension gives application/octet-stream.
    return fileNameMap.getContentTypeFor(path) ?: "application/octet-stream"
}

/**
 * InputStream read to byte
 */
fun InputStream.toByte(readSize: Int = 2048): ByteArray {
    val swapStream = ByteArrayOutputStream()
    val buff = ByteArray(readSize)
    var rc = read(buff, 0, readSize)
    // read returns -1 at end of stream, and only the bytes each read filled are copied, so 5000
    // bytes arrive as 2048 + 2048 + 904.
    while (rc > 0) {
        swapStream.write(buff, 0, rc)
        rc = read(buff, 0, readSize)
    }
    return swapStream.toByteArray()
}

/**
 * File read to byte
 */
fun File.toByte(readSize: Int? = null): ByteArray =
        if (readSize != null)
            /**
             * use closes the FileInputStream even when reading throws.
             */
            FileInputStream(this).use { it.toByte(readSize) }
        else
            FileInputStream(this).use { it.toByte() }

/**
 * File to base64[data:mime;base64]
 */
fun File.toBase64(isMimeType: Boolean = true): String {
    // The prefix comes from the extension-based MIME type only, not from the bytes.
    val prefix = if (isMimeType) FileUtil.genderBase64Mime(getMimeType()) else ""
    val bytes = toByte()
    return prefix + Base64.getEncoder().encodeToString(bytes)
}

/**
 * InputStream转成File
 */
fun InputStream.toFile(file: File = Files.tempFile()): File {
    FileUtils.inputStreamToFile(this, file)
    return file
}

/**
 * 获取零时目录
 */
fun getTempDir(): String = System.getProperty("user.dir")

/**
 * 创建零时目录
 */
fun getTempDirOnly(): File {
    val file = File(getTempDir() + File.separator + UUID.randomUUID())
    file.mkdirs()
    return file
}

/**
 * 创建零时文件
 */
fun createTempFile(fix: String? = null): File {
    val temp = getTempDir()
    // Two calls in the same millisecond with the same fix return the same path, and only a path is
    // built here, with no file created on disk.
    var path = "$temp${File.separator}${System.currentTimeMillis()}"
    if (fix != null) path += ".$fix"
    return File(path)
}
