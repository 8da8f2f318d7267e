/*
 * Reads and writes live courses through LiveMapper, enriching results with enrollment counts from
 * LiveCourseEnrollService and organizer nicknames from UserService. The paged methods first count
 * rows, then build a Page from that count, pageNow and pageSize. They pass the Page's start
 * position and pageSize to the mapper query. Comments on a video and the enrollees of a course are
 * also listed here, the enrollees paged through the enroll service's selectPage.
 */
package com.zenviren.service.impl;

import com.zenviren.Page.Page;
import com.zenviren.entity.LiveCourseComment;
import com.zenviren.entity.LiveCourseEnroll;
import com.zenviren.entity.LiveCourses;
import com.zenviren.entity.User;
import com.zenviren.mapper.LiveMapper;
import com.zenviren.service.LiveCourseEnrollService;
import com.zenviren.service.LiveService;
import com.zenviren.service.UserService;
import com.github.pagehelper.PageInfo;
import com.selderen.core.json.JsonResp;
import com.selderen.core.mybatis.mapper.Paging;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service("liveService")
public class LiveServiceImpl implements LiveService {

	@Autowired
	private LiveMapper liveMapper;

	@Autowired
	private LiveCourseEnrollService liveCourseEnrollService;

	@Autowired
	private UserService userService;

	@Override
	public List<LiveCourses> selectLiveCourses(Integer pageNow, Integer pageSize, Long id, Integer classifyId) {
		LiveCourses liveCourses = new LiveCourses();
		// With no classifyId, the count covers only recommended courses; with one, the count
		// covers an empty probe. The count only shapes the Page offset, because the query itself
		// receives id and classifyId instead of this probe.
		if (classifyId == null) {
			liveCourses.setRecommend(true);
		}
		int count = liveMapper.countLives(liveCourses);
		Page p = new Page(count, pageNow, pageSize);

		List<LiveCourses> liveCoursesList = liveMapper.selectLiveCourses(p.getStartPos(), pageSize, id, classifyId);
		LiveCourseEnroll lce = null;

		// Each non-null course costs one enrollment count query and one user lookup, so a page of
		// N courses makes 2N extra calls. The nickname is set only when the user exists.
		for (LiveCourses lcs : liveCoursesList) {
			if (lcs != null) {
				lce = new LiveCourseEnroll();
				lce.setLiveCourseId(lcs.getId());
				int regiNum = liveCourseEnrollService.selectCount(lce);
				lcs.setRegiNum(regiNum);

				User user = userService.selectByPrimaryKey(lcs.getUserId());
				if (user != null) {
					lcs.setUserNickName(user.getNickname());
				}
			}
		}
		return liveCoursesList;
	}

	@Override
	public List<LiveCourses> queryCourse(Integer pageNow, Integer pageSize, Integer classifyId, Long unId) {
		LiveCourses liveCourses = new LiveCourses();

		// The count uses an empty probe whatever classifyId and unId are, so the Page is built
		// from the total number of courses.
		int count = liveMapper.countLives(liveCourses);
		Page p = new Page(count, pageNow, pageSize);

		List<LiveCourses> liveCoursesList = liveMapper.queryCourse(p.getStartPos(), pageSize, classifyId, unId);
		LiveCourseEnroll lce = null;

		for (LiveCourses lcs : liveCoursesList) {
			if (lcs != null) {
				lce = new LiveCourseEnroll();
				lce.setLiveCourseId(lcs.getId());
				int regiNum = liveCourseEnrollService.selectCount(lce);
				lcs.setRegiNum(regiNum);

				User user = userService.selectByPrimaryKey(lcs.getUserId());
				if (user != null) {
					lcs.setUserNickName(user.getNickname());
				}

			}
		}
		return liveCoursesList;
	}

	@Override
	public LiveCourses selectByPrimaryKey(Long id) {
		return liveMapper.selectByPrimaryKey(id);
	}

	@Override
	public int updateByPrimaryKeySelective(LiveCourses liveCourses) {
		return liveMapper.updateByPrimaryKeySelective(liveCourses);
	}

	@Override
	public int insert(LiveCourses liveCourses) {
		return liveMapper.insert(liveCourses);
	}

	@Override
	public List<Long> allSignUp(Long id) {
		return null;
	}

	@Override
	public JsonResp<List<LiveCourses>> selectLiveCoursesByUserId(Integer pageNow, Integer pageSize, Long userId) {
		LiveCourses course = new LiveCourses();
		course.setUserId(userId);

		// The count is filtered by userId and becomes the response count, so the client sees the
		// user's total number of courses while data holds one page.
		int count = liveMapper.countLives(course);

		JsonResp<List<LiveCourses>> jsonResp = new JsonResp<>();
		jsonResp.setCount(count);
		Page p = new Page(count, pageNow, pageSize);
		List<LiveCourses> liveCourses = liveMapper.selectLiveCoursesByUserId(p.getStartPos(), pageSize, userId);
		if (liveCourses.size() > 0) {
			for (LiveCourses lc : liveCourses) {
				if (lc != null && lc.getUserId() != null) {
					User user = userService.selectByPrimaryKey(lc.getUserId());
					// The nickname stays unset when the user is missing or has no nickname.
					if (user != null && user.getNickname() != null) {
						lc.setUserNickName(user.getNickname());
					}
				}

			}

		}

		jsonResp.setData(liveCourses);
		return jsonResp;
	}

	@Override
	public List<LiveCourses> selectLive(LiveCourses liveCourses) {
		// An empty room title is turned into null on the caller's own object before it reaches the
		// mapper.
		if ("".equals(liveCourses.getRoomTitle())) {
			liveCourses.setRoomTitle(null);
		}
		return liveMapper.selectLive(liveCourses);
	}

	@Override
	public List<LiveCourses> selectLiveCoursesByUserId(Long userId) {
		return liveMapper.selectLiveByUserId(userId);
	}

	@Override
	public List<Long> selectLiveCoursesIdByUserId(Long userId) {
		return liveMapper.selectLiveCoursesIdByUserId(userId);
	}

	@Override
	public List<LiveCourses> enteredList(Long userId) {
		return liveMapper.enteredList(userId);
	}

	@Override
	public JsonResp<List<LiveCourseComment>> findCommentByVideoId(Integer pageNow, Integer pageSize, Long videoId) {
		// The comment count for the video sets both the response count and the Page used for the
		// offset.
		int count = liveMapper.countCommentByVideoId(videoId);

		JsonResp<List<LiveCourseComment>> jsonResp = new JsonResp<>();
		jsonResp.setCount(count);
		Page p = new Page(count, pageNow, pageSize);
		List<LiveCourseComment> liveCourseComments = liveMapper.findCommentByVideoId(p.getStartPos(), pageSize, videoId);
		jsonResp.setData(liveCourseComments);
		return jsonResp;
	}

	@Override
	public List<LiveCourses> selectLiveByUn(LiveCourses liveCourse) {
		LiveCourseEnroll lce = null;

		// As in selectLive, an empty title is changed to null on the caller's object.
		if ("".equals(liveCourse.getRoomTitle())) {
			liveCourse.setRoomTitle(null);
		}

		List<LiveCourses> liveCoursesList = liveMapper.selectLiveByUn(liveCourse);

		for (LiveCourses lc : liveCoursesList) {
			if (null != lc) {
				lce = new LiveCourseEnroll();
				lce.setLiveCourseId(lc.getId());
				// Each course found costs one enrollment count query.
				int regiNum = liveCourseEnrollService.selectCount(lce);
				lc.setRegiNum(regiNum);

				// 视频地址
				String videoUrl = lc.getVideoUrl();

			}
		}

		return liveCoursesList;
	}

	public String getVideo() {
		return super.toString();
	}

	@Override
	public void deleteLive(Long id) {
		liveMapper.deleteLive(id);
	}

	@Override
	public List<LiveCourseEnroll> queryRsiInfo(Long id, Paging paging) {
		LiveCourseEnroll lce = new LiveCourseEnroll();
		lce.setLiveCourseId(id);
		Example ex = liveCourseEnrollService.getExample();
		PageInfo<LiveCourseEnroll> pageInfo = liveCourseEnrollService.selectPage(ex, lce, paging);
		List<LiveCourseEnroll> list = pageInfo.getList();
		for (LiveCourseEnroll courseEnroll : list) {
			if (courseEnroll != null) {
				Long userId = courseEnroll.getUserId();
				User u = userService.selectByPrimaryKey(userId);
				courseEnroll.setUser(u);
			}
		}
		return list;
	}

}
