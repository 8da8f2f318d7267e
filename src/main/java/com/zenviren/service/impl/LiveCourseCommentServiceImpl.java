/*
 * Stores and prepares live course comments. The insert methods filter content and fill defaults.
 * fillUser turns a flat comment list into top-level comments, each with its user, praise flag and
 * replies attached. updatePraiseSum applies a signed change to a comment's praise count. Praises
 * are read through LiveCourseCommentPraiseService and users through UserService, while saves,
 * loads and updates go through the inherited base service backed by LiveCourseCommentMapper.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.LiveCourseComment;
import com.zenviren.entity.LiveCourseCommentPraise;
import com.zenviren.entity.User;
import com.zenviren.entity.enums.CommentStatus;
import com.zenviren.mapper.LiveCourseCommentMapper;
import com.zenviren.service.LiveCourseCommentPraiseService;
import com.zenviren.service.LiveCourseCommentService;
import com.zenviren.service.SensitiveWordsService;
import com.zenviren.service.UserInfoService;
import com.zenviren.service.UserService;
import com.selderen.core.json.ParameterException;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * Service for live course comments. Every insert path runs the content through the sensitive-word
 * service and sets a default status and a praise count of 0 before saving.
 */
@Service
public class LiveCourseCommentServiceImpl extends BaseServiceImpl<LiveCourseComment> implements LiveCourseCommentService {

    @Autowired
    private UserService userService;
    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private LiveCourseCommentPraiseService liveCourseCommentPraiseService;

    @Autowired
    private SensitiveWordsService sensitiveWordsService;

    /**
     * The mapper is handed to the base service, and the inherited insert, select and update
     * methods used below rely on it.
     */
    @Autowired
    LiveCourseCommentServiceImpl(LiveCourseCommentMapper mapper) {
        super(mapper);
    }

    @Override
    public Example getExample() {
        return new Example(LiveCourseComment.class);
    }

    @Override
    public int insert(LiveCourseComment record) {
        // insertInit runs first, so the saved row carries filtered content and a praise count. A
        // status left null becomes AUDIT, so a record with null status and null praiseSum is saved
        // as AUDIT with 0.
        insertInit(record);

        if (record.getStatus() == null) {
            record.setStatus(CommentStatus.AUDIT);
        }

        return super.insert(record);
    }

    /**
     * This applies the same defaults as insert, but hands the record to the selective variant,
     * which in tk.mybatis leaves null properties out of the insert.
     */
    @Override
    public int insertSelective(LiveCourseComment record) {
        insertInit(record);
        if (record.getStatus() == null) {
            record.setStatus(CommentStatus.AUDIT);
        }
        return super.insertSelective(record);
    }

    /**
     * Blank content (null, empty or whitespace) is kept as it is and never sent to the filter.
     * praiseSum is only replaced when null, so a count supplied by the caller is kept.
     */
    private void insertInit(LiveCourseComment record) {
        String content = record.getContent();
        if (!StringUtils.isBlank(content)) {
            record.setContent(sensitiveWordsService.ft(content));

        }
        if (record.getPraiseSum() == null) record.setPraiseSum(0);
    }

    /**
     * First sets the praise flag on comments that userId praised. It then returns only the
     * top-level comments (parentId null), reloaded by id and keeping that flag, each with its user
     * and its replies taken from the same input list. Replies whose parent is not in the input are
     * not returned. The result is an empty list when there are no top-level comments.
     */
    @Override
    public List<LiveCourseComment> fillUser (List<LiveCourseComment> LiveCourseComments, Long userId) {
        // 判断用户是否对评论点过赞
        List<Long> commentIds = new ArrayList<>();
        for (LiveCourseComment comment : LiveCourseComments) {
            if (comment != null) {
                commentIds.add(comment.getId());
            }
        }
        // The praise lookup is skipped for a null userId or when every entry was null, which also
        // avoids querying with an empty IN list.
        if (null != userId && !commentIds.isEmpty()) {
            Example praiseExample = liveCourseCommentPraiseService.getExample();
            // This fetches praises from every user on these comments, and the loop below keeps
            // only the caller's. The matching cost grows with comments times praises.
            praiseExample.createCriteria().andIn("commentId", commentIds);
            List<LiveCourseCommentPraise> praises = liveCourseCommentPraiseService.selectByExample (praiseExample);
            for (LiveCourseComment comment : LiveCourseComments) {
                for (LiveCourseCommentPraise praise : praises) {
                    if (Objects.equals(comment.getId(), praise.getCommentId())) {
                        if (Objects.equals(praise.getUserId(), userId)) {
                            // The flag is only ever set to true, so comments the caller did not
                            // praise keep whatever isno value they arrived with.
                            comment.setIsno(true);
                        }
                    }
                }
            }
        }

        //查找所有父评论
        List<Long> ids=new ArrayList<>();
        for (LiveCourseComment comment : LiveCourseComments) {
            Long parentId = comment.getParentId();
            if (parentId == null) {
                ids.add(comment.getId());
            }
        }
        List<LiveCourseComment> list = new ArrayList<>();
        if (!ids.isEmpty()) {
            // The top-level comments are reloaded as new objects, so the praise flag set above
            // lives on the input objects and has to be copied across in the loop below.
            list = selectsByIds(ids);
            ids = new ArrayList<>();
            for (LiveCourseComment item : list) {
                ids.add(item.getUserId());
                User user = userService.selectByPrimaryKey(item.getUserId());
                item.setUser(user);
            }
            //查找所有子评论
            List<LiveCourseComment> child = null;
            // For each parent, the whole input is scanned twice over: once to copy isno from the
            // input object with the same id, and once to collect direct replies. With input A
            // (top-level), B (parent A) and C (parent B), the result is [A with child [B]], and C
            // is not returned.
            for (LiveCourseComment parent : list) {
                child = new ArrayList<>();
                for (LiveCourseComment comment : LiveCourseComments) {
                    if (comment != null && Objects.equals(parent.getId(), comment.getId())) parent.setIsno(comment.getIsno());
                    if (comment != null && Objects.equals(parent.getId(), comment.getParentId())) {
                        // Each reply costs its own user lookup. Replies are the input instances,
                        // so the isno value set earlier stays on them.
                        User user = userService.selectByPrimaryKey(comment.getUserId());
                        comment.setUser(user);
                        child.add(comment);
                    }
                }
                // A parent with no replies gets an empty list, not null.
                parent.setChild(child);
            }
        }
        return list;
    }

    @Override
    public boolean updatePraiseSum (Long id, Integer number) {
        LiveCourseComment current = selectByPrimaryKey (id);
        if (null == current) {
            throw new ParameterException("不存在的评论");
        }
        // A new entity carrying only the id and the new count is used, so the selective update
        // writes just the fields set here rather than the whole loaded row.
        LiveCourseComment update = new LiveCourseComment();
        update.setId(id);

        // 传过来负数
        if (number <= 0) {

            // A decrease is clamped so the stored count never goes below 0.
            if (current.getPraiseSum() + number <= 0) {
                update.setPraiseSum(0);
            } else {
                update.setPraiseSum(current.getPraiseSum() + number);
            }
        }

        // 传过来的是正数
        else {
            update.setPraiseSum (current.getPraiseSum() + number);
        }
        int count = updateByPrimaryKeySelective (update);
        if (count > 0) {
            return true;
        }
        return false;
    }
}
