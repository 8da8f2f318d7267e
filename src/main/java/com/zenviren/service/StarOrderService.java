/*
 * Adds no methods; its whole contract is inherited from StarOrderMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.StarOrderMapper;

public interface StarOrderService extends StarOrderMapper {
}
