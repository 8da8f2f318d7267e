/*
 * Push message carrying a source, title, content and a typed transparent payload.
 */
package com.zenviren.entity

import com.zenviren.entity.enums.PushSource
import com.selderen.module.common.bottom.entity.Base

data class Push<TR>(var source: PushSource?= null,var title:String?= null,var transparent:TR? = null,var content:String? = null) : Base (){
	companion object {
		/**
		 * The Class argument only fixes TR; title comes from source.explain and the other fields
		 * stay null.
		 */
		fun <TR> defInstance(source: PushSource, @Suppress("UNUSED_PARAMETER") tr: Class<TR>?): Push<TR> {
			return Push<TR>(source).apply{
				title = source.explain
			}
		}
	}
}
