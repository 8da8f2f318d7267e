/*
 * Notice mapper that adds selectInfo, a bulk lookup returning notices for a list of ids.
 */
package com.zenviren.mapper

import com.zenviren.entity.Notice
import com.selderen.module.common.mybatis.mapper.Mapper

interface NoticeMapper: Mapper<Notice>{
    fun selectInfo(id: List<Long>): List<Notice>
}
