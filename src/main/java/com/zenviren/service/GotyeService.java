/*
 * Declares the app's calls for streaming rooms: building token request paths, reading and editing
 * the app user, fetching client SDK data, creating, listing, editing and deleting rooms, room
 * settings and recording time, recordings, usage statistics, text messages and stream status.
 * Every mutating call except createRoom returns only a boolean, so callers learn success but must
 * read the entity back to see new values.
 */
package com.zenviren.service;

import com.zenviren.entity.po.BandwidthStati;
import com.zenviren.entity.po.BaseStati;
import com.zenviren.entity.po.ClientSdk;
import com.zenviren.entity.po.GotyeClientUrls;
import com.zenviren.entity.po.GotyeRoom;
import com.zenviren.entity.po.GotyeUser;
import com.zenviren.entity.po.LiveContext;
import com.zenviren.entity.po.PlayUserDayStati;
import com.zenviren.entity.po.PlayUserMonthStati;
import com.zenviren.entity.po.PlayUserStati;
import com.zenviren.entity.po.Recording;
import com.zenviren.entity.po.RoomConfig;
import com.zenviren.entity.po.RoomsLiveInfo;

import java.util.List;

public interface GotyeService {

    public String findTokenPath();

    /**
     * Both room token paths take ts as a String next to a secret, so the caller formats that
     * value; the room key variant takes its own user id and secret instead of an SDK user id.
     */
    public String findRoomIdTokenPath(Long roomId, String roomIdTokenSecret, String sdkUserId, String ts);

    public String findRoomKeyTokenPath(Long roomId, String roomKey, String roomKeyTokenUserId, String roomKeySecret, String ts);


    public GotyeUser getAppUser();


    /**
     * Only a boolean comes back; getAppUser reads the stored values afterwards.
     */
    public boolean modifyAppUser(String nickname,
                                        String avatar,
                                        String gender,
                                        String region,
                                        String signature);

    public ClientSdk getClientSdk(String sdkVersion);

    /**
     * Takes and returns a GotyeRoom; use the returned room rather than assuming the argument was
     * changed.
     */
    public GotyeRoom createRoom(GotyeRoom room);

    public boolean delRoom(Long id);

    /**
     * Every filter is a boxed type, so null can be passed for any of them; roomId is an Integer
     * here, unlike the Long room ids of the other methods, and paging comes as pageCount then
     * page.
     */
    public List<GotyeRoom> getRooms(Long userId,
                                            Long createTime1,
                                            Long createTime2,
                                            String imUid,
                                            String imUserId,
                                            Integer roomId,
                                            Integer pageCount,
                                            Integer page);


    /**
     * All editable fields are separate positional arguments, several Strings in a row, so a call
     * site must keep their order exactly; title is a Long, and status is a String, unlike the
     * Integer status taken by setRoomStreamStatus.
     */
    public boolean modifyRoom(String imAppId,
                              Long userId,
                              String introduction,
                              Long roomId,
                              Long title,
                              String imRoomId,
                              String thumbnailsUrl,
                              String publicInfo,
                              String hiddenInfo,
                              String background,
                              Integer roomType,
                              String roomKey,
                              //主播依据此标识区分房间是关闭,强制关闭或者锁定
                              //关闭房间状态,0:已关闭，1：直播中，2：未开始，3：禁播
                              //强制锁定房间，则禁播状态则为3，说明当前处于不可开播状态。
                              //强制锁定房间解锁，则通过1/2/0状态来体现，解锁之后，没有开播的房间不开播，但是其余可开播状态的房间都将自动开播。
                              String status,
                              String shareImage);

    public GotyeRoom getRoom(Long roomId);

    public GotyeClientUrls getClientUrls(String imAppId, Long roomId);


    public LiveContext getLiveContext(String imAppId, Long roomId);

    /**
     * Takes many room ids and returns one RoomsLiveInfo for all of them, not one object per id.
     */
    public RoomsLiveInfo getRoomsLiveInfo(List<Long> ids);

    public boolean setRoomConfig(Long roomId, String key, Float value, String remark);

    /**
     * 获取指定房间配置信息
     */
    public RoomConfig getRoomConfig(Long roomId, String nodeKey);

    /**
     * 设定录像时长
     */
    public boolean setRecordingTime(Long roomId, Long startTime, Long endTime,
                                    Long duration, String remark);


    public boolean delRecoding(Long recordingId);

    public boolean editRecording(String remark, Long recordingId, String description,
                                 String abstract_img, Integer status, String message);

    /**
     * Recordings are paged by room with page before pageCount, the reverse of the order in
     * getRooms.
     */
    public List<Recording> getRecordings(Long roomId, Integer page, Integer pageCount);

    public Recording getRecording(Long recordingId);

    public List<BaseStati> getBaseStati(String date, String after);

    public BandwidthStati getBandwidthStati(String date, String after);

    /**
     * Returns one PlayUserStati, while the day and month variants below return lists.
     */
    public PlayUserStati getPlayUserStati(Long roomId,
                                          String date,
                                          String after,
                                          Integer type,
                                          String clientType);

    /**
     * 获取房间用户全局统计数据，指定一天
     */
    public List<PlayUserDayStati> getPlayUserDayStati(Long roomId, String date, String onlyGlobal);

    /**
     * 获取房间用户全局统计数据，指定部分月份
     */
    public List<PlayUserMonthStati> getPlayUserMonthStati(Long roomId, String date, String month);

    /**
     *  发送文本消息
     */
    public boolean sendMsg(String content,
                           Long tagetId,
                           Integer chatType,
                           String senderId,
                           String umids,
                           String pushSwitch);

    public boolean setRoomStreamStatus(Long roomId,
                                          Integer status,
                                          String forbidReason);

}
