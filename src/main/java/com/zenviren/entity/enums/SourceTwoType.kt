/*
 * Secondary source type with a single entry, RECHARGE, labelled as top-up.
 */
package com.zenviren.entity.enums

enum class SourceTwoType(val explain: String) {
    RECHARGE("充值");

}
