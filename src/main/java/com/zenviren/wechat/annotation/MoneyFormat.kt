package com.zenviren.wechat.annotation

/**
 * 保留小数后2位
 * 标志本属性为金额格式
 * @property size Int 保留小数位
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class MoneyFormat(val size: Int = 2)
