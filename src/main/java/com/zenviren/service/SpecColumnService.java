/*
 * Adds no methods; its whole contract is inherited from SpecColumnMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.SpecColumnMapper;

public interface SpecColumnService extends SpecColumnMapper {
}
