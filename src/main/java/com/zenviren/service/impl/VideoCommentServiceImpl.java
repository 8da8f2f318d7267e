/*
 * Stores video comments and prepares them for display. Inserts run the content through the
 * sensitive-words service and default the praise count to 0 and the status to CommentStatus.AUDIT.
 * fillUser fills in a list of comments using batched queries: each author with their grade, a
 * praised flag for the viewing user, and each reply's parent comment with that comment's author.
 * updatePraiseSum changes the praise count under a row lock and never lets a decrement take it
 * below zero.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.User;
import com.zenviren.entity.UserInfo;
import com.zenviren.entity.VideoComment;
import com.zenviren.entity.VideoCommentPraise;
import com.zenviren.entity.enums.CommentStatus;
import com.zenviren.mapper.VideoCommentMapper;
import com.zenviren.service.SensitiveWordsService;
import com.zenviren.service.UserInfoService;
import com.zenviren.service.UserService;
import com.zenviren.service.VideoCommentPraiseService;
import com.zenviren.service.VideoCommentService;
import com.selderen.core.json.ParameterException;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 功能描述:视频评论实现类
 */
@Service
public class VideoCommentServiceImpl extends BaseServiceImpl<VideoComment> implements VideoCommentService {
    @Autowired
    private SensitiveWordsService sensitiveWordsService;
    @Autowired
    private UserService userService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private VideoCommentPraiseService videoCommentPraiseService;


    //添加时过滤敏感词
    @Override
    public int insert(VideoComment record) {
        insertInit(record);
        // Status defaults only when unset, so a caller can insert a comment already in another
        // status.
        if (record.getStatus() == null) record.setStatus(CommentStatus.AUDIT);
        return super.insert(record);
    }

    @Override
    public int insertSelective(VideoComment record) {
        insertInit(record);
        if (record.getStatus() == null) record.setStatus(CommentStatus.AUDIT);
        return super.insertSelective(record);
    }

    /**
     * Blank or null content is stored as given; praiseSum defaults to 0 so that updatePraiseSum
     * has a number to add to.
     */
    private void insertInit(VideoComment record) {
        String content = record.getContent();
        if (!StringUtils.isBlank(content)) {
            record.setContent(sensitiveWordsService.ft( content));
        }
        if (record.getPraiseSum() == null) record.setPraiseSum(0);
    }

    @Autowired
    VideoCommentServiceImpl(VideoCommentMapper mapper) {
        super(mapper);
    }

    @Override
    public Example getExample() {
        return new Example(VideoComment.class);
    }


    /**
     * 功能描述: 评论用户填充
     *
     * @params: VideoComments 查询出来的数据
     * @return: java.util.List<com.zenviren.entity.VideoComment>
     */
    @Override
    public List<VideoComment> fillUser(List<VideoComment> VideoComments, Long userId) {
        // An empty list returns at once, which also keeps the IN clauses below from being built
        // with no values.
        if (VideoComments.isEmpty()) return VideoComments;
        List<Long> ids = new ArrayList<>();
        //取出评论id给点赞表
        List<Long> commentIds = new ArrayList<>();
        for (VideoComment u : VideoComments) {
            // Author ids may repeat when one user wrote several comments.
            ids.add(u.getUserId());
            commentIds.add(u.getId());
        }
        List<Long> ids1 = new ArrayList<>();
        List<User> us = userService.selectsByIds(ids);
        //取出用户id查用户info表
        for (User u : us) {
            ids1.add(u.getId());
        }
        //查用户info表
        Example example = userInfoService.getExample();
        example.createCriteria().andIn("userId", ids1);
        // The info query is skipped when no author came back, leaving userInfos empty instead of
        // querying with an empty IN list.
        List<UserInfo> userInfos = ids1.isEmpty() ? new ArrayList<>() : userInfoService.selectByExample(example);
        //将grade值填充到user中
        for (User uk : us) {
            for (UserInfo o2 : userInfos) {
                if (Objects.equals(o2.getUserId(), uk.getId())) {
                    // Only grade is copied from UserInfo onto the user, and the first matching
                    // info wins.
                    uk.setGrade(o2.getGrade());
                    break;
                }
            }
        }
        //将用户填充到评论中
        Set<Long> missing = new HashSet<>();
        for (VideoComment u : VideoComments) {
            boolean f = false;
            for (User o : us) {
                if (Objects.equals(o.getId(), u.getUserId())) {
                    f = true;
                    u.setUser(o);
                    break;
                }
            }
            // 找不到的作者只查一次, 记下它的 id
            if (!f && !missing.contains(u.getUserId())) {
                // Found authors join us so later comments by the same author match in the loop
                // above. Example: three comments by an author absent from both the batch and the
                // table cost one selectByPrimaryKey; the other two skip the lookup and keep their
                // user unset.
                User user = userService.selectByPrimaryKey(u.getUserId());
                u.setUser(user);
                if (user != null) us.add(user); else missing.add(u.getUserId());
            }

        }
        //当前用户点赞过的评论标记为 true

        if (null != userId) {
            // One query loads every praise on these comments, from all users; only praises by
            // userId set isno to true, and other comments keep their current isno value.
            Example praiseExample = videoCommentPraiseService.getExample();
            praiseExample.createCriteria().andIn("commentId", commentIds);
            List<VideoCommentPraise> praises = videoCommentPraiseService.selectByExample(praiseExample);
            for (VideoComment comment : VideoComments) {
                for (VideoCommentPraise praise : praises) {
                    if (Objects.equals(comment.getId(), praise.getCommentId()) && Objects.equals(praise.getUserId(), userId)) {
                        comment.setIsno(true);
                    }
                }
            }
        }


        // ids is reused for parent comment ids; comments without a parent are left out.
        ids = new ArrayList<>();
        for (VideoComment v : VideoComments) {
            Long parentId = v.getParentId();
            if (parentId != null) ids.add(parentId);
        }
        if (!ids.isEmpty()) {
            // Parents are loaded in one batch and their authors in another; a parent author
            // missing from that batch is fetched individually.
            List<VideoComment> list = selectsByIds(ids);
            ids = new ArrayList<>();
            for (VideoComment pId : list) {
                ids.add(pId.getUserId());
            }
            List<User> users = userService.selectsByIds(ids);
            for (VideoComment p : list) {
                boolean f = false;
                for (User u : users) {
                    if (Objects.equals(u.getId(), p.getUserId())) {
                        p.setUser(u);
                        f = true;
                        break;
                    }
                }
                if (!f) {
                    User user = userService.selectByPrimaryKey(p.getUserId());
                    p.setUser(user);
                    us.add(user);
                }
            }
            for (VideoComment v : VideoComments) {
                for (VideoComment p : list) {
                    if (Objects.equals(p.getId(), v.getParentId())) {
                        // Each reply gets the parent object from the batch, with its author
                        // already set; a parent id that selectsByIds did not return leaves the
                        // reply's parent unset.
                        v.setParent(p);
                        break;
                    }
                }
            }
        }
        return VideoComments;
    }

    /**
     * 功能描述:修改评论的点赞数量
     *
     * @params: id 评论id number 点赞数传值+1,-1
     * @return: java.lang.Boolean
     */
    @Override
    @Transactional
    public boolean updatePraiseSum(Long id, Integer number) {
        // 锁住该评论到提交, 同时点赞的请求依次累加
        VideoComment current = selectByPrimaryKeyForUpdate(id);
        // A missing comment raises a ParameterException before any write.
        if (null == current) throw new ParameterException("不存在的评论");
        // Only id and praiseSum are set, so the selective update leaves every other column
        // untouched.
        VideoComment update = new VideoComment();
        update.setId(id);
        // A zero or negative change is clamped so the count never drops below 0, while increments
        // are added unclamped. Example: a count of 1 with -3 stores 0, 5 with -1 stores 4, and 5
        // with +1 stores 6.
        if (number <= 0) {
            if ((current.getPraiseSum() + number) <= 0) {
                update.setPraiseSum(0);
            } else {
                update.setPraiseSum(current.getPraiseSum() + number);
            }
        } else {
            update.setPraiseSum(current.getPraiseSum() + number);
        }

        int i = updateByPrimaryKeySelective(update);

        if (i > 0) return true;
        return false;
    }


}
