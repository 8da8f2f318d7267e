/*
 * Adds no methods; its whole contract is inherited from FeedbackMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.FeedbackMapper;

public interface FeedbackService extends FeedbackMapper {

}
