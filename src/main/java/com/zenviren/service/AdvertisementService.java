/*
 * Adds no methods; its whole contract is inherited from AdvertisementMapper.
 */
package com.zenviren.service;

import com.zenviren.mapper.AdvertisementMapper;

public interface AdvertisementService extends AdvertisementMapper {

}
