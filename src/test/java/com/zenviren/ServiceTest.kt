/*
 * Gives each service test a simulated caller. login builds a mock request, which may carry a
 * freshly issued token, and binds it with a mock response to the current thread, where code that
 * reads the current request finds it. Tests call login before any service that needs a request,
 * and the binding is cleared after every test.
 */
package com.zenviren

import com.selderen.module.common.bottom.entity.enums.SourceType
import com.selderen.module.common.domain.UserLogin
import com.selderen.module.common.service.UserTokenService
import org.junit.jupiter.api.AfterEach
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.mock.web.MockHttpServletRequest
import org.springframework.mock.web.MockHttpServletResponse
import org.springframework.transaction.annotation.Transactional
import org.springframework.web.context.request.RequestContextHolder
import org.springframework.web.context.request.ServletRequestAttributes

/** Tests run in the real context against MariaDB and Redis; each test's rows are rolled back. */
@SpringBootTest
@Transactional
abstract class ServiceTest {
    @Autowired
    lateinit var userTokenService: UserTokenService

    /** Binds a current request that carries a token for uid, as the web layer would. */
    fun login(uid: Long?, ip: String = "127.0.0.1"): MockHttpServletResponse {
        val request = MockHttpServletRequest().apply { remoteAddr = ip }
        // A null uid adds no token header, so the request stands for an anonymous caller.
        // Otherwise userTokenService issues a new APP token for that id.
        if (uid != null) request.addHeader("token", userTokenService.addToken(UserLogin(uid.toString(), SourceType.APP)))
        val response = MockHttpServletResponse()
        RequestContextHolder.setRequestAttributes(ServletRequestAttributes(request, response))
        return response
    }

    /**
     * Spring keeps request attributes per thread. Without this reset, a later test on the same
     * thread would still see this test's request and token.
     */
    @AfterEach
    fun logout() = RequestContextHolder.resetRequestAttributes()
}
