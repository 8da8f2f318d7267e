/*
 * Adds no methods; its whole contract is inherited from RecordMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.RecordMapper;

public interface RecordService extends RecordMapper {
}
