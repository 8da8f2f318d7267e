/*
 * UserInstantMsgDel mapper that adds selectContain, a query returning User rows.
 */
package com.zenviren.mapper

import com.zenviren.entity.User
import com.zenviren.entity.UserInstantMsgDel
import com.selderen.module.common.mybatis.mapper.Mapper
import org.apache.ibatis.annotations.Param

interface UserInstantMsgDelMapper : Mapper<UserInstantMsgDel> {
    fun selectContain(@Param("uId") uId: Long, @Param("id") id: List<Long>): List<User>
}
