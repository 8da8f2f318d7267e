/*
 * Runs external programs and returns their merged output; Arrays splits a command line on
 * whitespace, with no quoting.
 */
package com.selderen.utils

/**
 * 执行外部命令，阻塞到进程退出，返回标准输出与错误输出的合并文本（不因退出码非零而抛出）
 */
object CmdExecuter {
    @JvmStatic
    fun exec(cmd: List<String>): String {
        val process = ProcessBuilder(cmd).redirectErrorStream(true).start()
        process.outputStream.close()
        // Output is read fully before waitFor, since a child that fills the pipe would otherwise
        // block and never exit.
        val out = process.inputStream.bufferedReader().use { it.readText() }
        process.waitFor()
        return out
    }
}

/**
 * 执行一行命令（按空白拆分参数），返回标准输出与错误输出的合并文本
 */
object Arrays {
    @JvmStatic
    fun exec(cmd: String): String = CmdExecuter.exec(cmd.trim().split(Regex("\\s+")))
}

/**
 * 音视频转换所用 ffmpeg 程序路径（Debian 包 ffmpeg）
 */
object ChangeAudioFormat {
    const val fmPath = "/usr/bin/ffmpeg"
}
