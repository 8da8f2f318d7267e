package com.selderen.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * 日志：以调用方类名取 SLF4J Logger
 */
val Any.log: Logger
    get() = LoggerFactory.getLogger(javaClass)
