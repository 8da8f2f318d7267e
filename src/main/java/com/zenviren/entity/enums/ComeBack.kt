/*
 * A catalogue of numeric result codes, each paired with explanatory text, covering authentication,
 * quotas, rooms, uploads and gifts. getMsg in ComeBackKt scans these entries in declaration order
 * to turn a code into its text.
 */
package com.zenviren.entity.enums

enum class ComeBack(val code:Int, val explain:String ) {

    /**
     * Only code 200 means the call succeeded; every other entry, despite its SUCCESS name,
     * describes an error.
     */
    SUCCESS(200,"调用成功"),
    SUCCESS1(401,"认证失败.无效的token"),
    SUCCESS2(500,"系统处理异常"),
    SUCCESS3(411,"无效许可"),
    SUCCESS4(417,"接口超过每天room最大访问次数"),
    SUCCESS5(419,"接口超过每天app最大访问次数"),
    SUCCESS6(420,"没有权限访问此资源"),
    SUCCESS7(1001,"无效的录播id"),
    SUCCESS8(1003,"无效的录播时间,三天前的录播不能生成"),
    SUCCESS9(1005,"无效的开始录播时间,开始时间不能在最后一次调用时间之前"),
    SUCCESS10(2001,"无效的主播室ID"),
    SUCCESS11(2002,"主播室不存在"),
    SUCCESS12(2003,"room password 重复"),
    SUCCESS13(2004,"room password 非法"),
    SUCCESS14(2005,"roomName非法"),
    SUCCESS15(2007,"聊天室id为空"),
    SUCCESS16(2008,"thirdRoomId已存在"),
    SUCCESS17(2009,"人数已满"),
    SUCCESS18(20010,"控制房间流状态失败"),
    SUCCESS19(20011,"房间数超过上限,用户没有认证时会有该限制"),
    SUCCESS20(20013,"没有直播回看"),
    SUCCESS21(3001,"用户账户已过期"),
    SUCCESS22(3003,"暂停服务"),
    SUCCESS23(3004,"appkey不存在"),
    SUCCESS24(3005,"旧密码错误,修改密码时要做旧密码验证"),
    SUCCESS25(3006,"域名没有cname,自有域名绑定时要检查域名是否cname"),
    SUCCESS26(4001,"附件重复"),
    SUCCESS27(5001,"点播视频后缀不正确"),
    SUCCESS28(5002,"点播视频上传失败"),
    SUCCESS29(8001,"图片上传失败"),
    SUCCESS30(8003,"房间分享图片上传失败"),
    SUCCESS31(8005,"房间封面图片上传失败"),
    SUCCESS32(8007,"主播室水印图片上传失败"),
    SUCCESS33(9001,"直播记录id为空"),
    SUCCESS34(9002,"无效的直播记录id"),
    SUCCESS35(13001,"时间格式错误"),
    SUCCESS36(14001,"导出文件上传文件服务器失败"),
    SUCCESS37(14002,"导出文件生成中"),
    SUCCESS38(15001,"上传礼品图片失败"),
    SUCCESS39(15002,"无效的礼品id"),
    /**
     * Reuses 15002 from SUCCESS39; getMsg stops at the first match, so this text is never
     * returned.
     */
    SUCCESS40(15002,"删除礼品图片失败");
}
