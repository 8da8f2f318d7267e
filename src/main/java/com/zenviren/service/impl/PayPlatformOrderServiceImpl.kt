/*
 * Spring service for PayPlatformOrder records with no logic of its own: every operation is
 * inherited from BaseServiceImpl, which is built with the injected mapper.
 */
package com.zenviren.service.impl

import com.zenviren.entity.PayPlatformOrder
import com.zenviren.mapper.PayPlatformOrderMapper
import com.zenviren.service.PayPlatformOrderService
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

@Service
open class PayPlatformOrderServiceImpl @Autowired constructor(internal var m: PayPlatformOrderMapper) : BaseServiceImpl<PayPlatformOrder>(m), PayPlatformOrderService
