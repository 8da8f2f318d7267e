/*
 * Adds no methods; its whole contract is inherited from TagLibraryMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.TagLibraryMapper;

public interface TagLibraryService extends TagLibraryMapper {
}
