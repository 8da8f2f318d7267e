/*
 * Adds no methods; its whole contract is inherited from BonusDiscountMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.BonusDiscountMapper;

public interface BonusDiscountService extends BonusDiscountMapper {
}
