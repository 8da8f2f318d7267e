/*
 * Unversity service contract that is identical to UnversityMapper, with no additions.
 */
package com.zenviren.service

import com.zenviren.mapper.UnversityMapper

interface UnversityService : UnversityMapper
