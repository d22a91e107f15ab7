/*
 * Builds the parameters the app sends to its server, in two shapes. Most methods create a new
 * HashMap of request fields and, in most cases, add the current userId and ticket read from
 * AppInfo at the moment of the call. The other methods build a JSON envelope: a route naming the
 * server action, a data object holding the fields plus a millisecond time stamp, and a common
 * object of device details from getPhoneInfos. Most of these then append the envelope text to a
 * fixed API address as the cmd query value. Every method first reassigns the shared static fields
 * it uses, so each call returns the instance it just built and reads nothing left over from an
 * earlier call.
 */
package com.calvebex.artexhibition.common;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without an instance; the only state it keeps
 * between calls is the last object each static field was pointed at.
 */
public class RequestMapUtils {
	/**
	 * Scratch reference for the map builders. Each of them overwrites it with a new HashMap and
	 * returns that same object, so it always points at the most recently built map.
	 */
	private static HashMap<String, Object> map;
	/**
	 * Scratch references for the JSON builders: object is the outer envelope, smallObj the data
	 * member and smallObj1 the common member. Some builders declare locals with the same names,
	 * and in those calls the matching field is left untouched.
	 */
	private static JSONObject object, smallObj, smallObj1;

	/**
	 * Paged request: page and rows go in as Integer values. userId and ticket are read from
	 * AppInfo now, so a map built before login keeps the values AppInfo held at that time even if
	 * they change later.
	 */
	public static Map<String, Object> getExhibitionsItem(int pages, int rows) {
		map = new HashMap<String, Object>();
		map.put("page", pages);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Detail request keyed by exhibitionId. The id is passed through unchanged; a null id is
	 * stored as a null value, which HashMap accepts.
	 */
	public static Map<String, Object> getExhibitionDetailData(
			String exhibitionId) {
		map = new HashMap<String, Object>();
		map.put("exhibitionId", exhibitionId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The search text goes under the key content with no trimming or encoding; getSuggestSearch
	 * and getExhibitionSearchData use the same key for their text.
	 */
	public static Map<String, Object> getExhibitionSearchList(String content) {
		map = new HashMap<String, Object>();
		map.put("content", content);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Builds exactly the key set of getExhibitionDetailData: the id argument is stored under
	 * exhibitionId, whatever the parameter is called.
	 */
	public static Map<String, Object> getTicketDetailData(String id) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("exhibitionId", id);
		return map;
	}

	/**
	 * Same paging and session keys as getExhibitionsItem; nothing in the map tells the two
	 * requests apart.
	 */
	public static Map<String, Object> getAddFriendsData(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * otherUserId is filled from AppInfo.userid, so both ids carry the same value.
	 * getPeopleInfoData is the variant that takes otherUserId from its argument.
	 */
	public static Map<String, Object> getUserInfoDataMap() {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("otherUserId", AppInfo.userid);
		return map;
	}

	/**
	 * The id argument goes under otherUserId, while the key userId always holds the logged-in id
	 * from AppInfo.
	 */
	public static Map<String, Object> getPeopleInfoData(String id) {
		map = new HashMap<String, Object>();
		map.put("otherUserId", id);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The userId parameter is the other user's id and lands under otherUserId; the key userId
	 * still comes from AppInfo. getAttentionData builds an identical key set from the same
	 * arguments.
	 */
	public static Map<String, Object> getFansData(int page, int rows,String userId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("otherUserId", userId);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	public static Map<String, Object> getAttentionData(int page, int rows,String userId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("otherUserId", userId);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	/**
	 * Paging keys only, with no userId or ticket. The raw Map return type hands callers an
	 * unchecked map.
	 */
	public static Map getArtistListDataMap(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	/**
	 * Map form of the fields that getUpdatesupdatesListListData puts inside its JSON data object,
	 * without the time stamp.
	 */
	public static Map getUpdatesListDataMap(int page, int rows, String type) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	
	/**
	 * Builds a full GET URL instead of a map. route is fixed to updatesList, data carries page,
	 * rows, type, the session fields and System.currentTimeMillis(), and common comes from a fresh
	 * getPhoneInfos call.
	 */
	public static String getUpdatesupdatesListListData(int page, int rows,String type) {
		 object = new JSONObject();
			try {
				object.put("route", "updatesList");
				 smallObj = new JSONObject();
				smallObj.put("page", page);
				smallObj.put("rows", rows);
				smallObj.put("type", type);
				smallObj.put("userId", AppInfo.userid);
				smallObj.put("ticket", AppInfo.ticket);
				smallObj.put("time", System.currentTimeMillis());
				object.put("data", smallObj);
				smallObj1 = getPhoneInfos();
				object.put("common", smallObj1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The JSON text goes after cmd= without URL encoding; addUpdates is the only builder
			// that encodes it. If a put threw above, the stack trace was printed and the partly
			// filled envelope is still returned here.
			return  "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * The id argument goes under otherUserId and type is stored as given, so the same builder
	 * serves several list types chosen by the caller.
	 */
	public static Map<String, Object> getPeopleListData(int page, int rows,
			String id, String type) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("type", type);
		map.put("otherUserId", id);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Identifies the post to delete by updatesId alone, together with the session fields.
	 */
	public static Map<String, Object> getDeleteDongTaiData(String updatesId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("updatesId", updatesId);
		return map;
	}

	/**
	 * searchType is stored as a string. getSearchHistory builds exactly the same key set from the
	 * same arguments.
	 */
	public static Map<String, Object> getRecommendSearch(String searchType,
			int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("searchType", searchType);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * resourceId and resourceType come from the arguments. getCouponListData builds an identical
	 * map, so nothing in the map tells the two requests apart.
	 */
	public static Map<String, Object> getRedBagData(String id, String type) {
		map = new HashMap<String, Object>();
		map.put("resourceId", id);
		map.put("resourceType", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getCouponListData(String id, String type) {
		map = new HashMap<String, Object>();
		map.put("resourceId", id);
		map.put("resourceType", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The verification code goes under captcha and the number under phone. Neither is checked for
	 * format here.
	 */
	public static Map<String, Object> getBindingPhoneData(String number,
			String yzm) {
		map = new HashMap<String, Object>();
		map.put("captcha", yzm);
		map.put("phone", number);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * orderInfo arrives as a ready string; this method does not build or serialize it.
	 * getPlaceOrder produces the same key set.
	 */
	public static Map<String, Object> getPlaceOrderData(String type,
			String orderInfo) {
		map = new HashMap<String, Object>();
		map.put("orderType", type);
		map.put("orderInfo", orderInfo);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Paging plus session fields. getTxzhData and getTxmxData build the same key set.
	 */
	public static Map<String, Object> getZhmxData(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getAddressData() {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The order is identified only by orderNumber; cancelOrder builds the same key set.
	 */
	public static Map<String, Object> getOrderDetailData(String orderNumber) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("orderNumber", orderNumber);
		return map;
	}

	/**
	 * Returns the concrete HashMap type, unlike its siblings. It carries the receiver keys of
	 * getNewAddressData plus userAddressId, which picks the stored address being changed.
	 */
	public static HashMap<String, Object> getUpdateAddressData(String name,
			String phone, String address, String userAddressId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("receiverName", name);
		map.put("receiverPhone", phone);
		map.put("receiverAddress", address);
		map.put("userAddressId", userAddressId);
		return map;
	}

	/**
	 * All three receiver fields are stored as given, null or empty included; there is no address
	 * id because the server assigns one to a new entry.
	 */
	public static Map<String, Object> getNewAddressData(String name,
			String phone, String address) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("receiverName", name);
		map.put("receiverPhone", phone);
		map.put("receiverAddress", address);
		return map;
	}

	/**
	 * getDeleteAddressdata builds an identical map, so nothing in the map tells setting a default
	 * apart from deleting.
	 */
	public static Map<String, Object> getSetDefaultAddress(String addressId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("userAddressId", addressId);
		return map;
	}
	public static Map<String, Object> getDeleteAddressdata(String addressId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("userAddressId", addressId);
		return map;
	}

	/**
	 * The exhibition id is stored under resourceId. ibeacon and type are fixed literals, and type
	 * is the String "40" rather than an Integer, unlike the Integer type values in the view-pager
	 * builders.
	 */
	public static Map<String, Object> getSmartVoiceData(String exhibitionId) {
		map = new HashMap<String, Object>();
		map.put("resourceId", exhibitionId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("ibeacon", "artsky");
		map.put("type", "40");
		return map;
	}

	public static Map<String, Object> getTxzhData(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getTxmxData(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Same keys as getRecommendSearch; getClearSearchHistoryData drops the paging keys and keeps
	 * only searchType.
	 */
	public static Map<String, Object> getSearchHistory(String searchType,
			int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("searchType", searchType);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Four auction identifiers plus type. getBidPrice builds exactly this key set, and getBidData
	 * adds bidPrice to it.
	 */
	public static Map<String, Object> gerDepositData(String auctionId,
			String zhuanchangId, String auctionGoodId, String type) {
		map = new HashMap<String, Object>();
		map.put("auctionId", auctionId);
		map.put("zhuanchangId", zhuanchangId);
		map.put("auctionGoodId", auctionGoodId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * bidPrice is taken as a string, so no numeric parsing, formatting or rounding happens in this
	 * method.
	 */
	public static Map<String, Object> getBidData(String auctionId,
			String zhuanchangId, String auctionGoodId, String type, String price) {
		map = new HashMap<String, Object>();
		map.put("auctionId", auctionId);
		map.put("zhuanchangId", zhuanchangId);
		map.put("auctionGoodId", auctionGoodId);
		map.put("type", type);
		map.put("bidPrice", price);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getMyAccountData() {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The account to remove is identified by walletAccountId; getMyAccountData sends only the
	 * session fields.
	 */
	public static Map<String, Object> getDeleteAccountData(String id) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("walletAccountId", id);
		return map;
	}

	/**
	 * keywords is stored under content, and resourceType narrows the search. Paging is
	 * Integer-based like the other list builders.
	 */
	public static Map<String, Object> getExhibitionSearchData(String searchType,
			String keywords, String resourceType, int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("searchType", searchType);
		map.put("content", keywords);
		map.put("resourceType", resourceType);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getClearSearchHistoryData(String searchType) {
		map = new HashMap<String, Object>();
		map.put("searchType", searchType);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The raw HashMap is assigned to the typed static field, which compiles as an unchecked
	 * conversion; the keys and values are the same kinds as in the typed builders.
	 */
	public static Map getDiscoverDetailDataMap(String discoverId) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("discoverId", discoverId);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Keyed by infoResourceId. getOrganizationInfoData and getCooperationMechanismDetailDataMap
	 * build the same key set.
	 */
	public static Map<String, Object> getSpaceDetailData(String infoResourceId) {
		map = new HashMap();
		map.put("infoResourceId", infoResourceId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);

		return map;
	}

	public static Map getCooperationMechanismDetailDataMap(
			String infoResourceId) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("infoResourceId", infoResourceId);
		return map;
	}
	
	/**
	 * language comes from the argument rather than AppInfo.language, so a caller can ask for one
	 * exhibit in a language other than the app setting.
	 */
	public static Map<String, Object> getExhibitDetailData(String exhibitId,String language) {
		map = new HashMap<String, Object>();
		map.put("exhibitId", exhibitId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("language", language);
		return map;
	}

	/**
	 * getCloudDataMap, getCloudListDataMap, getCloudFirstData and getConfig each return a map with
	 * only userId and ticket.
	 */
	public static Map getCloudDataMap() {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	} 

	/**
	 * The id argument is stored under companyId; getMechanismList uses the same key and adds
	 * paging.
	 */
	public static Map<String, Object> getAuctionMechanismDetailData(String id) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("companyId", id);
		return map;
	}

	public static Map getCloudListDataMap() {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getCloudFirstData() {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * getSpaceExhibitData builds the same key set from the same arguments.
	 */
	public static Map<String, Object> getSpaceExhibitionData(int page,int rows,String infoResourceId) {
		map = new HashMap();
		map.put("infoResourceId", infoResourceId);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getMySubcriptionDataMap(int page,int rows,String type) {
		map = new HashMap();
		map.put("type", type);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getOrganizationInfoData(String infoResourceId) {
		map = new HashMap();
		map.put("infoResourceId", infoResourceId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * URL builder for the getAuctionGoodDetail route. data holds the three auction identifiers,
	 * the session fields and the time stamp; common comes from getPhoneInfos.
	 */
	public static String getGoodDetailData(String auctionId, String zhuanchangId,String auctionGoodId) {

		object = new JSONObject();
		try {
			object.put("route", "getAuctionGoodDetail");

			smallObj = new JSONObject();

			smallObj.put("auctionId", auctionId);
			smallObj.put("zhuanchangId", zhuanchangId);
			smallObj.put("auctionGoodId", auctionGoodId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	public static Map<String, Object> getMechanismList(String id, int page, int rows) {
		map = new HashMap();
		map.put("companyId", id);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;

	}

	public static Map<String, Object> getSpaceExhibitData(int page,int rows,String infoResourceId) {
		map = new HashMap();
		map.put("infoResourceId", infoResourceId);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * page and rows arrive as strings and are stored as strings, unlike the int-based paging
	 * builders; the text is passed on unchecked.
	 */
	public static Map<String, Object> getDiscoverTypeData(String page, String rows) {
		map = new HashMap();
		map.put("page", page);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("rows", rows);
		return map;
	}

	/**
	 * type is fixed to the Integer 10. getAuctionViewPagerData, getDiscoverViewPagerData and
	 * getCampaignViewPagerData differ only in that constant (11, 12 and 16), and
	 * getNewExhibitionViewPagerData takes it from the caller.
	 */
	public static Map<String, Object> getExhibitionViewPagerData() {
		map = new HashMap();
		map.put("type", 10);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	
	public static Map<String, Object> getNewExhibitionViewPagerData(int type) {
		map = new HashMap();
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	

	public static Map getAuctionViewPagerData() {
		map = new HashMap();
		map.put("type", 11);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Two overloads share this name. The four-argument one always adds type, so a null type there
	 * still produces the key with a null value, while this one has no type key at all.
	 */
	public static Map getAuctionListDataMap(String id, int page, int rows) {
		map = new HashMap();
		map.put("auctionId", id);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	public static Map getAuctionListDataMap(String id, int page, int rows,String type) {
		map = new HashMap();
		map.put("auctionId", id);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		map.put("type", type);
		return map;
	}

	/**
	 * auctionState is stored as a string beside the usual paging and session keys.
	 */
	public static Map<String, Object> getAuctionItem(int pages, int rows,
			String auctionState) {
		map = new HashMap<String, Object>();
		map.put("page", pages);
		map.put("rows", rows);
		map.put("auctionState", auctionState);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Order fields arrive mostly as strings, but resourceId and type are ints and go in as Integer
	 * values. couponId and remark are put even when null, so those keys are always present.
	 */
	public static Map<String, Object> getXiaDanData(String orderType,
			String commodityId, String commodityAttrCode, String number,
			String remark, String payMode, String phone, String couponId,
			int resourceId, int type) {
		map = new HashMap<String, Object>();
		map.put("orderType", orderType);
		map.put("payMode", payMode);
		map.put("couponId", couponId);
		map.put("commodityId", commodityId);
		map.put("commodityAttrCode", commodityAttrCode);
		map.put("number", number);
		map.put("remark", remark);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("phone", phone);
		map.put("resourceId", resourceId);
		map.put("type", type);
		return map;
	}

	/**
	 * rows is fixed at 50 rather than taken from the caller, so every page request asks for the
	 * same page size.
	 */
	public static Map<String, Object> getAuctionMechanismItem(int pages) {
		map = new HashMap<String, Object>();
		map.put("page", pages);
		map.put("rows", 50);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * type is stored under executionType and name under selCityName. lat and lng are strings
	 * passed through untouched, and coordsys is fixed to the string "3".
	 */
	public static Map getExhibitionListMap(String type, String name,
			String cityCode, int pages, String lat, String lng, int rows,
			String voiceType) {
		map = new HashMap();
		map.put("executionType", type);
		map.put("voiceType", voiceType);
		map.put("lng", lng);
		map.put("selCityName", name);
		// cityCode is added only when it has text. TextUtils.isEmpty is true for null and for an
		// empty string, so both leave the key out, while a single space is still sent. The empty
		// branch is the one that skips it.
		if (TextUtils.isEmpty(cityCode) || cityCode.equals("")) {

		} else {
			map.put("cityCode", cityCode);
		}

		map.put("coordsys", "3");
		map.put("page", pages);
		map.put("lat", lat);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * URL builder for getAuctionGoodList. sort and orderBy are ints placed straight into data.
	 * This overload catches Exception rather than JSONException, so any runtime exception in the
	 * try is printed and the partial URL is still returned.
	 */
	public static String getAuctionGoodData(int page, int rows,
			String auctionId, String zhuanchangId, int sort, int orderBy) {
		object = new JSONObject();
		try {
			object.put("route", "getAuctionGoodList");
			smallObj = new JSONObject();
			smallObj.put("page", page);
			smallObj.put("rows", rows);
			smallObj.put("auctionId", auctionId);
			smallObj.put("zhuanchangId", zhuanchangId);
			smallObj.put("sort", sort);
			smallObj.put("orderBy", orderBy);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Same as the six-argument overload, with type added to data; the route stays
	 * getAuctionGoodList.
	 */
	public static String getAuctionGoodData(int page, int rows,
			String auctionId, String zhuanchangId, int sort, int orderBy,
			String type) {
		object = new JSONObject();
		try {
			object.put("route", "getAuctionGoodList");
			smallObj = new JSONObject();
			smallObj.put("page", page);
			smallObj.put("rows", rows);
			smallObj.put("auctionId", auctionId);
			smallObj.put("type", type);
			smallObj.put("zhuanchangId", zhuanchangId);
			smallObj.put("sort", sort);
			smallObj.put("orderBy", orderBy);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * infoResouceType is stored under the key infoResourceType. cityCode and selCityName are put
	 * even when null or empty, unlike getExhibitionListMap, which drops an empty cityCode.
	 */
	public static Map<String, Object> getSpaceListMap(int pages, int rows,
			int type, String infoResouceType, String isFollow,
			String selCityName, String cityCode) {
		map = new HashMap<String, Object>();
		map.put("page", pages);
		map.put("rows", rows);
		map.put("type", type);
		map.put("infoResourceType", infoResouceType);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("isFollow", isFollow);
		map.put("cityCode", cityCode);
		map.put("selCityName", selCityName);
		return map;
	}

	/**
	 * discoverType is passed as given; with page and rows it selects one page of one discover
	 * category.
	 */
	public static Map getDiscoverListsMap(int page, int rows,
			String discoverType) {
		map = new HashMap();
		map.put("page", page);
		map.put("rows", rows);
		map.put("discoverType", discoverType);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * pageType is stored under the key type, so one builder serves every collection tab.
	 */
	public static Map<String, Object> getMyCollectionDataMap(int page,
			int rows, String pageType) {
		map = new HashMap();
		map.put("rows", rows);
		map.put("page", page);
		map.put("type", pageType);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * lat, lng and coordsys are all strings from the caller; nothing is converted or validated
	 * here.
	 */
	public static Map getCityName(String lat, String lng, String coordsys) {
		map = new HashMap();
		map.put("lng", lng);
		map.put("lat", lat);
		map.put("coordsys", coordsys);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getSuggestSearch(String searchType,
			String content) {
		map = new HashMap();
		map.put("searchType", searchType);
		map.put("content", content);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map getConfig() {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * rows is fixed at 3, so only page varies. getSpaceCommentsData is the same request with a
	 * caller-chosen rows.
	 */
	public static Map getExhibitionDetailCommentsMap(String type,
			String resourceId, int page) {
		map = new HashMap();
		map.put("resourceId", resourceId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", 3);
		return map;
	}

	public static Map<String, Object> getSpaceCommentsData(String type,
			String resourceId, int page, int rows) {
		map = new HashMap();
		map.put("resourceId", resourceId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	/**
	 * Same resourceId and type keys as the comment builders, without paging.
	 */
	public static Map<String, Object> getRecommendArticle(String type,
			String resourceId) {
		map = new HashMap();
		map.put("resourceId", resourceId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Sends the current AppInfo userId and ticket alongside the credentials. The password goes
	 * into the map exactly as given, with no hashing in this method.
	 */
	public static Map<String, Object> getLoginRequest(String name,
			String password) {
		map = new HashMap();
		map.put("username", name);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("password", password);
		return map;
	}

	/**
	 * getScheduleData, getContentPicListMap and getShareData build this same key set.
	 */
	public static Map<String, Object> getResourceCountData(String id, String type) {
		map = new HashMap();
		map.put("resourceId", id);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * auctionId is put twice with the same value; HashMap keeps one entry, so the map holds six
	 * keys.
	 */
	public static Map<String, Object> getAuctionGoodSpecialData(
			String auctionId, String zhuanchangId, String auctionGoodId,
			String type) {
		map = new HashMap();
		map.put("auctionId", auctionId);
		map.put("zhuanchangId", zhuanchangId);
		map.put("auctionGoodId", auctionGoodId);
		map.put("auctionId", auctionId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * resourceId is stored under exhibitionId, so the map matches the keys that
	 * getExhibitionDetailData uses.
	 */
	public static Map<String, Object> getExhibitList(String resourceId,
			int page, int rows) {
		map = new HashMap();
		map.put("exhibitionId", resourceId);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * exhibitName narrows the list of one exhibition and is put even when null.
	 */
	public static Map<String, Object> getSpecialExhibitListMap(
			String exhibitionId, int page, int rows, String exhibitName) {
		map = new HashMap();
		map.put("exhibitionId", exhibitionId);
		map.put("exhibitName", exhibitName);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * page and rows are the strings "1" and "4", not Integers, so this always asks for the first
	 * page of four entries.
	 */
	public static Map<String, Object> getNearbyExhibition(String resourceId) {
		map = new HashMap();
		map.put("exhibitionId", resourceId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", "1");
		map.put("rows", "4");
		return map;
	}

	/**
	 * Unlike nearly every other builder, both credentials come from the arguments rather than
	 * AppInfo, so the result does not depend on AppInfo's current state.
	 */
	public static Map<String, Object> getUserInfo(String userid, String ticket) {
		map = new HashMap();
		map.put("userId", userid);
		map.put("ticket", ticket);
		return map;
	}

	public static Map<String, Object> getDiscoverViewPagerData() {
		map = new HashMap();
		map.put("type", 12);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getCampaignViewPagerData() {
		map = new HashMap();
		map.put("type", 16);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The route is whatever string the caller passes, so one builder serves several actions on a
	 * resource. The data object here is a local that shadows the static smallObj, so that field is
	 * left unchanged by this call.
	 */
	public static String getCollect(String collect, String resourceId,
			String type) {
		object = new JSONObject();
		try {
			object.put("route", collect);
			JSONObject smallObj = new JSONObject();
			smallObj.put("resourceId", resourceId);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Route comes from the caller. Here the common object is a local that shadows smallObj1, while
	 * data goes into the shared smallObj field.
	 */
	public static String getSubscribe(String subscribe, String infoResourceId) {
		object = new JSONObject();
		try {
			object.put("route", subscribe);
			smallObj = new JSONObject();
			smallObj.put("infoResourceId", infoResourceId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Same envelope as getSubscribe with type added to data, so a caller can choose both the
	 * action and the kind of subscription.
	 */
	public static String getSubscribeAddType(String subscribe,
			String infoResourceId, String type) {
		object = new JSONObject();
		try {
			object.put("route", subscribe);
			smallObj = new JSONObject();
			smallObj.put("infoResourceId", infoResourceId);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	public static Map<String, Object> getSubscribeStateMap(String userId,
			String infoResourceId) {
		map = new HashMap<String, Object>();
		map.put("infoResourceId", infoResourceId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The comment to support is identified by commentId alone, together with the session fields.
	 */
	public static Map<String, Object> getSupportComment(String commentId) {
		map = new HashMap<String, Object>();
		map.put("commentId", commentId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getScheduleData(String resourceId,
			String type) {
		map = new HashMap<String, Object>();
		map.put("resourceId", resourceId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Each getUpdateUser builder sends the session fields plus exactly one profile field, here
	 * birthday, passed as received with no date parsing.
	 */
	public static Map getUpdateUserBirthday(String date) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("birthday", date);
		return map;
	}

	/**
	 * The address argument is stored under district.
	 */
	public static Map getUpdateUserDistrict(String address) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("district", address);
		return map;
	}

	/**
	 * The text argument is stored under signature.
	 */
	public static Map getUpdateUserQianMingInfo(String text) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("signature", text);
		return map;
	}

	/**
	 * The text argument is stored under nickname.
	 */
	public static Map getUpdateUserNameInfo(String text) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("nickname", text);
		return map;
	}

	/**
	 * time is stored under scheduleTime and pushState as a string. infoResourceId and resourceId
	 * are separate keys, and both are put even when null.
	 */
	public static Map<String, Object> getAddSchedule(String time,
			String remark, String type, String pushState,
			String infoResourceId, String exhibitionId) {
		map = new HashMap();
		map.put("scheduleTime", time);
		map.put("remark", remark);
		map.put("type", type);
		map.put("pushState", pushState);
		map.put("infoResourceId", infoResourceId);
		map.put("resourceId", exhibitionId);// 展览ID
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Identifies the schedule by scheduleId and resends time, remark and pushState. The type and
	 * resource ids used by getAddSchedule are not part of an update.
	 */
	public static Map<String, Object> getUpdateSchedule(String scheduleld,
			String time, String remark, String pushState) {
		map = new HashMap();
		map.put("scheduleId", scheduleld);
		map.put("scheduleTime", time);
		map.put("remark", remark);
		map.put("pushState", pushState);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * content and email are stored as given; email is not checked here.
	 */
	public static Map getFeedBackData(String content, String email) {
		map = new HashMap();
		map.put("content", content);
		map.put("email", email);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * The schedule to delete is identified only by scheduleId.
	 */
	public static Map<String, Object> getDeleteSchedule(String scheduleId) {
		map = new HashMap();
		map.put("scheduleId", scheduleId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}


	/**
	 * URL builder for the fixed thirdPartyLogin route. userIcon is stored under headPicUrl, and
	 * the current AppInfo session fields are sent even though this is a login.
	 */
	public static String getQQorWxLoginRequest(String nickname, String openId,
			String userIcon, String type) {
		object = new JSONObject();
		try {
			object.put("route", "thirdPartyLogin");
			smallObj = new JSONObject();
			smallObj.put("openId", openId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			smallObj.put("nickname", nickname);
			smallObj.put("headPicUrl", userIcon);
			smallObj.put("type", type);
			object.put("data", smallObj);
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Map form of third-party login. It also forwards AppInfo.resourceId and AppInfo.type under
	 * resourceId and resourceType, so the caller's type argument and AppInfo.type travel as two
	 * separate keys.
	 */
	public static Map<String, Object> getQQorWxLoginRequestV2(String openId,
			String accessToken, String type) {
		map = new HashMap();
		map.put("openId", openId);
		map.put("userId", AppInfo.userid);
		map.put("accessToken", accessToken);
		map.put("ticket", AppInfo.ticket);
		map.put("resourceId", AppInfo.resourceId);
		map.put("resourceType", AppInfo.type);
		map.put("type", type);
		return map;
	}

	/**
	 * The answer arrives as a single string; any structure inside it is built by the caller. The
	 * envelope goes under the submitSurvey route.
	 */
	public static String getSubmitSurvey(String answer) {
		object = new JSONObject();
		try {
			object.put("route", "submitSurvey");

			smallObj = new JSONObject();
			smallObj.put("answer", answer);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Builds the common object shared by the JSON envelopes: channel, the device id under
	 * deviceToken, a fixed interVersion of "2", os, plat "android", the app version, language and
	 * registration id, all read from AppInfo. A new object is made on each call, so no two
	 * envelopes share one instance.
	 */
	public static JSONObject getPhoneInfos() {
		JSONObject phoneInfos = new JSONObject();
		try {
			phoneInfos.put("channel", AppInfo.channel);
			phoneInfos.put("deviceToken", AppInfo.deviceId);
			phoneInfos.put("interVersion", "2");
			phoneInfos.put("os", AppInfo.os);
			phoneInfos.put("plat", "android");
			// An empty or null AppInfo.appVersion falls back to a fixed default string, so version
			// always has text in this object.
			phoneInfos.put("version", TextUtils.isEmpty(AppInfo.appVersion) ? "4.2.0" : AppInfo.appVersion);
			phoneInfos.put("language", AppInfo.language);
			phoneInfos.put("registrationId", AppInfo.registrationID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If a put threw, the object is returned with only the keys added before the failure.
		return phoneInfos;
	}

	/**
	 * Same keys as getPhoneInfos, but registrationId comes from the argument, and version is
	 * AppInfo.appVersion with no fallback.
	 */
	public static JSONObject getPhoneRegistrationId(String registrationId) {
		JSONObject phoneInfos = new JSONObject();
		try {
			phoneInfos.put("channel", AppInfo.channel);
			phoneInfos.put("deviceToken", AppInfo.deviceId);
			phoneInfos.put("interVersion", "2");
			phoneInfos.put("os", AppInfo.os);
			phoneInfos.put("plat", "android");
			phoneInfos.put("version", AppInfo.appVersion);
			phoneInfos.put("language", AppInfo.language);
			phoneInfos.put("registrationId", registrationId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return phoneInfos;
	}

	/**
	 * page and rows are fixed at 1 and 10, so this always asks for the first ten schedules.
	 */
	public static Map getUserScheduleMaps() {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", 1);
		map.put("rows", 10);
		return map;
	}

	/**
	 * Both passwords go in as given; no comparison or hashing happens in this method.
	 */
	public static Map<String, Object> getModifyPassword(String oldPassword,
			String password) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("oldPassword", oldPassword);
		map.put("password", password);
		return map;
	}

	public static Map getContentPicListMap(String resourceId, String type) {
		map = new HashMap();
		map.put("resourceId", resourceId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Only the phone number is sent with the session fields.
	 */
	public static Map<String, Object> getYZMData(String phoneNumber) {
		map = new HashMap<String, Object>();
		map.put("phone", phoneNumber);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getRegisterData(String phoneNumber,
			String yzm, String password, String inviteNumber) {
		map = new HashMap<String, Object>();
		map.put("username", phoneNumber);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("password", password);
		map.put("captcha", yzm);
		map.put("InviteCode", inviteNumber);
		return map;
	}

	/**
	 * Same keys as getRegisterData without the invite code.
	 */
	public static Map<String, Object> getSetPassword(String phoneNumber,
			String yzm, String password) {
		map = new HashMap<String, Object>();
		map.put("username", phoneNumber);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("password", password);
		map.put("captcha", yzm);
		return map;
	}

	/**
	 * content is the comment text; resourceId and type name what it is attached to.
	 */
	public static Map<String, Object> getAddComment(String resourceId,
			String type, String content) {
		map = new HashMap<String, Object>();
		map.put("resourceId", resourceId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("content", content);
		return map;
	}

	/**
	 * type is the only filter; the map has no paging keys.
	 */
	public static Map<String, Object> getCityList(String type) {
		map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getShareData(String resourceId,
			String type) {
		map = new HashMap<String, Object>();
		map.put("resourceId", resourceId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("type", type);
		return map;
	}

	/**
	 * URL builder for getShareData that builds its common object inline instead of calling
	 * getPhoneInfos. It takes language from the argument, leaves out registrationId and has no
	 * version fallback.
	 */
	public static String getNewShareData(String resourceId, String type,String language) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "getShareData");
			smallObj.put("resourceId", resourceId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("type", type);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			// The inner catch stops a failed device-field put from aborting the outer block, so
			// common is still attached with the keys added so far.
			try {
				smallObj1.put("channel", AppInfo.channel);
				smallObj1.put("deviceToken", AppInfo.deviceId);
				smallObj1.put("interVersion", "2");
				smallObj1.put("os", AppInfo.os);
				smallObj1.put("plat", "android");
				smallObj1.put("version", AppInfo.appVersion);
				smallObj1.put("language", language);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * shareType is added beside resourceId and type; route is fixed to userForward.
	 */
	public static String getUserForWard(String resourceId, String type,String shareType) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "userForward");
			smallObj.put("resourceId", resourceId);
			smallObj.put("type", type);
			smallObj.put("shareType", shareType);// 分享类型
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * The withdrawal to cancel is identified only by withdrawApplyId.
	 */
	public static Map<String, Object> getWithdrawCancel(String withdrawApplyId) {
		map = new HashMap();
		map.put("withdrawApplyId", withdrawApplyId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map getRegistrationId(String registrationId) {
		map = new HashMap<String, Object>();

		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);

		return map;
	}

	/**
	 * deviceToken comes from the argument rather than AppInfo.deviceId.
	 */
	public static Map<String, Object> getDailyNewsState(String deviceToken) {
		map = new HashMap();
		map.put("deviceToken", deviceToken);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getPlaceOrder(String orderType,
			String orderInfo) {
		map = new HashMap();
		map.put("orderType", orderType);
		map.put("orderInfo", orderInfo);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * payType and useWallet are strings stored as given.
	 */
	public static Map<String, Object> getPrePay(String orderNumber,
			String payType, String useWallet) {
		map = new HashMap();
		map.put("orderNumber", orderNumber);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("payType", payType);
		map.put("useWallet", useWallet);
		return map;
	}

	/**
	 * Same keys as getPrePay without useWallet.
	 */
	public static Map<String, Object> getPayResult(String orderNumber,
			String payType) {
		map = new HashMap();
		map.put("orderNumber", orderNumber);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("payType", payType);
		return map;
	}

	public static Map<String, Object> getBidPrice(String auctionId,
			String zhuanchangId, String auctionGoodId, String type) {
		map = new HashMap();
		map.put("auctionId", auctionId);
		map.put("zhuanchangId", zhuanchangId);
		map.put("auctionGoodId", auctionGoodId);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * URL builder for the bidHistory route, with paging keys inside data.
	 */
	public static String getBidHistory(String auctionId, String zhuanchangId,
			String auctionGoodId, String type, int page, int rows) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "bidHistory");
			// data is attached before it is filled. This works because the envelope holds a
			// reference to smallObj, so the fields put afterwards are there when toString runs at
			// the end.
			object.put("data", smallObj);

			smallObj.put("auctionId", auctionId);
			smallObj.put("zhuanchangId", zhuanchangId);
			smallObj.put("auctionGoodId", auctionGoodId);
			smallObj.put("type", type);
			smallObj.put("page", page);
			smallObj.put("rows", rows);

			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Keyed by exhibitionId alone, together with the session fields.
	 */
	public static Map<String, Object> getExhibitVoiceList(String exhibitionId) {
		map = new HashMap();
		map.put("exhibitionId", exhibitionId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * currentVersion is the caller's string; no comparison happens here.
	 */
	public static Map checkVersion(String currentVersion) {
		map = new HashMap();
		map.put("currentVersion", currentVersion);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Order list by type, with Integer paging keys.
	 */
	public static Map<String, Object> getOrderList(int page, int rows,
			String type) {
		map = new HashMap();
		map.put("page", page);
		map.put("rows", rows);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Returns only the JSON envelope text without the API address prefix, unlike most JSON
	 * builders here; directOpenUser does the same. phone is read from AppInfo.phone.
	 */
	public static String walletUserQuery() {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "walletUserQuery");
			object.put("data", smallObj);

			smallObj.put("phone", AppInfo.phone);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return object.toString();
	}

	/**
	 * Carries only the two resource keys, with no userId or ticket. getCommodityPinfo below has
	 * the same shape.
	 */
	public static Map<String, Object> getCommodityOfTicket(String resourceId,
			String resourceType) {
		map = new HashMap();
		map.put("resourceId", resourceId);
		map.put("resourceType", resourceType);
		return map;
	}

	public static Map<String, Object> getCommodityPinfo(String commodityId,
			String commodityCode) {
		map = new HashMap();
		map.put("commodityId", commodityId);
		map.put("commodityCode", commodityCode);
		return map;
	}

	/**
	 * data carries only captcha, phone and the time stamp, with no userId or ticket, so the result
	 * does not depend on login state.
	 */
	public static String checkCaptcha(String phone, String captcha) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "checkCaptcha");
			object.put("data", smallObj);

			smallObj.put("captcha", captcha);
			smallObj.put("phone", phone);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Identity and payment-password fields go into data exactly as given, and the method returns
	 * bare JSON text without the address prefix.
	 */
	public static String directOpenUser(String name, String phone,
			String payPwd, String idCardNumber, String idCardExpireDate) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "directOpenUser");
			object.put("data", smallObj);

			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("name", name);
			smallObj.put("phone", phone);
			smallObj.put("payPwd", payPwd);
			smallObj.put("idCardNumber", idCardNumber);
			smallObj.put("idCardExpireDate", idCardExpireDate);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return object.toString();
	}

	/**
	 * The captcha argument is the only field beside the session keys.
	 */
	public static Map<String, Object> addCoupon(String captcha) {
		map = new HashMap();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("captcha", captcha);
		return map;
	}

	/**
	 * data holds only the time stamp, so the request is told apart by its route.
	 * getHomeDiscoverList is the same with a different route.
	 */
	public static String getHomeExhibitionList() {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "getHomeExhibitionList");
			object.put("data", smallObj);

			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	public static String getHomeDiscoverList() {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "getHomeDiscoverList");
			object.put("data", smallObj);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * Returns a new empty map on each call, so callers can add to it without affecting later
	 * results.
	 */
	public static Map getHomeAuthorList() {
		map = new HashMap();
		return map;
	}

	/**
	 * Paging keys only, with no session fields. getHomeExhibitAllListMap builds the same map.
	 */
	public static Map getHomeExhibitList(int page, int rows) {
		map = new HashMap();
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	public static Map getHomeExhibitAllListMap(int page, int rows) {
		map = new HashMap();
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	/**
	 * Same keys as getUpdatesListDataMap, but with a typed return.
	 */
	public static Map<String, Object> updatesListMap(int pages, int rows, String type) {
		map = new HashMap<String, Object>();
		map.put("page", pages);
		map.put("rows", rows);
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	
	/**
	 * Adds cityName and cityCode to the updatesListMap keys; both are put even when null or empty.
	 */
	public static Map<String, Object> tongChengUpdatesListMap(int pages, int rows, String type,String cityName,String cityCode) {
		map = new HashMap<String, Object>();
		map.put("page", pages);
		map.put("rows", rows);
		map.put("type", type);
		map.put("cityName", cityName);
		map.put("cityCode", cityCode);
		
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getUdatesMessageAlertMap() {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Paging plus session fields. getUCommentUserListMap, getFriendsUserList and getFamousUserList
	 * build the same key set.
	 */
	public static Map<String, Object> getULoveUserListMap(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("page", page);
		map.put("rows", rows);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	
	/**
	 * updatesId selects the post whose list is fetched. getUpdatesCommentListMap builds the same
	 * key set.
	 */
	public static Map<String, Object> getUpdatesLoveListMap(int page, int rows, String updatesId) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("updatesId", updatesId);
		
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getUCommentUserListMap(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("ticket", AppInfo.ticket);
		map.put("userId", AppInfo.userid);
		return map;
	}
	
	public static Map<String, Object> getUpdatesCommentListMap(int page, int rows, String updatesId) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("updatesId", updatesId);
		
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> getFriendsUserList(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	/**
	 * Map form for adding a friend; removal goes through delFriends, which builds a JSON URL
	 * instead.
	 */
	public static Map addFriends(String friendId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("friendId", friendId);
		return map;
	}

	/**
	 * URL builder for the delFriends route; friendId is sent as given, with the session fields and
	 * time stamp.
	 */
	public static String delFriends(String friendId) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "delFriends");
			object.put("data", smallObj);

			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("friendId", friendId);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	public static Map<String, Object> getFamousUserList(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}

	public static Map<String, Object> getUpdatesDetail(String updatesId) {
		map = new HashMap<String, Object>();
		map.put("updatesId", updatesId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * URL builder for addUpdates, the one JSON builder whose content is free user text.
	 */
	public static String addUpdates(String content) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "addUpdates");
			object.put("data", smallObj);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("content", content);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The envelope text is URL-encoded before it is appended. With UTF-8 a space becomes + and
		// & becomes %26, so content "a b&c" arrives as "a+b%26c" and cannot split the cmd value.
		// UTF-8 is always available on Java platforms, so the catch leaves the raw text only in
		// theory.
		String cmd = object.toString();
		try {
			cmd = URLEncoder.encode(cmd, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + cmd;
	}

	/**
	 * Keyed by authorId. getAuthorExhibitListMap and getAuthorExhibitionListMap add paging to the
	 * same key.
	 */
	public static Map<String, Object> getAuthorDetail(String authorId) {
		map = new HashMap<String, Object>();
		map.put("authorId", authorId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map getAuthorExhibitListMap(String authorId, int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("authorId", authorId);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	
	public static Map getAuthorExhibitionListMap(String authorId, int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("authorId", authorId);
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * userId is the other user's id and goes under otherUserId, like getFansData.
	 */
	public static Map<String, Object> getPhotosList(int pages, int rows, String userId) {
		map = new HashMap<String, Object>();
		map.put("page", pages);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("otherUserId", userId);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * getUnSupportUpdates is identical except for the route. data holds updatesId, userId and the
	 * time stamp.
	 */
	public static String getSupportUpdates(String updatesId) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "supportUpdates");
			object.put("data", smallObj);
			smallObj.put("updatesId", updatesId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	public static String getUnSupportUpdates(String updatesId) {
		object = new JSONObject();
		try {
			smallObj = new JSONObject();
			object.put("route", "unSupportUpdates");
			object.put("data", smallObj);
			smallObj.put("updatesId", updatesId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("time", System.currentTimeMillis());
			JSONObject smallObj1 = getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return "http://www.artgallery.example:8081/Gallery/api/v3?cmd=" + object.toString();
	}

	/**
	 * The comment being answered goes under UpdatesCommentId, written with a capital U; toUserId
	 * names the user replied to. Both are put even when null.
	 */
	public static Map<String, Object> addUpdatesComment(String resourceId, String content,String toUserId, String UpdatesCommentId) {
		map = new HashMap<String, Object>();
		map.put("resourceId", resourceId);
		map.put("content", content);
		map.put("toUserId", toUserId);
		map.put("UpdatesCommentId", UpdatesCommentId);
		
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Only messageId is sent, with no session fields.
	 */
	public static Map<String, Object> dealMessage(String messageId) {
		map = new HashMap<String, Object>();
		map.put("messageId", messageId);
		return map;
	}

	/**
	 * content, cityName and cityCode are stored as given with the session fields.
	 */
	public static Map<String, Object> addUpdatesContent(String content,String cityName,String cityCode) {
		map = new HashMap<String, Object>();
		map.put("content", content);
		map.put("cityName", cityName);
		map.put("cityCode", cityCode);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * type selects which messages are handled at once, in contrast to dealMessage's single id.
	 */
	public static Map<String, Object> dealMessageByType(String type) {
		map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	public static Map<String, Object> cancelOrder(String orderNumber) {
		map = new HashMap<String, Object>();
		map.put("orderNumber", orderNumber);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * couponld is stored under couponId. openId, alipayId and account are all put, so unused ones
	 * arrive as null values.
	 */
	public static Map<String, Object> withdraw(String couponld,
			String openId, String alipayId, String account) {
		map = new HashMap<String, Object>();
		map.put("couponId", couponld);
		map.put("openId", openId);
		map.put("alipayId", alipayId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("account", account);
		return map;
	}

	/**
	 * Session fields only.
	 */
	public static Map<String, Object> getDailyTask() {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	public static Map<String, Object> creditGiftList(int page,int rows) {
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	
	/**
	 * type is stored under resourceType here, while getContentPicListMap uses the key type for the
	 * same argument.
	 */
	public static Map<String, Object> getResoucrcePicList(String resourceId, String type) {
		map = new HashMap<String, Object>();
		map.put("resourceId", resourceId);
		map.put("resourceType", type);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		
		return map;
	}
	/**
	 * The gift to exchange is identified by creditGiftId.
	 */
	public static Map<String, Object> creditGiftExchange(String creditGiftId) {
		map = new HashMap<String, Object>();
		map.put("creditGiftId", creditGiftId);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
	/**
	 * Returns a new empty map each call.
	 */
	public static Map<String, Object> creditIntroduction() {
		map = new HashMap<String, Object>();
		return map;
	}

	/**
	 * All seven identity fields go in as given; no format or date check is made here.
	 */
	public static Map<String, Object> getAddIdentityMap(String name,String birthday,String school,String education,String enrollmentDate,String identityCardNumber,String studentNumber) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("name", name);
		map.put("birthday", birthday);
		map.put("school", school);
		map.put("education", education);
		map.put("enrollmentDate", enrollmentDate);
		map.put("identityCardNumber", identityCardNumber);
		map.put("studentNumber", studentNumber);
		return map;
	}

	/**
	 * activityId is stored as an Integer, with no session fields.
	 */
	public static Map<String, Object> getRecActivityList(int activityId) {
		map = new HashMap<String, Object>();
		map.put("activityId", activityId);
		return map;

	}

	public static Map<String, Object> getActivityDetail(int activityId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("activityId", activityId);
		return map;

	}

	// 文艺活动列表
	public static Map<String, Object> getActivityList(int page, int rows,
			int executionType, String cityCode, String cityName) {
		// executionType is an int here, unlike the String executionType in getExhibitionListMap.
		// No session fields are added, and cityCode is put even when null.
		map = new HashMap<String, Object>();
		map.put("page", page);
		map.put("rows", rows);
		map.put("executionType", executionType);
		map.put("cityCode", cityCode);
		map.put("cityName", cityName);
		return map;

	}

	public static Map<String, Object> getActivitySubjectDetail(
			int activitySubjectId) {
		// Only the subject id is sent, as an Integer.
		map = new HashMap<String, Object>();
		map.put("activitySubjectId", activitySubjectId);
		return map;

	}

	public static Map<String, Object> getActivityApplyList(int userId,
			int page, int rows, int filterCondition) {
		// filterCondition is stored as an Integer. getActivityFollowList builds the same key set.
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		map.put("filterCondition", filterCondition);
		return map;

	}

	public static Map<String, Object> getActivityFollowList(int userId,
			int page, int rows, int filterCondition) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		map.put("filterCondition", filterCondition);
		return map;

	}

	public static Map<String, Object> getActivityRegistData(int activityId,
			String name, String phone, String captcha, int commodityId) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("activityId", activityId);
		map.put("name", name);
		map.put("phone", phone);
		map.put("captcha", captcha);
		// The value -10 leaves commodityId out; any other value, 0 included, is sent. For example
		// 5 adds commodityId=5, while -10 produces a map with only six keys.
		if (commodityId != -10) {
			map.put("commodityId", commodityId);
		}

		return map;

	}

	/**
	 * Same as getActivityRegistData plus activityCostCode, which is always put, even when null.
	 */
	public static Map<String, Object> getActivityApplyData(int activityId,String name, String phone, String captcha, int commodityId,String activityCostCode) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("activityId", activityId);
		map.put("name", name);
		map.put("phone", phone);
		map.put("captcha", captcha);
		map.put("activityCostCode", activityCostCode);
		
		if (commodityId != -10) {
			map.put("commodityId", commodityId);
		}
		return map;

	}

	/**
	 * pictureCaptcha and guid go in as given. getSecurityMa adds phone to the same keys.
	 */
	public static Map<String, Object> getSecurity(String pictureCaptcha,String guid) {
		map = new HashMap<String, Object>();
		map.put("pictureCaptcha", pictureCaptcha);
		map.put("guid", guid);
		return map;
	}
	public static Map<String, Object> getSecurityMa(String phone, String pictureCaptcha,String guid) {
		map = new HashMap<String, Object>();
		map.put("phone", phone);
		map.put("pictureCaptcha", pictureCaptcha);
		map.put("guid", guid);
		return map;
	}
	/**
	 * Login by phone and captcha, with no session fields.
	 */
	public static Map<String, Object> getNewLoginRwquest(String phone, String captcha, String guid,String pictureCaptcha,int resourceId,int type) {
		map = new HashMap<String, Object>();
		map.put("phone", phone);
		map.put("captcha", captcha);
		map.put("guid", guid);
		map.put("pictureCaptcha", pictureCaptcha);
		// resourceId and type are added together or not at all; only when both are 0 are they left
		// out. For example (0, 0) omits both, while (0, 3) sends resourceId=0 and type=3.
		if (resourceId == 0 && type == 0) {
			
		} else {
			map.put("resourceId", resourceId);
			map.put("type", type);
		}
		return map;
	}

	//获取语音导览的列表
	public static Map<String, Object> getGuideDataData(int page, int rows) {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("page", page);
		map.put("rows", rows);
		return map;
	}
	//获取语音导览的离线下载的content
	public static Map<String, Object> getExhibitonDownLoadData(int exhibitionId) {
		// exhibitionId is an int here and is stored as an Integer, unlike the String ids in the
		// other exhibition builders.
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		map.put("exhibitionId", exhibitionId);
		return map;
	}

	/**
	 * lat and lng are doubles stored as Double, unlike getExhibitionListMap, which takes them as
	 * strings.
	 */
	public static Map<String, Object> getHomeExhibitionListV2(int type, double lat, double lng) {
		map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}

	/**
	 * Session fields only.
	 */
	public static Map<String, Object> getHomePV3Data() {
		map = new HashMap<String, Object>();
		map.put("userId", AppInfo.userid);
		map.put("ticket", AppInfo.ticket);
		return map;
	}
}
