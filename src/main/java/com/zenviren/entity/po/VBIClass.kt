/*
 * Pairs one VideoBackImgClass with the VideoBackImg list held under it.
 */
package com.zenviren.entity.po

import com.zenviren.entity.VideoBackImg
import com.zenviren.entity.VideoBackImgClass

data class VBIClass(
  val cla: VideoBackImgClass,
  val bankImages: List<VideoBackImg>
)
