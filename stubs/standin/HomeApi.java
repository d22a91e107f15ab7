// Part of the stand-in backend: the endpoints of home, exhibitions, artists, works and institutions.
// Own tables (seed-home.json): exhibitTranslations {exhibitId, language, exhibitName, exhibitContent, voiceUrl},
// infoResourceInfos {infoResourceId, nameEn, timeInfo, lat, lng}; written here: listens {userId, exhibitId, voiceId}.
// Read here, written by orders: voicePurchases {userId, exhibitionId} (a paid audio guide).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;
import static standin.CommonApi.counts;
import static standin.StartApi.collected;
import static standin.StartApi.distance;
import static standin.StartApi.infoResourceName;
import static standin.StartApi.subscribed;
import static standin.StartApi.timeInfo;
import static standin.StartApi.today;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("getExhibitionList", r -> {
            // executionType: 6 hot, 1 nearby, 2 with audio guide, 3 upcoming, 4 on now (ending first), 5 ended.
            String type = r.p("executionType");
            if (r.old) {
                // The older exhibitions tab: 1 on now, 2 upcoming, 4 ended; selCityName "全部" or a city's name.
                type = "1".equals(type) ? "4" : "2".equals(type) ? "3" : "4".equals(type) ? "5" : type;
            }
            String today = today();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : s.table("exhibitions")) {
                String start = String.valueOf(e.get("startTime")), end = String.valueOf(e.get("endTime"));
                boolean keep;
                switch (type) {
                    case "3":
                        keep = start.compareTo(today) > 0;
                        break;
                    case "4":
                        keep = start.compareTo(today) <= 0 && end.compareTo(today) >= 0;
                        break;
                    case "5":
                        keep = end.compareTo(today) < 0;
                        break;
                    case "2":
                        keep = end.compareTo(today) >= 0 && hasVoice(s, e);
                        break;
                    default:
                        keep = end.compareTo(today) >= 0;
                }
                keep &= !"1".equals(r.p("voiceType")) || hasVoice(s, e);
                keep &= r.p("cityCode").isEmpty() || "000".equals(r.p("cityCode")) || r.p("cityCode").equals(String.valueOf(e.get("cityCode")));
                Map<String, Object> city = s.find("cities", "cityCode", e.get("cityCode"));
                keep &= !r.old || r.p("selCityName").isEmpty() || "全部".equals(r.p("selCityName"))
                        || city != null && r.p("selCityName").equals(city.get("cityName"));
                if (keep) {
                    rows.add(e);
                }
            }
            if ("6".equals(type)) {
                rows.sort(Comparator.comparingLong((Map<String, Object> e) -> CommonApi.number(e.get("browseCount"))).reversed());
            } else if ("1".equals(type)) {
                rows.sort(Comparator.comparingDouble(e -> km(r, e)));
            } else if ("4".equals(type)) {
                rows.sort(Comparator.comparing(e -> String.valueOf(e.get("endTime"))));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : rows) {
                list.add(exhibitionRow(s, r, e));
            }
            return pagedList(r, list);
        });
        api.on("getRecommendExhibitionList", r -> {
            // The latest exhibitions: those not ended, newest opening first.
            List<Map<String, Object>> rows = StartApi.current(s.table("exhibitions"));
            rows.sort(Comparator.comparing((Map<String, Object> e) -> String.valueOf(e.get("startTime"))).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : rows) {
                list.add(exhibitionRow(s, r, e));
            }
            return pagedList(r, list);
        });
        api.on("getExhibitionDetail", r -> {
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", r.p("exhibitionId"));
            if (e == null) {
                return error("1", "展览不存在");
            }
            CommonApi.browse(s, r, "10", e);
            Object id = e.get("exhibitionId");
            Map<String, Object> info = s.find("infoResources", "infoResourceId", e.get("infoResourceId"));
            List<Map<String, Object>> authors = new ArrayList<>();
            for (Map<String, Object> x : s.where("exhibits", "exhibitionId", id)) {
                Map<String, Object> a = s.find("authors", "authorId", x.get("authorId"));
                if (a != null && !containsValue(authors, "authorId", "" + a.get("authorId"))) {
                    authors.add(map("authorId", "" + a.get("authorId"), "authorName", a.get("name"), "authorPic", a.get("picUrl")));
                }
            }
            List<Map<String, Object>> activities = new ArrayList<>();
            for (Map<String, Object> a : s.where("activities", "cityCode", e.get("cityCode"))) {
                activities.add(map("activityId", a.get("activityId"), "picUrl", a.get("picUrl"), "timeInfo", a.get("startTime") + " - " + a.get("endTime"),
                        "title", a.get("title"), "labels", a.get("labels")));
            }
            Map<String, Object> schedule = null;
            for (Map<String, Object> t : s.where("schedules", "userId", r.p("userId"))) {
                if (String.valueOf(id).equals(String.valueOf(t.get("resourceId"))) && "10".equals(String.valueOf(t.get("type")))) {
                    schedule = t;
                }
            }
            Map<String, Object> c = counts(s, r, "10", "" + id);
            Map<String, Object> result = map("resourceId", "" + id, "type", "10", "title", e.get("title"),
                    "content", "<p>" + e.get("intro") + "</p>", "timeInfo", timeInfo(e), "endTime", e.get("endTime"),
                    "address", e.get("address"), "coverPicUrl", e.get("picUrl"), "blurredPicUrl", e.get("picUrl"),
                    "infoResourceId", "" + e.get("infoResourceId"), "infoResourceName", infoResourceName(s, e),
                    "infoResourcePicUrl", info == null ? "" : info.get("picUrl"),
                    "browseCount", c.get("browseCount"), "loveCount", c.get("loveCount"), "loveState", c.get("loveState"),
                    "subscribeState", subscribed(s, r, e.get("infoResourceId")) ? "1" : "0",
                    "scheduleId", schedule == null ? "" : "" + schedule.get("scheduleId"),
                    "scheduleState", String.valueOf(e.get("endTime")).compareTo(today()) >= 0 ? "1" : "0",
                    "ticketState", "" + e.get("ticketState"), "exhibitsState", s.where("exhibits", "exhibitionId", id).isEmpty() ? "0" : "1",
                    "voiceState", hasVoice(s, e) ? "1" : "0", "voiceChargeState", CommonApi.number(e.get("voiceChargeState")),
                    "voiceUserPayState", voicePaid(s, r, id) ? 1 : 0, "voiceCost", e.get("voiceCost"),
                    "authorList", authors, "labelList", labels(e),
                    "infoResourceList", info == null ? new ArrayList<>() : list(map("infoResourceId", "" + info.get("infoResourceId"),
                            "infoResourceName", info.get("name"), "infoResourcePicUrl", info.get("picUrl"))),
                    "activityList", activities, "discoverList", discovers(s, e.get("infoResourceId")));
            Map<String, Object> city = s.find("cities", "cityCode", e.get("cityCode"));
            result.putAll(map("exhibitionId", "" + id, "shareUrl", "http://web.example/share/10/" + id, "resourceContent", result.get("content"),
                    "intro", e.get("intro"), "picUrl", e.get("picUrl"), "startTime", e.get("startTime"),
                    "cityName", city == null ? "" : city.get("cityName"), "lng", "" + e.get("lng"), "lat", "" + e.get("lat"),
                    "ticketInfo", "1".equals("" + e.get("ticketState")) ? "在线购票" : "", "addScheduleState", result.get("scheduleState")));
            return ok(result);
        });
        api.on("getNearbyExhibitionList", r -> {
            // Other exhibitions on now, nearest to this one first.
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", r.p("exhibitionId"));
            if (e == null) {
                return error("1", "展览不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : StartApi.current(s.table("exhibitions"))) {
                if (o != e) {
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparingDouble(o -> Math.hypot(dbl(o.get("lat")) - dbl(e.get("lat")), dbl(o.get("lng")) - dbl(e.get("lng")))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : rows) {
                list.add(map("exhibitionId", "" + o.get("exhibitionId"), "type", "" + o.get("type"), "title", o.get("title"),
                        "picUrl", o.get("picUrl"), "address", o.get("address"), "timeInfo", timeInfo(o)));
            }
            return pagedList(r, list);
        });
        api.on("getExhibitList", r -> {
            // The works of an exhibition.
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : s.where("exhibits", "exhibitionId", r.p("exhibitionId"))) {
                list.add(map("exhibitId", "" + x.get("exhibitId"), "originPicUrl", x.get("picUrl"), "picUrl", x.get("picUrl"),
                        "exhibitName", x.get("exhibitName")));
            }
            return pagedList(r, list);
        });
        api.on("getRecommendList", r -> {
            // Reading about the resource's institution.
            Map<String, Object> row = CommonApi.resource(s, r.p("type"), r.p("resourceId"));
            if (row == null) {
                return error("1", "资源不存在");
            }
            return ok(map("list", discovers(s, row.get("infoResourceId"))));
        });
        api.on("getExhibitDetail", r -> {
            Map<String, Object> x = s.find("exhibits", "exhibitId", r.p("exhibitId"));
            if (x == null) {
                return error("1", "展品不存在");
            }
            CommonApi.browse(s, r, "20", x);
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", x.get("exhibitionId"));
            List<Map<String, Object>> siblings = s.where("exhibits", "exhibitionId", x.get("exhibitionId"));
            int at = siblings.indexOf(x);
            Map<String, Object> en = null;
            for (Map<String, Object> t : s.where("exhibitTranslations", "exhibitId", x.get("exhibitId"))) {
                en = "en".equals(t.get("language")) ? t : en;
            }
            Map<String, Object> shown = "en".equals(r.p("language")) && en != null ? en : x;
            long seconds = CommonApi.number(x.get("voiceTime"));
            String voiceUrl = String.valueOf(shown.get("voiceUrl"));
            return ok(map("exhibitId", "" + x.get("exhibitId"), "exhibitName", shown.get("exhibitName"), "exhibitionId", "" + x.get("exhibitionId"),
                    "exhibitionName", e == null ? "" : e.get("title"), "exhibitContent", shown.get("exhibitContent"),
                    "exhibitDetailUrl", "http://web.example/exhibit/" + x.get("exhibitId"),
                    "exhibitIndex", "" + (at + 1), "exhibitTotal", "" + siblings.size(),
                    "previousId", at > 0 ? "" + siblings.get(at - 1).get("exhibitId") : "",
                    "nextId", at < siblings.size() - 1 ? "" + siblings.get(at + 1).get("exhibitId") : "",
                    "resourceId", "" + x.get("exhibitId"), "type", "20",
                    "loveState", collected(s, r.p("userId"), "20", x.get("exhibitId")) ? "1" : "0",
                    "hasEnglish", en != null ? "true" : "false", "voiceId", "" + x.get("exhibitId"), "voiceUrl", voiceUrl,
                    "voiceTime", "" + seconds, "voiceTimeFormat", String.format("%02d:%02d", seconds / 60, seconds % 60),
                    "voiceState", voiceUrl.isEmpty() ? "0" : "1", "voiceCost", e == null ? "0" : e.get("voiceCost"),
                    "voiceChargeState", e == null ? 0 : CommonApi.number(e.get("voiceChargeState")),
                    "voiceUserPayState", voicePaid(s, r, x.get("exhibitionId")) ? 1 : 0,
                    "picList", list(map("picUrl", x.get("picUrl"))),
                    "name", shown.get("exhibitName"), "intro", shown.get("exhibitContent"), "picUrlMin", x.get("picUrl"), "exhibitType", "20"));
        });
        api.on("listenCallback", r -> {
            if (s.find("exhibits", "exhibitId", r.p("exhibitId")) == null) {
                return error("1", "展品不存在");
            }
            s.insert("listens", null, map("userId", r.p("userId"), "exhibitId", r.p("exhibitId"), "voiceId", r.p("voiceId"),
                    "exhibitionId", r.p("exhibitionId"), "time", StartApi.now()));
            return ok(null);
        });
        api.on("getAuthorList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : s.table("authors")) {
                list.add(map("authorId", "" + a.get("authorId"), "picUrl", a.get("picUrl"), "title", a.get("name")));
            }
            return pagedList(r, list);
        });
        api.on("getAuthorDetail", r -> {
            Map<String, Object> a = s.find("authors", "authorId", r.p("authorId"));
            if (a == null) {
                return error("1", "艺术家不存在");
            }
            Map<String, Object> c = counts(s, r, "24", r.p("authorId"));
            return ok(map("authorName", a.get("name"), "picUrl", a.get("picUrl"), "loveCount", c.get("loveCount"), "descrip", a.get("intro"),
                    "loveState", c.get("loveState"), "resourceId", "" + a.get("authorId"), "type", "24"));
        });
        api.on("getAuthorExhibitList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : s.where("exhibits", "authorId", r.p("authorId"))) {
                list.add(map("exhibitId", "" + x.get("exhibitId"), "picUrl", x.get("picUrl"), "title", x.get("exhibitName"), "exhibitName", x.get("exhibitName")));
            }
            return pagedList(r, list);
        });
        api.on("getAuthorExhibitionList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : s.table("exhibitions")) {
                for (Map<String, Object> x : s.where("exhibits", "exhibitionId", e.get("exhibitionId"))) {
                    if (r.p("authorId").equals(String.valueOf(x.get("authorId")))) {
                        list.add(exhibitionRow(s, r, e));
                        break;
                    }
                }
            }
            return pagedList(r, list);
        });
        api.on("getAllExhibitList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : s.table("exhibits")) {
                Map<String, Object> a = s.find("authors", "authorId", x.get("authorId"));
                Map<String, Object> c = counts(s, r, "20", "" + x.get("exhibitId"));
                list.add(map("exhibitId", "" + x.get("exhibitId"), "type", "20", "picUrl", x.get("picUrl"), "title", x.get("exhibitName"),
                        "authorName", a == null ? "" : a.get("name"), "intro", x.get("exhibitContent"), "browseCount", c.get("browseCount"),
                        "loveCount", c.get("loveCount"), "voiceState", String.valueOf(x.get("voiceUrl")).isEmpty() ? "0" : "1", "videoState", "0"));
            }
            return pagedList(r, list);
        });
        api.on("getInfoResourceList", r -> {
            // By institution type, city ("000" = all); with isFollow "1" (the subscriptions tab) those the user follows.
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> i : s.table("infoResources")) {
                boolean keep = r.p("infoResourceType").isEmpty() || "1".equals(r.p("isFollow")) || r.p("infoResourceType").equals(String.valueOf(i.get("type")));
                keep &= r.p("cityCode").isEmpty() || "000".equals(r.p("cityCode")) || r.p("cityCode").equals(String.valueOf(i.get("cityCode")));
                keep &= !"1".equals(r.p("isFollow")) || subscribed(s, r, i.get("infoResourceId"));
                if (keep) {
                    list.add(map("infoResourceId", "" + i.get("infoResourceId"), "infoResourceType", "" + i.get("type"), "infoResourceName", i.get("name"),
                            "infoResourcePicUrl", i.get("picUrl"), "resourceId", "" + i.get("infoResourceId"), "type", "23", "resourceType", "23",
                            "subscribeState", subscribed(s, r, i.get("infoResourceId")) ? "1" : "0"));
                }
            }
            List<Map<String, Object>> page = Api.page(r, list);
            return page == null ? error("1001", "没有更多数据了") : ok(page);
        });
        api.on("getSubscribeState", r -> ok(map("subscribeState", subscribed(s, r, r.p("infoResourceId")) ? "1" : "0")));
        api.on("getInfoResourceDetail", r -> {
            Map<String, Object> i = s.find("infoResources", "infoResourceId", r.p("infoResourceId"));
            if (i == null) {
                return error("1", "机构不存在");
            }
            Map<String, Object> more = s.find("infoResourceInfos", "infoResourceId", i.get("infoResourceId"));
            return ok(map("subscribeState", subscribed(s, r, i.get("infoResourceId")) ? "1" : "0", "infoResourceId", "" + i.get("infoResourceId"),
                    "type", "23", "resourceId", "" + i.get("infoResourceId"), "picUrl", i.get("picUrl"), "infoResourceName", i.get("name"),
                    "infoResourceNameEn", more == null ? "" : more.get("nameEn"),
                    "subscribeCount", "" + s.where("subscriptions", "infoResourceId", i.get("infoResourceId")).size(), "intro", i.get("intro")));
        });
        api.on("getInfoResourceExhibitionList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : s.where("exhibitions", "infoResourceId", r.p("infoResourceId"))) {
                list.add(map("exhibitionId", "" + e.get("exhibitionId"), "type", "" + e.get("type"), "picUrl", e.get("picUrl"),
                        "title", e.get("title"), "timeInfo", timeInfo(e)));
            }
            return pagedList(r, list);
        });
        api.on("getInfoResourceExhibitList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : s.where("exhibitions", "infoResourceId", r.p("infoResourceId"))) {
                for (Map<String, Object> x : s.where("exhibits", "exhibitionId", e.get("exhibitionId"))) {
                    list.add(map("exhibitId", "" + x.get("exhibitId"), "picUrl", x.get("picUrl"), "exhibitName", x.get("exhibitName")));
                }
            }
            return pagedList(r, list);
        });
        api.on("getInfoResourceInfo", r -> {
            Map<String, Object> i = s.find("infoResources", "infoResourceId", r.p("infoResourceId"));
            if (i == null) {
                return error("1", "机构不存在");
            }
            Map<String, Object> more = s.find("infoResourceInfos", "infoResourceId", i.get("infoResourceId"));
            return ok(map("descip", i.get("intro"), "timeInfo", more == null ? "" : more.get("timeInfo"),
                    "lat", more == null ? "" : "" + more.get("lat"), "lng", more == null ? "" : "" + more.get("lng")));
        });
    }

    /** An exhibition as the list beans read it (NewExhibitionListResponse, ExhibitionRecommendResponse, ArtistExhibition). */
    static Map<String, Object> exhibitionRow(Store s, Api.Req r, Map<String, Object> e) {
        Object id = e.get("exhibitionId");
        Map<String, Object> info = s.find("infoResources", "infoResourceId", e.get("infoResourceId"));
        Map<String, Object> c = counts(s, r, "10", "" + id);
        return map("exhibitionId", "" + id, "resourceId", "" + id, "type", "" + e.get("type"), "cellTemplate", "1", "title", e.get("title"),
                "picUrl", e.get("picUrl"), "timeInfo", timeInfo(e), "address", e.get("address"), "distance", distance(r, e),
                "infoResourceId", "" + e.get("infoResourceId"), "infoResourceName", infoResourceName(s, e),
                "infoResourcePicUrl", info == null ? "" : info.get("picUrl"), "label", e.get("label"),
                "browseCount", c.get("browseCount"), "browseState", c.get("browseState"), "loveCount", c.get("loveCount"), "loveState", c.get("loveState"),
                "voiceState", hasVoice(s, e) ? "1" : "0", "videoState", "0", "ticketState", "" + e.get("ticketState"),
                "voiceChargeState", CommonApi.number(e.get("voiceChargeState")), "voiceUserPayState", voicePaid(s, r, id) ? 1 : 0,
                "picList", list(map("picUrl", e.get("picUrl"), "picUrlMid", e.get("picUrl"))), "labelList", labels(e),
                "intro", e.get("intro"), "commentCount", c.get("commentCount"));
    }

    static boolean hasVoice(Store s, Map<String, Object> e) {
        for (Map<String, Object> x : s.where("exhibits", "exhibitionId", e.get("exhibitionId"))) {
            if (!String.valueOf(x.get("voiceUrl")).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    static boolean voicePaid(Store s, Api.Req r, Object exhibitionId) {
        for (Map<String, Object> p : s.where("voicePurchases", "userId", r.p("userId"))) {
            if (String.valueOf(exhibitionId).equals(String.valueOf(p.get("exhibitionId")))) {
                return r.user() != null;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> labels(Map<String, Object> e) {
        return e.get("label") == null ? new ArrayList<>() : list(map("text", e.get("label"), "color", e.get("labelColor")));
    }

    private static List<Map<String, Object>> discovers(Store s, Object infoResourceId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : s.where("discovers", "infoResourceId", infoResourceId)) {
            out.add(map("resourceId", "" + d.get("discoverId"), "type", "" + d.get("type"), "title", d.get("title"), "picUrl", d.get("picUrl"),
                    "infoResourceName", infoResourceName(s, d)));
        }
        return out;
    }

    private static double km(Api.Req r, Map<String, Object> e) {
        String d = distance(r, e);
        return d.isEmpty() ? 0 : Double.parseDouble(d.replace("km", ""));
    }

    private static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    private static boolean containsValue(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value.equals(row.get(key))) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> list(Map<String, Object> one) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(one);
        return out;
    }
}
