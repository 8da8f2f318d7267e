/*
 * Adds no methods; its whole contract is inherited from GlobalClassifyMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.GlobalClassifyMapper;

public interface GlobalClassifyService extends GlobalClassifyMapper {
}
