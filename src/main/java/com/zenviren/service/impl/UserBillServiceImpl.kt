package com.zenviren.service.impl

import com.zenviren.entity.UserBill
import com.zenviren.mapper.UserBillMapper
import com.zenviren.service.UserBillService
import com.zenviren.service.UserService
import com.selderen.module.common.bottom.im.taobao.loadSuccess
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import com.taobao.api.ApiException
import com.taobao.api.request.OpenimUsersAddRequest
import com.taobao.im.ImService
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class UserBillServiceImpl @Autowired constructor(mapper: UserBillMapper) : BaseServiceImpl<UserBill>(mapper), UserBillService {

    @Autowired
    lateinit var imSer: ImService
    @Autowired
    lateinit var userSer: UserService

    override fun regIm(uid: Long) {
        regIm(listOf(uid))
    }

    override fun regIm(uids: List<Long>) {
        val us = userSer.selectsByIds(uids)
        val req = OpenimUsersAddRequest()
        req.userinfos = userSer.imUserParse(us)
        try {
            val response = imSer.client.execute(req)
            response.loadSuccess()
        } catch (e: ApiException) {
            throw RuntimeException(e.message)
        }
    }
}
