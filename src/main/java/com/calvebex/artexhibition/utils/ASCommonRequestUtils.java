/*
 * Wraps the app's server calls for resource counts, sharing, following, collecting, subscribing,
 * liking updates and upload tokens behind one shared instance. Most methods post form parameters
 * through OkGo and add the global AppInfo.userid and AppInfo.ticket. Each method treats a reply
 * code of "0" as success and then notifies the caller's callback. Sharing runs in steps: doShare
 * fetches share data, showShare opens the share panel, and a completed share calls ShareScussess
 * to record the forward. The static AppInfo.isSharedble flag lets only one share fetch run at a
 * time.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.QiniuTokenKey;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.bean.newbean.ShareData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ASCommonRequestUtils {

    /**
     * Created lazily on the first getInstance call and reused by every caller afterwards.
     */
    private static ASCommonRequestUtils instance = null;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create their own
     * instance.
     */
    public static synchronized ASCommonRequestUtils getInstance() {
        if (instance == null) {
            instance = new ASCommonRequestUtils();
        }
        return instance;
    }

    /**
     * Posts the resource id and type and hands the parsed NewArtResponse to the callback. Requests
     * are tagged with the singleton, so cancelling by that OkGo tag stops requests from every
     * method here.
     */
    public void getResourceCountData(String resourceId, final String type, final ResourceDataCallback resourceDataCallback) {
        OkGo.<NewArtResponse<ResourceCountData>>post("https://api.server.example/api/resourceCountData")
                .tag(this)
                .params("resourceId", resourceId)
                .params("type", type)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new JsonCallback<NewArtResponse<ResourceCountData>>() {
                    @Override
                    public void onSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse, Call call, Response response) {
                        // Only a code of "0" reaches the callback. A parsed reply with any other
                        // code notifies nothing.
                        if (resourceCountDataNewArtResponse.code.equals("0")) {
                            if (resourceDataCallback != null) {
                                resourceDataCallback.onResourceDataSuccess(resourceCountDataNewArtResponse);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport or parse failures reported by JsonCallback land here after the
                        // base class has handled them.
                        resourceDataCallback.onResourceDataError();
                    }
                });
    }

    /**
     * A second call while a fetch is still running does nothing. The method is synchronized, so
     * the check and clear of AppInfo.isSharedble happen as one step, and a double tap starts only
     * one request.
     */
    public synchronized void doShare(final BaseActivity baseActivity, final String resourceId,final String type) {
        if (AppInfo.isSharedble) {
            // Cleared before the request and set back to true in both callbacks. If neither
            // callback ran, sharing would stay blocked.
            AppInfo.isSharedble = false;
            OkGo.<NewArtResponse<ShareData>>post("https://api.server.example/api/getShareData")
                    .tag(this)
                    .params("resourceId", resourceId)
                    .params("type", type)
                    .params("userId", AppInfo.userid)
                    .params("ticket", AppInfo.ticket)
                    .execute(new JsonCallback<NewArtResponse<ShareData>>() {
                        @Override
                        public void onSuccess(NewArtResponse<ShareData> shareDataNewArtResponse, Call call, Response response) {
                            // Set back first, so a reply with a failure code also allows the next
                            // share.
                            AppInfo.isSharedble = true;
                            ShareData shareData = shareDataNewArtResponse.result;
                            // The result fields are only read when the code is "0". Any other code
                            // shows a failure toast instead.
                            if ("0".equals(shareDataNewArtResponse.code)) {
                                String shareUrl = shareData.getShareUrl();
                                String picUrl = shareData.getPicUrl();
                                String title = shareData.getTitle();
                                String intro = shareData.getIntro();
                                //分享
                                showShare(baseActivity, title, intro, shareUrl, picUrl,resourceId,type);
                            } else {
                                ToastUtils.show(baseActivity, "分享失败", 1000);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtils.show(baseActivity, "网络错误", 1000);
                            AppInfo.isSharedble = true;
                        }
                    });
        }
    }
    /**
     * When isconcern is true it posts to the add-friends endpoint, otherwise to the delete-friends
     * endpoint. Both use the same parameter map from RequestMapUtils.addFriends. The caller's code
     * is passed through as the request code so the reply can be matched to this call.
     */
    public void doConcern(boolean isconcern, final Context context, String friendId, final int code, final NetState netState) {
        Map<String, Object> map = RequestMapUtils.addFriends(friendId);
        String concernurl;
        String concer;
        if (isconcern) {//关注
            concernurl = "https://api.server.example/api/addFriends";
            concer = "关注";
        } else {//取消关注
            concernurl = "https://api.server.example/api/delFriends";
            concer = "取消关注";
        }
        Log.e("concer", "开始请求:****" + concer);
        // This changes OkGo's global cache mode, not just this request, so any later request that
        // relies on the default also skips the cache.
        OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE);
        OkLoader.getData("concern", concernurl, map, code, new OkCallback() {

            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {

                // Replies whose request code differs from the one passed in are ignored.
                if (code == requestCode && response instanceof ArtResponse) {
                    if (response.getCode().equals("0")) {// 成功

                        if (netState != null) {
                            netState.onSuccess();
                            Log.e("concer", "成功:");
                        }

                    } else {
                        // 提示错误
                        if (context != null) {
                            // The server's own message is shown when the code is not "0". Nothing
                            // is shown if there is no context.
                            ToastUtils.showToast(context,
                                    response.getMsg());
                            Log.e("concer", "无上下文");
                        }
                    }
                }
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception e) {
                if (context != null) {
                    ToastUtils.showToast(context, "网络错误");
                    Log.e("concer", "网络错误:");
                }
            }
        }, ArtResponse.class);

    }

    /**
     * Sets up a OnekeyShare panel with the fetched title, text, link and image, and uses the app
     * name as the site. resourceId and shareType are captured so a completed share can be reported
     * to the server.
     */
    public void showShare(final BaseActivity context, String title, String content, String url, String picUrl, final String resourceId, final String shareType) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(picUrl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(context.getString(R.string.MaterialRefreshLayoutApp_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);
        // Only completion is handled. Errors and cancels do nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show(context, "分享成功", 1000);
                // Maps the platform name to a share channel code. For example, sharing to "QQ"
                // gives "24", and any other platform name gives "22".
                String type = platform.getDb().getPlatformNname();
                String shareType1;
                if ("QQ".equals(type)) {
                    //qq好友
                    shareType1 = "24";
                } else {
                    //微信好友
                    shareType1 = "22";
                }
                ShareScussess(resourceId, shareType, shareType1);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(context);

    }

    /**
     * @param resourceId 资源id
     * @param type       资源类型
     * @param shareType  分享渠道（24:qq好友、22:微信好友）
     */
    private void ShareScussess(String resourceId, String type, String shareType) {
        // Posts the resource, its type, the channel code and the user credentials as a forward
        // record. The reply is read as a plain string and parsed with Gson.
        OkGo.<String>post("https://api.server.example/api/userForward").tag(this)
                .params("resourceId", resourceId)
                .params("type", type)
                .params("shareType", shareType)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The string is only parsed if JSONUtils.isGoodJson accepts it. Otherwise
                        // the reply is not parsed.
                        if (JSONUtils.isGoodJson(s)) {
                            Gson gson = new Gson();
                            ArtResponse artResponse = gson.fromJson(s, ArtResponse.class);
                            if (artResponse.getCode().equals("0")) {
                            }
                        }
                    }
                });
    }

    /**
     * The caller supplies the endpoint URL, so the same request shape works for any URL that takes
     * resourceId and type. The reply is parsed by hand from a string.
     */
    public void doCollect(String url, String resourceId, String type, final CommRequestCallback commRequestCallback) {
        OkGo.<String>post(url)
                .tag(this)
                .params("resourceId", resourceId)
                .params("type", type)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Three outcomes: reply text that JSONUtils rejects goes to onError; text
                        // that parses with code "0" goes to onSuccess; text that parses with any
                        // other code invokes neither callback.
                        if (JSONUtils.isGoodJson(s)) {
                            Gson gson = new Gson();
                            ArtResponse artResponse = gson.fromJson(s, ArtResponse.class);
                            if (artResponse.getCode().equals("0")) {
                                if (commRequestCallback != null) {
                                    commRequestCallback.onSuccess();
                                }
                            }
                        } else {
                            // Unlike the success path, this calls the callback without a null
                            // check, so callers should pass a non-null callback.
                            commRequestCallback.onError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        commRequestCallback.onError();
                    }
                });
    }

    /**
     * Same reply handling as doCollect, but it sends infoResourceId and no type.
     */
    public void doSubscribe(String url, String infoResourceId, final CommRequestCallback commRequestCallback) {
        OkGo.<String>post(url).tag(this)
                .params("infoResourceId", infoResourceId)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Reply text that JSONUtils rejects counts as an error. Text that parses
                        // with a code other than "0" notifies neither callback.
                        if (JSONUtils.isGoodJson(s)) {
                            Gson gson = new Gson();
                            ArtResponse artResponse = gson.fromJson(s, ArtResponse.class);
                            if (artResponse.getCode().equals("0")) {
                                if (commRequestCallback != null) {
                                    commRequestCallback.onSuccess();
                                }
                            }
                        } else {
                            commRequestCallback.onError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        commRequestCallback.onError();
                    }
                });
    }


    /**
     * Same reply handling as doCollect, sending an updatesId with the user credentials.
     */
    public void doSupportUpdates(String url, String updatesId, final CommRequestCallback commRequestCallback) {
        OkGo.<String>post(url).tag(this)
                .params("updatesId", updatesId)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The same three-way outcome as in doCollect applies: rejected text, code
                        // "0", or another code that is passed to no callback.
                        if (JSONUtils.isGoodJson(s)) {
                            Gson gson = new Gson();
                            ArtResponse artResponse = gson.fromJson(s, ArtResponse.class);
                            if (artResponse.getCode().equals("0")) {
                                if (commRequestCallback != null) {
                                    commRequestCallback.onSuccess();
                                }
                            }
                        } else {
                            commRequestCallback.onError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        commRequestCallback.onError();
                    }
                });
    }


    /**
     * Combines doSubscribe's infoResourceId with a type parameter and handles the reply the same
     * way.
     */
    public void doSubscribeAddType(String url, String infoResourceId, String type, final CommRequestCallback commRequestCallback) {
        OkGo.<String>post(url)
                .tag(this)
                .params("infoResourceId", infoResourceId)
                .params("type", type)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Reply text that JSONUtils rejects calls onError. Text with code "0"
                        // calls onSuccess, and any other code is dropped.
                        if (JSONUtils.isGoodJson(s)) {
                            Gson gson = new Gson();
                            ArtResponse artResponse = gson.fromJson(s, ArtResponse.class);
                            if (artResponse.getCode().equals("0")) {
                                if (commRequestCallback != null) {
                                    commRequestCallback.onSuccess();
                                }
                            }
                        } else {
                            commRequestCallback.onError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        commRequestCallback.onError();
                    }
                });

    }

    /**
     * Unlike the other requests, this one sends only the prefix, with no user credentials and no
     * tag, and turns off caching for this request only. The whole response goes to the callback
     * without a code check, so the caller must inspect the code itself.
     */
    public void getQiniuTokenAndKey(String prefix, final QiniuDataCallback dataCallback) {
        OkGo.<NewArtResponse<QiniuTokenKey>>post("https://api.server.example/api/upload/qiniuajax")
                .cacheMode(CacheMode.NO_CACHE)
                .params("prefix", prefix)
                .execute(new JsonCallback<NewArtResponse<QiniuTokenKey>>() {
                    @Override
                    public void onSuccess(NewArtResponse<QiniuTokenKey> qiniuTokenKeyNewArtResponse, Call call, Response response) {
                        dataCallback.onSuccess(qiniuTokenKeyNewArtResponse);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dataCallback.onError();
                    }
                });
    }

    /**
     * Implemented by callers of getResourceCountData. Success only fires for code "0".
     */
    public interface ResourceDataCallback {
        void onResourceDataSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse);

        void onResourceDataError();
    }

    /**
     * Receives the raw upload token response from getQiniuTokenAndKey, including replies that
     * carry a non-zero code.
     */
    public interface QiniuDataCallback {
        void onSuccess(NewArtResponse<QiniuTokenKey> response);

        void onError();
    }
}
