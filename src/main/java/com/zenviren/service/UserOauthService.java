/*
 * Adds no methods; its whole contract is inherited from UserOauthMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.UserOauthMapper;

public interface UserOauthService extends UserOauthMapper {
}
