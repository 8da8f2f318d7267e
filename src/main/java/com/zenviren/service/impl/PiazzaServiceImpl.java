/*
 * Serves a feed of user posts backed by PiazzaMapper: paged lists, single-post detail with its
 * comments, delete, share and praise counters, and gifts. Each list method counts the matching
 * rows for the response total, fetches one page, then adds the author and comment count to every
 * row with extra mapper calls. piazzaList also pins a top post on page 1, and getStartPosNow and
 * addTopToPiazza must agree on the one-row shift this causes. uptGiveSum runs under
 * @Transactional. It adds a gift to a post, logs it, credits the post's owner, recomputes the
 * owner's grade, then pushes a message.
 */
package com.zenviren.service.impl;

import com.zenviren.Page.Page;
import com.zenviren.entity.Piazza;
import com.zenviren.entity.PiazzaGive;
import com.zenviren.entity.User;
import com.zenviren.entity.UserInfo;
import com.zenviren.entity.UserSystemMsg;
import com.zenviren.entity.VideoComment;
import com.zenviren.entity.enums.MsgType;
import com.zenviren.mapper.PiazzaMapper;
import com.zenviren.service.GlobalConfigService;
import com.zenviren.service.PiazzaGiveService;
import com.zenviren.service.PiazzaService;
import com.zenviren.service.UserInfoService;
import com.zenviren.service.UserService;
import com.zenviren.service.UserSystemMsgService;
import com.selderen.core.json.JsonResp;
import com.selderen.core.json.ParameterException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name "piazzaService"; the fields below are injected by Spring.
 */
@Service("piazzaService")
public class PiazzaServiceImpl implements PiazzaService {

    @Autowired
    private PiazzaMapper piazzaMapper;
    @Autowired
    private PiazzaGiveService piazzaGiveService;
    @Autowired
    private UserService userService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private GlobalConfigService globalConfigService;

	@Autowired
	private UserSystemMsgService userSystemMsgService;

    /**
     * 插入动态
     *
     * @return
     */
    @Override
    public int insertPiazza(Piazza piazza) {
        return piazzaMapper.insertPiazza(piazza);
    }

    /**
     * 广场动态列表
     */
    @Override
    public JsonResp<List<Piazza>> selectPiazzaList(Integer pageNow, Integer pageSize) {
        // An empty Piazza is the count filter. The count feeds both the response total and the
        // Page that yields the start offset.
        int count=piazzaMapper.countPiazza(new Piazza());
        JsonResp<List<Piazza>> jsonResp = new JsonResp<>();
        jsonResp.setCount(count);
        Page page=new Page(count,pageNow,pageSize);
        List<Piazza> piazzas=new ArrayList<>();
        // Fetches pageSize rows from page.getStartPos(), with no id, an empty title and false as
        // the last argument, where piazzaList passes true.
        piazzas=piazzaMapper.selectPiazzaList(page.getStartPos(),pageSize,null,"",false);
        if (piazzas != null && piazzas.size() != 0) {
            // Each row costs two more mapper calls, for its author and its comment count, so a
            // page of 10 rows makes 20 extra queries.
            for (Piazza p : piazzas) {
                User u=piazzaMapper.selectUserById(p.getUserId());
                p.setUser(u);
                Integer countPiazzaComment = piazzaMapper.countPiazzaComment(p.getId());
                p.setCommentNum(countPiazzaComment);
            }
        }
        jsonResp.setData(piazzas);
        return jsonResp;
    }

    @Override
    public JsonResp<List<Piazza>> selectPiazzaListByUserId(Integer pageNow, Integer pageSize, Integer userId) {
        Piazza piazza = new Piazza();
        // userId is turned into a Long through its string form; a null userId throws
        // NullPointerException here.
        piazza.setUserId(Long.parseLong(userId.toString()));
        int count=piazzaMapper.countPiazza(piazza);
        JsonResp<List<Piazza>> jsonResp = new JsonResp<>();
        jsonResp.setCount(count);
        Page page=new Page(count,pageNow,pageSize);
        List<Piazza> piazzas=new ArrayList<>();
        // The offset comes from a count that is filtered by this user, so paging stays inside that
        // user's posts.
        piazzas=piazzaMapper.selectPiazzaByUserId(userId,page.getStartPos(),pageSize);
        if (piazzas != null && piazzas.size() != 0) {
            for (Piazza p : piazzas) {
                User u=piazzaMapper.selectUserById(p.getUserId());
                p.setUser(u);
                Integer countPiazzaComment = piazzaMapper.countPiazzaComment(p.getId());
                p.setCommentNum(countPiazzaComment);
            }
        }
        jsonResp.setData(piazzas);
        return jsonResp;
    }

    /**
     * 删除动态
     */
    @Override
    public int deletePiazzaById(Integer piazzaId) {
        return piazzaMapper.delPiazzaById(piazzaId);
    }

    @Override
    public JsonResp<List<Piazza>> piazzaList(Integer pageNow, Integer pageSize, Long piazzaId, String title) {
        Piazza piazza=new Piazza();
        piazza.setPiazzaId(piazzaId);
        piazza.setTitle(title);
        int count=piazzaMapper.countPiazza(piazza);
        JsonResp<List<Piazza>> jsonResp = new JsonResp<>();
        jsonResp.setCount(count);
        Page page=new Page(count,pageNow,pageSize);
        List<Piazza> piazzas=new ArrayList<>();
        // The offset comes from getStartPosNow, not page.getStartPos, to match the one-row shift
        // that addTopToPiazza makes on page 1 when there is a top post; the feed leaves out the
        // top post it puts first.
        int now = getStartPosNow(pageNow, pageSize);
        piazzas=piazzaMapper.selectPiazzaList(now,pageSize,piazzaId,title,true);
        if (piazzas != null && piazzas.size() != 0) {
            for (Piazza p : piazzas) {
                User u=piazzaMapper.selectUserById(p.getUserId());
                p.setUser(u);
                Integer countPiazzaComment = piazzaMapper.countPiazzaComment(p.getId());
                p.setCommentNum(countPiazzaComment);
            }
        }
        // The top post is added only after the page rows are enriched; addTopToPiazza enriches the
        // top post itself.
        List<Piazza> piazzaList = addTopToPiazza(piazzas, pageNow, pageSize);
        jsonResp.setData(piazzaList);
        return jsonResp;
    }

    /**
     * Start offset for piazzaList. Page 1 starts at 0. When there is a top post, later pages start
     * one row early, because addTopToPiazza drops page 1's last row to make room for it. For
     * example, with pageSize 10, page 1 shows the top post plus rows 0..8, page 2 starts at row 9
     * and page 3 at row 19. With no top post nothing is dropped, and page 2 starts at row 10.
     */
    private int getStartPosNow(Integer pageNow, Integer pageSize) {
        int start = 0;
        // pageNow is unboxed for this comparison, so a null page number throws
        // NullPointerException.
        if (pageNow == 1) {
            start = 0;
        } else {
            // queryPiazzaTop runs again on every later page, only to learn whether a top post
            // exists.
            start = (pageNow - 1) * pageSize - (piazzaMapper.queryPiazzaTop().isEmpty() ? 0 : 1);
        }
        return start;
    }

    /**
     * On page 1 only, puts the first result of queryPiazzaTop ahead of the page and drops a full
     * page's last row, so the page keeps pageSize entries. Other pages are copied unchanged.
     */
    private List<Piazza> addTopToPiazza(List<Piazza> piazzas, Integer pageNow, Integer pageSize) {
        List<Piazza> piazzaList = new ArrayList<>();
        if (pageNow == 1) {
            List<Piazza> list = piazzaMapper.queryPiazzaTop();
            if (list.size() > 0) {
                // A short page is not trimmed. For example, 7 rows with pageSize 10 keep all 7,
                // and the result has 8 entries.
                if (!piazzas.isEmpty() && piazzas.size() >= pageSize) piazzas.remove(piazzas.size() - 1);
                Piazza p = list.get(0);
                p.setPiazzaId(p.getId());
                // The top post gets the same author and comment count enrichment as the page rows.
                User u = piazzaMapper.selectUserById(p.getUserId());
                p.setUser(u);
                Integer countPiazzaComment = piazzaMapper.countPiazzaComment(p.getId());
                p.setCommentNum(countPiazzaComment);
                piazzaList.add(p);
                piazzaList.addAll(piazzas);
            } else {
                piazzaList.addAll(piazzas);
            }
        } else {
            piazzaList.addAll(piazzas);
        }
        return piazzaList;
    }

    @Override
    public Piazza selectPiazzaById(Long id) {
        return piazzaMapper.queryPiazzaById(id);
    }

    @Override
    public int updatePiazzaById(Piazza piazza) {
        // Delegates to the mapper's sharePizz statement and returns its int result.
        return piazzaMapper.sharePizz(piazza);
    }

    /**
     * 查询动态详情
     *
     * @param piazzaId 动态id
     */
    @Override
    public Piazza queryPiazzaDetail(Long piazzaId) {
        Piazza p = piazzaMapper.queryPiazzaById(piazzaId);
        // A missing post ends the call with a ParameterException.
        if(p==null) throw new ParameterException("该评论不存在");
        User u = piazzaMapper.selectUserById(p.getUserId());
        p.setUser(u);
        List<VideoComment> comments = piazzaMapper.querypiazzaComment(p.getId());
        if(comments!=null && comments.size()!=0){
            for(VideoComment c:comments){
                User user = piazzaMapper.selectUserById(c.getUserId());
                c.setUser(user);
            }
        }
        p.setComments(comments);

        // Here commentNum is the size of the loaded comment list, not the countPiazzaComment query
        // that the list methods use.
        p.setCommentNum(comments.size());
        return p;
    }

    /**
     * 点赞/分享
     *
     * @param piazza
     */
    @Override
    public int praise(Piazza piazza) {
        // The key for addShareSum is the argument's piazzaId field, not its id.
        return piazzaMapper.addShareSum(piazza.getPiazzaId());
    }

    @Override
    public List<Piazza> queryPiazzaTop() {
        return piazzaMapper.queryPiazzaTop();
    }

    @Override
    @Transactional
    public void uptGiveSum(Long id, Long uID, Integer sum) {
        // Loaded first so that the owner's user id is known for the credit, the grade and the
        // message.
        Piazza piazza = selectPiazzaById(id);
        Piazza upt = new Piazza();
        // sum is added in SQL, so gifts to the same post at the same time all count.
        upt.setGiveSum(sum);
        upt.setId(id);
        // Both id and piazzaId are set to the post id on the update object.
        upt.setPiazzaId(id);
        piazzaMapper.addGiveSum(upt);
        PiazzaGive give = new PiazzaGive();
        give.setUserId(uID);
        give.setPiazzaId(id);
        give.setSum(sum);
        // One PiazzaGive row records who gave how much to which post.
        piazzaGiveService.insert(give);
        // The gift is credited to the post owner, not to the giver uID.
        userInfoService.addGiftSum(piazza.getUserId(),sum);


		// The giver is looked up only for the nickname in the message text.
		User user = userService.selectByPrimaryKey(uID);
		UserSystemMsg msg = new UserSystemMsg();
		msg.setTitle("百乐萌");
		msg.setContent("萌友" + user.getNickname() + "送了您" + sum + "支玫瑰");
		msg.setUserId(piazza.getUserId());
		msg.setType(MsgType.USER);

		//重新计算等级
		calculationUserGrade(piazza.getUserId());
		// The message is pushed last, after the counters, the gift row and the grade are written.
		userSystemMsgService.insertByPush(msg);

    }


	/**
     * 重新计算等级
     * @param userId
     */
    public void calculationUserGrade(Long userId){
        // Sums giveSum over all the user's posts. It then walks the threshold list that
        // userGradeSort returns for the user's gender, in the order given, and stores the first
        // threshold the sum reaches. For example, with thresholds 500, 100, 10 and a sum of 120,
        // 500 is skipped and 100 is stored.
        Piazza piazza = new Piazza();
        piazza.setUserId(userId);
        List<Piazza> piazzas = piazzaMapper.selectPiazzaByKeys(piazza);
        int sum = 0;
        // With no posts, or with a sum below every threshold, nothing is written and the stored
        // grade stays as it was.
        if(!piazzas.isEmpty()){
            for (Piazza p:piazzas){
                sum = sum + p.getGiveSum();
            }
            List<Integer> list = globalConfigService.userGradeSort(userService.getUserGender(userId));
            for (Integer i:list){
                if(sum < i){
                    continue;
                }else {
                    UserInfo info = new UserInfo();
                    info.setGrade(i);
                    UserInfo u = new UserInfo();
                    u.setUserId(userId);
                    // info carries only the new grade, and u carries only the user id.
                    userInfoService.update(info,u);
                    break;
                }
            }
        }else {
            return;
        }
    }
}
