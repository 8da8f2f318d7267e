/*
 * Callback that receives the scratch file from FileCommon.tempFile.
 */
package com.zenviren.util.image

import java.io.File

interface FileFast {
    fun handle(temp: File)
}
