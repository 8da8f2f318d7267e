/*
 * Immutable value holding two strings, src and pImg, with generated equality.
 */
package com.zenviren.entity.po

data class VideoInfo(
  val src: String,
  val pImg: String
)
