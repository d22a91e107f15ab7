/*
 * Builds an Intent that opens one of the app's screens from a Uri, and through handleURI asks an
 * IJumpProtocol target to start it. A link whose scheme begins with "http" opens in
 * ScanResultActivity, with the whole link passed as "url". Any other link is routed by its host
 * and, for the "home" and "community" hosts, also by its path, and an id read from a query
 * parameter is copied into an extra. getIntentByURI builds every Intent; handleURI only wraps it
 * and reports whether a jump was made. The "organization" route also reads the static
 * AppInfo.infoResourceUrl and AppInfo.userid.
 */
package com.calvebex.artexhibition.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calvebex.artexhibition.activity.ArtistActivity;
import com.calvebex.artexhibition.activity.AuctionListActivity;
import com.calvebex.artexhibition.activity.CampaignListActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.MasterActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.TongChengActivity;
import com.calvebex.artexhibition.activity.discover.NewAuctionActivity;
import com.calvebex.artexhibition.activity.exhibition.ExhibitionV2ListActivity;
import com.calvebex.artexhibition.base.IJumpProtocol;
import com.calvebex.artexhibition.homeActivity.ArtistListActivity;
import com.calvebex.artexhibition.homeActivity.WorksListActivity;
import com.calvebex.artexhibition.wallet.IdentityAuthenticationActivity;

public class UriController {

    private static final String TAG = UriController.class.getSimpleName();

    /**
     * Returns true only when target, context and uri are all non-null and getIntentByURI produced
     * an Intent; an unknown host or path gives false and the target is not called.
     */
    public static boolean handleURI(IJumpProtocol target, Context context, Uri uri, String... title) {
        boolean isHandled = false;
        if (target != null && context != null && uri != null) {
            Intent intent = getIntentByURI(context, uri, title);

            if (intent != null) {
                target.jumpActivity(intent);
                isHandled = true;
            }
        }
        return isHandled;
    }

    public static Intent getIntentByURI(Context context, Uri uri, String... title) {
        Intent intent = null;
        if (context != null && uri != null) {
            // startsWith("http") matches both http and https, and the null check sends a Uri with
            // no scheme to the routing branch.
            if (uri.getScheme() != null && uri.getScheme().startsWith("http")) {
            /*处理H5页面*/
                intent = new Intent(context, ScanResultActivity.class);
                intent.putExtra("url", uri.toString());
                // Only the first title is used, stored as "startAdTitle"; any further titles are
                // ignored.
                if (title != null && title.length > 0) {
                    intent.putExtra("startAdTitle", title[0]);
                }
            } else {
            /*处理路由页面*/
                String host = uri.getHost();
                String path = uri.getPath();
                if ("home".equalsIgnoreCase(host)) {
                    if ("/exhibition".equals(path)) {
                        intent = new Intent(context, ExhibitionV2ListActivity.class);
                    } else if ("/works".equals(path)) {
                        intent = new Intent(context, WorksListActivity.class);
                    } else if ("/artist".equals(path)) {
                        intent = new Intent(context, ArtistListActivity.class);
                    } else if ("/auction".equals(path)) {
                        intent = new Intent(context, NewAuctionActivity.class);
                    }else if("/event".equals(path)){
                        intent = new Intent(context, CampaignListActivity.class);
                    }
                } else if ("community".equalsIgnoreCase(host)) {
                    if ("/city".equals(path)) {
                        intent = new Intent(context, TongChengActivity.class);
                    } else if ("/talent".equals(path)) {
                        intent = new Intent(context, MasterActivity.class);
                    }
                } else if ("exhibition".equalsIgnoreCase(host)) {
                    // The detail routes create their Intent even when the id parameter is missing
                    // or empty; in that case only the id extra is left out, and the fixed "type"
                    // extra is still added.
                    intent = new Intent(context, ExhibitionDetailV2Activity.class);
                    String exhibitionId = uri.getQueryParameter("exhibitionId");
                    if(!TextUtils.isEmpty(exhibitionId)) {
                        intent.putExtra("id", exhibitionId);
                    }
                    intent.putExtra("type", "10");
                } else if ("works".equalsIgnoreCase(host)) {
                    intent = new Intent(context, ExhibitDetailActivity.class);
                    String exhibitId = uri.getQueryParameter("exhibitId");
                    if(!TextUtils.isEmpty(exhibitId)){
                        intent.putExtra("exhibitId", exhibitId);
                    }
                } else if ("artist".equalsIgnoreCase(host)) {
                    intent = new Intent(context, ArtistActivity.class);
                    String authorId = uri.getQueryParameter("authorId");
                    if(!TextUtils.isEmpty(authorId)) {
                        intent.putExtra("authorId", authorId);
                    }
                } else if("discovery".equalsIgnoreCase(host)){
                    intent = new Intent(context, DiscoverDetailActivity.class);
                    String resourceId = uri.getQueryParameter("resourceId");
                    if(!TextUtils.isEmpty(resourceId)){
                        intent.putExtra("id", resourceId);
                    }
                    intent.putExtra("type", "12");
                } else if("organization".equalsIgnoreCase(host)){
                    // The Intent is always created for this host, but the "url" extra is only set
                    // when AppInfo.infoResourceUrl is non-null.
                    String infoResourceUrl = AppInfo.infoResourceUrl;
                    intent = new Intent(context, ScanResultActivity.class);
                    if(infoResourceUrl != null) {
                        String infoResourceId = uri.getQueryParameter("infoResourceId");
                        // A missing infoResourceId becomes "", so the bracketed placeholder is
                        // removed rather than left in the link.
                        if (infoResourceId == null) {
                            infoResourceId = "";
                        }
                        // Every [...] segment in the template is replaced by the id; for example
                        // "…?id=[id]" with infoResourceId 42 gives "…?id=42", and then
                        // "&plat=android" is appended.
                        String s = infoResourceUrl.replaceAll("\\[[^]]*\\]", infoResourceId);
                        s = s + "&plat=android";
                        // The "&userId=" part is appended only when a user id is present, so a
                        // user who is not logged in gets the link without it.
                        if(TextUtils.isEmpty(AppInfo.userid)) {
                            intent.putExtra("url", s);
                        } else {
                            intent.putExtra("url", s + "&userId=" + AppInfo.userid);
                        }
                    }
                } else if("auction".equalsIgnoreCase(host)){
                    intent = new Intent(context, AuctionListActivity.class);
                    String auctionId = uri.getQueryParameter("auctionId");
                    if(!TextUtils.isEmpty(auctionId)){
                        intent.putExtra("id", auctionId);
                    }
                }else if("identity".equalsIgnoreCase(host)){
                    intent = new Intent(context, IdentityAuthenticationActivity.class);
                }
            }

        }

        return intent;
    }

    /**
     * These are route strings in the form getIntentByURI parses: the host and the path together
     * pick the list screen.
     */
    public static final String HOME_EXHIBITION = "artsky://home/exhibition";
    public static final String HOME_AUCTION = "artsky://home/auction";
    public static final String HOME_WORKS = "artsky://home/works";
    public static final String HOME_ARTIST = "artsky://home/artist";

    public static final String COMMUNITY_CITY = "atrsky://community/city";
    public static final String COMMUNITY_TALENT = "atrsky://community/talent";
}
