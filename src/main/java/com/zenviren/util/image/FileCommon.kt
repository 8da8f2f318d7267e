/*
 * Gives a handler a scratch file in the user.dir working directory, optionally pre-filled with
 * UTF-8 text, and deletes it once the handler returns or throws.
 */
package com.zenviren.util.image

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.UUID

object FileCommon {
    /**
     * 创建零时文件并读取
     */
    fun tempFile(content: String? = null, handle: FileFast) {
        val root = System.getProperty("user.dir")
        val file = File(root + File.separator + UUID.randomUUID())
        //保存进临时文件
        if (content != null) {
            val out = FileOutputStream(file)
            val writer = BufferedWriter(OutputStreamWriter(out, "utf-8"))
            writer.write(content)
            writer.close()
            out.close()
        }
        // With null content nothing is written, so the handler receives a path with no file behind
        // it.
        try {
            handle.handle(file)
        } finally {
            file.delete()
        }
    }
}
