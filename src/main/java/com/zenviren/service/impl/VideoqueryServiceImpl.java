/*
 * Builds one page of videos for a set of classification ids. selectPageJson takes the unfiltered
 * queryVideo list and thins it with chkIsCanAdd, so each user id appears at most three times. It
 * then puts that list ahead of the videos matching the ids, and page cuts out the requested
 * window. Each video shown gets its comment count from VideoCommentService. An empty id list or an
 * empty page yields the failure response.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.Video;
import com.zenviren.entity.VideoComment;
import com.zenviren.mapper.VideoqueryMapper;
import com.zenviren.service.VideoCommentService;
import com.zenviren.service.VideoqueryService;
import com.github.pagehelper.PageInfo;
import com.selderen.core.json.JsonResp;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("videoqueryService")
public class VideoqueryServiceImpl implements VideoqueryService{

	@Resource
	private VideoqueryMapper videoqueryMapper;
	@Autowired
	private VideoCommentService videoCommentService;

	/*
	 * 点播课程列表显示
	 * (non-Javadoc)
	 * @see com.zenviren.service.VideoqueryService#selectPageJson(java.lang.Integer, java.lang.Integer, java.util.List)
	 */
	@Override
	public JsonResp<PageInfo<Video>> selectPageJson(Integer pageNum,
			Integer pageSize, List<Integer> classfyIds) {
		// An empty list skips every query and falls through to the failure response; a null list
		// throws here.
		if (!classfyIds.isEmpty()) {
			Integer totalcount = videoqueryMapper.countVideoByKeys(classfyIds);
			PageInfo<Video> videoList = new PageInfo<Video>();
			List<Video> videos = videoqueryMapper.queryVideoByKeys(classfyIds);
			List<Video> vd = videoqueryMapper.queryVideo();
			List<Long> videoSet = new ArrayList<Long>();
			List<Video> newVideo =new ArrayList<Video>();
			// videoSet gathers every accepted user id so chkIsCanAdd can count earlier picks; with
			// the limit of 3, a user's fourth video from queryVideo is dropped.
			boolean flag = false;
			for(Video video: vd){
				flag = chkIsCanAdd(videoSet,video.getUserId(),3);
				if(flag){
					newVideo.add(video);
				}
			}
			List<Video> list = page(pageSize, pageNum,videos,newVideo);
			for (Video video : list) {
				VideoComment videoComment = new VideoComment();
				videoComment.setVideoId(video.getId());
				// The comment count is the size of a full select on matching VideoComment rows, so
				// each video on the page costs one query.
				List<VideoComment> list1 = videoCommentService.select(videoComment);
				video.setCommentNum(list1.size());
			}
			videoList.setList(list);
			videoList.setPageNum(pageNum);
			videoList.setPageSize(pageSize);
			videoList.setTotal(totalcount + newVideo.size()); // 分页的是两段合起来的列表
			if (!videoList.getList().isEmpty()) {
				JsonResp resp = new JsonResp();
				resp.setSucc("查询成功",videoList);
				return resp;
			}
		}
		return JsonResp.fa("没有数据");
	}


	/**
	 * 限制每个用户上传的课程 最多出现的次数
	 * @param ids
	 * @param para
	 * @param can
	 * @return
	 */
	private boolean chkIsCanAdd(List<Long> ids,Long para,int can){
		boolean flag= false;
		int count = 0;
		if(!ids.isEmpty()){
			for(int i=0;i<ids.size();i++){
				Long id = ids.get(i);
				if(para.equals(id)){
					count++;
				}
			}
		}
		// para is recorded and true returned only when it has appeared fewer than can times. For
		// example, ids [7,7,7] with can 3 rejects a fourth 7, and an empty list always accepts.
		if(count<can || ids.isEmpty()){  //如果数组里面没有数据可以插入 && 如果元素次数小于限制次数则可以插入 则返回true 可以插入元素
			ids.add(para);
			flag = true;
		}
		return flag;
	}

	/**
	   * 分页
	   * @param limit 条数
	   * @param pageNum 页数
	   * @param videos 按分类查询的资源
	   * @param vd 按用户出现次数筛选后的资源
	   * @return
	   */
	  private List<Video> page(int limit,int pageNum,List<Video> videos,List<Video> vd){
		   // The filtered list vd comes first, so it fills the first pages. For example, limit 10
		   // over 25 items gives 10 to 20 for pageNum 2 and 20 to 25 after clamping for pageNum 3.
		   // pageNum must be at least 1, or subList throws on the negative start.
		   List<Video> list = new ArrayList<Video>();
		   list.addAll(vd);
		   list.addAll(videos);
		   //从第几条数据 到第几条数据
		   int fromIndex =limit * (pageNum-1); 
		   int toIndex = fromIndex + limit;
		   int size = list.size();
		   if(toIndex >= size){  //超出数据总数时截断到末尾
			   toIndex = size;
		   }
		   if(fromIndex > size){  //页数超出范围时返回空列表
			   fromIndex = size;
		   }
		   return list.subList(fromIndex, toIndex); //分页之后list
	  }

}
