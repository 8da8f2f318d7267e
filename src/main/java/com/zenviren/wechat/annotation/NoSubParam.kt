package com.zenviren.wechat.annotation

/**
 * 标志不是子元素(只能是一级子元素)，注解上的子元素不会进行下一层挖掘
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoSubParam
