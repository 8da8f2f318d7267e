/**
 * Annotates the com.zenviren.union.pay package with a PkgIntro description string.
 */
@PkgIntro("\u5168\u6e20\u9053\u94f6\u8054\u652f\u4ed8")
package com.zenviren.union.pay;

import com.selderen.utils.PkgIntro;
