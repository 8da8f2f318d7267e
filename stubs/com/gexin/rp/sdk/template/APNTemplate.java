// Stand-in for the Getui push SDK class com.gexin.rp.sdk.template.APNTemplate.
package com.gexin.rp.sdk.template;

import com.gexin.rp.sdk.base.payload.APNPayload;

/** APNs 模板。 */
public class APNTemplate extends AbstractTemplate {
	private APNPayload apnInfo;

	public APNPayload getAPNInfo() { return apnInfo; }
	public void setAPNInfo(APNPayload apnInfo) { this.apnInfo = apnInfo; }
}
