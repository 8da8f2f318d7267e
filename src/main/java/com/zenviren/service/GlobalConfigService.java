/*
 * Extends GlobalConfigMapper with getters that each return one setting as a ready Java value, such
 * as a Boolean flag, a Float price, Integer limits, String arrays or a Gender-keyed map of Integer
 * to String. It also adds a generic jsonParse into a caller-given Type, fetching a GlobalConfig by
 * ConfigOpt, and isEmpty and checkEmpty for testing a fetched row.
 */
package com.zenviren.service;

import com.zenviren.entity.GlobalConfig;
import com.zenviren.entity.enums.ConfigOpt;
import com.zenviren.mapper.GlobalConfigMapper;
import com.selderen.module.common.bottom.entity.enums.Gender;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public interface GlobalConfigService extends GlobalConfigMapper {

    Boolean liveHasPay();

    Float giveVideoPrice();

    Boolean openGiveVideoPrice();

    Long mUserID();

    Map<Gender, Map<Integer, String>> userGradeMapper();

    List<Integer> userGradeSort(Gender gender);

    Integer roomJoinAppleRefuseSum();

    String userDefHeadPortrait();

    Integer roomJoinAppleRefuseMinute();

    Integer addFriendRefuseMinute();

    Integer addFriendRefuseSum();

    String[] fIndex();

    String fIndexOr();

    <T> T jsonParse(Type type, ConfigOpt configOpt);

    GlobalConfig selectByOption(ConfigOpt configOpt);

    GlobalConfig selectByOptionCheck(ConfigOpt configOpt);

    boolean isEmpty(GlobalConfig globalConfig);

    void checkEmpty(GlobalConfig globalConfig);

    String[] noticeClass();

    String[] noticeClassUse();

    Integer oneDayFlopTimes();
}
