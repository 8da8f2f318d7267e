package com.com.getui

/**
 * 个推应用配置：appId、appKey、masterSecret，以及推送服务地址 apiHost（来自设置）。
 */
data class GTConfig(var appId: String, var appKey: String, var masterSecret: String, var apiHost: String)
