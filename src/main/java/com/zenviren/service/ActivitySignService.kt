/*
 * ActivitySign service contract that is identical to ActivitySignMapper, with no additions.
 */
package com.zenviren.service

import com.zenviren.mapper.ActivitySignMapper

interface ActivitySignService : ActivitySignMapper
