package com.zenviren.entity.po

/**
 * 封面
 */
data class Cover(val storagePath: String) {

}
