/*
 * Groups Notice items under a classify string; the list defaults to empty.
 */
package com.zenviren.entity.po

import com.zenviren.entity.Notice

data class NoticeGroup(
    val classify: String,
    val list: List<Notice> = emptyList(),
)
