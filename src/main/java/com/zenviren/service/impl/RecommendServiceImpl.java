/*
 * Fills each Recommend with the entity its relationId points to, picked by its type. First it
 * groups the ids by VIDEO, CURRICULUM, ACTIVITY and REVIEW, and other types are ignored. Videos
 * load in one batch call, and the other types load one id at a time. Review courses are copied
 * into LiveCourses objects. A second pass matches each recommendation to its loaded entity by id,
 * strips "-MINIMUM" from the image URL and attaches it. getExample yields a Recommend Example with
 * no criteria or ordering.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.ActivityJava;
import com.zenviren.entity.LiveCourse;
import com.zenviren.entity.LiveCourses;
import com.zenviren.entity.Recommend;
import com.zenviren.entity.Video;
import com.zenviren.entity.enums.VideoType;
import com.zenviren.mapper.RecommendMapper;
import com.zenviren.service.ActivityJavaService;
import com.zenviren.service.LiveCourseService;
import com.zenviren.service.LiveService;
import com.zenviren.service.RecommendService;
import com.zenviren.service.VideoService;
import com.selderen.core.json.ParameterException;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class RecommendServiceImpl extends BaseServiceImpl<Recommend> implements RecommendService {

    @Autowired
    private VideoService videoService;

    @Autowired
    private LiveService liveService;

    @Autowired
    private ActivityJavaService activityJavaService;

    @Autowired
    private LiveCourseService liveCourseService;

    @Autowired
    RecommendServiceImpl(RecommendMapper mapper) {
        super(mapper);
    }

    /**
     * 获取Example
     * 需要自定义条件/排序
     *
     * @return Example
     */
    @Override
    public Example getExample() {
        // No criteria or ordering are set on this Example.
        return new Example(Recommend.class);
    }

    @Override
    public List<Recommend> fillRecommend(List<Recommend> recommends) {

        // Duplicate relation ids are kept, so a repeated curriculum, activity or review id is
        // fetched once per occurrence.
        List<Long> videoIds = new ArrayList<>();
        List<Long> curriculumIds = new ArrayList<>();
        List<Long> activityIds = new ArrayList<>();
        List<Long> reviewIds = new ArrayList<>();

        for (Recommend u : recommends) {
            if (u.getType() == VideoType.VIDEO) {
                videoIds.add(u.getRelationId());
            }
            if (u.getType() == VideoType.CURRICULUM) {
                curriculumIds.add(u.getRelationId());
            }
            if (u.getType() == VideoType.ACTIVITY) {
                activityIds.add(u.getRelationId());
            }
            if (u.getType() == VideoType.REVIEW) {
                reviewIds.add(u.getRelationId());
            }

        }
        // videos stays null when there are no VIDEO ids; the matching pass checks for null.
        List<Video> videos = null;
        List<LiveCourses> curriculums = new ArrayList<>();
        List<ActivityJava> activities = new ArrayList<>();
        List<LiveCourses> reviews = new ArrayList<>();
        if (!videoIds.isEmpty()) {
            //通过ID集合 去查询视频集合
            videos = videoService.selectsByIds(videoIds);
        }
        if (!curriculumIds.isEmpty()) {
            for (Long id : curriculumIds) {
                // A missing curriculum adds null to the list; the matching pass skips nulls, so
                // that recommendation gets no course.
                LiveCourses lcs = liveService.selectByPrimaryKey(id);
                curriculums.add(lcs);
            }
        }
        if (!activityIds.isEmpty()) {
            for (Long id : activityIds) {
                ActivityJava activityJava = activityJavaService.queryActivityById(id);
                // A missing activity is dropped, and its recommendation is left without an
                // activity.
                if (null != activityJava) {
                    activities.add(activityJava);
                }
            }
        }
        if (!reviewIds.isEmpty()) {
            for (Long id : reviewIds) {
                LiveCourse liveCourse = liveCourseService.selectByPrimaryKey(id);
                // A missing review course aborts the whole call, including recommendations already
                // gathered.
                if(liveCourse==null)    throw new ParameterException("课程不存在");
                // REVIEW courses are converted to LiveCourses and kept in reviews, apart from the
                // CURRICULUM ones, since ids of the two tables can be equal.
                LiveCourses lc = new LiveCourses();
                lc.setId(liveCourse.getId());
                lc.setPreviewImg(liveCourse.getPreviewImg());
                lc.setPullUrl(liveCourse.getPullUrl());
                lc.setPullRtmpUrl(liveCourse.getPullRtmpUrl());
                lc.setPushUrl(liveCourse.getPushUrl());
                // The course's address becomes videoUrl, and further down its name becomes
                // roomTitle.
                lc.setVideoUrl(liveCourse.getAddress());
                lc.setClassifyId(liveCourse.getClassifyId().intValue());
                lc.setRoomTitle(liveCourse.getName());
                reviews.add(lc);
            }
        }

        //遍历所有的推荐
        for (Recommend u : recommends) {
            // Linear scan per recommendation; the first video with an equal id wins.
            if (null != videos && !videos.isEmpty() && u.getType() == VideoType.VIDEO) for (Video o : videos) {
                if (Objects.equals(o.getId(), u.getRelationId())) {
                    // replaceAll treats "-MINIMUM" as a regex and removes every occurrence. The
                    // shared video object is changed, so later matches see the stripped URL.
                    if (o.getPreviewImg() != null) o.setPreviewImg(o.getPreviewImg().replaceAll("-MINIMUM",""));
                    u.setVideo(o);
                    break;
                }
            }
            if (null != curriculums && !curriculums.isEmpty() && u.getType() == VideoType.CURRICULUM) for (LiveCourses o : curriculums) {
                if (o != null && Objects.equals(o.getId(), u.getRelationId())) {
                    if (o.getPreviewImg() != null) o.setPreviewImg(o.getPreviewImg().replaceAll("-MINIMUM",""));
                    u.setLiveCourses(o);
                    break;
                }
            }
            if (null != activities && !activities.isEmpty() && u.getType() == VideoType.ACTIVITY) for (ActivityJava aj : activities) {
                if (Objects.equals(aj.getId(), u.getRelationId())) {
                    if (aj.getImgUrl() != null) aj.setImgUrl(aj.getImgUrl().replaceAll("-MINIMUM",""));
                    u.setActivityJava(aj);
                    break;
                }
            }
            if (!reviews.isEmpty() && u.getType() == VideoType.REVIEW) {
                for (LiveCourses liveCourse : reviews){
                    if(liveCourse != null && Objects.equals(liveCourse.getId(), u.getRelationId())) {
                        if(liveCourse.getPreviewImg()!=null){
                            liveCourse.setPreviewImg(liveCourse.getPreviewImg().replaceAll("-MINIMUM",""));
                        }
                        u.setLiveCourses(liveCourse);
                        break;
                    }
                }

            }
        }
        // The input list is returned with its elements changed in place.
        return recommends;
    }
}
