/*
 * Data class for an activity with name, status and signPrice, all null by default.
 */
package com.zenviren.entity

import com.selderen.module.common.bottom.entity.Base

data class Activity(var name:String? = null,var status:Int? = null, var signPrice:Float? = null):Base()
