/*
 * Adds no methods; its whole contract is inherited from PiazzaGiveMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.PiazzaGiveMapper;

public interface PiazzaGiveService extends PiazzaGiveMapper {
}
