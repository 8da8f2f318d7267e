/*
 * Exercises the Alipay and WeChat Pay helpers with RSA key pairs generated per run, signatures
 * rebuilt by the gateways' rules, and local gateway servers started on free ports. The private
 * helpers reconstruct signed strings. link sorts the non-empty parameters into k=v pairs, query
 * splits a URL back into decoded parameters, wxSign computes the uppercase MD5 signature with the
 * merchant key appended, and xml wraps a map in CDATA elements. PayTest sets gateway addresses and
 * keys in static fields before calling the helpers. WeChatPayTest instead feeds the address and
 * key into the application context as dynamic properties and calls the registered service.
 */
package com.zenviren

import com.alibaba.fastjson.JSON
import com.alipay.api.DefaultAlipayClient
import com.selderen.module.common.pay.alipay.config.AlipayConfig
import com.selderen.module.common.pay.wxpay.api.WXpayApi
import com.zenviren.alipay.Api
import com.zenviren.alipay.Pay
import com.zenviren.entity.enums.PayType
import com.zenviren.stub.AlipayNotifyGatewayStub
import com.zenviren.stub.WxPayGatewayStub
import com.zenviren.util.PayUtils
import com.zenviren.util.activityPay
import com.zenviren.util.livePay
import com.zenviren.util.livePay1
import com.zenviren.util.rebatePay
import com.zenviren.wechat.WeChatPaySer
import com.zenviren.wechat.enums.ReturnCode
import com.zenviren.wechat.enums.TradeType
import com.zenviren.wechat.exception.RequestFailException
import com.zenviren.wechat.po.UnifiedOrder
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.mock.web.MockHttpServletRequest
import org.springframework.mock.web.MockHttpServletResponse
import org.springframework.test.context.DynamicPropertyRegistry
import org.springframework.test.context.DynamicPropertySource
import java.math.BigDecimal
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import com.zenviren.alipay.Config as AlipayWeb

/** RSA 2048 key pair made at run time: base64 PKCS8 private, base64 X509 public. */
private fun rsaKeys() = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    .let { Base64.getEncoder().encodeToString(it.private.encoded) to Base64.getEncoder().encodeToString(it.public.encoded) }

/**
 * Signs the UTF-8 bytes of content with the base64 PKCS8 key and returns a base64 signature. The
 * default SHA1withRSA matches sign_type RSA.
 */
private fun rsaSign(content: String, pri: String, alg: String = "SHA1withRSA") = Signature.getInstance(alg).run {
    initSign(KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(pri))))
    update(content.toByteArray()); Base64.getEncoder().encodeToString(sign())
}

/**
 * Checks a base64 signature against the base64 X509 public key; a signature that doesn't match
 * gives false.
 */
private fun verifies(content: String, sign: String, pub: String, alg: String = "SHA1withRSA") = Signature.getInstance(alg).run {
    initVerify(KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(pub))))
    update(content.toByteArray()); verify(Base64.getDecoder().decode(sign))
}

/** Sorted k=v&... of the non-empty parameters, as Alipay and WeChat sign them. */
private fun link(p: Map<String, String?>) = p.filterValues { !it.isNullOrEmpty() }.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }

/**
 * Decodes each value after the first ?. A repeated key keeps the last value, and a pair without =
 * maps its whole text to itself.
 */
private fun query(url: String) = url.substringAfter('?').split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

/**
 * Drops sign, joins the sorted non-empty pairs, appends &key= and the merchant key, then takes the
 * MD5 as uppercase hex. For example, {a=1, b=} becomes a=1&key=K before hashing.
 */
private fun wxSign(p: Map<String, String?>, key: String) = MessageDigest.getInstance("MD5").digest("${link(p - "sign")}&key=$key".toByteArray())
    .joinToString("") { "%02X".format(it) }

/**
 * Each value sits in CDATA, so characters such as < or & need no escaping.
 */
private fun xml(p: Map<String, String>) = p.entries.joinToString("", "<xml>", "</xml>") { "<${it.key}><![CDATA[${it.value}]]></${it.key}>" }

/** Jobs 1-3 and 5: signing is local or the gateway is a stand-in, so no Spring context is needed. */
class PayTest {
    private val notify = "http://localhost:8080/api/json/page/pay/notify"

    @Test
    fun alipayAppOrderStringsCarryTradeNumberAndVerifyingSignature() {
        val (pri, pub) = rsaKeys()
        // The client uses the run's key pair and RSA2, so order strings are signed with
        // SHA256withRSA.
        val client = DefaultAlipayClient("http://localhost/gateway.do", "2021000000000001", pri, "json", "UTF-8", pub, "RSA2")
        // Each helper is keyed by the subject it should write into both subject and body. T-1 to
        // T-5 follow the map's insertion order, which forEachIndexed relies on.
        mapOf("学费" to livePay1(notify, client, 12.5f, "T-1", true), "拼团学费" to livePay1(notify, client, 12.5f, "T-2", false),
            "直播课程购买" to livePay(notify, client, 12.5f, "T-3"), "活动报名服务费" to activityPay(notify, client, 12.5f, "T-4"),
            "返点" to rebatePay(notify, client, 12.5f, "T-5", "返点")
        ).entries.forEachIndexed { i, (subject, resp) ->
            val q = query(resp.data)
            // biz_content is a JSON string nested inside the query.
            val biz = JSON.parseObject(q["biz_content"])
            assertEquals(listOf("T-${i + 1}", subject, subject, "12.5", "QUICK_MSECURITY_PAY"),
                listOf("out_trade_no", "subject", "body", "total_amount", "product_code").map { biz.getString(it) })
            assertEquals(notify, q["notify_url"])
            // Everything except sign has to verify with the public key, so a field added after
            // signing would fail.
            assertTrue(verifies(link(q - "sign"), q["sign"]!!, pub, "SHA256withRSA"))
        }
    }

    @Test
    fun alipayWebPayUrlAndNotifyVerifiedAtGateway() {
        val (merchantPri, merchantPub) = rsaKeys()
        val (alipayPri, alipayPub) = rsaKeys()
        // Port 0 lets the server pick a free port, and the static PC_API_URL points there so that
        // verification calls reach it.
        val stub = AlipayNotifyGatewayStub.start(0)
        AlipayWeb.PC_API_URL = "http://localhost:${stub.port()}/gateway.do"
        try {
            // The merchant private key signs outgoing requests, and the platform public key checks
            // incoming notifications.
            val cfg = AlipayWeb("2088000000000001", "seller@example.com", merchantPri, alipayPub, notify, "http://localhost:8080/return")
            // The subject has a space and the body a plus sign; both have to survive the URL round
            // trip checked below.
            val pay = Pay(BigDecimal("9.9"), "会员 年费", "会员+年费", Api.PAY, "W-1")
            val params = cfg.paramAndSign(pay)
            assertEquals(listOf("create_direct_pay_by_user", "W-1", "9.9", "2088000000000001", "RSA"),
                listOf("service", "out_trade_no", "total_fee", "partner", "sign_type").map { params[it] })
            // This signature excludes both sign and sign_type and uses SHA1withRSA.
            assertTrue(verifies(link(params - "sign" - "sign_type"), params["sign"]!!, merchantPub))
            // A large amount keeps its two decimals exactly as written.
            assertEquals("12345678.99", cfg.paramAndSign(pay.copy(money = BigDecimal("12345678.99")))["total_fee"])
            val url = cfg.payUrl(pay)
            assertTrue(url.startsWith(AlipayWeb.PC_API_URL + "?"))
            // Every parameter, once decoded from the URL, equals what paramAndSign produced.
            assertEquals(params, query(url))

            val notice = mapOf("notify_id" to "N-1", "out_trade_no" to "W-1", "trade_status" to "TRADE_SUCCESS", "total_fee" to "9.90")
            // Signs the way the platform does: the sorted pairs are signed with its private key,
            // and sign_type is added afterwards so it stays outside the signed text.
            val signed = { p: Map<String, String> -> p + ("sign" to rsaSign(link(p), alipayPri)) + ("sign_type" to "RSA") }
            val genuine = signed(notice)
            // The server confirms only registered notify ids, so N-2 and a missing id both fail.
            stub.register("N-1")
            val resp = MockHttpServletResponse()
            var handled = false
            // The handler runs only after the signature and the server check pass; then success is
            // written.
            assertTrue(cfg.orderVerify(MockHttpServletRequest().apply { addParameters(genuine) }, resp) { handled = true; true })
            assertEquals("success" to true, resp.contentAsString to handled)

            // refused: tampered amount, unregistered notify id, no notify id, unpaid status (body never runs, "fail" answered)
            assertFalse(cfg.verify(genuine + ("total_fee" to "0.01")))
            assertFalse(cfg.verify(signed(notice + ("notify_id" to "N-2"))))
            assertFalse(cfg.verify(signed(notice - "notify_id")))
            val failResp = MockHttpServletResponse()
            assertFalse(cfg.orderVerify(MockHttpServletRequest().apply { addParameters(signed(notice + ("trade_status" to "WAIT_BUYER_PAY"))) }, failResp) { error("handled") })
            assertEquals("fail", failResp.contentAsString)
        } finally {
            stub.stop()
        }
    }

    @Test
    fun legacyMobilePayStringsAndUnifiedOrderAtGateway() {
        val (pri, pub) = rsaKeys()
        // These are static settings shared with anything else that reads AlipayConfig.
        AlipayConfig.partner = "2088000000000001"; AlipayConfig.seller_email = "seller@example.com"
        AlipayConfig.private_key = pri; AlipayConfig.notifyURL = "http://localhost:8080/api/json"
        // With callback cb the reply is wrapped as cb(...). Stripping that leaves JSON whose
        // payInfo holds the order string, then &sign= and the quoted, URL-encoded signature.
        val payInfo = JSON.parseObject(PayUtils.AliPay("M-1", 0.01f, "课程", "课程费", "/ali", "cb").removePrefix("cb(").removeSuffix(")")).getString("payInfo")
        val orderInfo = payInfo.substringBefore("&sign=")
        // Values are quoted, and notify_url is the configured base plus the given path.
        assertTrue(orderInfo.contains("out_trade_no=\"M-1\"") && orderInfo.contains("notify_url=\"http://localhost:8080/api/json/ali\""))
        // The signature covers exactly the text before &sign=.
        assertTrue(verifies(orderInfo, URLDecoder.decode(payInfo.substringAfter("&sign=\"").substringBefore('"'), "utf-8"), pub))
        // AliPay22 returns a map and formats 12.5 with two decimals as 12.50.
        val ali22 = PayUtils.AliPay22("M-2", 12.5, "课程", "课程费", "/ali", "cb")
        assertEquals("M-2" to "12.50", ali22["out_trade_no"] to ali22["total_fee"])
        // Rebuilds the signed text: sorted keys other than sign, sign_type and private_key, each
        // written as key="value" and joined by &.
        val info22 = (ali22.keys.map { it.toString() }.sorted() - setOf("sign", "sign_type", "private_key")).joinToString("&") { "$it=\"${ali22[it]}\"" }
        assertTrue(verifies(info22, URLDecoder.decode(ali22["sign"].toString(), "utf-8"), pub))
        // the merchant key stays on the server; a value that would end its quotes or add a pair is refused; no callback gives plain JSON
        assertFalse("private_key" in ali22)
        assertThrows<IllegalArgumentException> { PayUtils.AliPay22("M-4", 1.0, "Tom & Jerry", "课程费", "/ali", null) }
        assertThrows<IllegalArgumentException> { PayUtils.AliPay("M-5", 1f, "课程", "\"精品\"课", "/ali", null) }
        assertTrue(JSON.parseObject(PayUtils.AliPay("M-6", 1f, "课程", "课程费", "/ali", null)).getString("payInfo").contains("out_trade_no=\"M-6\""))

        // A random 32-hex-digit key shared by the server and the client, so signatures match only
        // while both use it.
        val key = UUID.randomUUID().toString().replace("-", "")
        val stub = WxPayGatewayStub.start(0, key)
        val wn = "$notify/wx"
        // Static settings point the WeChat calls at the local server.
        WXpayApi.apiHost = "http://localhost:${stub.port()}/pay"
        WXpayApi.appId = "wxapp01"; WXpayApi.mchId = "1900000001"; WXpayApi.key = key
        try {
            val ret = PayUtils.testUnifiedorder("X-1", "课程", "29", wn)
            assertEquals(listOf("SUCCESS", "SUCCESS"), listOf(ret["return_code"], ret["result_code"]))
            assertEquals(listOf("X-1", "29", "APP", wn, "wxapp01"),
                listOf("out_trade_no", "total_fee", "trade_type", "notify_url", "appid").map { stub.lastRequest()[it] })
            val wx = JSON.parseObject(PayUtils.WxPay("X-2", 29f, "课程", wn, "cb").removePrefix("cb(").removeSuffix(")"))
            // WxPay sends 29f as "29", while WxPay11 below sends 0.29 as "29", so the two take the
            // amount in units 100 apart.
            assertEquals("29" to "Sign=WXPay", stub.lastRequest()["total_fee"] to wx.getString("package"))
            // body is removed before recomputing because it lies outside the signed set.
            assertEquals(wxSign(wx.innerMap.mapValues { it.value.toString() } - "body", key), wx.getString("sign"))
            val wx11 = PayUtils.WxPay11("X-3", 0.29, "课程", wn, "cb")
            assertEquals("29", stub.lastRequest()["total_fee"])
            assertEquals(wxSign(wx11.mapValues { it.value.toString() }, key), wx11["sign"])

            // refused: a wrong merchant key gets FAIL and no app parameters; no gateway gives FAIL; a bad jsonp name throws
            WXpayApi.key = "wrong"
            // With the wrong key, the server answers with its signature-error message in
            // return_msg.
            assertEquals("签名错误", PayUtils.testUnifiedorder("X-4", "课程", "29", wn)["return_msg"])
            assertTrue(PayUtils.WxPay11("X-5", 0.29, "课程", wn, "cb").isEmpty())
            // Nothing listens on port 1, so the connection fails and the call comes back as FAIL
            // instead of throwing.
            WXpayApi.apiHost = "http://localhost:1/pay"
            assertEquals("FAIL", PayUtils.testUnifiedorder("X-6", "课程", "29", wn)["return_code"])
            // A callback name that is not a plain identifier is rejected.
            assertThrows<IllegalArgumentException> { PayUtils.AliPay("M-3", 1f, "s", "b", "/ali", "alert(1)//") }
        } finally {
            stub.stop()
        }
    }

    @Test
    fun payAddressesFollowApiHost() {
        // Every address is derived from apiHost, so changing apiHost later changes them all, as
        // the last assertion shows.
        val cfg = Config().apply { apiHost = "http://localhost:8080/api/json" }
        val page = "http://localhost:8080/api/json/page/pay"
        // apiHostNo keeps the scheme and host and drops the path. The other addresses append fixed
        // paths under /page/pay with the order id and the pay type name.
        assertEquals(listOf(page, "http://localhost:8080", "$page/unify/pay/success/O-1", "$page/recharge/complete/callback/O-1/WECHAT", "$page/car/order/pay/success/O-1"),
            listOf(cfg.payReturnUrl, cfg.apiHostNo, cfg.unifyPaySuccessPageUrl("O-1"), cfg.rechargePayCallbackUrl("O-1", PayType.WECHAT), cfg.carOrderPaySuccessUrl("O-1")))
        assertEquals("$page/rent/car/order/pay/callback/O-1/ALIPAY", cfg.carOrderPayCallbackUrl("O-1", PayType.ALIPAY))
        cfg.apiHost = "https://example.test/api/json"
        assertEquals("https://example.test/api/json/page/pay/unify/pay/success/O-2" to "https://example.test", cfg.unifyPaySuccessPageUrl("O-2") to cfg.apiHostNo)
    }
}

/** Job 4: WeChat pay v2 through the registered WeChatConfigSer, with settings pointing at the gateway stand-in. */
class WeChatPayTest : ServiceTest() {
    companion object {
        /**
         * Both the key and the server are created when the companion loads, before the context
         * starts, so the port can be registered.
         */
        val key = UUID.randomUUID().toString().replace("-", "")
        val gateway: WxPayGatewayStub = WxPayGatewayStub.start(0, key)

        @JvmStatic
        @DynamicPropertySource
        fun wechat(r: DynamicPropertyRegistry) {
            // Each entry becomes a wechat.pay.* property, and its supplier returns the value when
            // the context resolves it.
            mapOf("api-host" to "http://localhost:${gateway.port()}/pay", "app-id" to "wxapp01", "mch-id" to "1900000001", "key" to key)
                .forEach { (k, v) -> r.add("wechat.pay.$k") { v } }
        }

        @JvmStatic
        @AfterAll
        fun stop() = gateway.stop()
    }

    @Autowired
    lateinit var pay: WeChatPaySer

    /**
     * The BigDecimal 0.29 is sent as total_fee 29, scaled by 100.
     */
    private fun order(no: String, type: TradeType) = UnifiedOrder<List<String>>(body = "课程", detail = listOf("a"), outTradeNo = no,
        totalFee = BigDecimal("0.29"), spbillCreateIp = "127.0.0.1", notifyUrl = "http://localhost:8080/wx", tradeType = type, productId = "P1")

    /**
     * Signs after merging the overrides, so an overridden notice is still validly signed; fields
     * added after this call break the signature.
     */
    private fun notice(over: Map<String, String> = mapOf()) = (mapOf("appid" to "wxapp01", "mch_id" to "1900000001", "nonce_str" to "n1",
        "return_code" to "SUCCESS", "result_code" to "SUCCESS", "openid" to "o1", "out_trade_no" to "U-1", "total_fee" to "29",
        "trade_type" to "APP", "transaction_id" to "4200000001", "time_end" to "20240101120000") + over).let { it + ("sign" to wxSign(it, key)) }

    /**
     * The XML goes into the request body, and the handler is what runs for a paid notice.
     */
    private fun callback(p: Map<String, String>, resp: MockHttpServletResponse, body: () -> Boolean) =
        pay.paySuccessCallback(MockHttpServletRequest().apply { setContent(xml(p).toByteArray()) }, resp, body)

    @Test
    fun unifiedOrderScanCodeAndPayCallback() {
        val resp = pay.unifiedOrder(order("U-1", TradeType.APP))
        assertEquals(ReturnCode.SUCCESS to ReturnCode.SUCCESS, resp.returnCode to resp.resultCode)
        assertTrue(resp.data!!.prepayId!!.startsWith("wx"))
        // detail is sent as JSON text, and the merchant key itself never appears in the request.
        assertEquals(listOf("29", "wxapp01", "1900000001", "[\"a\"]", null),
            listOf("total_fee", "appid", "mch_id", "detail", "key").map { gateway.lastRequest()[it] })
        // A NATIVE order returns the code URL instead of app parameters.
        assertTrue(pay.unifiedOrderScanCode(order("U-2", TradeType.NATIVE)).startsWith("weixin://wxpay/bizpayurl"))
        assertEquals("NATIVE", gateway.lastRequest()["trade_type"])

        val ok = MockHttpServletResponse()
        var handled = false
        val cb = callback(notice(), ok) { handled = true; true }
        // total_fee is parsed to the number 29, and trade_type to the enum.
        assertEquals(listOf("U-1", 29, "4200000001", TradeType.APP), listOf(cb.outTradeNo, cb.totalFee, cb.transactionId, cb.tradeType))
        assertTrue(handled && ok.contentAsString.contains("<return_code>SUCCESS</return_code>"))
    }

    @Test
    fun refusedOrdersAndNotifies() {
        // a notify altered after signing is answered FAIL and never reaches the handler
        val tampered = MockHttpServletResponse()
        // Changing total_fee after signing fails the check; the FAIL reply is written before the
        // exception propagates.
        assertThrows<RequestFailException> { callback(notice() + ("total_fee" to "1"), tampered) { error("handled") } }
        assertTrue(tampered.contentAsString.contains("<return_code>FAIL</return_code>"))
        // an unpaid notify is acknowledged without running the handler; a handler that fails asks for a resend
        val unpaid = MockHttpServletResponse()
        callback(notice(mapOf("result_code" to "FAIL")), unpaid) { error("handled") }
        assertTrue(unpaid.contentAsString.contains("<return_code>SUCCESS</return_code>"))
        val refused = MockHttpServletResponse()
        // A handler returning false gets a FAIL reply, so the gateway sends the notice again.
        callback(notice(), refused) { false }
        assertTrue(refused.contentAsString.contains("<return_code>FAIL</return_code>"))
        // the gateway refuses a wrong merchant key; an incomplete configuration is refused before sending
        val cfg = pay.configSer.config
        try {
            pay.configSer.config = cfg.copy(key = "wrong")
            assertEquals(ReturnCode.FAIL, pay.unifiedOrder(order("U-3", TradeType.APP)).returnCode)
            // unifiedOrderScanCode throws carrying the server's return message, while unifiedOrder
            // returns the FAIL reply.
            assertEquals("签名错误", assertThrows<RequestFailException> { pay.unifiedOrderScanCode(order("U-4", TradeType.NATIVE)) }.message)
            pay.configSer.config = cfg.copy(key = "")
            assertThrows<RequestFailException> { pay.unifiedOrder(order("U-5", TradeType.APP)) }
        } finally {
            pay.configSer.config = cfg
        }
    }
}
