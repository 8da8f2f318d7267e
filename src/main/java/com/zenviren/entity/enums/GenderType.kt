/*
 * Gender-linked titles with Chinese labels: the first six entries carry female titles, the last
 * six male titles.
 */
package com.zenviren.entity.enums

enum class GenderType(val explain: String) {
    GIRL("丫鬟"),
    MISS("小姐"),
    GEGE("格格"),
    PRINCESS("郡主"),
    RANEE("公主"),
    QUEEN("王后"),
    WORKMAN("长工"),
    MIDDLE_PEASANT("中农"),
    LANDLORD("地主"),
    BELLER("贝勒"),
    PRINCE("亲王"),
    GREAT_EMPEROR("大帝");
}
