/*
 * Holds the server endpoint addresses used by the app as string constants, each made by appending
 * a path to one shared base address, plus a few integer type codes. Nothing is computed at run
 * time apart from class initialization; callers read the fields directly. Every string here is a
 * compile-time constant expression, so classes that use these fields carry the resulting text
 * themselves, and a change here reaches them only once they are rebuilt as well. Several different
 * names resolve to the same path, and editing one of them leaves its twins as they were.
 */
package com.calvebex.artexhibition.utils;

/**
 * description：接口名
 */
public class Urls {
     /**
      * Base for every endpoint below. It ends in a slash, so each appended path must not start
      * with one, or the result would hold a double slash. Pointing the app at another server means
      * changing only this value.
      */
     public static final String SERVER = "https://gallery-api.example/api/";


    /**
     * Paths are joined by plain concatenation, so this is the base followed directly by sendSms.
     * BANGDING_SENDSMS builds the identical address, and the two constants must be edited
     * separately.
     */
    public static final String SEND_SMS = SERVER + "sendSms";
    /**
     * Same address as BANGDING_BINDPHONE; the two are independent constants.
     */
    public static final String BIND_PHONE = SERVER + "bindPhone";
    public static final String SET_PASSWORD = SERVER + "setPassword";
    public static final String UPDATE_PASSWORD = SERVER + "updatePassword";
    public static final String USER_LOGIN = SERVER + "userLogin";
    /**
     * The V2 paths are separate endpoints from sendSms and userLogin, and both the old and new
     * forms stay defined side by side here.
     */
    public static final String NEW_LOGIN_REGIST_SECURITY = SERVER + "sendSmsV2";//新的登录注册发送消息接口
    public static final String NEW_LOGIN_REGIST = SERVER + "loginV2";//新的登录注册接口
    public static final String  THRID_PARTY_LOGIN= SERVER + "thirdPartyLoginV2";//第三方登录
    public static final String USER_REGISTER = SERVER + "userRegister";
    public static final String UPDATE_USER_ICON = SERVER + "updateUserIcon";
    /**
     * One of the few paths with an inner segment: the result is the base, then upload, a slash,
     * and the last segment.
     */
    public static final String UPLOAD_TOKEN = SERVER + "upload/qiniuajax";
    /**
     * Identical to UPDATE_USERNAME_INFO, which builds the same updateUserInfo address.
     */
    public static final String UPDATE_USER_INFO = SERVER + "updateUserInfo";
    public static final String USER_INFO = SERVER + "userInfo";
    public static final String ADDREIEND_RECOMMENDUSERLIST= SERVER + "recommendUserList";
    public static final String ATTENTION_FRIENDSLIST= SERVER + "friendsList";
    public static final String FAMOUS_USER_LIST = SERVER + "famousUserList";
    public static final String HOME_AUTHOR_LIST = SERVER + "getHomeAuthorList";
    public static final String AUCTION_FRAGMENT_LIST = SERVER + "getAuctionList";
    public static final String EXHIBITION_SEARCH = SERVER + "homePageSearch";
    public static final String HOME_PAGE_DATA = SERVER + "homePageData";
    public static final String ALL_EXHIBIT_LIST = SERVER + "getAllExhibitList";
    public static final String EXHIBITION_DETAIL = SERVER + "getExhibitionDetail";
    public static final String AUTHOR_DETAIL = SERVER + "getAuthorDetail";
    public static final String AUTHOR_EXHIBITION_LIST = SERVER + "getAuthorExhibitionList";
    /**
     * SPACE_GETCOMMENTLIST resolves to this same getCommentList address.
     */
    public static final String COMMENT_LIST = SERVER + "getCommentList";
    public static final String USER_COMMENT = SERVER + "getCommentMessageList";
    public static final String ZAMBIA_UPDATESLOVELIST=SERVER+"getUpdatesLoveList";
    /**
     * This dealMessageByType address is also built by NEWCOMMENT_DEALMESSAGEBYTYPE and
     * DEAL_MESSAGE. DEAL_MESSAGE_V2 points to a different path, dealMessage.
     */
    public static final String ZAMBIA_DEALMESSAGEBYTYPE=SERVER+"dealMessageByType";
    public static final String ZAM_LOVEMESSAGELIST=SERVER+"getLoveMessageList";
    public static final String AUCTION_LIST_COMPANY = SERVER + "getAuctionListByCompany";
    public static final String AUCTION_COMPANY_DETAIL = SERVER + "getAuctionCompanyDetail";
    public static final String AUCTION_COMPANY_LIST = SERVER + "getAuctionCompanyList";
    public static final String EXHIBIT_LIST = SERVER + "getExhibitList";
    /**
     * A separate endpoint from EXHIBIT_LIST; the V2 suffix is part of the path, not a parameter.
     */
    public static final String EXHIBIT_LIST_V2 = SERVER + "getExhibitListV2";
    public static final String EXHIBIT_DETAIL = SERVER + "getExhibitDetail";
    public static final String AUTHOR_EXHIBIT_LIST = SERVER + "getAuthorExhibitList";

    public static final String COMMODITY_INFO = SERVER + "getCommodityPinfo";
    public static final String GOOD_LIST = SERVER + "getAuctionGoodList";
    public static final String AUTHOR_LIST = SERVER + "getAuthorList";
    public static final String UPDATES_DETAIL = SERVER + "updatesDetail";
    public static final String ADD_COMMENT = SERVER + "addComment";
    public static final String ADD_COMMENT_V2=SERVER+"addCommentV2";
    public static final String UN_SUBSCRIBE = SERVER + "unSubscribe";
    /**
     * COLLECT and DO_COLLECT produce the same address, as do CANCLE_COLLECT and UN_COLLECT for
     * unCollect.
     */
    public static final String COLLECT = SERVER + "collect";
    /**
     * AUCTION_AUCTIONGOODDETAIL builds the same getAuctionGoodDetail address.
     */
    public static final String GOOD_DETAILS = SERVER + "getAuctionGoodDetail";
    public static final String AUCTION_BIDPRICE = SERVER + "bidPrice";
    public static final String AUCTION_AUCTIONGOODDETAIL = SERVER + "getAuctionGoodDetail";
    /**
     * SHARED resolves to this same getShareData address.
     */
    public static final String SHARE = SERVER + "getShareData";
    public static final String SHARE_SCUSSESS = SERVER + "userForward";
    public static final String LOCATION = SERVER + "getLocation";
    public static final String CITY_LIST = SERVER + "getCityList";
    /**
     * EXHIBITION_DOWNLOAD_DATA builds exactly this address too, so both names reach one endpoint.
     */
    public static final String EXHIBIT_VOICE_LIST = SERVER + "getExhibitVoiceList";
    public static final String EXHIBITION_DOWNLOAD_DATA = SERVER + "getExhibitVoiceList";
    public static final String GUIDE_ORDER_DATA = SERVER + "voiceOrderList";
    public static final String PRE_PAY = SERVER + "prepay";
    public static final String TICKET_EXHIBITIONOFTICKETDETAIL = SERVER + "getExhibitionOfTicketDetail";
    public static final String ACTIVITY_REGISTER=SERVER+"applyActivity";
    public static final String COMMODITYOF_TICKET=SERVER+"getCommodityOfTicket";
    /**
     * DESPOIT_PLACEORDER builds the same placeOrder address; XIADAN_PLACEORDERV2 is a different
     * endpoint.
     */
    public static final String PLACE_ORDER = SERVER + "placeOrder";
    public static final String XIADAN_PLACEORDERV2 = SERVER + "placeOrderV2";// 下单接口
    public static final String PAY_RESULT = SERVER + "payResult";
    public static final String RECOMMEDN_LIST=SERVER+"getRecommendList";
    public static final String DISCOVER_LIST = SERVER + "getDiscoverList";
    public static final String DISCOVER_DETAIL = SERVER + "getDiscoverDetail";
    /**
     * NEWDISCOVER_GETDISCOVERTYPELIST resolves to this same getDiscoverTypeList address.
     */
    public static final String DISCOVER_TABLAYOUT_COUNT = SERVER + "getDiscoverTypeList";
    public static final String VIEWPAGER_DATA = SERVER + "carouselList";
    public static final String DO_COLLECT = SERVER + "collect";
    public static final String CANCLE_COLLECT =SERVER + "unCollect";
    /**
     * SPACE_GETINFORESOURCEDETAIL builds the same address as this constant.
     */
    public static final String INFO_RESOURCE_DETAIL=SERVER+"getInfoResourceDetail";
    public static final String UN_COLLECT=SERVER+"unCollect";
    public static final String CONTENT_PIC_LIST=SERVER+"getContentPicList";
    public static final String RESOUCE_PIC_LIST=SERVER+"getResoucrcePicList";
    public static final String LISTEN_CALLBACK=SERVER+"listenCallback";
    public static final String NEARBY_EXHIBITION_LIST=SERVER+"getNearbyExhibitionList";
    public static final String SUBSCRIBE=SERVER+"subscribe";
    public static final String MINE_SUBSCRIBEINFORESOURCELIST=SERVER+"subscribeInfoResourceList";
    public static final String MINE_ROUTE=SERVER+"scheduleList";
    public static final String ADD_SCHEDULE=SERVER+"addSchedule";
    public static final String UPDATE_SCHEDULE=SERVER+"updateSchedule";
    public static final String DELETE_SCHEDULE=SERVER+"deleteSchedule";
    public static final String SCHEDULE_DATA=SERVER+"getScheduleData";
    public static final String ORDER_ORDERDETAILV3=SERVER+"orderDetailV3";//订单详情接口
    public static final String ORDER_LIST=SERVER+"orderList";
    public static final String DO_CONCERN=SERVER+"addFriends";//关注
    public static final String DO_UNCONCERN=SERVER+"delFriends";//取消关注
    public static final String FANS_LIST=SERVER+"followersList";//粉丝
    public static final String CHECK_VERSION=SERVER+"checkVersion";
    /**
     * USER_ACTION_COUNT resolves to this same resourceCountData address.
     */
    public static final String RESOUCE_COUNT=SERVER+"resourceCountData";
    public static final String USER_ACTION_COUNT=SERVER+"resourceCountData";
    public static final String SOPPORT_COMMTENT_V2=SERVER+"supportComment";
    public static final String CANCEL_ORDER=SERVER+"cancelOrder";
    public static final String FRIENDS_MESSAGE_LIST=SERVER+"getFriendsMessageList";
    public static final String ADD_UPDATES_CONTENT=SERVER+"addUpdatesContent";
    public static final String ADD_UPDATES_V2=SERVER+"addUpdatesV2";
    public static final String SPACE_GETINFORESOURCELIST=SERVER+"getInfoResourceList";
    public static final String SPACE_GETINFORESOURCEDETAIL=SERVER+"getInfoResourceDetail";
    public static final String SPACE_GETINFORESOURCEEXHIBITIONLIST=SERVER+"getInfoResourceExhibitionList";
    public static final String SPACE_GETSUBSCRIBESTATE=SERVER+"getSubscribeState";
    public static final String SPACE_GETINFORESOURCEEXHIBITLIST=SERVER+"getInfoResourceExhibitList";
    public static final String SPACE_SPECIALEXHIBITLIST=SERVER+"getSpecialExhibitList";//一场一馆接口
    public static final String SAVE_REGISTRATION_ID=SERVER+"saveRegistrationId";//极光注册接口
    //首页模块
    public static final String HOME_PAGE_HEAD = SERVER + "app/v1";
    /**
     * Written out in full rather than derived from HOME_PAGE_HEAD, so it is that path plus a
     * modules segment; changing one of the two does not update the other.
     */
    public static final String HOME_PAGE_MODULE = SERVER + "app/v1/modules";
    //搜索页4个接口
    public static final String SEARCH_CLERARHISTORY=SERVER+"clearSearchHistory";//清除历史记录
    public static final String SEARCH_GETRECOMMENDKEYWORD=SERVER+"getRecommendKeyword";//搜索推荐词
    public static final String SEARCH_GETSEARCHHISTORY=SERVER+"getSearchHistory";//历史搜索
    public static final String ADDREIEND_SUGGESTKEYWORDV3=SERVER+"suggestKeywordV3";//推荐搜索
    public static final String AUCTION_SEARCHKEYWORDV3=SERVER+"searchKeywordV3";//拍卖页搜索
    //地址栏接口
    public static final String NEWADDRESS_ADDUSERADDRESS=SERVER+"addUserAddress";//添加新地址
    public static final String SUBMIT_USERADDRESSLIST=SERVER+"userAddressList";//获取地址列表
    public static final String ADDRESS_DELETEUSERADDRESS=SERVER+"deleteUserAddress";//删除地址
    public static final String ADDRESS_DEFAULTUSERADDRESS=SERVER+"setDefaultUserAddress";//设置默认地址
    public static final String ADDRESS_UPDATEUSERADDRESS=SERVER+"updateUserAddress";//修改地址
    //我的接口(fragment5)
    public static final String NEWCOMMENT_DEALMESSAGEBYTYPE=SERVER+"dealMessageByType";//改后评论列表数据
    public static final String ZHUANCHANG_LIST=SERVER+"getZhuanchangList";//专场接口
    public static final String ORGAN_GETINFORESOURCEINFO = SERVER+"getInfoResourceInfo";//机构空间接口
    //发现fragment3
    public static final String NEWDISCOVER_GETDISCOVERTYPELIST = SERVER+"getDiscoverTypeList";//发现页面新接口
    //动态fragment4
    public static final String NEWUSER_UPDATESLIST = SERVER+"updatesList";//动态接口
    /**
     * The updatesList address above this line is also built by UPDATAS_LIST further down.
     */
    public static final String NEWUSER_UPDATESMESSAGEALERT = SERVER+"updatesMessageAlert";//动态接口
    public static final String NEWUSER_DELETEUPDATES = SERVER+"deleteUpdates";//删除动态接口
    public static final String NEWUSER_USERINFOV2 = SERVER+"userInfoV2";//通过id读取用户信息接口
    public static final String EXHIBITION_LIST_V2 = SERVER+"getExhibitionList";//展览列表接口

    /**
     * The related walletDetail address exists twice, as ZHMX_WALLETDETAIL and WALLECT_DETAIL.
     */
    public static final String ACCOUNT_WALLETBALANCE=SERVER+"walletBalance";//账户余额接口

    //交易流水
    public static final String ZHMX_WALLETDETAIL=SERVER+"walletDetail";//账户明细详情
    //提现处理
    public static final String HOBAO_TIXIAN=SERVER+"withdraw";//提现
    /**
     * The withdrawal account list, account deletion and withdrawal detail each use their own path;
     * none of them is derived from the withdraw address above.
     */
    public static final String TXZH_WALLETACCOUNTLIST=SERVER+"walletAccountList";//提现账户列表
    public static final String TXZH_DELETEWALLETACCOUNT=SERVER+"deleteWalletAccount";//删除提现账户
    public static final String TXZH_WALLETWITHDRAWDETAIL=SERVER+"walletWithdrawDetail";
    public static final String WITHDRAW_CANCLE = SERVER+"withdrawCancel";
    //    --------------邀请码---------------
    /**
     * 推荐他人补全个人信息时添加
     */
    public static final String ADD_IDENTITY = SERVER + "addIdentity";
    /**
     * A separate path from DAILY_NEWS and DAILY_NEWS_LIST below.
     */
    public static final String DAILYNEWS_STATE = SERVER + "getDailyNewsState";
    /**
     * 获取每日一讲
     */
    public static final String DAILY_NEWS = SERVER + "getDailyNews";
    /**
     * 获取每日一讲列表
     */
    public static final String DAILY_NEWS_LIST = SERVER + "getDailyNewsList";
    /**
     * 获取这个人的任务列表
     */
    public static final String TASK_STATE = SERVER + "getDailyTaskState";
    /**
     * A different path from TASK_STATE just above, getDailyTask rather than getDailyTaskState.
     */
    public static final String GET_DAILY_TASK = SERVER + "getDailyTask";

    //    生态积分接口


    public static final String CREDIT_INTRO_DUCTION = SERVER + "creditIntroduction";


    public static final String CLOUD_GETDAILYSIGN = SERVER + "getDailySign" ;//领取


    /**
     * ADD_COUPON on the next line builds the same addCoupon address.
     */
    public static final String REDBAG_ADDCOUPON = SERVER +  "addCoupon";
    public static final String ADD_COUPON = SERVER + "addCoupon";
     /*积分商城系列接口*/
    public static final String CREDIT_GIFT_LIST = SERVER + "creditGiftList";

    //积分兑换
    public static final String CREDIT_GIFT_EXCHANGE = SERVER + "creditGiftExchange";

    //积分规则
    public static final String CONFIG = SERVER + "config";

    /**
     * Same address as SHARE.
     */
    public static final String SHARED = SERVER + "getShareData";

    // 首页-列表-接口
    public static final String HOME_EXHIBIT_LIST_V2 = SERVER + "getHomeExhibitListV2";

    /**
     * Integer codes, not addresses, held in the same class. The values 10, 11, 12 and 50 are
     * distinct from each other and from the update list codes below.
     */
    public static final int TYPE_EXHIBITION = 10;//专场
    public static final int TYPE_AUCTION = 11;//拍卖
    public static final int TYPE_DISCOVER = 12;//发现
    public static final int TYPE_UPDATAS = 50;

    // 动态列表类型
    public static final int UPDATAS_JX = 1;
    /**
     * The update list codes run consecutively from UPDATAS_JX at 1 to UPDATAS_TC at 5, so each is
     * unique within its group.
     */
    public static final int UPDATAS_ZX = 2;
    public static final int UPDATAS_GZ = 3;
    public static final int UPDATAS_GR = 4;
    public static final int UPDATAS_TC = 5;

    // 动态评论
    public static final String UPDATAS_LIST = SERVER+ "updatesList";
    // 赞
    public static final String SUPPORT_UPDATES = SERVER+ "supportUpdates";
    //不赞
    public static final String UNSUPPORT_UPDATES = SERVER+ "unSupportUpdates";
    // 发布动态评论
    public static final String ADD_UPDATES_COMMENT = SERVER + "addUpdatesComment";
    //获取最新导览
    public static final String GET_HOME_EXHIBITION_LIST_V2 = SERVER + "getHomeExhibitionListV2";
    // 保存手机号
    public static final String BANGDING_BINDPHONE = SERVER + "bindPhone";
    // 发送验证码
    public static final  String BANGDING_SENDSMS = SERVER + "sendSms";

    //保存个人信息
    public static final String UPDATE_USERNAME_INFO = SERVER +  "updateUserInfo";
    //获取评论消息列表
    public static final String COMMUNITY_UPDATESCOMMENTLIST = SERVER + "getUpdatesCommentList";

    //--------------------------------------------------验证码相关 ---------------------------------------------------------
    public static final String SECURITY_DIALOG_IMAGE = SERVER+ "checkPictureCaptcha";


    //------------搜索页new----------
    public static final String EXHIBITION_RecommendExhibitionList = SERVER + "getRecommendExhibitionList";//一场一馆
    /**
     * A separate endpoint from HOME_EXHIBIT_LIST_V2, which appends V2 to the path.
     */
    public static final String HOME_EXHIBIT_LIST = SERVER + "getHomeExhibitList";//动态

//-----------PhotoList----------------
    public static final String PHOTOTS_LIST = SERVER + "photosList";//相片列表
/*-----------VOICE_LIST----------------*/
public static final String VOICE_IBEACONLIST = SERVER + "ibeaconList";//语音列表


    /**
     * Each activity endpoint in this group has its own path; none is built from another.
     */
    public static final String GET_RECOMMEND_ACTIVITY_LIST = SERVER + "getRecommendActivityList";//猜你喜欢
    public static final String GET_RECOMMEND_ACTIVITY_SUBJECT_LIST = SERVER + "getRecommendActivitySubjectList";//最新消息
    public static final String GET_ACT_EXECUTION_TYPE_LIST = SERVER + "getActExecutionTypeList";//活动类型列表
    public static final String GET_ACTIVITY_LIST = SERVER + "getActivityList";//活动列表
    public static final String GET_ACTIVITY_SUBJECT_DETAIL = SERVER + "getActivitySubjectDetail";//活动主题详情
    public static final String GET_ACTIVITY_DETAIL = SERVER + "getActivityDetail";//获得活动详情
    public static final String GET_ACTIVITY_APPLY_LIST= SERVER + "activityApplyList";//活动报名列表接口
    public static final String GET_ACTIVITY_FOLLOW_LIST= SERVER + "activityFollowList";//获得这个人是否报名

    /*  -----------订单-----------*/
    public static final String DESPOIT_PLACEORDER = SERVER + "placeOrder";
    /**
     * Sits beside DESPOIT_PLACEORDER, which shares its placeOrder address with PLACE_ORDER.
     */
    public static final String DESPOIT_GETDEPOSITINFO = SERVER + "getDepositInfo";


    //----------------------------顾问唤起对方接口---------------------------------

    public static final String SUGGEST= SERVER + "suggest";

    //    -----顾问 系列新接口-----
    public static final String SPACE_GETCOMMENTLIST = SERVER+ "getCommentList";
    public static final String DEAL_MESSAGE = SERVER+ "dealMessageByType";
    /**
     * Differs from DEAL_MESSAGE only by dropping the ByType ending, so the two reach different
     * endpoints.
     */
    public static final String DEAL_MESSAGE_V2 = SERVER+ "dealMessage";


    /**
     * Same walletDetail address as ZHMX_WALLETDETAIL.
     */
    public static final String WALLECT_DETAIL = SERVER + "walletDetail";
    /**
     * collectList is its own path, not shared with COLLECT or DO_COLLECT.
     */
    public static final String MINE_COLLECTLIST = SERVER + "collectList";

    //-------我的优惠券
    public static final String USER_COUPONLIST = SERVER + "userCouponList";

    /**
     * Builds the same userCouponList address as USER_COUPONLIST just above.
     */
    public static final String USER_COPONLIST= SERVER + "userCouponList";

}
