package com.zenviren.service

import com.zenviren.mapper.UserBillMapper

/**
 * Extends the mapper, so every UserBillMapper query can be called on the service.
 */
interface UserBillService : UserBillMapper {

    /*
     * 注册 IM 用户
     */
    fun regIm(uid: Long)

    /*
     * 注册 IM 用户
     */
    fun regIm(uids: List<Long>)
}
