/*
 * Pairs a reassignable src string with a File, both mutable.
 */
package com.zenviren.entity.po

import java.io.File

data class VideoUploadInfo (
  var src: String,
  var file: File
)
