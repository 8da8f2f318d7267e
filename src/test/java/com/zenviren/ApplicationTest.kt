/*
 * Checks that every @Service class under com.zenviren is registered as at least one bean in the
 * test application context.
 */
package com.zenviren

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.context.ApplicationContext
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider
import org.springframework.core.type.filter.AnnotationTypeFilter
import org.springframework.stereotype.Service

class ApplicationTest : ServiceTest() {
    @Autowired
    lateinit var context: ApplicationContext

    @Test
    fun everyServiceIsWired() {
        // Default filters are turned off, so the scanner finds only classes annotated with
        // @Service.
        val scanner = ClassPathScanningCandidateComponentProvider(false).apply { addIncludeFilter(AnnotationTypeFilter(Service::class.java)) }
        val missing = scanner.findCandidateComponents("com.zenviren").map { Class.forName(it.beanClassName) }
            .filter { context.getBeanNamesForType(it).isEmpty() }
        // Comparing with an empty list makes a failure show every unwired class at once.
        assertEquals(emptyList<Class<*>>(), missing)
    }
}
