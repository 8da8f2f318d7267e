package com.zenviren.service

import com.zenviren.mapper.UserPositionMapper

/**
 * Extends the mapper, so every UserPositionMapper query can be called on the service.
 */
interface UserPositionService : UserPositionMapper
