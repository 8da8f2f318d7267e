package com.zenviren.mapper;

import com.zenviren.entity.UserBill;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * (账单)
 */
public interface UserBillMapper extends Mapper<UserBill> {
}
