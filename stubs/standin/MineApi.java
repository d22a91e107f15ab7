// Part of the stand-in backend: the endpoints of the personal centre, settings, collections, subscriptions, schedule and points.
//
// Store tables kept here: suggestions {userId, content, email, time}; credits {userId, credit, exp} (points and
// experience per user); creditGifts {creditGiftId, name, currentNumber, credit, picUrl, price}; giftExchanges
// {exchangeId, userId, creditGiftId, credit, time}; creditRules {introduction}. Collections, subscriptions and
// schedules are CommonApi's tables.
package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class MineApi {

    /** Experience needed to reach each level (level 1 from 0). */
    private static final int[] LEVELS = {0, 100, 300, 600, 1000, 2000};

    private MineApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("updateUserInfo", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            // The screens send nickname and signature URL-encoded once more than the form does.
            for (String field : new String[]{"nickname", "signature", "sex", "birthday", "userIconUrl"}) {
                if (r.params.containsKey(field)) {
                    String value = decode(r.p(field)).trim();
                    if ("nickname".equals(field) && (value.isEmpty() || value.length() > 16)) {
                        return error("1", "昵称长度应为1到16个字符");
                    }
                    u.put(field, value);
                }
            }
            return ok(null);
        });
        api.on("suggest", r -> {
            if (r.p("content").trim().isEmpty()) {
                return error("1", "请填写建议");
            }
            Map<String, Object> u = r.user();
            s.insert("suggestions", null, map("userId", u == null ? "" : "" + u.get("userId"), "content", r.p("content"),
                    "email", r.p("email"), "time", StartApi.now()));
            return ok(null);
        });
        api.on("collectList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> mine = new ArrayList<>(s.where("collections", "userId", u.get("userId")));
            Collections.reverse(mine); // newest first
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : mine) {
                String type = String.valueOf(c.get("type"));
                if (!r.p("type").isEmpty() && !r.p("type").equals(type)) {
                    continue;
                }
                if (r.old) {
                    // The older collection pages read their own shape.
                    Map<String, Object> oldRow = OldApi.collectRow(s, r, type, String.valueOf(c.get("resourceId")));
                    if (oldRow != null) {
                        rows.add(oldRow);
                    }
                    continue;
                }
                Map<String, Object> row = CommonApi.resource(s, type, String.valueOf(c.get("resourceId")));
                if (row != null) {
                    rows.add(collectRow(s, type, row));
                }
            }
            return list(r, rows);
        });
        api.on("subscribeInfoResourceList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            // 10: institutions that show exhibitions, 12: sources of reading, other types: subscribed with that type.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sub : s.where("subscriptions", "userId", u.get("userId"))) {
                Object id = sub.get("infoResourceId");
                Map<String, Object> i = s.find("infoResources", "infoResourceId", id);
                boolean keep;
                switch (r.p("type")) {
                    case "10":
                        keep = i != null && !s.where("exhibitions", "infoResourceId", id).isEmpty();
                        break;
                    case "12":
                        keep = i != null && !s.where("discovers", "infoResourceId", id).isEmpty();
                        break;
                    default:
                        keep = r.p("type").equals(String.valueOf(sub.get("type")));
                        i = CommonApi.resource(s, r.p("type"), String.valueOf(id));
                }
                if (r.old && "11".equals(r.p("type"))) {
                    i = s.find("auctionCompanies", "companyId", id);
                }
                if (keep && i != null && r.old) {
                    rows.add(OldApi.institutionRow(s, r, i));
                } else if (keep && i != null) {
                    rows.add(map("infoResourceId", "" + id, "infoResourceName", CommonApi.title(i), "infoResourcePicUrl", i.get("picUrl")));
                }
            }
            return list(r, rows);
        });
        api.on("scheduleList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            // The user's trips from today on, soonest first; dateFlag 0 today, 1 tomorrow, 2 later.
            List<Map<String, Object>> trips = new ArrayList<>(s.where("schedules", "userId", u.get("userId")));
            trips.sort((a, b) -> String.valueOf(a.get("scheduleTime")).compareTo(String.valueOf(b.get("scheduleTime"))));
            String today = StartApi.today();
            String tomorrow = day(1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : trips) {
                String date = String.valueOf(t.get("scheduleTime")).substring(0, 10);
                if (date.compareTo(today) < 0) {
                    continue;
                }
                Map<String, Object> res = CommonApi.resource(s, String.valueOf(t.get("type")), String.valueOf(t.get("resourceId")));
                rows.add(map("scheduleId", "" + t.get("scheduleId"), "scheduleTime", t.get("scheduleTime"),
                        "dateFlag", date.equals(today) ? "0" : date.equals(tomorrow) ? "1" : "2",
                        "picUrl", res == null ? "" : res.get("picUrl"), "address", t.get("address"), "title", t.get("title"),
                        "remainDays", remainDays(t.get("endTime")), "remark", t.get("remark"), "type", "" + t.get("type"),
                        "resourceId", "" + t.get("resourceId")));
            }
            return list(r, rows);
        });
        api.on("addSchedule", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> res = CommonApi.resource(s, r.p("type"), r.p("resourceId"));
            if (res == null) {
                return error("1", "资源不存在");
            }
            for (Map<String, Object> t : s.where("schedules", "userId", u.get("userId"))) {
                if (r.p("resourceId").equals(String.valueOf(t.get("resourceId"))) && r.p("type").equals(String.valueOf(t.get("type")))) {
                    return error("1", "已添加过该行程");
                }
            }
            String time = decode(r.p("scheduleTime"));
            if (!validTime(time, res.get("endTime"))) {
                return error("1", "请选择正确的日期");
            }
            Map<String, Object> t = s.insert("schedules", "scheduleId", map("userId", "" + u.get("userId"),
                    "resourceId", r.p("resourceId"), "type", r.p("type"), "infoResourceId", r.p("infoResourceId"),
                    "title", CommonApi.title(res), "address", res.get("address") == null ? "" : res.get("address"),
                    "remark", decode(r.p("remark")), "scheduleTime", time, "pushState", r.p("pushState"),
                    "startTime", res.get("startTime"), "endTime", res.get("endTime")));
            return ok(map("scheduleId", "" + t.get("scheduleId")));
        });
        api.on("updateSchedule", r -> {
            Map<String, Object> t = ownTrip(s, r);
            if (t == null) {
                return r.user() == null ? expired() : error("1", "行程不存在");
            }
            String time = decode(r.p("scheduleTime"));
            if (!validTime(time, t.get("endTime"))) {
                return error("1", "请选择正确的日期");
            }
            t.put("scheduleTime", time);
            t.put("remark", decode(r.p("remark")));
            t.put("pushState", r.p("pushState"));
            return ok(null);
        });
        api.on("deleteSchedule", r -> {
            Map<String, Object> t = ownTrip(s, r);
            if (t == null) {
                return r.user() == null ? expired() : error("1", "行程不存在");
            }
            s.delete("schedules", "scheduleId", r.p("scheduleId"));
            return ok(null);
        });
        api.on("getDailyTask", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> c = credits(s, u);
            long exp = CommonApi.number(c.get("exp"));
            int level = 1;
            while (level < LEVELS.length && exp >= LEVELS[level]) {
                level++;
            }
            String today = StartApi.today();
            Object id = u.get("userId");
            int signed = s.find("signIns", "key", id + "@" + today) != null ? 1 : 0;
            int comments = 0;
            for (Map<String, Object> m : s.where("comments", "userId", id)) {
                comments += String.valueOf(m.get("time")).startsWith(today) ? 1 : 0;
            }
            int posts = 0;
            for (Map<String, Object> m : s.where("updates", "userId", id)) {
                posts += String.valueOf(m.get("time")).startsWith(today) ? 1 : 0;
            }
            List<Map<String, Object>> tasks = new ArrayList<>();
            tasks.add(map("taskName", "每日签到", "taskDone", "" + signed, "taskTotal", "1"));
            tasks.add(map("taskName", "发表评论", "taskDone", "" + Math.min(comments, 3), "taskTotal", "3"));
            tasks.add(map("taskName", "发布动态", "taskDone", "" + Math.min(posts, 1), "taskTotal", "1"));
            List<Map<String, Object>> recommend = new ArrayList<>();
            for (Map<String, Object> e : StartApi.current(s.table("exhibitions"))) {
                recommend.add(map("picUrl", e.get("picUrl"), "url", "", "type", "" + e.get("type"), "resourceId", "" + e.get("exhibitionId")));
            }
            return ok(map("backgroundPicUrl", u.get("userIconUrl"), "nickname", u.get("nickname"), "userIconUrl", u.get("userIconUrl"),
                    "level", "" + level, "credit", "" + c.get("credit"), "exp", "" + exp,
                    "levelHighExp", "" + (level < LEVELS.length ? LEVELS[level] : exp),
                    "taskList", tasks, "recommendList", recommend));
        });
        api.on("creditIntroduction", r -> ok(map("introduction", s.table("creditRules").get(0).get("introduction"))));
        api.on("creditGiftList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : s.table("creditGifts")) {
                rows.add(map("creditGiftId", "" + g.get("creditGiftId"), "name", g.get("name"), "currentNumber", "" + g.get("currentNumber"),
                        "credit", "" + g.get("credit"), "picUrl", g.get("picUrl"), "price", g.get("price")));
            }
            return list(r, rows);
        });
        api.on("creditGiftExchange", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> g = s.find("creditGifts", "creditGiftId", r.p("creditGiftId"));
            if (g == null) {
                return error("1", "礼品不存在");
            }
            if (CommonApi.number(g.get("currentNumber")) <= 0) {
                return error("1", "商品数量不足");
            }
            Map<String, Object> c = credits(s, u);
            long price = CommonApi.number(g.get("credit"));
            if (CommonApi.number(c.get("credit")) < price) {
                return error("1", "积分不足");
            }
            c.put("credit", CommonApi.number(c.get("credit")) - price);
            g.put("currentNumber", CommonApi.number(g.get("currentNumber")) - 1);
            s.insert("giftExchanges", "exchangeId", map("userId", "" + u.get("userId"), "creditGiftId", r.p("creditGiftId"),
                    "credit", price, "time", StartApi.now()));
            return ok(null);
        });
    }

    /** A page of rows {list, total}; an empty first page is an empty list (the screens then clear theirs); "1001" past the end. */
    static Map<String, Object> list(Api.Req r, List<Map<String, Object>> rows) {
        return rows.isEmpty() && r.i("page", 1) <= 1 ? ok(map("list", rows, "total", 0)) : pagedList(r, rows);
    }

    /** The user's points row (made with none on first use). */
    static Map<String, Object> credits(Store s, Map<String, Object> u) {
        Map<String, Object> c = s.find("credits", "userId", u.get("userId"));
        return c != null ? c : s.insert("credits", null, map("userId", "" + u.get("userId"), "credit", 0L, "exp", 0L));
    }

    private static Map<String, Object> ownTrip(Store s, Api.Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> t = s.find("schedules", "scheduleId", r.p("scheduleId"));
        if (t != null && r.old && r.p("userId").isEmpty()) {
            return t; // the older schedule screen names only the trip
        }
        return u == null || t == null || !String.valueOf(u.get("userId")).equals(String.valueOf(t.get("userId"))) ? null : t;
    }

    private static Map<String, Object> collectRow(Store s, String type, Map<String, Object> row) {
        switch (type) {
            case "10": {
                Map<String, Object> i = s.find("infoResources", "infoResourceId", row.get("infoResourceId"));
                boolean voice = false;
                for (Map<String, Object> x : s.where("exhibits", "exhibitionId", row.get("exhibitionId"))) {
                    voice |= x.get("voiceUrl") != null && !String.valueOf(x.get("voiceUrl")).isEmpty();
                }
                return map("exhibitionId", "" + row.get("exhibitionId"), "type", type, "title", row.get("title"), "picUrl", row.get("picUrl"),
                        "timeInfo", StartApi.timeInfo(row), "infoResourceName", i == null ? "" : i.get("name"),
                        "infoResourcePicUrl", i == null ? "" : i.get("picUrl"), "voiceState", voice ? "1" : "0");
            }
            case "20":
                return map("exhibitId", "" + row.get("exhibitId"), "exhibitName", row.get("exhibitName"), "picUrl", row.get("picUrl"), "type", type);
            case "12":
                return map("discoverId", "" + row.get("discoverId"), "discoverType", "" + row.get("discoverType"), "type", type,
                        "title", row.get("title"), "picUrl", row.get("picUrl"));
            default: {
                // Auction lots and other kinds: their own fields, as text.
                Map<String, Object> out = map("type", type, "auctionGoodName", CommonApi.title(row));
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    out.put(e.getKey(), e.getValue() instanceof Number ? "" + e.getValue() : e.getValue());
                }
                out.put("loveCount", "" + (CommonApi.number(row.get("loveCount")) + s.where("collections", "resourceId", row.get("auctionGoodId")).size()));
                return out;
            }
        }
    }

    /** A time "yyyy-MM-dd HH:mm:ss" from today up to the end day (if any) of the resource. */
    private static boolean validTime(String time, Object endTime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        try {
            f.parse(time);
        } catch (ParseException e) {
            return false;
        }
        String date = time.substring(0, 10);
        return date.compareTo(StartApi.today()) >= 0 && (endTime == null || date.compareTo(String.valueOf(endTime)) <= 0);
    }

    private static String remainDays(Object endTime) {
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(endTime));
            Date today = new SimpleDateFormat("yyyy-MM-dd").parse(StartApi.today());
            long days = (end.getTime() - today.getTime()) / 86400000L;
            return days < 0 ? "已结束" : "距结束还有" + days + "天";
        } catch (ParseException e) {
            return "";
        }
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Values the app URL-encodes itself arrive encoded once more than the form: decode that layer. */
    static String decode(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return v;
        }
    }
}
