/*
 * Adds no methods; its whole contract is inherited from UserInstantMsgDelMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.UserInstantMsgDelMapper;

public interface UserInstantMsgDelService extends UserInstantMsgDelMapper {
}
