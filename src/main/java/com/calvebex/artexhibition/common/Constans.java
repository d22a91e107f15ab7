/*
 * Collects the app-wide constants: base addresses for the exhibit service, a version string, and a
 * long list of int codes. The int codes are plain labels grouped loosely by numeric range (100s,
 * 200s, 300s, 400s, 500s, 600s, 700s), and only their names hint at what each one tags.
 * RequestUtils in this package builds its request addresses on SERVICE_URL from this class.
 */
package com.calvebex.artexhibition.common;

/**
 * Holds only static final members, so the class keeps no state. Primitive and String constants
 * like these are compile-time constants, which Java inlines into the classes that read them, so a
 * changed value only takes effect in code that is recompiled.
 */
public class Constans {

	/**
	 * Root of the service host with an explicit port; the addresses below extend the same host
	 * with the api path.
	 */
	public static final String URL = "http://www.exhibit-service.example:8081/";
	/**
	 * Same api path as SERVICE_POST_URL_TEST but without the port, so requests go to the default
	 * HTTP port instead.
	 */
	public static final String SERVICE_POST_URL = "http://www.exhibit-service.example/Artsky/api/v3";
	
	/**
	 * Ends in the cmd query parameter with an empty value; RequestUtils appends the whole JSON
	 * request text right after the equals sign, giving one GET-style address per call.
	 */
	public static final String SERVICE_URL = "http://www.exhibit-service.example:8081/Artsky/api/v3?cmd=";
	/**
	 * The test address carries the same port as the production forms here.
	 */
	public static final String SERVICE_POST_URL_TEST = "http://www.exhibit-service.example:8081/Artsky/api/v3";
	/**
	 * Holds exactly the same text as SERVICE_URL, so switching between the two changes nothing as
	 * the values stand.
	 */
	public static final String SERVICE_URL_TEST = "http://www.exhibit-service.example:8081/Artsky/api/v3?cmd=";
	
	/**
	 * Upload endpoint on the same host and port, outside the cmd query form.
	 */
	public static final String UPLOAD_HEAD_IMAGE = "http://www.exhibit-service.example:8081/Artsky/api/v3/uploadImg";
	/**
	 * Matches the literal that RequestUtils.getPhoneInfos falls back to when no app version is
	 * set. The two are separate literals, so changing one leaves the other as it was.
	 */
	public static final String VersionCode="4.2.0";
	
	
	
	/**
	 * The 600 block starts here. Its codes are scattered through the class out of numeric order,
	 * so search the whole class for a value before reusing it.
	 */
	public static final int USER_LOGIN = 601;
	public static final int USER_INFO = 602;
	public static final int DISCOVER_VP_DATA = 603;
	public static final int COLLECT = 604;
	public static final int UN_COLLECT = 605;
	public static final int SUBSCRIBE = 606;
	public static final int UN_SUBSCRIBE = 607;
	public static final int SUBSCRIBE_STATE = 608;
	public static final int SUPPORT_COMMENT = 609;
	
	/**
	 * Low codes of the 100 block; the 200 block follows, split by name between exhibition, auction
	 * and space codes.
	 */
	public static final int EXHIBITION_RECOMMEND = 100;
	public static final int EXHIBITION_VIEWPAGER = 101;
	
	/**
	 * Codes 206 to 209 sit between the auction codes 200 to 205 declared further down and the
	 * space codes 210 to 214 near the end, so a new code in the 200s must avoid all three groups.
	 */
	public static final int EXHIBITION_LIST_START=206;
	public static final int EXHIBITION_VOICE=207;
	public static final int EXHIBITION_SOON_START=208;
	public static final int EXHIBITION_END=209;
	
	/**
	 * The 500 block is split: 501 is here and 502 to 505 are declared with the space codes further
	 * down.
	 */
	public static final int NEARBY_EXHIBITION = 501;
	
	/**
	 * The 300 block continues near the end of the class with 306 to 310.
	 */
	public static final int DISCOVER_CHILD=301;
	public static final int DISCOVER_INTERACTIVE=302;
	public static final int DISCOVER_NEWS=303;
	public static final int DISCOVER_SPECIAL=304;
	public static final int DISCOVER_VIEWPOINT=305;
	
	public static final int PLACE_ORDER=627;
	
	public static final int PRE_PAY=628;
	
	public static final int WEIXIN_PAY=629;
	
	public static final int PAY_RESULT=630;
	
	public static final int CHECK_VERSION=634;
	
	public static final int WALLET_USER_QUERY=641;
	
	
	public static final int HOME_EXHIBITION_LIST=643;
	public static final int HOME_DISCOVER_LIST=644;
	public static final int HOME_AUTHOR_LIST=645;
	/**
	 * At 11111 this value lies far outside the three-digit ranges used by every other code here,
	 * so it cannot equal any of them.
	 */
	public static final int HOME_EXHBIT_MORELIST=11111;
	
	public static final int HOME_EXHBIT_LIST=646;
	
	public static final int JX_UPDATA_LIST=647;
	
	public static final int MESSAGE_ALERT=648;
	
	public static final int FOLLOW_LSIT=649;
	
	public static final int  ZAN_LSIT=650;
	
	public static final int  NEW_COMMENT_LIST=651;
	public static final int ADD_FRIENDS=652;
	public static final int DELETE_FRIENDS=653;
	
	public static final int MASTER_LIST=654;
	public static final int UPDATE_DETAIL=655;
	
	public static final int AUTHOR_DETAIL=656;
	public static final int AUTHOR_EXHIBIT=657;
	
	public static final int AUTHOR_EXHIBITION=658;
	
	public static final int PHOTOS_LIST=659;
	
	public static final int SUPPORT_UPDATES=660;
	
	public static final int ADD_UPDATEAS_COMMENT=661;
	
	public static final int UN_SUPPORT_UPDATES=662;
	
	public static final int FROM_ADD_UPDATEAS_COMMENT=663;
	
	public static final int	DEAL_MESSAGE=664;
	public static final int	ADD_UPDATES_CONTENT=665;
	public static final int	DELETE_MESSAGE_BY_TYPE=666;
	public static final int	EXHIBIT_CONTENT=667;
	public static final int	EXHIBIT_VOICE_CONTENT=668;
	
	public static final int	GET_DAILY_TASK=669;  
	
	public static final int	HOBAO_TIXIAN=669;
	
	public static final int	CREDIT_GIFT_LIST=670;
	
	public static final int	TASK_STATE=671; 
	
	public static final int	RESOUCE_PIC_LIST=672;
	
	public static final int	CREDIT_GIFT_EXCHANGE=673; 
	public static final int	CREDIT_INTRO_DUCTION=674;
	
	/**
	 * The auction codes 200 to 205 are declared in non-sequential order, with 204 placed among the
	 * 700s below.
	 */
	public static final int	ACUTION_PRE_EXHIBITION=200;
	public static final int	ACUTION_VIEWPAGER=205;
	public static final int	ACUTION_LIVE=201;
	public static final int	ACUTION_START=202;
	public static final int	ACUTION_ENDS=203;
	
	/**
	 * The 700 block runs up to 788 across the rest of the class, not in file order. The highest
	 * value is HOME_PAGE_DATA, at the end.
	 */
	public static final int	MECHANISM_LIST=705;
	public static final int	AUCTION_GOOD_LIST=706;
	public static final int	ACUTION_MECHANISM=204;
	public static final int	AUCTION_MECHANISM_DETAIL=704;
	public static final int	AUCTION_GOOD_DETAIL=707;
	public static final int	AUCTION_GOOD_DETAIL_SPECIAL=740;
	
	public static final int	EXHIBIT_DETAIL=708;
	
	public static final int	COOPERATION_MECHANISM=709;
	
	
	public static final int	MY_COLLECT_EXHIBIT=712;
	public static final int	MY_COLLECT_AUCTION=713;
	public static final int	MY_COLLECT_DISCOVER=714;
	
	public static final int	MY_SUBSCRIPTION_EXHIBITION=715;
	public static final int	MY_SUBSCRIPTION_AUCTION=716;
	public static final int	MY_COLLECT_EXHIBITION=711;
	public static final int	MY_SUBSCRIPTION_DISCOVER=717;
	public static final int	ORGANIZATION_INFO=710;
	
	public static final int	SPECIAL_EXHIBIT_LIST=718;
	
	public static final int	UPDATE_USERINFO=719;
	
	public static final int	GET_YZM=720;
	
	public static final int	REGISTER=721;
	
	public static final int	FEEDBACK=722;
	
	public static final int	RECOMMEN_SEARCH=723;
	
	public static final int SEARCH_HISTORY=724;
	
	public static final int CLEAR_SEARCH_HISTORY=725;
	public static final int EXSEARCHEX_BEAN=725;
	public static final int EXSEARCHME_BEAN=726;
	public static final int EXSEARCHOPUS_BEAN=727;
	public static final int AUSEARCHAUCTIIONGOOD_BEAN=728;
	public static final int AUSEARCHZHUANCHANG_BEAN=729;
	public static final int AUSEARCHAU_BEAN=730;
	public static final int DISEARCHDI_BEAN=732;
	public static final int EXHIBIT_LIST_BEAN=733;
	public static final int AUSEARCHME_BEAN=731;
	public static final int SUGGEST_SEARCH=734;
	
	public static final int	ZHMX_BEAN=736;
	
	public static final int TXMX_BEAN=737;
	public static final int TXZH_BEAN=738;
	public static final int DELETE_ACCOUNT=739;
	
	
	
	
	/**
	 * Declared apart from the neighbouring 740s; BINGDING_PHONE 741 and the 742 to 744 codes
	 * appear further down.
	 */
	public static final int	BID_BEAN=745;
	
	
	public static final int	BINGDING_PHONE=741;
	
	/**
	 * From here to ADD_COUPON the codes fill gaps in the 600 block: 621 to 642 are spread between
	 * this group and the entries above.
	 */
	public static final int	BID_PRICE=631;
	public static final int	BID_HISTORY=632;
	
	public static final int CITY_LIST = 621;
	public static final int	SHARE_DATA=622;
	public static final int	SHARE_SUCCESS=623;
	public static final int	WITHDRAW_CANCEL=624;
	public static final int	SAVE_REGISTRATIONID=625;
	public static final int	PUSH_CLOUND=626;
	public static final int	COMMODITY_TICKET=636;
	public static final int	DIRECT_OPEN_USER=640;
	public static final int	ADD_COUPON=642;
	
	
	
	
	
	/**
	 * Lowest codes of the 700 block; the activity, address and order codes further down count
	 * downward from 778 to 747.
	 */
	public static final int AUCTION_LIST = 700;
	public static final int CLOUD_DATA = 701;
	public static final int CLOUD_FIRST = 702;
	public static final int CLOUD_LIST = 703;
	//云拍标的
	
	
	
	public static final int SCHEDULE_DATA = 610;
	/**
	 * Schedule codes 610 to 613 continue the 600 block right after SUPPORT_COMMENT 609.
	 */
	public static final int ADD_SCHEDULE = 611;
	public static final int UPDATE_SCHEDULE = 612;
	public static final int DELETE_SCHEDULE = 613;
	//日程安排
	
	
	public static final int COMMENT_LIST = 614;
	public static final int SUBMIT_SURVEY = 615;
	public static final int CONTENT_PIC_LIST = 616;
	
	public static final int USER_SCHEDULE = 617;
	
	public static final int MODIFY_PASSWORD = 618;
	public static final int SET_PASSWORD = 619;
	
	
	public static final int ADD_COMMENT = 620;
	   //评论
	
	
	public static final int DISCOVER_DETAIL = 404;

	/**
	 * The 400 block has only these four codes, with 404 declared first, just above.
	 */
	public static final int EXHIBITION_DETAIL_ARTICLE = 401;
	public static final int RESOURE_COUNT_DATA = 402;
	public static final int EXHIBITION_PIC_LIST = 403;
	/**
	 * Belongs to the 600 block even though it is declared among the 400 codes.
	 */
	public static final int CHECK_CAPTCHA = 638;
	//忘记密码
	
	public static final int EXHIBITION_DOWNLOAD_DATA = 783;
	/**
	 * The codes 783 and 784 sit between GUIDE_ORDER_DATA 782 and DISCOVER_JIGOU 785, which are
	 * declared elsewhere.
	 */
	public static final int EXHIBITION_DOWNLOAD_DATA2 = 784;
	//展览下载数据
	
	public static final int SPACE_LIST_ALL = 210;
	public static final int SPACE_LIST_MEISHU = 211;
	public static final int SPACE_LIST_MUSEUM = 212;
	public static final int SPACE_LIST_GALLERY = 213;
	public static final int SPACE_LIST_STARE = 214;
	/**
	 * Continues the 500 block after NEARBY_EXHIBITION 501 above.
	 */
	public static final int SPACE_DETAIL = 502;
	public static final int SPACE_DETAIL_EXHIBITION = 503;
	public static final int SPACE_DETAIL_EXHIBIT = 504;
	public static final int SPACE_DETAIL_COMMENT = 505;
	//机构
	
	public static final int ACRTIVITY_REGISTER = 778;
	public static final int SMART_VOICE = 746;
	public static final int ORDER_AUCTION = 635;
	
	
	public static final int NEW_LOGIN_REGIST_SECURITY = 780;
	public static final int NEW_LOGIN_REGIST = 781;
	public static final int SECURITY_DIALOG_IMAGE = 779;
	
	public static final int GET_ACTIVITY_LIST = 771;
	public static final int GET_RECOMMEND_ACTIVITY_SUBJECT_LIST = 772;
	public static final int GET_ACTIVITY_SUBJECT_DETAIL = 773;
	public static final int GET_RECOMMEND_ACTIVITY_LIST = 774;
	public static final int GET_ACTIVITY_DETAIL = 775;
	public static final int GET_ACTIVITY_APPLY_LIST = 776;
	public static final int GET_ACTIVITY_FOLLOW_LIST = 777;
	public static final int GET_ACT_EXECUTION_TYPE_LIST = 770;
	
	public static final int ADD_IDENTITY = 769;
	
	public static final int UPDATE_USER_DISTRICT = 768;
	public static final int UPDATE_USER_BIRTHDAY = 767;
	
	public static final int EXHIBITON_SEARCH =765;
	public static final int DELETE_DONGTAI =764;
	public static final int TICKET_DETAIL =764;
	public static final int ATTENTION_BEAN= 763;
	public static final int DELETE_GUANZHU= 762;
	public static final int GUANZHU= 761;
	public static final int FANS_BEAN=760;
	public static final int PEOPLE_INFO_BEAN=758;
	public static final int ARTIST_LIST_BEAN=759;
	public static final int ADD_FRIENDS_BEAN=757;
	public static final int NEW_USER_INFO_BEAN=756;
	public static final int RED_BAG_BEAN=755;
	
	public static final int ORDER_TICKET=754;
	public static final int ORDER_DETAIL=753;
	public static final int NEW_ORDER=752;
	public static final int UPDATE_ADDRESS=751;
	public static final int DELETE_ADDRESS=750;
	
	
	public static final int SET_DEFAULT_ADDRESS=749;
	public static final int ADDRESS_LIST=748;
	public static final int NEW_ADDRESS=747;
	
	
	
	/**
	 * Another 600-block code declared among the 700s.
	 */
	public static final int EXHIBIT_VOICE_LIST=633;
	
	public static final int ORDER_BEAN=744;
	public static final int DEPOSIT_BEAN=743;
	public static final int AUCTION_LIVE_LIST=742;
	public static final int MY_MONEY_BEAN=735;
	public static final int COMMODITY_PINFO=637;
	/**
	 * The 300 block resumes here, from 306 to 310, after the 301 to 305 codes declared above.
	 */
	public static final int CONFIG_WELCOEM=307;
	public static final int DISCOVER_TYPE=309;
	public static final int EXHIBITION_LOCATION=306;
	public static final int EXHIBITION_DETAIL=308;
	public static final int EXHIBITION_DETAIL_COMMENT=310;
	public static final int DISCOVER_JIGOU=785;
	public static final int EN_EXHIBIT_DETAIL=786;
	
	public static final int GET_HOME_EXHIBITION_LIST_V2=787;
	public static final int HOME_PAGE_DATA=788;
	/**
	 * Lies between ACRTIVITY_REGISTER 778 and EXHIBITION_DOWNLOAD_DATA 783 in value, though it is
	 * declared last.
	 */
	public static final int GUIDE_ORDER_DATA=782;
}
