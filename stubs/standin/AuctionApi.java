// Part of the stand-in backend: the endpoints of auctions.
//
// Store tables (seed-auctions.json; CommonApi.resource() finds rows of the last three by their "type"):
//   auctionCompanies {companyId, resourceId, type "29", title, picUrl, intro, address, subscribeCount}
//   auctions         {auctionId, companyId, type "11" (live "41"), title, auctionState 1 to-preview, 2 preview,
//                     3 live, 4 ended; liveId, address, startTime, endTime}
//   zhuanchangs      {zhuanchangId, resourceId, auctionId, type "27" (live "42"), title, picUrl, address, startTime, endTime}
//   auctionGoods     {auctionGoodId, resourceId, zhuanchangId, auctionId, type "21", title, lot, price, browseCount,
//                     loveCount, picUrl, content, lotAuctionState}
// Carousels of the auction home are rows of "carousels" with type 11.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class AuctionApi {

    private AuctionApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("getAuctionCompanyList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : s.table("auctionCompanies")) {
                rows.add(map("companyId", "" + c.get("companyId"), "companyPicUrl", c.get("picUrl"), "companyName", c.get("title")));
            }
            return pagedList(r, rows);
        });
        api.on("getAuctionList", r -> {
            // The home's tabs ask for auctionState 2 (preview: states 1 and 2), 6 (live: 3) and 4 (ended).
            String want = r.p("auctionState");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.table("auctions")) {
                String state = "" + a.get("auctionState");
                boolean keep = want.isEmpty() || ("2".equals(want) ? "1".equals(state) || "2".equals(state)
                        : "6".equals(want) ? "3".equals(state) : want.equals(state));
                if (keep) {
                    rows.add(auctionRow(s, a));
                }
            }
            return pagedList(r, rows);
        });
        api.on("getAuctionListByCompany", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.where("auctions", "companyId", r.p("companyId"))) {
                rows.add(auctionRow(s, a));
            }
            return pagedList(r, rows);
        });
        api.on("getAuctionCompanyDetail", r -> {
            Map<String, Object> c = s.find("auctionCompanies", "companyId", r.p("companyId"));
            if (c == null) {
                return error("1", "拍卖机构不存在");
            }
            long subscribers = CommonApi.number(c.get("subscribeCount")) + s.where("subscriptions", "infoResourceId", c.get("resourceId")).size();
            return ok(map("companyId", "" + c.get("companyId"), "companyName", c.get("title"), "companyPicUrl", c.get("picUrl"),
                    "subscribeCount", "" + subscribers, "subscribeState", StartApi.subscribed(s, r, c.get("resourceId")) ? "1" : "0",
                    "resourceId", "" + c.get("resourceId"), "type", "" + c.get("type")));
        });
        api.on("getZhuanchangList", r -> {
            Map<String, Object> a = s.find("auctions", "auctionId", r.p("auctionId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> z : a == null ? new ArrayList<Map<String, Object>>() : s.where("zhuanchangs", "auctionId", r.p("auctionId"))) {
                Map<String, Object> c = s.find("auctionCompanies", "companyId", a.get("companyId"));
                rows.add(map("auctionId", "" + a.get("auctionId"), "zhuanchangId", "" + z.get("zhuanchangId"), "type", "" + z.get("type"),
                        "companyPicUrl", z.get("picUrl"), "zhuanchangName", z.get("title"), "auctionState", "" + a.get("auctionState"),
                        "companyName", c.get("title"), "address", z.get("address"), "timeInfo", StartApi.timeInfo(z),
                        "auctionName", a.get("title")));
            }
            return pagedList(r, rows);
        });
        api.on("getAuctionGoodList", r -> {
            Map<String, Object> z = s.find("zhuanchangs", "zhuanchangId", r.p("zhuanchangId"));
            if (z == null) {
                return error("1", "专场不存在");
            }
            Map<String, Object> a = s.find("auctions", "auctionId", z.get("auctionId"));
            Map<String, Object> c = s.find("auctionCompanies", "companyId", a.get("companyId"));
            // sort 1 lot, 2 price, 3 heat (browses); orderBy 1 ascending, 2 descending.
            String field = r.i("sort", 1) == 2 ? "price" : r.i("sort", 1) == 3 ? "browseCount" : "lot";
            Comparator<Map<String, Object>> order = Comparator.comparingLong(g -> CommonApi.number(g.get(field)));
            List<Map<String, Object>> goods = goods(s, z.get("zhuanchangId"));
            goods.sort(r.i("orderBy", 1) == 2 ? order.reversed() : order);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                Map<String, Object> counts = CommonApi.counts(s, r, "21", "" + g.get("auctionGoodId"));
                rows.add(map("auctionId", "" + g.get("auctionId"), "zhuanchangId", "" + g.get("zhuanchangId"),
                        "auctionGoodId", "" + g.get("auctionGoodId"), "type", "" + g.get("type"), "lotAuctionState", "" + g.get("lotAuctionState"),
                        "resourceId", "" + g.get("resourceId"), "loveCount", counts.get("loveCount"), "loveState", counts.get("loveState"),
                        "picUrl", g.get("picUrl"), "auctionGoodName", g.get("title"), "lot", "LOT " + g.get("lot"),
                        "companyName", c.get("title"), "valuation", valuation(g)));
            }
            Map<String, Object> reply = pagedList(r, rows);
            if ("0".equals(reply.get("code"))) {
                // A trip can be added while the auction has not ended; scheduleId is the user's trip for the session.
                String scheduleId = "";
                for (Map<String, Object> t : s.where("schedules", "userId", r.p("userId"))) {
                    if (("" + z.get("resourceId")).equals("" + t.get("resourceId")) && ("" + z.get("type")).equals("" + t.get("type"))) {
                        scheduleId = "" + t.get("scheduleId");
                    }
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> result = (Map<String, Object>) reply.get("result");
                result.put("scheduleState", "4".equals("" + a.get("auctionState")) ? "0" : "1");
                result.put("scheduleId", scheduleId);
                result.put("type", "" + z.get("type"));
                result.put("resourceId", "" + z.get("resourceId"));
            }
            return reply;
        });
        api.on("getAuctionGoodDetail", r -> {
            Map<String, Object> g = s.find("auctionGoods", "auctionGoodId", r.p("auctionGoodId"));
            if (g == null) {
                return error("1", "拍品不存在");
            }
            CommonApi.browse(s, r, "21", g);
            // Neighbours in lot order within the session.
            List<Map<String, Object>> goods = goods(s, g.get("zhuanchangId"));
            goods.sort(Comparator.comparingLong(x -> CommonApi.number(x.get("lot"))));
            int at = goods.indexOf(g);
            Map<String, Object> a = s.find("auctions", "auctionId", g.get("auctionId"));
            Map<String, Object> company = s.find("auctionCompanies", "companyId", a.get("companyId"));
            List<Map<String, Object>> pics = new ArrayList<>();
            pics.add(map("picUrl", g.get("picUrl"), "picUrlMin", g.get("picUrl"), "picUrlMid", g.get("picUrl")));
            return ok(map("resourceId", "" + g.get("resourceId"), "type", "" + g.get("type"), "auctionId", "" + g.get("auctionId"),
                    "zhuanchangId", "" + g.get("zhuanchangId"), "auctionGoodId", "" + g.get("auctionGoodId"), "auctionGoodName", g.get("title"),
                    "lot", "LOT " + g.get("lot"), "loveState", StartApi.collected(s, r.p("userId"), "21", g.get("auctionGoodId")) ? "1" : "0",
                    "content", g.get("content"), "previousId", at > 0 ? "" + goods.get(at - 1).get("auctionGoodId") : "",
                    "nextId", at < goods.size() - 1 ? "" + goods.get(at + 1).get("auctionGoodId") : "",
                    "auctionGoodIndex", "" + (at + 1), "auctionGoodTotal", "" + goods.size(), "voiceState", "0", "voiceUrl", "",
                    "lotAuctionState", "" + g.get("lotAuctionState"), "deposit", "0", "initialBidPrice", "" + g.get("price"),
                    "initialBidPriceFormat", "RMB " + g.get("price"), "increasePrice", "0", "increasePriceFormat", "", "remainTime", "",
                    "depositState", "0", "servicePhone", s.table("config").get(0).get("servicePhone"), "picList", pics,
                    "companyName", company.get("title")));
        });
    }

    private static List<Map<String, Object>> goods(Store s, Object zhuanchangId) {
        return new ArrayList<>(s.where("auctionGoods", "zhuanchangId", zhuanchangId));
    }

    private static String valuation(Map<String, Object> g) {
        long price = CommonApi.number(g.get("price"));
        return "RMB " + price + "-" + price * 3 / 2;
    }

    static Map<String, Object> auctionRow(Store s, Map<String, Object> a) {
        Map<String, Object> c = s.find("auctionCompanies", "companyId", a.get("companyId"));
        return map("auctionId", "" + a.get("auctionId"), "auctionName", a.get("title"), "auctionState", "" + a.get("auctionState"),
                "companyName", c.get("title"), "companyPicUrl", c.get("picUrl"), "timeInfo", StartApi.timeInfo(a),
                "address", a.get("address"), "liveId", a.get("liveId") == null ? "" : "" + a.get("liveId"), "type", "" + a.get("type"),
                "zhuanchangCount", "" + s.where("zhuanchangs", "auctionId", a.get("auctionId")).size());
    }
}
