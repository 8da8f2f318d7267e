package com.zenviren.util.image

import java.io.File

/**
 * 新建一个临时目录（每次读取都新建，同 getTempDirOnly()）
 */
val tempDirOnly: File
    get() = getTempDirOnly()
