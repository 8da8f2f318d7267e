/*
 * Builds a video from templates and user avatars on top of TemplateMapper's row access. parseVideo
 * reads a music template and a GIF template through the inherited selectByPrimaryKey, overlays
 * each avatar on every frame of the first GIF to make one GIF per avatar, joins those GIFs into an
 * MKV, and adds the music to get an MP4. It then saves a Video row and hands the file to video().
 */
package com.zenviren.service;

import com.zenviren.entity.Template;
import com.zenviren.entity.Video;
import com.zenviren.entity.enums.VideoStatus;
import com.zenviren.mapper.TemplateMapper;
import com.zenviren.util.image.Images;
import com.zenviren.util.image._FileKt;
import com.selderen.core.json.FailException;
import com.selderen.utils.image.Ffmpegs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.springframework.scheduling.annotation.Async;

public interface TemplateService extends TemplateMapper {

    /**
     * Interfaces cannot hold instance fields, so parseVideo reaches its collaborators through this
     * getter and getVideoService, which the implementing class supplies.
     */
    ActivityJavaService getActivityJavaService();

    VideoService getVideoService();

    public void video(File file, Long videoId, Long activity, Boolean chat);

    @Async
    //异步合成视频
    default File parseVideo(Long music_template, Long gifId, String userhead, String local, String name, Long activityId, Long userId) throws IOException {
        ActivityJavaService activityJavaService = getActivityJavaService();
        VideoService videoService = getVideoService();

        Template muicTemplate = selectByPrimaryKey(music_template);
        Template gifTemplate = selectByPrimaryKey(gifId);
        String[] imgs = userhead.split(",");
        File result = null;
        // String.split always yields at least one entry, so gifFiles is never empty and
        // gifFiles.get(0) below exists.
        String gifPaths = gifTemplate.getContent1();
        String[] gifPathList = gifPaths.split(",");
        List<File> gifFiles = new ArrayList<>();
        List<File> meGIFs = new ArrayList<>();
        String musicPath = muicTemplate.getContent1();

        //1.下载gif模板文件到本地
        for (String s : gifPathList) {
            String fileName = s.substring(s.lastIndexOf("/") + 1);
            File file = activityJavaService.downloadFile(local + "/" + fileName, fileName);
            gifFiles.add(file);
        }

        //2.合成到用户头像
        //循环用户头像，下载本地头像
        for (int i = 0; i < imgs.length; i++) {
            // Without + 1 the slash stays: "a/1.png" gives "/1.png", so local + fileName already
            // contains the separator.
            String fileName = imgs[i].substring(imgs[i].lastIndexOf("/"));
            File file = activityJavaService.downloadFile(local + fileName, fileName);
            //2.1拆分gif帧
            String tempDirOnly = _FileKt.getTempDirOnly().getAbsolutePath();
            File tempDirOnlyFile = new File(tempDirOnly);
            if (!tempDirOnlyFile.exists()) {
                tempDirOnlyFile.mkdir();
            }
            Images.splitGif(gifFiles.get(0).getAbsolutePath(), tempDirOnly);
            //取出拆分后的帧
            File[] files = (new File(tempDirOnly)).listFiles();
            // listFiles returns null when the path is not a readable directory; the assert checks
            // this only when assertions are enabled.
            assert files != null;
            //合成后的帧路径
            List<String> mes = new ArrayList<>();
            //读取当前用户头像并设置透明度
            BufferedImage readUsr;
            // A read error on the avatar is rethrown as FailException, so one bad avatar stops the
            // whole video rather than being skipped.
            try {
                readUsr = ImageIO.read(file);
                readUsr = Images.img_alpha(readUsr, 150);
            } catch (IOException e) {
                throw new FailException(e);
            }
            //每一帧与头像合成
            for (File file_ : files) {
                try {
                    assert readUsr != null;
                    BufferedImage mergeImage = Images.mergeImage(ImageIO.read(file_), readUsr);
                    String mePath = file_.getParent() + File.separator + "me_" + file_.getName();
                    Images.img2file(mergeImage, "PNG", mePath);
                    mes.add(mePath);
                } catch (IOException e) {
                    throw new FailException(e);
                }
            }
            //帧图片合成gif
            String[] mesArr = new String[files.length];
            mes.toArray(mesArr);
            // The avatar's GIF is written next to the downloaded avatar as me_ plus its name, e.g.
            // me_1.png for 1.png.
            String jpgToGif = Images.jpgToGif(mesArr, file.getParent() + File.separator + "me_" + file.getName());
            meGIFs.add(new File(jpgToGif));
        }
        //gif list to mkv
        String tempDir = _FileKt.getTempDirOnly().getAbsolutePath();//临时目录路径
        File file = new File(tempDir);
        if (!file.exists()) {
            file.mkdir();
        }
        //合成到MKV
        File f = new File(tempDir + "/2.mkv");
        File[] meGIFsArr = new File[meGIFs.size()];
        meGIFs.toArray(meGIFsArr);
        File parseMkv = Ffmpegs.INSTANCE.gifParseMKV(meGIFsArr, f);
        //3.背景+原始背景音乐
        String musicName = musicPath.substring(musicPath.lastIndexOf("/") + 1);
        System.out.println("==本地音乐路径==" + tempDir + "/" + musicName);
        File backgroudMusic = activityJavaService.downloadFile(tempDir + "/" + musicName, musicName);
        //4.视频与音乐合成
        File rst = Ffmpegs.INSTANCE.videoAndMusic(parseMkv, new File(tempDir + "/temp1.mp4"), backgroudMusic);
        //5.保存到视频库
        Video video = new Video();
        video.setUserId(userId);
        video.setTitle(name);
        video.setClassifyId(activityId);
        video.setStatus(VideoStatus.AUDITED);
        video.setPreviewImg(imgs[0]);
        videoService.insertSelective(video);
        //处理生成的视频文件
        video(rst, video.getId(), null, true);
        return rst;
    }

}
