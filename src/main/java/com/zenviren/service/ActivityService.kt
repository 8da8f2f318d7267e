/*
 * Activity service contract that extends ActivityMapper directly and adds no methods of its own.
 */
package com.zenviren.service

import com.zenviren.mapper.ActivityMapper

interface ActivityService : ActivityMapper{
}
