// Stand-in for the Taobao TOP SDK response com.taobao.api.response.OpenimUsersAddResponse.
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** 添加 IM 用户的响应。 */
public class OpenimUsersAddResponse extends TaobaoResponse {
}
