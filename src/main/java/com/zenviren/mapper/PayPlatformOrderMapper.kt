/*
 * Declares the PayPlatformOrder mapper, adding nothing beyond the generic Mapper operations.
 */
package com.zenviren.mapper

import com.zenviren.entity.PayPlatformOrder
import com.selderen.module.common.mybatis.mapper.Mapper

interface PayPlatformOrderMapper: Mapper<PayPlatformOrder>
