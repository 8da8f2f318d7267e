/*
 * Read state of a record: viewed, not viewed, or newly added.
 */
package com.zenviren.entity.enums

enum class RecordStatus(val explain: String) {
    YES("已查阅"),
    NO("未查阅"),
    NOW("新增");

}
