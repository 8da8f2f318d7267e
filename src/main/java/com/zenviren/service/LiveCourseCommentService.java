/*
 * Extends LiveCourseCommentMapper with fillUser, which takes and returns a comment list for a user
 * id, and updatePraiseSum, which reports success as a boolean.
 */
package com.zenviren.service;

import com.zenviren.entity.LiveCourseComment;
import com.zenviren.mapper.LiveCourseCommentMapper;

import java.util.List;

public interface LiveCourseCommentService extends LiveCourseCommentMapper {
	public List<LiveCourseComment> fillUser(List<LiveCourseComment> list, Long lUserId);

	public boolean updatePraiseSum(Long commentId, Integer sum);
}
