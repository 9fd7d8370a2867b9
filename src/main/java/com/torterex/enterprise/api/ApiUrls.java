/*
 * Gathers the server addresses the app talks to as public static strings. Most endpoint URLs are
 * built once, during class initialisation, by appending a relative path to baseUrl, so they all
 * share whatever host baseUrl held at that moment. The host constants above baseUrl and ocrUrl are
 * full addresses of their own. Java runs these static initialisers top to bottom, so every derived
 * field must be declared below baseUrl, while the environment labels and versionName are plain
 * values that no URL here depends on.
 */
package com.torterex.enterprise.api;

public class ApiUrls {
    /**
     * Like the other fixed hosts above baseUrl, this one affects the endpoints below only if
     * baseUrl's initialiser is changed to use it.
     */
    public static String devServerUrl = "http://192.168.3.212/Translate/";

    public static String prodServerUrl = "http://203.0.113.1/Translate/";
    public static String officialSiteUrl = "https://www.translate.example/";

    public static String devServerUrl2 = "http://192.168.3.102/Translate/";
    public static String devServerUrl3 = "http://192.168.3.99/Translate/";

    public static String developServerUrl = "http://develop.translate.example/";

    /**
     * Environment label strings; envName below picks one of them by reference.
     */
    public static String workEnv = "work";//工作环境
    public static String testEnv = "test";//测试环境

    public static String versionName = "1.0.0";

    /**
     * Must stay declared above the derived URLs, since a forward reference to it in a static
     * initialiser does not compile. Switching servers means changing this initialiser: assigning
     * baseUrl at run time leaves every derived URL on the old host. The system property
     * "api.baseUrl" points it at another server (a stand-in on this machine).
     */
    public static String baseUrl = System.getProperty("api.baseUrl", officialSiteUrl);
    /**
     * Starts as the work label; the URLs in this class are built from baseUrl alone, so changing
     * envName leaves them untouched.
     */
    public static String envName = workEnv;

    /**
     * Paths are joined to baseUrl with no separator, so the base must end in a slash: a base
     * ending in 'Translate' would give 'Translateapp/app-releaseEE.apk'. With the default base,
     * this resolves to officialSiteUrl followed by 'app/app-releaseEE.apk'.
     */
    public static String appDownloadUrl = baseUrl + "app/app-releaseEE.apk";//app下载地址
    public static String shareUrl = baseUrl + "tslg/share/";//分享地址
    public static String downloadPageUrl = baseUrl + "app/downloadApp2.html";//下载页面打开地址

    /**
     * Document translation endpoints; numbered variants such as uploadTranslate2Url have paths
     * separate from their unnumbered counterparts, so they reach different endpoints.
     */
    public static String myTranslateUrl = baseUrl + "app/queryMyTranslate.htm";//获取我的翻译列表
    public static String uploadTranslateUrl = baseUrl + "app/uploadTranslate.htm";//上传文档
    public static String uploadTranslate2Url = baseUrl + "app/uploadTranslate2.htm";//上传文档
    public static String queryTranslateDocUrl = baseUrl + "app/queryTranslateDoc.htm";
    public static String waitTranslateUrl = baseUrl + "app/waitTranslate.htm";
    public static String fileStatusUrl = baseUrl + "app/getFileStatus.htm";//获取文件状态
    public static String pdfUrl = baseUrl + "app/getPdfUrl.htm";//获取pdf文件地址
    public static String translatePagingSelfDocUrl = baseUrl + "app/getTranslatePagingSelfDoc.htm";//获取翻译文件

    /**
     * Account and profile endpoints; updatePassUrl and updatePswUrl carry the same label but
     * different paths, so they are not interchangeable.
     */
    public static String loginUrl = baseUrl + "app/login.htm";//登录
    public static String loginThirdUrl = baseUrl + "app/loginThird.htm";//第三方登录
    public static String loginThird2Url = baseUrl + "app/loginThird2.htm";//第三方登录
    public static String getCodeUrl = baseUrl + "app/getCode.htm";//获取验证码
    public static String getCodeFUrl = baseUrl + "app/getCodeF.htm";//获取验证码
    public static String registerUrl = baseUrl + "app/regedit.htm";//注册
    public static String updatePassUrl = baseUrl + "app/updatePass.htm";//修改密码
    public static String handSignUrl = baseUrl + "app/handersign.htm";//手写签名
    public static String updateUserUrl = baseUrl + "app/updateUser.htm";
    public static String uploadHeadImgUrl = baseUrl + "app/uploadHeadImg.htm";//修改头像
    public static String updateUserInfoUrl = baseUrl + "app/updateUserInfo.htm";//修改用户资料
    public static String bindPhoneUrl = baseUrl + "app/bindPhone.htm";//绑定手机号
    public static String updatePswUrl = baseUrl + "app/updatePsw.htm";//修改密码
    public static String queryScoreRecordUrl = baseUrl + "app/queryScoreRecord.htm";//查询积分记录
    public static String userInfoUrl = baseUrl + "app/getUserInfo.htm";//获取用户信息
    public static String depositUrl = baseUrl + "app/deposit.htm";

    public static String queryVersionUrl = baseUrl + "app/queryVersion.htm";//查询版本信息
    public static String countUrl = baseUrl + "app/getCount.htm";

    public static String feedBackListUrl = baseUrl + "app/getFeedBackList.htm";//获取反馈列表
    public static String feedBackDetailUrl = baseUrl + "app/getFeedBackDetail.htm";//获取反馈详情
    public static String noticeListUrl = baseUrl + "app/getNoticeList.htm";//获取通知列表
    public static String noticeDetailUrl = baseUrl + "app/getNoticeDetail.htm";//获取通知详情
    public static String insertFeedBackUrl = baseUrl + "app/insertFeedBack.htm";//提交反馈

    /**
     * Resolves to the same path as insertFeedBackUrl, so both send to one endpoint; only the field
     * name differs.
     */
    public static String insertFeedBack2Url = baseUrl + "app/insertFeedBack.htm";//提交反馈2

    public static String insertSuggestUrl = baseUrl + "app/insertSuggest.htm";//提交意见

    public static String couponCountUrl = baseUrl + "app/getCouponCount.htm";//获取优惠券数量
    public static String userCouponListUrl = baseUrl + "app/userCouponList.htm";//获取用户优惠券列表
    public static String insertCouponByCdkeyUrl = baseUrl + "app/insertCouponByCdkey.htm";//兑换优惠券

    /**
     * Resolves to the same path as userCouponListUrl, so both fields reach one endpoint.
     */
    public static String userCouponList2Url = baseUrl + "app/userCouponList.htm";//获取用户优惠券列表

    public static String groupLanguageUrl = baseUrl + "app/getGroupLanguage.htm";
    public static String transTextUrl = baseUrl + "app/transText.htm";
    public static String myVoiceListUrl = baseUrl + "app/getMyVoiceList.htm";//获取我的语音列表
    public static String delMyVoiceUrl = baseUrl + "app/delMyVoice.htm";//删除我的语音
    public static String feedBackSolvedUrl = baseUrl + "app/feedBackSolved.htm";//反馈问题已解决
    public static String feedBackStatusUrl = baseUrl + "app/feedBackStatus.htm";//获取反馈状态
    public static String recordAppDownloadSourceUrl = baseUrl + "app/recordAppDownloadSource.htm";
    public static String submitUrl = baseUrl + "app/submit.htm";//提交
    public static String fileStatusNewUrl = baseUrl + "app/getFileStatusNew.htm";//文件状态

    public static String imgUrl = baseUrl + "app/getImgUrl.htm";
    public static String addShareEmpiricUrl = baseUrl + "app/addShareEmpiric.htm";
    public static String upgradeBoxStatusUrl = baseUrl + "app/upgradeBoxStatus.htm";
    public static String queryEmpricRecordUrl = baseUrl + "app/queryEmpricRecord.htm";//查询经验值记录
    public static String checkDocFormatUrl = baseUrl + "app/checkDocFormat.htm";
    public static String checkDownStatusUrl = baseUrl + "app/checkDownStatus.htm";
    public static String checkDownStatusEnterpriseUrl = baseUrl + "app/checkDownStatusEnterprise.htm";
    public static String downFileUrl = baseUrl + "app/downFile.htm";

    public static String advertisementImageUrl = baseUrl + "app/getAdvertisementImageAddress.htm";//获取广告图片
    public static String judgeActivityTimeUrl = baseUrl + "app/judgeActivityTime.htm";
    public static String redPackageRainAddScoreUrl = baseUrl + "app/redPackageRainAddScoer.htm";//添加红包积分
    public static String doubleScoreUrl = baseUrl + "app/doubleSocre.htm";
    public static String appWeiXinPayUrl = baseUrl + "app/appWeiXinPay.htm";//微信支付
    public static String showSignUrl = baseUrl + "app/showSign.htm";
    public static String signedUrl = baseUrl + "app/signed.htm";
    public static String moveToRecycleUrl = baseUrl + "app/moveToRecycle.htm";//移到回收站
    public static String myRecycleListUrl = baseUrl + "app/getMyRecycleList.htm";//回收站列表
    public static String delMyRecycleUrl = baseUrl + "app/delMyRecycle.htm";//回收站删除
    public static String recoverMyRecycleUrl = baseUrl + "app/recoverMyRecycle.htm";//回收站文档恢复

    public static String oneClickLoginUrl = baseUrl + "app/oneClickLogin.htm";//一键登陆
    public static String oneClickRegisterUrl = baseUrl + "app/oneClickRegister.htm";//一键注册

    public static String appLoginUrl = baseUrl + "app/app_login.html";

    /**
     * A complete address with its own host and port, not derived from baseUrl, so the
     * 'api.baseUrl' property does not move it.
     */
    public static String ocrUrl = "http://203.0.113.2:8081/ocr/phototranslation.php";
}
