// Part of the stand-in backend: the endpoints of reading (discover), daily news and comments.
// (The publisher page's getInfoResourceDetail is served by HomeApi; comments are read by CommonApi.)
package standin;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;

final class ReadingApi {

    private ReadingApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("getDiscoverDetail", r -> {
            Map<String, Object> d = s.find("discovers", "discoverId", r.p("discoverId"));
            if (d == null) {
                return error("1", "文章不存在");
            }
            // Reading an article counts as a browse.
            CommonApi.browse(s, r, "" + d.get("type"), d);
            Map<String, Object> i = s.find("infoResources", "infoResourceId", d.get("infoResourceId"));
            // Related: the publisher's current exhibitions and its events that have not ended.
            List<Map<String, Object>> exhibitions = new ArrayList<>();
            for (Map<String, Object> e : StartApi.current(s.where("exhibitions", "infoResourceId", d.get("infoResourceId")))) {
                exhibitions.add(map("picUrl", e.get("picUrl"), "title", e.get("title"), "infoResourceName", i == null ? "" : i.get("name"),
                        "timeInfo", StartApi.timeInfo(e), "exhibitionId", "" + e.get("exhibitionId"), "type", "" + e.get("type")));
            }
            List<Map<String, Object>> activities = new ArrayList<>();
            for (Map<String, Object> info : s.where("activityInfo", "infoResourceId", d.get("infoResourceId"))) {
                Map<String, Object> a = s.find("activities", "activityId", info.get("activityId"));
                if (a != null && String.valueOf(a.get("endTime")).compareTo(StartApi.today()) >= 0) {
                    activities.add(map("picUrl", a.get("picUrl"), "timeInfo", StartApi.timeInfo(a), "title", a.get("title"),
                            "activityId", a.get("activityId"), "labels", a.get("labels")));
                }
            }
            return ok(map("resourceId", "" + d.get("discoverId"), "title", d.get("title"), "picUrl", d.get("picUrl"), "content", d.get("content"),
                    "infoResourceId", "" + d.get("infoResourceId"), "infoResourceName", i == null ? "" : i.get("name"),
                    "infoResourcePicUrl", i == null ? "" : i.get("picUrl"),
                    "loveState", StartApi.collected(s, r.p("userId"), d.get("type"), d.get("discoverId")) ? "1" : "0",
                    "subscribeState", StartApi.subscribed(s, r, d.get("infoResourceId")) ? "1" : "0",
                    "activityList", activities, "exhibitionList", exhibitions));
        });
        api.on("getDailySign", r -> {
            Map<String, Object> sign = latest(s.table("dailySigns"));
            if (sign == null) {
                return error("1001", "暂无数据");
            }
            return ok(map("picUrl", sign.get("picUrl"), "resourceId", "" + sign.get("resourceId"), "type", "" + sign.get("type")));
        });
        api.on("getDailyNews", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : issue(s)) {
                Map<String, Object> row = newsRow(s, r, n);
                if (row != null) {
                    list.add(row);
                }
            }
            return ok(map("list", list));
        });
        api.on("getDailyNewsList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : issue(s)) {
                Map<String, Object> row = newsRow(s, r, n);
                if (row != null) {
                    list.add(map("type", row.get("type"), "exhibitionId", row.get("exhibitionId"), "resourceId", row.get("resourceId"),
                            "picUrl", row.get("picUrl"), "title", row.get("title")));
                }
            }
            return ok(map("list", list));
        });
        api.on("addCommentV2", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            String content;
            try {
                // The app sends the text URL-encoded (UTF-8) inside the form field.
                content = URLDecoder.decode(r.p("content"), "UTF-8").trim();
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                content = r.p("content").trim();
            }
            if (content.isEmpty()) {
                return error("1", "评论内容不能为空");
            }
            if (CommonApi.resource(s, r.p("type"), r.p("resourceId")) == null) {
                return error("1", "评论对象不存在");
            }
            List<Map<String, Object>> pics = new ArrayList<>();
            if (!r.p("picList").isEmpty()) {
                for (Object url : new Gson().fromJson(r.p("picList"), List.class)) {
                    pics.add(map("picUrl", String.valueOf(url)));
                }
            }
            Map<String, Object> c = s.insert("comments", "commentId", map("resourceId", r.p("resourceId"), "type", r.p("type"),
                    "userId", "" + u.get("userId"), "content", content, "time", StartApi.now(), "picList", pics));
            return ok(map("commentId", c.get("commentId")));
        });
    }

    /** The row with the latest date not after today. */
    private static Map<String, Object> latest(List<Map<String, Object>> rows) {
        Map<String, Object> best = null;
        for (Map<String, Object> row : rows) {
            String date = String.valueOf(row.get("date"));
            if (date.compareTo(StartApi.today()) <= 0 && (best == null || date.compareTo(String.valueOf(best.get("date"))) > 0)) {
                best = row;
            }
        }
        return best;
    }

    /** Today's issue of the daily news: the items of the latest date not after today. */
    private static List<Map<String, Object>> issue(Store s) {
        Map<String, Object> newest = latest(s.table("dailyNews"));
        return newest == null ? new ArrayList<>() : s.where("dailyNews", "date", newest.get("date"));
    }

    /** A daily news card: an exhibition (type 10) or an article (type 12) with its counts and publisher. */
    private static Map<String, Object> newsRow(Store s, Api.Req r, Map<String, Object> n) {
        String type = "" + n.get("type");
        String id = "" + n.get("resourceId");
        Map<String, Object> item = CommonApi.resource(s, type, id);
        if (item == null) {
            return null;
        }
        Object infoResourceId = item.get("infoResourceId");
        Map<String, Object> counts = CommonApi.counts(s, r, type, id);
        return map("type", type, "resourceId", id, "exhibitionId", "10".equals(type) ? id : "", "picUrl", item.get("picUrl"),
                "picList", Collections.singletonList(map("picUrl", item.get("picUrl"))), "title", item.get("title"),
                "intro", item.get("intro"), "infoResourceName", StartApi.infoResourceName(s, item), "infoResourceId", "" + infoResourceId,
                "browseCount", counts.get("browseCount"), "loveCount", counts.get("loveCount"),
                "browseState", counts.get("browseState"), "loveState", counts.get("loveState"),
                "subscribeState", StartApi.subscribed(s, r, infoResourceId) ? "1" : "0");
    }
}
