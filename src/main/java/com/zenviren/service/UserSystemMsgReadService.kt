/*
 * UserSystemMsgRead service contract that is identical to its mapper, with no additions.
 */
package com.zenviren.service

import com.zenviren.mapper.UserSystemMsgReadMapper

interface UserSystemMsgReadService : UserSystemMsgReadMapper
