// Part of the stand-in backend: the endpoints that the program's start and its four tabs call.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.filter;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class StartApi {

    private StartApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("config", r -> ok(s.table("config").get(0)));
        api.on("checkVersion", r -> {
            Map<String, Object> latest = s.table("versions").get(s.table("versions").size() - 1);
            String current = r.p("currentVersion").isEmpty() ? r.p("version") : r.p("currentVersion");
            if (compareVersions(String.valueOf(latest.get("version")), current) > 0) {
                Map<String, Object> reply = error("1002", "有新版本");
                reply.put("result", latest);
                return reply;
            }
            return error("0", "已是最新版本");
        });
        api.on("getLocation", r -> {
            // The nearest known city to the given coordinates.
            double lat = Double.parseDouble(r.p("lat")), lng = Double.parseDouble(r.p("lng"));
            Map<String, Object> best = null;
            double bestDistance = Double.MAX_VALUE;
            for (Map<String, Object> city : s.table("cities")) {
                double d = Math.hypot(((Number) city.get("lat")).doubleValue() - lat, ((Number) city.get("lng")).doubleValue() - lng);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = city;
                }
            }
            return ok(map("cityName", best.get("cityName"), "cityCode", best.get("cityCode")));
        });
        api.on("saveRegistrationId", r -> {
            s.delete("registrations", "userId", r.p("userId"));
            s.insert("registrations", null, map("userId", r.p("userId"), "registrationId", r.p("registrationId")));
            return ok(null);
        });
        api.on("carouselList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : filter(r, s.table("carousels"), "type")) {
                // resourceId or, for auction banners, auctionId/zhuanchangId/auctionGoodId name what a banner opens.
                list.add(new LinkedHashMap<>(c));
            }
            return ok(map("list", list));
        });
        api.on("app/v1", r -> {
            // The home header: its code is a number.
            List<Map<String, Object>> carousel = new ArrayList<>();
            for (Map<String, Object> c : s.where("carousels", "type", 1)) {
                carousel.add(map("picUrl", c.get("picUrl"), "url", c.get("url")));
            }
            Map<String, Object> reply = map("code", 0, "msg", "成功");
            reply.put("result", map("carousel", carousel, "quickEntry", s.table("quickEntries")));
            return reply;
        });
        api.on("getHomeExhibitionListV2", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> shown = current(s.table("exhibitions"));
            if ("2".equals(r.p("type"))) {
                // Nearby: the closest first.
                shown.sort((a, b) -> Double.compare(km(r, a), km(r, b)));
            }
            for (Map<String, Object> e : shown) {
                list.add(map("exhibitionId", e.get("exhibitionId"), "type", e.get("type"), "picUrl", e.get("picUrl"),
                        "title", e.get("title"), "infoResourceName", infoResourceName(s, e), "distance", distance(r, e),
                        "timeInfo", timeInfo(e), "label", e.get("label"), "labelColor", e.get("labelColor")));
            }
            return ok(map("textDisplay", true, "text", "正在展出", "list", list));
        });
        api.on("homePageData", r -> {
            List<Map<String, Object>> activities = new ArrayList<>();
            for (Map<String, Object> a : s.table("activities")) {
                activities.add(map("activityId", a.get("activityId"), "picUrl", a.get("picUrl"), "timeInfo", a.get("startTime") + " - " + a.get("endTime"),
                        "title", a.get("title"), "labels", a.get("labels"), "intro", a.get("intro"), "activityStateText", a.get("activityStateText")));
            }
            List<Map<String, Object>> resources = new ArrayList<>();
            for (Map<String, Object> i : s.table("infoResources")) {
                resources.add(map("resourceId", i.get("infoResourceId"), "type", 11, "infoResourceId", i.get("infoResourceId"), "picUrl", i.get("picUrl"),
                        "title", i.get("name"), "infoResourcePicUrl", i.get("picUrl"), "subscribeState", subscribed(s, r, i.get("infoResourceId")) ? 1 : 0));
            }
            List<Map<String, Object>> voices = new ArrayList<>();
            for (Map<String, Object> e : current(s.table("exhibitions"))) {
                voices.add(map("exhibitionId", e.get("exhibitionId"), "picUrl", e.get("picUrl"), "title", e.get("title"), "voiceChargeState", e.get("voiceChargeState")));
            }
            List<Map<String, Object>> reading = new ArrayList<>();
            for (Map<String, Object> d : s.table("discovers")) {
                reading.add(map("resourceId", d.get("discoverId"), "type", d.get("type"), "picUrl", d.get("picUrl"), "title", d.get("title"),
                        "browseCount", d.get("browseCount"), "loveCount", d.get("loveCount"), "discoverTypeName", discoverTypeName(s, d)));
            }
            return ok(map("searchRecommendText", s.table("exhibitions").get(0).get("title"),
                    "activity", section("热门活动", activities), "infoResource", section("推荐机构", resources),
                    "voice", section("语音导览", voices), "reading", section("阅读", reading)));
        });
        api.on("getDailyTaskState", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            // The daily task card shows until the user has signed in today.
            boolean done = s.find("signIns", "key", u.get("userId") + "@" + today()) != null;
            return ok(map("dailyTaskViewState", done ? "0" : "1"));
        });
        api.on("getDiscoverTypeList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : s.table("discoverTypes")) {
                list.add(map("discoverTypeId", t.get("discoverTypeId"), "discoverTypeName", t.get("discoverTypeName")));
            }
            return ok(map("list", list));
        });
        api.on("getDiscoverList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : s.table("discovers")) {
                // Type 1 (the first tab) recommends from every kind.
                if ("1".equals(r.p("discoverType")) || r.p("discoverType").isEmpty() || r.p("discoverType").equals(String.valueOf(d.get("discoverType")))) {
                    rows.add(discoverRow(s, r, d));
                }
            }
            return pagedList(r, rows);
        });
        api.on("updatesList", r -> pagedList(r, updates(s, r)));
        api.on("userInfoV2", r -> {
            Map<String, Object> me = r.user();
            if (me == null) {
                return expired();
            }
            String otherId = r.p("otherUserId").isEmpty() ? r.p("userId") : r.p("otherUserId");
            Map<String, Object> u = s.find("users", "userId", otherId);
            if (u == null) {
                return error("1", "用户不存在");
            }
            return ok(userInfo(s, u, me));
        });
        api.on("updatesMessageAlert", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            int comments = unread(s, u, "comment"), loves = unread(s, u, "love"), friends = unread(s, u, "friend"), notices = unread(s, u, "notice");
            Map<String, Object> reply = error(comments + loves + friends + notices > 0 ? "80" : "81", "成功");
            reply.put("result", map("commentCount", "" + comments, "loveCount", "" + loves, "friendsCount", "" + friends, "sysInfoCount", "" + notices));
            return reply;
        });
    }

    // ------------------------------------------------------------------ shared by the areas' endpoints

    static Map<String, Object> section(String text, List<Map<String, Object>> list) {
        return map("textDisplay", !list.isEmpty(), "text", text, "list", list);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Exhibitions that have not ended, in the store's order. */
    static List<Map<String, Object>> current(List<Map<String, Object>> exhibitions) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : exhibitions) {
            if (String.valueOf(e.get("endTime")).compareTo(today()) >= 0) {
                out.add(e);
            }
        }
        return out;
    }

    static String timeInfo(Map<String, Object> e) {
        return e.get("startTime") + " - " + e.get("endTime");
    }

    static Object infoResourceName(Store s, Map<String, Object> row) {
        Map<String, Object> i = s.find("infoResources", "infoResourceId", row.get("infoResourceId"));
        return i == null ? "" : i.get("name");
    }

    static Object discoverTypeName(Store s, Map<String, Object> d) {
        Map<String, Object> t = s.find("discoverTypes", "discoverTypeId", d.get("discoverType"));
        return t == null ? "" : t.get("discoverTypeName");
    }

    /** Distance in km from the request's lat/lng to the row's, or "" without a position. */
    static String distance(Api.Req r, Map<String, Object> e) {
        double lat = r.i("lat", 0) == 0 ? 0 : Double.parseDouble(r.p("lat"));
        double lng = r.i("lng", 0) == 0 ? 0 : Double.parseDouble(r.p("lng"));
        if (lat == 0 && lng == 0 || e.get("lat") == null) {
            return "";
        }
        double dLat = Math.toRadians(((Number) e.get("lat")).doubleValue() - lat);
        double dLng = Math.toRadians(((Number) e.get("lng")).doubleValue() - lng) * Math.cos(Math.toRadians(lat));
        return String.format("%.1fkm", 6371 * Math.hypot(dLat, dLng));
    }

    static double km(Api.Req r, Map<String, Object> e) {
        String d = distance(r, e);
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d.replace("km", ""));
    }

    static boolean subscribed(Store s, Api.Req r, Object infoResourceId) {
        return !r.p("userId").isEmpty() && s.find("subscriptions", "key", r.p("userId") + "@" + infoResourceId) != null;
    }

    static boolean collected(Store s, String userId, Object type, Object resourceId) {
        return userId != null && !userId.isEmpty() && s.find("collections", "key", userId + "@" + type + "@" + resourceId) != null;
    }

    static Map<String, Object> discoverRow(Store s, Api.Req r, Map<String, Object> d) {
        boolean loved = collected(s, r.p("userId"), d.get("type"), d.get("discoverId"));
        return map("resourceId", "" + d.get("discoverId"), "type", "" + d.get("type"), "title", d.get("title"), "intro", d.get("intro"),
                "picUrl", d.get("picUrl"), "cellTemplate", d.get("cellTemplate"), "browseCount", "" + d.get("browseCount"),
                "browseState", "0", "loveCount", "" + d.get("loveCount"), "loveState", loved ? "1" : "0");
    }

    /** Posts by the request's type: 1 picks, 2 latest, 3 those of the users one follows; also by user or city. */
    static List<Map<String, Object>> updates(Store s, Api.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(s.table("updates"));
        all.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
        for (Map<String, Object> u : all) {
            String type = r.p("type");
            boolean keep = true;
            if ("4".equals(type)) {
                // One user's posts: the other user's, else one's own.
                keep = (r.p("otherUserId").isEmpty() ? r.p("userId") : r.p("otherUserId")).equals(String.valueOf(u.get("userId")));
            } else if ("1".equals(type)) {
                keep = "1".equals(u.get("picked"));
            } else if ("3".equals(type)) {
                keep = follows(s, r.p("userId"), String.valueOf(u.get("userId")));
            }
            if (!r.p("otherUserId").isEmpty()) {
                keep &= r.p("otherUserId").equals(u.get("userId"));
            }
            if (!r.p("cityCode").isEmpty()) {
                keep &= r.p("cityCode").equals(u.get("cityCode"));
            }
            if (keep) {
                out.add(updateRow(s, r, u));
            }
        }
        return out;
    }

    static boolean follows(Store s, String userId, String otherId) {
        for (Map<String, Object> f : s.where("friends", "userId", userId)) {
            if (otherId.equals(String.valueOf(f.get("friendId")))) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> updateRow(Store s, Api.Req r, Map<String, Object> u) {
        Map<String, Object> author = s.find("users", "userId", u.get("userId"));
        List<Map<String, Object>> loves = s.where("updatesLoves", "updatesId", u.get("updatesId"));
        List<Map<String, Object>> loveUsers = new ArrayList<>();
        boolean loved = false;
        for (Map<String, Object> l : loves) {
            Map<String, Object> lu = s.find("users", "userId", l.get("userId"));
            loveUsers.add(map("userId", l.get("userId"), "nickname", lu == null ? "" : lu.get("nickname"),
                    "userIconUrl", lu == null ? "" : lu.get("userIconUrl"), "verified", false, "verifiedType", "0"));
            loved |= r.p("userId").equals(String.valueOf(l.get("userId")));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : s.where("updatesComments", "updatesId", u.get("updatesId"))) {
            comments.add(commentRow(s, c));
        }
        return map("updatesId", u.get("updatesId"), "userId", u.get("userId"), "nickname", author.get("nickname"),
                "userIconUrl", author.get("userIconUrl"), "verified", false, "verifiedType", "0", "content", u.get("content"),
                "timeInfo", u.get("time"), "picList", u.get("picList"), "isVideo", u.get("isVideo"), "videoUrl", u.get("videoUrl"),
                "videoPicUrl", u.get("videoPicUrl"), "loveState", loved ? "1" : "0", "loveCount", "" + loves.size(),
                "loveUserList", loveUsers, "commentList", comments, "commentCount", "" + comments.size(),
                "friendState", CommunityApi.friendState(s, r.p("userId"), u.get("userId")),
                "resourceId", u.get("updatesId"), "type", "18", "cityName", u.get("cityName"));
    }

    static Map<String, Object> commentRow(Store s, Map<String, Object> c) {
        Map<String, Object> from = s.find("users", "userId", c.get("fromUserId"));
        Map<String, Object> to = s.find("users", "userId", c.get("toUserId"));
        return map("commentId", c.get("commentId"), "fromUserId", c.get("fromUserId"), "fromUserNickname", from == null ? "" : from.get("nickname"),
                "fromUserIconUrl", from == null ? "" : from.get("userIconUrl"), "fromUserVerified", false, "fromUserVerifiedType", "0", "toUserId", c.get("toUserId"),
                "toUserNickname", to == null ? "" : to.get("nickname"), "content", c.get("content"), "timeInfo", c.get("time"));
    }

    static Map<String, Object> userInfo(Store s, Map<String, Object> u, Map<String, Object> me) {
        Object id = u.get("userId");
        int coupons = 0;
        for (Map<String, Object> c : s.where("userCoupons", "userId", id)) {
            coupons += "0".equals(String.valueOf(c.get("state"))) ? 1 : 0;
        }
        return map("userId", id, "nickname", u.get("nickname"), "userNickname", u.get("nickname"), "userIconUrl", u.get("userIconUrl"), "signature", u.get("signature"),
                "sex", u.get("sex"), "phone", u.get("phone"), "verified", false, "verifiedType", "0", "verifiedInfo", "",
                "followersCount", "" + s.where("friends", "friendId", id).size(), "friendsCount", "" + s.where("friends", "userId", id).size(),
                "photosCount", "" + photos(s, id).size(), "couponCount", "" + coupons,
                "friendState", CommunityApi.friendState(s, String.valueOf(me.get("userId")), id));
    }

    static List<Object> photos(Store s, Object userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> u : s.where("updates", "userId", userId)) {
            out.addAll((List<?>) u.get("picList"));
        }
        return out;
    }

    /** Messages of a kind for the user not yet marked read. */
    static int unread(Store s, Map<String, Object> user, String kind) {
        int n = 0;
        for (Map<String, Object> m : s.where("messages", "toUserId", user.get("userId"))) {
            n += kind.equals(m.get("kind")) && !"1".equals(String.valueOf(m.get("read"))) ? 1 : 0;
        }
        return n;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
