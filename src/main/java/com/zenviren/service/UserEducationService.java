/*
 * Adds no methods; its whole contract is inherited from UserEducationMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.UserEducationMapper;

public interface UserEducationService extends UserEducationMapper {
}
