/*
 * Integer codes naming the activities that earn flowers, followed by flower counts for three of
 * them: five for an upload, twenty for a purchase and one for a friend's interview, as the class
 * comment lists.
 */
package com.zenviren.util;

/**  
 *5﹑获花得收益
 *a) 每次上传视频，获得5朵鲜花；
    b) 学生每次成功购买课程，老师和学生各获得20朵鲜花；
    c) 每个朋友应约视频面谈，获得1朵鲜花；
    d) 每天学习累计30分钟，获得1朵；
    e) 分享到朋友圈或QQ空间，获得1朵；
    f) 每发表5条评论获得1朵鲜花。
 */
public final class FlowerType {
	public static final int UP_VIDEO = 1; // 上传视频
	public static final int BUY_COURSE = 2; // 购买了课程
	public static final int PRAISE = 3; // 每个朋友应约视频面谈
	public static final int TIME = 4; // 每天学习累计30分钟
	public static final int SHARE = 5; // 分享到朋友圈或QQ空间
	public static final int COMMENT = 6; // 每发表5条评论获得1朵鲜花
	//=========花得数量
	public static final int UP_NUM = 5;
	public static final int BUY_NUM = 20;
	public static final int PRAISE_NUM = 1;
}
