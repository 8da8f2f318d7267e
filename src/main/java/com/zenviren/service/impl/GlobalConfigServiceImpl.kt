/*
 * Each typed getter takes one path: selectByOption finds the option's row, selectByOptionCheck
 * throws EmptyException for a missing row or blank value, value trims the text, then bool, array,
 * number parsing or jsonParse shape it. Nothing is cached here, so every call runs a fresh lookup.
 */
package com.zenviren.service.impl

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.selderen.core.json.EmptyException
import com.selderen.module.common.bottom.entity.enums.Gender
import com.selderen.module.common.bottom.service.impl.BaseServiceImpl
import com.zenviren.entity.GlobalConfig
import com.zenviren.entity.enums.ConfigOpt
import com.zenviren.mapper.GlobalConfigMapper
import com.zenviren.service.GlobalConfigService
import org.springframework.stereotype.Service
import java.lang.reflect.Type

/**
 * 全局参数: 每个 ConfigOpt 一行 (opt, value)。value 为文本: 布尔为 true/false (或 1/0),
 * 数组为逗号分隔, USER_GRADE_MAPPER 为 JSON, 如 {"FEMALE":{"10":"一级","50":"二级"}}。
 * 未配置 (无行或 value 为空) 时抛 EmptyException。
 */
@Service
class GlobalConfigServiceImpl(mapper: GlobalConfigMapper) : BaseServiceImpl<GlobalConfig>(mapper), GlobalConfigService {

    /**
     * The !! holds because selectByOptionCheck has already thrown for a null row or blank value.
     */
    private fun value(opt: ConfigOpt): String = selectByOptionCheck(opt).value!!.trim()

    /**
     * Case-insensitive 'true' or exactly '1' give true; any other text, such as 'yes', gives
     * false.
     */
    private fun bool(opt: ConfigOpt) = value(opt).let { it.equals("true", true) || it == "1" }

    /**
     * Pieces are trimmed and empties dropped: ' A, ,B ' becomes [A, B].
     */
    private fun array(opt: ConfigOpt) = value(opt).split(",").map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()

    override fun liveHasPay(): Boolean = bool(ConfigOpt.LIVE_HAS_PAY)

    /**
     * Non-numeric text throws NumberFormatException rather than EmptyException, as do the toInt
     * and toLong getters.
     */
    override fun giveVideoPrice(): Float = value(ConfigOpt.GIVE_VIDEO_PRICE).toFloat()

    override fun openGiveVideoPrice(): Boolean = bool(ConfigOpt.OPEN_GIVE_VIDEO_PRICE)

    override fun mUserID(): Long = value(ConfigOpt.MENG_USER_ID).toLong()

    /**
     * The anonymous TypeReference keeps the nested generic type at runtime for fastjson; with
     * FEMALE keys 10 and 50, userGradeSort(FEMALE) returns [50, 10].
     */
    override fun userGradeMapper(): Map<Gender, Map<Int, String>> =
            jsonParse(object : TypeReference<HashMap<Gender, HashMap<Int, String>>>() {}.type, ConfigOpt.USER_GRADE_MAPPER)

    /** 该性别的等级分值, 从大到小 (调用方取第一个 <= 总数的分值) */
    override fun userGradeSort(gender: Gender?): List<Int> =
            userGradeMapper()[gender]?.keys?.sortedDescending() ?: emptyList()

    override fun roomJoinAppleRefuseSum(): Int = value(ConfigOpt.ROOM_JOIN_APPLE_REFUSE_SUM).toInt()

    override fun userDefHeadPortrait(): String = value(ConfigOpt.USER_DEF_HEAD_PORTRAIT)

    override fun roomJoinAppleRefuseMinute(): Int = value(ConfigOpt.ROOM_JOIN_APPLE_REFUSE_MINUTE).toInt()

    override fun addFriendRefuseMinute(): Int = value(ConfigOpt.ADD_FRIEND_REFUSE_MINUTE).toInt()

    override fun addFriendRefuseSum(): Int = value(ConfigOpt.ADD_FRIEND_REFUSE_SUM).toInt()

    override fun fIndex(): Array<String> = array(ConfigOpt.FRIEND_INDEX)

    override fun fIndexOr(): String = value(ConfigOpt.FRIEND_INDEX_OR)

    override fun <T> jsonParse(type: Type, configOpt: ConfigOpt): T = JSON.parseObject(value(configOpt), type)

    override fun selectByOption(configOpt: ConfigOpt): GlobalConfig? = selectOne(GlobalConfig(opt = configOpt))

    override fun selectByOptionCheck(configOpt: ConfigOpt): GlobalConfig {
        val config = selectByOption(configOpt)
        checkEmpty(config)
        return config!!
    }

    /**
     * True for a null config, a null value, or whitespace-only text.
     */
    override fun isEmpty(globalConfig: GlobalConfig?): Boolean = globalConfig?.value.isNullOrBlank()

    override fun checkEmpty(globalConfig: GlobalConfig?) {
        // A missing row arrives as null, so the message then names no option.
        if (isEmpty(globalConfig)) throw EmptyException("全局参数未配置" + (globalConfig?.opt?.let { ": ${it.explain}" } ?: ""))
    }

    override fun noticeClass(): Array<String> = array(ConfigOpt.NOTICE_CLASS)

    override fun noticeClassUse(): Array<String> = array(ConfigOpt.NOTICE_CLASS_USER_USE)

    override fun oneDayFlopTimes(): Int = value(ConfigOpt.ONE_DAY_FLOP_TIMES).toInt()
}
