/*
 * Counts and looks up live course enrollments by matching on a probe entity that has the course id
 * set, plus the user id for isEnroll. selectUserEnrollSum passes a list of course ids to a custom
 * mapper query.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.LiveCourseEnroll;
import com.zenviren.mapper.LiveCourseEnrollMapper;
import com.zenviren.service.LiveCourseEnrollService;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LiveCourseEnrollServiceImpl extends BaseServiceImpl<LiveCourseEnroll> implements LiveCourseEnrollService {

	/**
	 * The mapper is kept for the custom query that the base service does not offer.
	 */
	LiveCourseEnrollMapper mapper;

	@Autowired
	LiveCourseEnrollServiceImpl(LiveCourseEnrollMapper mapper) {
		super(mapper);
		this.mapper=mapper;
	}

	@Override
	public int courseNumber(Long courseId) {
		LiveCourseEnroll liveCourse = new LiveCourseEnroll();
		liveCourse.setLiveCourseId(courseId);
		// This loads every matching row and returns how many there are, giving the same number as
		// the count query in courseJoinNumber. No match gives 0.
		List<LiveCourseEnroll> select = select(liveCourse);
		if (select.isEmpty()) {
			return 0;
		}
		return select.size();
	}

	@Override
	public int courseJoinNumber(Long courseId) {
		LiveCourseEnroll enroll = new LiveCourseEnroll();
		enroll.setLiveCourseId(courseId);
		return selectCount(enroll);
	}

	@Override
	public boolean isEnroll(Long uid, Long courseId) {
		LiveCourseEnroll enroll = new LiveCourseEnroll();
		enroll.setLiveCourseId(courseId);
		enroll.setUserId(uid);
		// The result is true when at least one row matches both ids, so duplicate enrollments
		// still give true.
		return selectCount(enroll) > 0;
	}

	@Override
	public List<LiveCourseEnroll> selectUserEnrollSum(List<Long> liveID) {
		return mapper.selectUserEnrollSum(liveID);
	}
}
