package com.zenviren.wechat.annotation

/**
 * 将本属性指定成另外一个名称。如果没有这个注解，将使用本身名称
 * @property name String 指定的名称
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldAs(val name: String)
