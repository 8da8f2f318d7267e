/*
 * Lists the kinds of target a comment can attach to: a video, a course, a piazza post, or another
 * comment.
 */
package com.zenviren.entity.enums;

public enum CommentType {
	
	VIDEO,
	COURSE,
	PIAZZA,
	COMMENT //对评论的评论
	
}
