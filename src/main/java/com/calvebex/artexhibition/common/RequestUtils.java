/*
 * Builds request addresses for the exhibit service. Each public builder fills a JSON envelope with
 * three parts: a route name; a data object of call-specific fields plus a millisecond timestamp;
 * and a common object of device and app details from getPhoneInfos. It then appends the envelope
 * text to Constans.SERVICE_URL. Most builders also copy the current AppInfo.userid and
 * AppInfo.ticket into data, so they read whatever session values are set at call time. The four
 * home-list builders send only a timestamp and, for getHomeExhibitList, paging values.
 */
package com.calvebex.artexhibition.common;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtils {
	/**
	 * Replaced at the start of every builder; its content only means something until that builder
	 * returns its string.
	 */
	private static JSONObject object;
	/**
	 * smallObj holds the data block being built. smallObj1 is assigned only by getSuggestSearch
	 * and getResourceCountData; the other builders declare a local of the same name, which hides
	 * this field.
	 */
	private static JSONObject smallObj, smallObj1;

	/**
	 * Builders are static, so an instance carries nothing.
	 */
	public RequestUtils() {
	}

	public static String getShareData(String resourceId,String type){
		object=new JSONObject();
		try {
			smallObj=new JSONObject();
			object.put("route", "getShareData");
			smallObj.put("resourceId", resourceId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("type", type);
			// The timestamp is taken at build time, not at send time.
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			// On a JSONException the stack trace is printed and the address is still returned with
			// whatever keys were added before the failure.
			e1.printStackTrace();
		}
		// For resourceId "r1" and type "2", the result is SERVICE_URL followed by text such as
		// {"route":"getShareData","data":{"resourceId":"r1","type":"2","time":...},"common":{...}},
		// with the JSON appended exactly as produced.
		return Constans.SERVICE_URL+object.toString();
	}

	
	public static String getSuggestSearch(String searchType,String content){
		object=new JSONObject();
		try {
			object.put("route", "suggestKeywordV3");
			smallObj=new JSONObject();
			smallObj.put("searchType", searchType);
			smallObj.put("content", content);
			smallObj.put("time", System.currentTimeMillis());
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			object.put("data", smallObj);
			
			smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL + object.toString();
	}
	
	/**
	 * page and rows go into data unchanged as JSON numbers; no range is checked here.
	 */
	public static String getSpaceCommentsData(String type, String resourceId, int page, int rows) {
		object=new JSONObject();
		try {
			smallObj=new JSONObject();
			object.put("route", "getCommentList");
			smallObj.put("resourceId", resourceId);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			smallObj.put("page", page);
			smallObj.put("rows", rows);
			object.put("data", smallObj);
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL+object.toString();
	}
	
	public static String getResourceCountData(String id, String type) {
		object=new JSONObject();
		try {
			smallObj=new JSONObject();
			object.put("route", "resourceCountData");
			smallObj.put("resourceId", id);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			
			smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL+object.toString();
	}
	
	public static  String getSubscribeAddType(String subscribe,String infoResourceId,String type){
		object=new JSONObject();
		try {
			// The route comes from the caller rather than being fixed, so one builder serves
			// whatever route string is passed.
			object.put("route", subscribe);
			smallObj=new JSONObject();
			smallObj.put("infoResourceId", infoResourceId);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL+object.toString();
	}
	
	public static String getSupportComment(String commentId){
		object=new JSONObject();
		try {
			object.put("route", "supportComment");
			smallObj=new JSONObject();
			smallObj.put("commentId", commentId);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("time", System.currentTimeMillis());
			object.put("data", smallObj);
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL+object.toString();
	}
	
	/**
	 * Returns a new object on each call, so builders never share a common block.
	 */
	public static JSONObject getPhoneInfos(){
		JSONObject common=new JSONObject();
			try {
				common.put("channel", AppInfo.channel);
				common.put("deviceToken", AppInfo.deviceId);
				// Fixed at "2" whatever the app version is.
				common.put("interVersion", "2");
				common.put("os", AppInfo.os);
				common.put("plat", "android");
				// TextUtils.isEmpty treats null and the empty string alike, so either one makes
				// version fall back to the literal.
				common.put("version", TextUtils.isEmpty(AppInfo.appVersion)?"4.2.0":AppInfo.appVersion);
				common.put("language", AppInfo.language);
				common.put("registrationId", AppInfo.registrationID);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return common;
	}
	
	
	public static String getHomeExhibitionList() {
		object=new JSONObject();
		try {
			smallObj=new JSONObject();
			object.put("route", "getHomeExhibitionList");
			// data is attached before time is put into it. JSONObject keeps the reference, so the
			// later put still appears in the serialized text.
			object.put("data", smallObj);
			smallObj.put("time", System.currentTimeMillis());
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL + object.toString();
	}
	
	public static String getHomeDiscoverList() {
		object=new JSONObject();
		try {
			smallObj=new JSONObject();
			object.put("route", "getHomeDiscoverList");
			object.put("data", smallObj);
			smallObj.put("time", System.currentTimeMillis());
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL + object.toString();
	}
	
	public static String getHomeAuthorList() {
		object=new JSONObject();
		try {
			smallObj=new JSONObject();
			object.put("route", "getHomeAuthorList");
			object.put("data", smallObj);
			smallObj.put("time", System.currentTimeMillis());
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL + object.toString();
	}
	
	/**
	 * Unlike the other home-list builders, this one passes paging values through to data,
	 * unchecked.
	 */
	public static String getHomeExhibitList(int page,int rows) {
		object=new JSONObject();
		try {
			smallObj=new JSONObject();
			object.put("route", "getHomeExhibitList");
			object.put("data", smallObj);
			smallObj.put("page", page);
			smallObj.put("rows", rows);
			smallObj.put("time", System.currentTimeMillis());
			
			JSONObject smallObj1=getPhoneInfos();
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return Constans.SERVICE_URL + object.toString();
	}
	
}
