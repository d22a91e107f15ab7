// Part of the stand-in backend: the endpoints several areas share: collect, subscribe, comments, pictures,
// share data, cities, counts, schedule data and uploads.
//
// Store tables kept here (other areas read/write them the same way):
//   collections   {key "userId@type@resourceId", userId, type, resourceId, time}
//   subscriptions {key "userId@infoResourceId", userId, infoResourceId, type, time}
//   comments      {commentId, resourceId, type, userId, content, time, picList [{picUrl}]}
//   commentSupports {commentId, userId}
//   browses       {key "userId@type@resourceId"}  (written by detail endpoints through browse())
//   schedules     {scheduleId, userId, resourceId, type, title, address, remark, scheduleTime, startTime, endTime}
//   uploads       {key, token, name, bytes}; uploadTokens {token, key}
// Resource types: 10 exhibition, 12 reading, 16 event, 18 post, 20 work, 23/11 institution, 24 artist;
// other areas' rows are found by their "type" field (see resource()).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class CommonApi {

    /** Where uploads go: the app's base-URL rewrite sends this to the stand-in's "upload" endpoint. */
    static final String UPLOAD_DOMAIN = "http://upload.example/upload";

    private static final Map<String, String[]> TABLES = new LinkedHashMap<>();

    static {
        TABLES.put("10", new String[]{"exhibitions", "exhibitionId"});
        TABLES.put("12", new String[]{"discovers", "discoverId"});
        TABLES.put("16", new String[]{"activities", "activityId"});
        TABLES.put("18", new String[]{"updates", "updatesId"});
        TABLES.put("20", new String[]{"exhibits", "exhibitId"});
        TABLES.put("11", new String[]{"infoResources", "infoResourceId"});
        TABLES.put("23", new String[]{"infoResources", "infoResourceId"});
        TABLES.put("24", new String[]{"authors", "authorId"});
    }

    private static final Pattern IMG = Pattern.compile("<img[^>]*src=\"([^\"]+)\"");

    private CommonApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("collect", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            String key = u.get("userId") + "@" + r.p("type") + "@" + r.p("resourceId");
            if (s.find("collections", "key", key) == null) {
                s.insert("collections", null, map("key", key, "userId", "" + u.get("userId"), "type", r.p("type"),
                        "resourceId", r.p("resourceId"), "time", StartApi.now()));
            }
            return ok(null);
        });
        api.on("unCollect", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            s.delete("collections", "key", u.get("userId") + "@" + r.p("type") + "@" + r.p("resourceId"));
            return ok(null);
        });
        api.on("subscribe", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            String key = u.get("userId") + "@" + r.p("infoResourceId");
            if (s.find("subscriptions", "key", key) == null) {
                s.insert("subscriptions", null, map("key", key, "userId", "" + u.get("userId"),
                        "infoResourceId", r.p("infoResourceId"), "type", r.p("type"), "time", StartApi.now()));
            }
            return ok(null);
        });
        api.on("unSubscribe", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            s.delete("subscriptions", "key", u.get("userId") + "@" + r.p("infoResourceId"));
            return ok(null);
        });
        api.on("getCommentList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : comments(s, r.p("type"), r.p("resourceId"))) {
                Map<String, Object> from = s.find("users", "userId", c.get("userId"));
                List<Map<String, Object>> supports = s.where("commentSupports", "commentId", c.get("commentId"));
                boolean supported = false;
                for (Map<String, Object> sp : supports) {
                    supported |= r.p("userId").equals(String.valueOf(sp.get("userId")));
                }
                rows.add(map("commentId", "" + c.get("commentId"), "resourceId", "" + c.get("resourceId"), "resourceType", "" + c.get("type"),
                        "userId", "" + c.get("userId"), "userNickname", from == null ? "" : from.get("nickname"),
                        "headPicUrl", from == null ? "" : from.get("userIconUrl"), "verified", false, "verifiedType", "0",
                        "content", c.get("content"), "commentTime", c.get("time"),
                        "userNickName", from == null ? "" : from.get("nickname"), "pictureUrl", from == null ? "" : from.get("userIconUrl"), "supportState", supported ? "1" : "0",
                        "supportCount", "" + supports.size(), "picList", c.get("picList") == null ? new ArrayList<>() : c.get("picList")));
            }
            if (rows.isEmpty() && r.i("page", 1) <= 1) {
                // No comments yet: an empty first page, which the screens show as "暂无评论".
                return ok(map("list", rows, "total", 0));
            }
            return pagedList(r, rows);
        });
        api.on("supportComment", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            for (Map<String, Object> sp : s.where("commentSupports", "commentId", r.p("commentId"))) {
                if (String.valueOf(u.get("userId")).equals(String.valueOf(sp.get("userId")))) {
                    return error("1", "已经点过赞了");
                }
            }
            s.insert("commentSupports", null, map("commentId", r.p("commentId"), "userId", "" + u.get("userId")));
            return ok(null);
        });
        api.on("getContentPicList", r -> {
            // The pictures inside the resource's text, in order.
            Map<String, Object> row = resource(s, r.p("type"), r.p("resourceId"));
            // An exhibit's text and voice text: 103/104 in Chinese, 1003/1004 in English (its translation).
            if (r.p("type").matches("103|104")) {
                row = s.find("exhibits", "exhibitId", r.p("resourceId"));
            } else if (r.p("type").matches("1003|1004")) {
                row = s.find("exhibitTranslations", "exhibitId", r.p("resourceId"));
            }
            List<Map<String, Object>> pics = new ArrayList<>();
            if (row != null) {
                for (String field : new String[]{"content", "intro", "exhibitContent"}) {
                    Matcher m = IMG.matcher(String.valueOf(row.get(field)));
                    while (m.find()) {
                        pics.add(map("picUrl", m.group(1)));
                    }
                }
            }
            return ok(map("picList", pics));
        });
        api.on("getResoucrcePicList", r -> {
            // The resource's own pictures (its picList, else its cover).
            Map<String, Object> row = resource(s, r.p("resourceType"), r.p("resourceId"));
            if (row == null) {
                return error("1", "资源不存在");
            }
            List<Map<String, Object>> pics = new ArrayList<>();
            if (row.get("picList") instanceof List) {
                for (Object p : (List<?>) row.get("picList")) {
                    pics.add(map("picUrl", p instanceof Map ? ((Map<?, ?>) p).get("picUrl") : p));
                }
            } else {
                pics.add(map("picUrl", row.get("picUrl")));
            }
            return ok(map("picList", pics));
        });
        api.on("getShareData", r -> {
            Map<String, Object> row = resource(s, r.p("type"), r.p("resourceId"));
            if (row == null) {
                return error("1", "资源不存在");
            }
            return ok(map("shareUrl", "http://web.example/share/" + r.p("type") + "/" + r.p("resourceId"),
                    "picUrl", row.get("picUrl"), "title", title(row), "intro", row.get("intro") == null ? "" : row.get("intro")));
        });
        api.on("getCityList", r -> {
            // Cities that have resources of the type (10 exhibitions, 16 events); every city for other types.
            String[] t = TABLES.get(r.p("type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.table("cities")) {
                if (t == null || !s.where(t[0], "cityCode", c.get("cityCode")).isEmpty()) {
                    list.add(map("cityName", c.get("cityName"), "cityCode", "" + c.get("cityCode"),
                            "city", c.get("cityName"), "count", "" + (t == null ? 0 : s.where(t[0], "cityCode", c.get("cityCode")).size())));
                }
            }
            return ok(map("list", list));
        });
        api.on("resourceCountData", r -> {
            Map<String, Object> row = resource(s, r.p("type"), r.p("resourceId"));
            if (row == null) {
                return error("1", "资源不存在");
            }
            return ok(counts(s, r, r.p("type"), r.p("resourceId")));
        });
        api.on("getScheduleData", r -> {
            // The user's trip for the resource, or a new one filled from the resource (no scheduleId).
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> row = resource(s, r.p("type"), r.p("resourceId"));
            if (row == null) {
                return error("1", "资源不存在");
            }
            for (Map<String, Object> t : s.where("schedules", "userId", u.get("userId"))) {
                if (r.p("resourceId").equals(String.valueOf(t.get("resourceId"))) && r.p("type").equals(String.valueOf(t.get("type")))) {
                    return ok(map("scheduleId", "" + t.get("scheduleId"), "resourceId", r.p("resourceId"), "title", t.get("title"),
                            "startTime", row.get("startTime"), "endTime", row.get("endTime"), "scheduleTime", t.get("scheduleTime"),
                            "address", t.get("address"), "remark", t.get("remark")));
                }
            }
            return ok(map("scheduleId", "", "resourceId", r.p("resourceId"), "title", title(row), "startTime", row.get("startTime"),
                    "endTime", row.get("endTime"), "scheduleTime", "", "address", row.get("address") == null ? "" : row.get("address"), "remark", ""));
        });
        api.on("upload/qiniuajax", r -> {
            // Issues a token and a fresh key (prefix + id) for ASQiniuUploader; files go up as key_1, key_2, ...
            String token = s.code(16);
            String key = (r.p("prefix").isEmpty() ? "file" : r.p("prefix")) + "_" + s.newId();
            s.insert("uploadTokens", null, map("token", token, "key", key));
            return ok(map("token", token, "key", key, "domain", UPLOAD_DOMAIN));
        });
        api.on("upload", r -> {
            // multipart: token, key, file. The file is then served at UPLOAD_DOMAIN + "/" + key.
            Map<String, Object> t = s.find("uploadTokens", "token", r.p("token"));
            final String key = r.p("key");
            if (t == null || !key.startsWith(String.valueOf(t.get("key"))) || r.files.get("file") == null) {
                return null; // refused: answered 404, which the uploader takes as a failure
            }
            if (s.find("uploads", "key", key) == null) {
                s.insert("uploads", null, map("key", key, "token", r.p("token"), "name", r.p("file"), "bytes", r.files.get("file")));
                api.on("upload/" + key, g -> s.find("uploads", "key", key).get("bytes"));
            } else {
                s.find("uploads", "key", key).put("bytes", r.files.get("file"));
            }
            return map("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(r.files.get("file"))));
        });
    }

    // ------------------------------------------------------------------ helpers for the areas

    /** The row of a resource of the given type and id, or null. Types not in TABLES: any row with that "type". */
    static Map<String, Object> resource(Store s, String type, String id) {
        String[] t = TABLES.get(type);
        if (t != null) {
            return s.find(t[0], t[1], id);
        }
        for (String table : new String[]{"auctions", "auctionGoods", "zhuanchangs", "auctionCompanies", "dailyNews", "activitySubjects"}) {
            for (Map<String, Object> row : s.where(table, "type", type)) {
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    if (e.getKey().endsWith("Id") && id.equals(String.valueOf(e.getValue()))) {
                        return row;
                    }
                }
            }
        }
        return null;
    }

    static Object title(Map<String, Object> row) {
        for (String f : new String[]{"title", "exhibitName", "name"}) {
            if (row.get(f) != null) {
                return row.get(f);
            }
        }
        return "";
    }

    /** Comments on a resource, newest first. */
    static List<Map<String, Object>> comments(Store s, String type, String resourceId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("comments", "resourceId", resourceId)) {
            if (type.isEmpty() || type.equals(String.valueOf(c.get("type")))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
        return out;
    }

    /** Records that the request's user viewed a resource: its browseCount goes up by one. */
    static void browse(Store s, Api.Req r, String type, Map<String, Object> row) {
        Object id = row.get(TABLES.containsKey(type) ? TABLES.get(type)[1] : "resourceId");
        row.put("browseCount", number(row.get("browseCount")) + 1);
        String key = r.p("userId") + "@" + type + "@" + id;
        if (!r.p("userId").isEmpty() && s.find("browses", "key", key) == null) {
            s.insert("browses", null, map("key", key));
        }
    }

    /** loveCount (seed count + collections), browseCount, commentCount and the user's states, as text. */
    static Map<String, Object> counts(Store s, Api.Req r, String type, String id) {
        Map<String, Object> row = resource(s, type, id);
        int loves = 0;
        for (Map<String, Object> c : s.where("collections", "resourceId", id)) {
            loves += type.equals(String.valueOf(c.get("type"))) ? 1 : 0;
        }
        String user = r.p("userId");
        boolean commented = false;
        List<Map<String, Object>> comments = comments(s, type, id);
        for (Map<String, Object> c : comments) {
            commented |= user.equals(String.valueOf(c.get("userId")));
        }
        Object infoResourceId = row == null ? null : row.get("infoResourceId");
        return map("loveCount", "" + (number(row == null ? null : row.get("loveCount")) + loves),
                "browseCount", "" + number(row == null ? null : row.get("browseCount")),
                "commentCount", "" + comments.size(),
                "loveState", StartApi.collected(s, user, type, id) ? "1" : "0",
                "browseState", !user.isEmpty() && s.find("browses", "key", user + "@" + type + "@" + id) != null ? "1" : "0",
                "commentState", commented ? "1" : "0",
                "subscribeState", infoResourceId != null && StartApi.subscribed(s, r, infoResourceId) ? "1" : "0");
    }

    static long number(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
