// Part of the stand-in backend: the endpoints of search. It searches the other areas' tables by title (the
// keyword arrives URL-encoded by the app) and keeps each user's search history.
//
// Store tables (seed-search.json): searchKeywords {searchType, keywords};
//   searchHistory {userId, searchType, keywords, time} (written by the searches of a logged-in user).
// searchType: 1 everything, 2 auctions, 3 reading. Resource types: 10 exhibition, 23 institution, 20 work,
// 24 artist, 12 reading, 11 auction, 27 session, 21 lot, 29 auction house.
package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class SearchApi {

    /** type -> {table, id field, title field, name of the category}. */
    private static final Map<String, String[]> SOURCES = new LinkedHashMap<>();

    static {
        SOURCES.put("10", new String[]{"exhibitions", "exhibitionId", "title", "展览"});
        SOURCES.put("23", new String[]{"infoResources", "infoResourceId", "name", "机构"});
        SOURCES.put("20", new String[]{"exhibits", "exhibitId", "exhibitName", "作品"});
        SOURCES.put("24", new String[]{"authors", "authorId", "name", "艺术家"});
        SOURCES.put("12", new String[]{"discovers", "discoverId", "title", "阅读"});
        SOURCES.put("11", new String[]{"auctions", "auctionId", "title", "拍卖会"});
        SOURCES.put("21", new String[]{"auctionGoods", "auctionGoodId", "title", "拍品"});
        SOURCES.put("27", new String[]{"zhuanchangs", "zhuanchangId", "title", "专场"});
        SOURCES.put("29", new String[]{"auctionCompanies", "companyId", "title", "拍卖机构"});
        SOURCES.put("25", new String[]{"users", "userId", "nickname", "用户"});
    }

    /** The categories of each search type, in the order suggestions list them. */
    private static final Map<String, String[]> CATEGORIES = new LinkedHashMap<>();

    static {
        CATEGORIES.put("1", new String[]{"10", "20", "24", "23", "12"});
        CATEGORIES.put("2", new String[]{"21", "27", "11", "29"});
        CATEGORIES.put("3", new String[]{"12", "23"});
        CATEGORIES.put("4", new String[]{"25"});
    }

    /** How many rows of each category the overall search and the suggestions show. */
    private static final int SHOWN = 2;

    private SearchApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("getRecommendKeyword", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> k : s.where("searchKeywords", "searchType", r.p("searchType"))) {
                rows.add(map("keywords", k.get("keywords")));
            }
            return pagedList(r, rows);
        });
        api.on("getSearchHistory", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> h : history(s, u, r.p("searchType"))) {
                rows.add(0, map("keywords", h.get("keywords")));
            }
            return pagedList(r, rows);
        });
        api.on("clearSearchHistory", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            if (r.old && !r.params.containsKey("searchType")) {
                s.table("searchHistory").removeAll(s.where("searchHistory", "userId", u.get("userId")));
                return ok(null);
            }
            s.table("searchHistory").removeAll(history(s, u, r.p("searchType")));
            return ok(null);
        });
        api.on("suggestKeywordV3", r -> {
            String keyword = keyword(r);
            List<Map<String, Object>> groups = new ArrayList<>();
            String[] types = CATEGORIES.get(r.p("searchType"));
            for (int i = 0; !keyword.isEmpty() && types != null && i < types.length; i++) {
                List<Map<String, Object>> found = find(s, types[i], keyword);
                List<Map<String, Object>> classify = new ArrayList<>();
                for (Map<String, Object> x : found.subList(0, Math.min(SHOWN, found.size()))) {
                    classify.add(map("resourceId", x.get("resourceId"), "content", x.get("title"), "type", types[i],
                            "auctionId", x.get("auctionId"), "zhuanchangId", x.get("zhuanchangId"), "auctionGoodId", x.get("auctionGoodId")));
                }
                if (!classify.isEmpty()) {
                    groups.add(map("classifyName", SOURCES.get(types[i])[3], "classifyList", classify));
                }
            }
            return groups.isEmpty() ? error("1001", "没有找到相关内容") : ok(map("list", groups));
        });
        api.on("homePageSearch", r -> {
            // Everything: each category with its first rows and its count.
            String keyword = keyword(r);
            remember(s, r, "1", keyword);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String type : new String[]{"10", "23", "20", "24", "12", "11"}) {
                List<Map<String, Object>> found = find(s, type, keyword);
                if (!found.isEmpty()) {
                    groups.add(map("type", Integer.parseInt(type), "count", found.size(),
                            "list", new ArrayList<>(found.subList(0, Math.min(SHOWN, found.size())))));
                }
            }
            return groups.isEmpty() ? error("1001", "没有找到相关内容") : ok(map("list", groups));
        });
        api.on("searchKeywordV3", r -> {
            // One category, paged.
            String keyword = keyword(r);
            if (r.i("page", 1) == 1) {
                remember(s, r, r.p("searchType"), keyword);
            }
            return pagedList(r, SOURCES.containsKey(r.p("resourceType")) ? find(s, r.p("resourceType"), keyword) : new ArrayList<>());
        });
    }

    /** The request's keyword (content), as the user typed it. */
    private static String keyword(Api.Req r) {
        try {
            return URLDecoder.decode(r.p("content"), "UTF-8").trim();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return r.p("content").trim();
        }
    }

    private static List<Map<String, Object>> history(Store s, Map<String, Object> u, String searchType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : s.where("searchHistory", "userId", u.get("userId"))) {
            if (searchType.equals(String.valueOf(h.get("searchType")))) {
                out.add(h);
            }
        }
        return out;
    }

    /** A logged-in user's search goes into their history, once per keyword (the latest last). */
    private static void remember(Store s, Api.Req r, String searchType, String keyword) {
        Map<String, Object> u = r.user();
        if (u == null || keyword.isEmpty()) {
            return;
        }
        for (Map<String, Object> h : history(s, u, searchType)) {
            if (keyword.equals(h.get("keywords"))) {
                s.table("searchHistory").remove(h);
            }
        }
        s.insert("searchHistory", null, map("userId", "" + u.get("userId"), "searchType", searchType, "keywords", keyword, "time", StartApi.now()));
    }

    /** The rows of a category whose title contains the keyword, in the result shape. */
    private static List<Map<String, Object>> find(Store s, String type, String keyword) {
        String[] src = SOURCES.get(type);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : Api.search(keyword, s.table(src[0]), src[2])) {
            out.add(row(s, type, x.get(src[1]), x, String.valueOf(x.get(src[2]))));
        }
        return out;
    }

    private static Map<String, Object> row(Store s, String type, Object id, Map<String, Object> x, String title) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"resourceId", "type", "picUrl", "picUrlMid", "title", "intro", "content", "address", "timeInfo",
                "browseCount", "loveCount", "auctionId", "zhuanchangId", "auctionGoodId", "auctionGoodName", "lot", "valuation",
                "dealPrice", "companyName", "auctionName", "companyPicUrl", "auctionState", "zhuanchangName"}) {
            Object v = x.get(k);
            row.put(k, v == null ? "" : String.valueOf(v));
        }
        row.put("resourceId", "" + id);
        row.put("type", type);
        row.put("title", title);
        row.put("picUrlMid", row.get("picUrl"));
        if ("10".equals(type)) {
            row.put("timeInfo", StartApi.timeInfo(x));
        } else if ("20".equals(type)) {
            row.put("intro", x.get("exhibitContent") == null ? "" : x.get("exhibitContent"));
        } else if (SOURCES.get(type)[0].startsWith("auction") || "27".equals(type)) {
            Map<String, Object> a = s.find("auctions", "auctionId", x.get("auctionId"));
            Map<String, Object> c = s.find("auctionCompanies", "companyId", a == null ? x.get("companyId") : a.get("companyId"));
            Map<String, Object> z = s.find("zhuanchangs", "zhuanchangId", x.get("zhuanchangId"));
            row.put("companyName", c == null ? "" : c.get("title"));
            row.put("companyPicUrl", c == null ? "" : c.get("picUrl"));
            row.put("auctionName", a == null ? "" : a.get("title"));
            row.put("zhuanchangName", z == null ? "" : z.get("title"));
            row.put("auctionState", a == null ? "" : "" + a.get("auctionState"));
            if (x.get("startTime") != null) {
                row.put("timeInfo", StartApi.timeInfo(x));
            }
            if ("21".equals(type)) {
                row.put("auctionGoodName", title);
                row.put("lot", "LOT " + x.get("lot"));
                row.put("valuation", "RMB " + x.get("price"));
            }
        }
        return row;
    }
}
