package com.zenviren.entity.enums

//评论的审核状态
enum class CommentStatus( val explain:String) {


    /**
     * AUDIT is the submitted state, AUDITED means passed, NOT_PASS means rejected.
     */
    AUDITED("审核通过"),//已审核
    AUDIT("已提交"),//提交
    NOT_PASS("审核未通过"),//审核未通过
}
