package com.selderen.utils

/**
 * 说明注解：为类、属性、字段、参数附上中文说明
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Intro(val value: String)
