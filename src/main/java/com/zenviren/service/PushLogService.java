/*
 * Adds no methods; its whole contract is inherited from PushLogMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.PushLogMapper;

public interface PushLogService extends PushLogMapper {
}
