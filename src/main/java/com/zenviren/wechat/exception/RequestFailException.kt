/*
 * Request failure error that subclasses FailException, with an optional message defaulting to
 * null.
 */
package com.zenviren.wechat.exception

import com.selderen.core.json.FailException

class RequestFailException(msg: String? = null):FailException(msg)
