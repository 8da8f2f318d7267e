/*
 * Template CRUD service that also uploads a synthesized video file. The constructor keeps the
 * ActivityJavaService and VideoService beans and exposes them through the two getters. video()
 * checks that the file exists, then uploads it through uploadTenxun under a key built from the
 * video id and the file's extension.
 */
package com.zenviren.service.impl;

import com.zenviren.entity.Template;
import com.zenviren.mapper.TemplateMapper;
import com.zenviren.service.ActivityJavaService;
import com.zenviren.service.TemplateService;
import com.zenviren.service.VideoService;
import com.selderen.core.json.FailException;
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 模板: 增删改查, 以及模板合成视频 (parseVideo) 的收尾:
 * 合成出的视频文件以 "video/<视频id>.<扩展名>" 为键上传到对象存储。
 */
@Service
public class TemplateServiceImpl extends BaseServiceImpl<Template> implements TemplateService {

	private final ActivityJavaService activityJavaService;
	private final VideoService videoService;

	@Autowired
	public TemplateServiceImpl(TemplateMapper mapper, ActivityJavaService activityJavaService, VideoService videoService) {
		super(mapper);
		this.activityJavaService = activityJavaService;
		this.videoService = videoService;
	}

	@Override
	public ActivityJavaService getActivityJavaService() {
		return activityJavaService;
	}

	@Override
	public VideoService getVideoService() {
		return videoService;
	}

	/**
	 * videoId 是刚插入的视频 id; activity 与 chat 两个调用方都传 null 与 true, 这里不使用。
	 */
	@Override
	public void video(File file, Long videoId, Long activity, Boolean chat) {
		// A null path or a directory fails here, before any upload is attempted.
		if (file == null || !file.isFile()) throw new FailException("视频文件不存在: " + file);
		String name = file.getName();
		// The extension keeps its dot and comes from the last dot only. For example, "a.b.mp4"
		// gives ".mp4", so the key becomes "video/<id>.mp4". A name without a dot gives "", so the
		// key is just "video/<id>".
		String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
		activityJavaService.uploadTenxun("video/" + videoId + ext, file.getAbsolutePath());
	}
}
