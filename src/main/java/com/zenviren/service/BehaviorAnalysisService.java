/*
 * Adds to BehaviorAnalysisMapper one void method taking behaviorType, conType and a user id.
 */
package com.zenviren.service;

import com.zenviren.mapper.BehaviorAnalysisMapper;

public interface BehaviorAnalysisService extends BehaviorAnalysisMapper {

    //用户行为分析
    public void behaviorAnalysis(String behaviorType, String conType, Long userId);
}
