/*
 * Adds no methods; its whole contract is inherited from CollageMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.CollageMapper;

public interface CollageService extends CollageMapper {

}
