/*
 * Settings for the WeChat official-account side: app and merchant credentials, the certificate
 * path, and endpoint URLs for OAuth token exchange, access tokens, jsapi tickets, video play info
 * and user info.
 */
package com.zenviren.bestpay.constants;

/**
 * GetPageAccessTokenUrl and GetPageAccessCGITokenUrl contain the literal markers APPID, SECRET and
 * ACCESS_TOKEN, which must be replaced with real values before a request.
 */
public interface PublicNumberConstants {

    /**
     * app_secret : 应用密钥
     */
    String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * app_id : 公众号ID
     */
    String APP_ID = "YOUR_APP_ID";

    /**
     * mch_id : 微信商户号
     */
    String MCH_ID = "YOUR_MCH_ID";

    /**
     * mch_key : 微信商户号的秘钥
     */
    String MCH_KEY = "YOUR_MCH_KEY";

    /**
     * key_path : 微信证书路径
     */
    String KEY_PATH = "G:\\example\\cert\\cert\\apiclient_cert.p12";

    // 网页授权换取access_token的授权类型
    String GRANT_TYPE = "authorization_code";

    //网页授权获取access_token接口
    String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
    //获取普通access_token
    String GetPageAccessTokenUrl = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=APPID&secret=SECRET";
    //获取jsapi_ticket
    String GetPageAccessCGITokenUrl = "https://api.weixin.qq.com/cgi-bin/ticket/getticket?access_token=ACCESS_TOKEN&type=jsapi";
    //获取视频地址
    String GET_VIDEO_URL = "https://vod.api.qcloud.com/v2/index.php?Action=DescribeVodPlayInfo";
    //获取微信信息接口
    String GET_WEIXIN_INOF = "https://api.weixin.qq.com/sns/userinfo";
}
