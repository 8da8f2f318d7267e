/*
 * Education levels from primary school to university, each with a Chinese display label.
 */
package com.zenviren.entity.enums

enum class EducationLevel(val explain: String) {
    PRIMARY("小学"),
    MIDDLE("中学"),
    SECONDARY_SPECIALIZED("中专"),
    UNIVERSITY("大学");
}
