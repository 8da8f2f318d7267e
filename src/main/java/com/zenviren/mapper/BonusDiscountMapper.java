package com.zenviren.mapper;

import com.zenviren.entity.BonusDiscount;
import com.selderen.module.common.mybatis.mapper.Mapper;

/**
 * (优惠券)
 */
public interface BonusDiscountMapper extends Mapper<BonusDiscount> {
}
