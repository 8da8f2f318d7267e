/*
 * Adds no methods; its whole contract is inherited from UserTagMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.UserTagMapper;

public interface UserTagService extends UserTagMapper {
}
