// Part of the stand-in backend: the endpoints of events (activities): list, subjects, detail, sign-up, my events.
// Tables: activities (core rows), activityInfo {activityId, executionType, infoResourceId, capacity, activityCost,
// addressName, address, lat, lng, authorIds, exhibitionIds, content, ticketCommodityId, ticketPrice},
// activitySessions {activityCostCode, activityId, timeInfo, activityCost, capacity}, activityExecutionTypes,
// activitySubjects {activitySubjectId, title, picUrl, recommended, activityIds}, activityApplies; sign-ups that
// cost money add an unpaid order (orderState "0", orderType "6", as OrderApi keeps them) to orders; followed
// events are collections of type 16.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class EventApi {

    /** The resource type of events (collect, share, orders). */
    static final String TYPE = "16";

    private EventApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("getActExecutionTypeList", r -> ok(s.table("activityExecutionTypes")));
        api.on("getRecommendActivitySubjectList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sub : s.where("activitySubjects", "recommended", 1)) {
                list.add(map("activitySubjectId", sub.get("activitySubjectId"), "picUrl", sub.get("picUrl"), "title", sub.get("title")));
            }
            return ok(map("list", list));
        });
        api.on("getActivityList", r -> {
            // executionType 0 and city code ""/"000" stand for all.
            String city = r.p("cityCode");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.table("activities")) {
                boolean keep = r.i("executionType", 0) == 0 || r.p("executionType").equals(String.valueOf(info(s, a).get("executionType")));
                keep &= city.isEmpty() || "000".equals(city) || city.equals(String.valueOf(a.get("cityCode")));
                if (keep) {
                    rows.add(listRow(s, a));
                }
            }
            return pagedList(r, rows);
        });
        api.on("getActivitySubjectDetail", r -> {
            Map<String, Object> sub = s.find("activitySubjects", "activitySubjectId", r.p("activitySubjectId"));
            if (sub == null) {
                return error("1", "专题不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : csv(sub.get("activityIds"))) {
                Map<String, Object> a = s.find("activities", "activityId", id);
                if (a != null) {
                    list.add(listRow(s, a));
                }
            }
            return ok(map("title", sub.get("title"), "picUrl", sub.get("picUrl"), "list", list));
        });
        api.on("getActivityDetail", r -> {
            Map<String, Object> a = s.find("activities", "activityId", r.p("activityId"));
            if (a == null) {
                return error("1", "活动不存在");
            }
            return ok(detail(s, r, a));
        });
        api.on("getRecommendActivityList", r -> {
            // Other events that have not ended, those of the same city first.
            Map<String, Object> self = s.find("activities", "activityId", r.p("activityId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : s.table("activities")) {
                if (!r.p("activityId").equals(String.valueOf(a.get("activityId"))) && state(a) != 2) {
                    Map<String, Object> row = map("activityId", a.get("activityId"), "labels", a.get("labels"), "picUrl", a.get("picUrl"),
                            "title", a.get("title"), "intro", a.get("intro"), "timeInfo", StartApi.timeInfo(a));
                    if (self != null && String.valueOf(self.get("cityCode")).equals(String.valueOf(a.get("cityCode")))) {
                        list.add(0, row);
                    } else {
                        list.add(row);
                    }
                }
            }
            return ok(map("list", list));
        });
        api.on("applyActivity", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> a = s.find("activities", "activityId", r.p("activityId"));
            if (a == null) {
                return error("1", "活动不存在");
            }
            if (r.p("name").trim().isEmpty()) {
                return error("1", "请输入报名人姓名");
            }
            if (state(a) == 2) {
                return error("1", "活动已结束");
            }
            Map<String, Object> info = info(s, a);
            List<Map<String, Object>> sessions = s.where("activitySessions", "activityId", a.get("activityId"));
            Map<String, Object> session = null;
            if (!sessions.isEmpty()) {
                session = s.find("activitySessions", "activityCostCode", r.p("activityCostCode"));
                if (session == null || !sessions.contains(session)) {
                    return error("1", "请选择场次");
                }
            }
            String code = session == null ? "" : String.valueOf(session.get("activityCostCode"));
            for (Map<String, Object> ap : s.where("activityApplies", "userId", u.get("userId"))) {
                if (String.valueOf(a.get("activityId")).equals(String.valueOf(ap.get("activityId"))) && code.equals(ap.get("activityCostCode"))) {
                    return error("1", "您已报名");
                }
            }
            if (remaining(s, a, session) <= 0) {
                return error("1", "活动人数已满");
            }
            double fee = cost(info, session);
            if (!r.p("commodityId").isEmpty()) {
                if (!r.p("commodityId").equals(String.valueOf(info.get("ticketCommodityId")))) {
                    return error("1", "入场券不存在");
                }
                fee += Double.parseDouble(String.valueOf(info.get("ticketPrice")));
            }
            String orderNumber = "";
            if (fee > 0) {
                // An order to pay (state "0"), kept where the order screens find it.
                orderNumber = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId();
                s.insert("orders", null, map("orderNumber", orderNumber, "userId", "" + u.get("userId"), "orderType", "6",
                        "commodityId", "", "commodityAttrCode", code, "commodityName", a.get("title"),
                        "number", "1", "payMode", "1", "phone", r.p("phone"), "couponId", "", "payPrice", String.format("%.2f", fee),
                        "orderTime", StartApi.now(), "expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 15 * 60 * 1000)),
                        "orderState", "0", "exchangeState", "0", "captcha", s.code(5), "payType", 0L,
                        "resourceId", "" + a.get("activityId"), "resourceType", TYPE));
            }
            s.insert("activityApplies", "applyId", map("activityId", "" + a.get("activityId"), "activityCostCode", code,
                    "userId", "" + u.get("userId"), "name", r.p("name").trim(), "phone", r.p("phone"), "commodityId", r.p("commodityId"),
                    "fee", String.format("%.2f", fee), "orderNumber", orderNumber, "applyTime", StartApi.now()));
            return ok(map("orderNumber", orderNumber));
        });
        api.on("activityApplyList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> applies = new ArrayList<>(s.where("activityApplies", "userId", u.get("userId")));
            applies.sort((x, y) -> String.valueOf(y.get("applyTime")).compareTo(String.valueOf(x.get("applyTime"))));
            for (Map<String, Object> ap : applies) {
                Map<String, Object> a = s.find("activities", "activityId", ap.get("activityId"));
                if (a == null || !filtered(r, a)) {
                    continue;
                }
                Map<String, Object> i = s.find("infoResources", "infoResourceId", info(s, a).get("infoResourceId"));
                Map<String, Object> session = s.find("activitySessions", "activityCostCode", ap.get("activityCostCode"));
                Map<String, Object> order = "".equals(ap.get("orderNumber")) ? null : s.find("orders", "orderNumber", ap.get("orderNumber"));
                // Free sign-ups count as done (2); otherwise the order's state ("0" to pay, "2" paid, ...).
                int orderStatus = order == null ? 2 : Integer.parseInt(String.valueOf(order.get("orderState")));
                rows.add(map("activityId", a.get("activityId"), "activityName", a.get("title"), "activityPicUrl", a.get("picUrl"),
                        "infoResourceName", i == null ? "" : i.get("name"), "infoResourcePicUrl", i == null ? "" : i.get("picUrl"),
                        "applyTime", ap.get("applyTime"), "activityTime", session == null ? StartApi.timeInfo(a) : session.get("timeInfo"),
                        "applyName", ap.get("name"), "phone", ap.get("phone"), "activityFee", ap.get("fee"), "orderStatus", orderStatus,
                        "orderNumber", ap.get("orderNumber"), "orderExpireTime", order == null ? "" : order.get("expireTime"),
                        "activityState", state(a), "timeInfo", state(a) == 0 ? "未开始" : state(a) == 1 ? "进行中" : "已结束"));
            }
            return pagedList(r, rows);
        });
        api.on("activityFollowList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            // Followed events are the events the user collected.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.table("activities")) {
                if (StartApi.collected(s, String.valueOf(u.get("userId")), TYPE, a.get("activityId")) && filtered(r, a)) {
                    rows.add(map("activityId", a.get("activityId"), "activityName", a.get("title"), "activityPicUrl", a.get("picUrl"),
                            "activityTime", StartApi.timeInfo(a), "activityState", state(a), "intro", a.get("intro"), "labels", a.get("labels")));
                }
            }
            return pagedList(r, rows);
        });
    }

    /** The event's extra facts (type, place, organiser, costs), or an empty row. */
    static Map<String, Object> info(Store s, Map<String, Object> a) {
        Map<String, Object> info = s.find("activityInfo", "activityId", a.get("activityId"));
        return info == null ? map() : info;
    }

    /** 0 not started, 1 under way, 2 ended. */
    static int state(Map<String, Object> a) {
        String today = StartApi.today();
        if (String.valueOf(a.get("endTime")).compareTo(today) < 0) {
            return 2;
        }
        return String.valueOf(a.get("startTime")).compareTo(today) > 0 ? 0 : 1;
    }

    /** My events' filter: 0 all, 1 not started, 2 ended. */
    private static boolean filtered(Api.Req r, Map<String, Object> a) {
        int f = r.i("filterCondition", 0);
        return f == 0 || f == 1 && state(a) == 0 || f == 2 && state(a) == 2;
    }

    private static double cost(Map<String, Object> info, Map<String, Object> session) {
        Object c = session != null ? session.get("activityCost") : info.get("activityCost");
        return c == null ? 0 : ((Number) c).doubleValue();
    }

    /** Places left: of a session, or of the whole event. */
    private static int remaining(Store s, Map<String, Object> a, Map<String, Object> session) {
        Object capacity = session != null ? session.get("capacity") : info(s, a).get("capacity");
        int taken = 0;
        for (Map<String, Object> ap : s.where("activityApplies", "activityId", a.get("activityId"))) {
            taken += session == null || String.valueOf(session.get("activityCostCode")).equals(ap.get("activityCostCode")) ? 1 : 0;
        }
        return (capacity == null ? 0 : ((Number) capacity).intValue()) - taken;
    }

    private static Map<String, Object> listRow(Store s, Map<String, Object> a) {
        return map("activityId", a.get("activityId"), "resourceId", "" + a.get("activityId"), "picUrl", a.get("picUrl"),
                "title", a.get("title"), "timeInfo", StartApi.timeInfo(a), "activityState", state(a),
                "fullState", remaining(s, a, null) <= 0 ? 1 : 0, "intro", a.get("intro"), "labels", a.get("labels"));
    }

    private static Map<String, Object> detail(Store s, Api.Req r, Map<String, Object> a) {
        Map<String, Object> info = info(s, a);
        Object id = a.get("activityId");
        String userId = r.p("userId");
        List<Map<String, Object>> sessions = new ArrayList<>();
        int remain = 0;
        for (Map<String, Object> se : s.where("activitySessions", "activityId", id)) {
            boolean applied = false;
            for (Map<String, Object> ap : s.where("activityApplies", "activityCostCode", se.get("activityCostCode"))) {
                applied |= userId.equals(ap.get("userId"));
            }
            int left = remaining(s, a, se);
            remain += left;
            sessions.add(map("activityCostCode", se.get("activityCostCode"), "timeInfo", se.get("timeInfo"), "activityCost", cost(info, se),
                    "remainNumber", left, "applyState", applied ? 1 : 0, "activityState", state(a)));
        }
        // With sessions, the event stays open to the user while a session has places (SelectPlayActivity checks each).
        boolean applied = false;
        if (sessions.isEmpty()) {
            remain = remaining(s, a, null);
            for (Map<String, Object> ap : s.where("activityApplies", "activityId", id)) {
                applied |= !userId.isEmpty() && userId.equals(ap.get("userId"));
            }
        }
        Map<String, Object> org = s.find("infoResources", "infoResourceId", info.get("infoResourceId"));
        List<Map<String, Object>> exhibitions = new ArrayList<>();
        for (String eid : csv(info.get("exhibitionIds"))) {
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", eid);
            if (e != null) {
                exhibitions.add(map("exhibitionId", e.get("exhibitionId"), "type", e.get("type"), "picUrl", e.get("picUrl"), "title", e.get("title"),
                        "infoResourceName", StartApi.infoResourceName(s, e), "timeInfo", StartApi.timeInfo(e)));
            }
        }
        List<Map<String, Object>> authors = new ArrayList<>();
        for (String aid : csv(info.get("authorIds"))) {
            Map<String, Object> au = s.find("authors", "authorId", aid);
            if (au != null) {
                authors.add(map("authorId", "" + au.get("authorId"), "authorPic", au.get("picUrl"), "authorName", au.get("name")));
            }
        }
        double cost = sessions.isEmpty() ? cost(info, null) : (Double) sessions.get(0).get("activityCost");
        boolean ticket = info.get("ticketCommodityId") != null;
        return map("activityId", id, "resourceId", id, "type", Integer.parseInt(TYPE), "title", a.get("title"), "picUrl", a.get("picUrl"),
                "labels", a.get("labels"), "content", info.get("content") == null ? "<p>" + a.get("intro") + "</p>" : info.get("content"),
                "timeInfo", StartApi.timeInfo(a), "activityState", state(a), "applyState", applied ? 1 : 0,
                "remainNumber", remain, "activityScale", info.get("capacity") == null ? "" : info.get("capacity") + "人",
                "lat", info.get("lat") == null ? "" : "" + info.get("lat"), "lng", info.get("lng") == null ? "" : "" + info.get("lng"),
                "addressName", info.get("addressName") == null ? "" : info.get("addressName"),
                "address", info.get("address") == null ? "" : info.get("address"),
                "startInfoResourceId", org == null ? 0 : org.get("infoResourceId"), "startInfoResourceName", org == null ? "" : org.get("name"),
                "startInfoResourcePicUrl", org == null ? "" : org.get("picUrl"),
                "activityCostState", cost > 0 ? 1 : 0, "activityCost", cost, "moreActCostIsN", sessions.size() > 1 ? 1 : 0,
                "activityCostList", sessions, "ticketIsN", ticket ? 1 : 0, "commodityId", ticket ? info.get("ticketCommodityId") : 0,
                "commodityCode", ticket ? "T" + info.get("ticketCommodityId") : "", "commodityPrice", ticket ? "" + info.get("ticketPrice") : "",
                "loveState", StartApi.collected(s, userId, TYPE, id) ? 1 : 0,
                "exhibitionList", exhibitions, "authorList", authors);
    }

    private static List<String> csv(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? new ArrayList<>() : Arrays.asList(String.valueOf(value).split(","));
    }
}
