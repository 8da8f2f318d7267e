/*
 * Open holder of the API root address; subclasses may override apiHost.
 */
package com.selderen.module.common.config

/**
 * 基础配置: 接口根地址
 */
open class Config {
    open var apiHost: String = ""
}
