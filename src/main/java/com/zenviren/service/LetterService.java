/*
 * Adds no methods; its whole contract is inherited from LetterMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.LetterMapper;

public interface LetterService extends LetterMapper {
}
