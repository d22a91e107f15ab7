// Part of the stand-in backend: the endpoints of routes only the older screens call (Artsky/wh?cmd=).
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.page;
import static standin.Api.pagedList;

final class OldApi {

    private OldApi() {
    }

    static void register(Api api) {
        final Store s = api.store;

        api.on("keywordsList", r -> {
            // Every interest keyword; state "1" for those the user has chosen.
            Set<String> chosen = chosenKeywords(s, r.p("userId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> k : s.table("keywords")) {
                list.add(map("id", "" + k.get("id"), "keywords", k.get("keywords"), "state", chosen.contains("" + k.get("id")) ? "1" : "0"));
            }
            return ok(map("list", list));
        });
        api.on("setUserKeywordsList", r -> {
            // keywordsIds: the chosen ids, comma separated; they replace the user's earlier choice.
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            List<String> ids = Arrays.asList(r.p("keywordsIds").split(","));
            for (String id : ids) {
                if (s.find("keywords", "id", id) == null) {
                    return error("1", "关键字不存在");
                }
            }
            s.delete("userKeywords", "userId", u.get("userId"));
            for (String id : ids) {
                s.insert("userKeywords", null, map("userId", "" + u.get("userId"), "keywordsId", id));
            }
            u.put("keywordsState", "1");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> k : s.table("keywords")) {
                list.add(map("id", "" + k.get("id"), "keywords", k.get("keywords"), "state", ids.contains("" + k.get("id")) ? "1" : "0"));
            }
            return ok(map("list", list));
        });
        api.on("auctionList", r -> {
            // Auctions, in the chosen city (selCityName; "全部" or none = every city).
            String city = r.p("selCityName");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.table("auctions")) {
                if (city.isEmpty() || "全部".equals(city) || String.valueOf(a.get("address")).contains(city)) {
                    rows.add(auctionRow(s, a));
                }
            }
            return pagedList(r, rows);
        });
        api.on("catalogueList", r -> {
            // The catalogue of each auction: its sessions and the sum of its lots' prices.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.table("auctions")) {
                rows.add(catalogueRow(s, r, a));
            }
            return pagedList(r, rows);
        });
        api.on("infoResourceList", r -> {
            // Institutions: type 11 the auction houses, otherwise the museums and galleries.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> i : institutions(s, r.p("type"))) {
                rows.add(institutionRow(s, r, i));
            }
            return pagedList(r, rows);
        });
        api.on("resourceList", r -> {
            // The discover feed, newest first as stored.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : s.table("discovers")) {
                rows.add(discoverRow(s, r, d));
            }
            return pagedList(r, rows);
        });
        api.on("searchList", r -> {
            // searchType 1: exhibitions whose title or intro holds the text; the search goes into the history.
            String text = r.p("content").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : Api.search(text, s.table("exhibitions"), "title", "intro")) {
                rows.add(exhibitionRow(s, r, e));
            }
            rows = searched(s, r, text, rows); // searchType 4 lots, 5 articles
            Map<String, Object> u = oldUser(r);
            if (u != null && !text.isEmpty()) {
                for (Map<String, Object> h : history(s, u, r.p("searchType"))) {
                    if (text.equals(h.get("keywords"))) {
                        s.table("searchHistory").remove(h);
                    }
                }
                s.insert("searchHistory", null, map("userId", "" + u.get("userId"), "searchType", r.p("searchType"), "keywords", text, "time", StartApi.now()));
            }
            return pagedList(r, rows);
        });
        api.on("searchHView", r -> {
            // The user's searches of the type, latest first.
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> h : history(s, u, r.p("type"))) {
                rows.add(0, map("keywords", h.get("keywords")));
            }
            List<Map<String, Object>> shown = page(r, rows);
            return ok(map("historyList", shown == null ? new ArrayList<>() : shown));
        });
        api.on("addComment", r -> {
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            if (CommonApi.resource(s, r.p("type"), r.p("resourceId")) == null) {
                return error("1", "资源不存在");
            }
            if (r.p("content").trim().isEmpty()) {
                return error("1", "评论内容不能为空");
            }
            s.insert("comments", "commentId", map("resourceId", r.p("resourceId"), "type", r.p("type"), "userId", "" + u.get("userId"),
                    "content", r.p("content"), "time", StartApi.now(), "picList", new ArrayList<>()));
            return ok(null);
        });
        api.on("clickResource", r -> {
            // A tap on a resource: counted in "clicks".
            if (CommonApi.resource(s, r.p("type"), r.p("resourceId")) == null) {
                return error("1", "资源不存在");
            }
            s.insert("clicks", null, map("resourceId", r.p("resourceId"), "type", r.p("type"), "userId", r.p("userId"), "time", StartApi.now()));
            return ok(null);
        });
        api.on("getTicketList", r -> {
            // The tickets of an exhibition; number is the most one order may hold.
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", r.p("exhibitionId"));
            if (e == null) {
                return error("1", "展览不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : s.where("tickets", "exhibitionId", e.get("exhibitionId"))) {
                double price = Double.parseDouble(String.valueOf(t.get("price")));
                rows.add(map("ticketId", "" + t.get("ticketId"), "ticketName", t.get("ticketName"), "ticketTypeName", t.get("ticketTypeName"),
                        "price", "" + t.get("price"), "priceFormat", String.format("%.2f", price), "number", "" + t.get("number"), "intro", t.get("intro")));
            }
            List<Map<String, Object>> shown = page(r, rows);
            return ok(map("address", e.get("address"), "endTime", e.get("endTime"), "list", shown == null ? new ArrayList<>() : shown,
                    "total", rows.size()));
        });
        api.on("resourceListByInfoResource", r -> {
            // An institution's resources of a type: 10 exhibitions, 12 articles, 11 auctions.
            String id = r.p("infoResourceId");
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("12".equals(r.p("type"))) {
                for (Map<String, Object> d : s.where("discovers", "infoResourceId", id)) {
                    rows.add(discoverRow(s, r, d));
                }
            } else if ("11".equals(r.p("type"))) {
                for (Map<String, Object> a : s.where("auctions", "companyId", id)) {
                    rows.add(auctionRow(s, a));
                }
            } else {
                for (Map<String, Object> e : s.where("exhibitions", "infoResourceId", id)) {
                    rows.add(exhibitionRow(s, r, e));
                }
            }
            return pagedList(r, rows);
        });
        api.on("infoResourceDetail", r -> {
            Map<String, Object> i = s.find("infoResources", "infoResourceId", r.p("infoResourceId"));
            if (i == null) {
                i = s.find("auctionCompanies", "companyId", r.p("infoResourceId"));
            }
            if (i == null) {
                return error("1", "机构不存在");
            }
            Map<String, Object> row = institutionRow(s, r, i);
            row.put("description", i.get("intro"));
            return ok(row);
        });

        api.on("getVoiceList", r -> {
            // The exhibition's works that have an audio guide, in order; exhibitIndex is the number shown.
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", r.p("exhibitionId"));
            if (e == null) {
                return error("1", "展览不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : voiced(s, e.get("exhibitionId"))) {
                rows.add(map("exhibitId", "" + x.get("exhibitId"), "exhibitIndex", "" + (rows.size() + 1), "picUrlMin", x.get("picUrl"),
                        "name", exhibitText(s, r, x, "name"), "intro", exhibitText(s, r, x, "content")));
            }
            Map<String, Object> reply = pagedList(r, rows);
            if (reply.get("result") != null) {
                ((Map<String, Object>) reply.get("result")).put("exhibitionId", "" + e.get("exhibitionId"));
            }
            return reply;
        });
        api.on("getVoiceDetailByL", r -> {
            // One work's guide with its neighbours among the voiced works (language "en": the English text).
            Map<String, Object> x = s.find("exhibits", "exhibitId", r.p("exhibitId"));
            if (x == null) {
                return error("1", "展品不存在");
            }
            List<Map<String, Object>> all = voiced(s, x.get("exhibitionId"));
            int at = all.indexOf(x);
            List<Map<String, Object>> pics = new ArrayList<>();
            pics.add(map("picUrl", x.get("picUrl"), "picUrlMid", x.get("picUrl")));
            int seconds = (int) CommonApi.number(x.get("voiceTime"));
            return ok(map("exhibitionId", "" + x.get("exhibitionId"), "exhibitId", "" + x.get("exhibitId"), "type", "20",
                    "picUrl", x.get("picUrl"), "picList", pics, "name", exhibitText(s, r, x, "name"), "author", GuideApi.authorName(s, x),
                    "voliceContent", exhibitText(s, r, x, "content"), "voliceUrl", GuideApi.voiceUrl(x),
                    "voiceTimeFormat", String.format("%02d:%02d", seconds / 60, seconds % 60),
                    "previousId", at > 0 ? "" + all.get(at - 1).get("exhibitId") : "",
                    "nextId", at >= 0 && at < all.size() - 1 ? "" + all.get(at + 1).get("exhibitId") : "",
                    "shareUrl", "http://web.example/share/20/" + x.get("exhibitId"), "intro", exhibitText(s, r, x, "content")));
        });
        api.on("auctionGoodList", r -> {
            // An auction's lots by lot number, with the auction's own data and the user's schedule for it.
            Map<String, Object> a = s.find("auctions", "auctionId", r.p("auctionId"));
            if (a == null) {
                return error("1", "拍卖会不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : lots(s, a.get("auctionId"))) {
                rows.add(lotRow(s, r, g));
            }
            Map<String, Object> reply = pagedList(r, rows);
            if (reply.get("result") != null) {
                Map<String, Object> schedule = schedule(s, r.p("userId"), "11", a.get("auctionId"));
                ((Map<String, Object>) reply.get("result")).putAll(map("auctionName", a.get("title"), "address", a.get("address"),
                        "startTime", dateTime(a.get("startTime")), "endTime", dateTime(a.get("endTime")),
                        "addScheduleState", String.valueOf(a.get("endTime")).compareTo(StartApi.today()) >= 0 ? "1" : "0",
                        "scheduleId", schedule == null ? "" : "" + schedule.get("scheduleId")));
            }
            return reply;
        });
        api.on("auctionGoodDetail", r -> {
            Map<String, Object> g = s.find("auctionGoods", "auctionGoodId", r.p("auctionGoodId"));
            if (g == null) {
                return error("1", "拍品不存在");
            }
            Map<String, Object> a = s.find("auctions", "auctionId", g.get("auctionId"));
            Map<String, Object> house = a == null ? null : s.find("auctionCompanies", "companyId", a.get("companyId"));
            List<Map<String, Object>> all = lots(s, g.get("auctionId"));
            int at = all.indexOf(g);
            List<Map<String, Object>> pics = new ArrayList<>();
            pics.add(map("picUrl", g.get("picUrl"), "picUrlMin", g.get("picUrl")));
            Object id = g.get("auctionGoodId");
            Set<Object> bidders = new HashSet<>();
            for (Map<String, Object> b : s.where("bids", "auctionGoodId", id)) {
                bidders.add(b.get("userId"));
            }
            return ok(map("auctionGoodId", "" + id, "auctionId", "" + g.get("auctionId"), "auctionName", a == null ? "" : a.get("title"),
                    "name", g.get("title"), "description", g.get("content"), "lotNotice", lotField(s, g, "lotNotice", "<p>竞拍前请先缴纳保证金。</p>"),
                    "lotAuctionState", lotField(s, g, "lotAuctionState", "" + g.get("lotAuctionState")),
                    "auctionGoodIndex", "" + (at + 1), "auctionGoodTotal", "" + all.size(),
                    "previousId", at > 0 ? "" + all.get(at - 1).get("auctionGoodId") : "",
                    "nextId", at < all.size() - 1 ? "" + all.get(at + 1).get("auctionGoodId") : "",
                    "currencyType", "1", "type", "21", "loveState", StartApi.collected(s, r.p("userId"), "21", id) ? "1" : "0",
                    "auctionGoodPicList", pics, "stampPicList", new ArrayList<>(), "lotNumber", lotNumber(g),
                    "lotAgency", house == null ? "" : house.get("title"), "participantNumber", "" + bidders.size(),
                    "lotEndTime", lotField(s, g, "lotEndTime", dateTime(a == null ? StartApi.today() : a.get("endTime"))),
                    "initialBidPriceFormat", OrderApi.money(CommonApi.number(g.get("price"))),
                    "deposit", lotField(s, g, "deposit", "0.00"), "auctionDeposit", lotField(s, g, "auctionDeposit", "0.00"),
                    "increasePrice", "" + increase(s, g), "increasePriceFormat", OrderApi.money(increase(s, g)),
                    "servicePhone", s.table("config").get(0).get("servicePhone"),
                    "depositState", depositPaid(s, r.p("userId"), g) ? "1" : "0"));
        });
        api.on("bidPrice", r -> {
            // The lot's current price (the top bid, or the starting price) and the next bid (current + one step).
            Map<String, Object> g = s.find("auctionGoods", "auctionGoodId", r.p("auctionGoodId"));
            if (g == null) {
                return error("1", "拍品不存在");
            }
            Map<String, Object> top = topBid(s, g.get("auctionGoodId"));
            long current = top == null ? CommonApi.number(g.get("price")) : CommonApi.number(top.get("bidPrice"));
            long next = top == null ? current : current + increase(s, g);
            return ok(map("currentPrice", "" + current, "currentPriceFormat", OrderApi.money(current), "bidPrice", "" + next,
                    "bidPriceFormat", OrderApi.money(next),
                    "isMe", top != null && r.p("userId").equals(String.valueOf(top.get("userId"))) ? "1" : "0"));
        });
        api.on("bid", r -> {
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            Map<String, Object> g = s.find("auctionGoods", "auctionGoodId", r.p("auctionGoodId"));
            if (g == null) {
                return error("1", "拍品不存在");
            }
            String state = String.valueOf(lotField(s, g, "lotAuctionState", "" + g.get("lotAuctionState")));
            if (!"2".equals(state) && !"6".equals(state)) {
                return error("1", "当前拍品不可出价");
            }
            if (!depositPaid(s, "" + u.get("userId"), g)) {
                return error("1", "请先缴纳保证金");
            }
            Map<String, Object> top = topBid(s, g.get("auctionGoodId"));
            if (top != null && String.valueOf(u.get("userId")).equals(String.valueOf(top.get("userId")))) {
                return error("1", "您已是最高价");
            }
            long least = top == null ? CommonApi.number(g.get("price")) : CommonApi.number(top.get("bidPrice")) + increase(s, g);
            long price = (long) Double.parseDouble(r.p("bidPrice").isEmpty() ? "0" : r.p("bidPrice"));
            if (price < least) {
                return error("1", "出价不能低于" + OrderApi.money(least));
            }
            s.insert("bids", "bidId", map("auctionGoodId", "" + g.get("auctionGoodId"), "userId", "" + u.get("userId"), "bidPrice", price,
                    "currencyType", r.p("currencyType"), "bidTime", StartApi.now()));
            Map<String, Object> reply = ok(null);
            reply.put("msg", "出价成功");
            return reply;
        });
        api.on("bidInfoList", r -> {
            // The lot's bids, latest first; bidders other than the user are shown by a masked phone.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : s.where("bids", "auctionGoodId", r.p("auctionGoodId"))) {
                Map<String, Object> who = s.find("users", "userId", b.get("userId"));
                String phone = who == null ? "" : String.valueOf(who.get("phone"));
                rows.add(0, map("username", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                        "bidPrice", OrderApi.money(CommonApi.number(b.get("bidPrice"))), "bidTime", b.get("bidTime"),
                        "isMe", r.p("userId").equals(String.valueOf(b.get("userId"))) ? "1" : "0"));
            }
            return r.params.containsKey("page") ? pagedList(r, rows) : ok(map("list", rows, "total", rows.size()));
        });
        api.on("resourceDetail", r -> {
            // An article (type: its discover kind, below 5 = collectable), counted as viewed.
            Map<String, Object> d = s.find("discovers", "discoverId", r.p("resourceId"));
            if (d == null) {
                return error("1", "资源不存在");
            }
            CommonApi.browse(s, r, "12", d);
            Map<String, Object> i = s.find("infoResources", "infoResourceId", d.get("infoResourceId"));
            return ok(map("resourceId", "" + d.get("discoverId"), "infoResourceId", i == null ? "" : "" + i.get("infoResourceId"),
                    "infoResourceName", i == null ? "" : i.get("name"), "infoResourcePicUrl", i == null ? "" : i.get("picUrl"),
                    "title", d.get("title"), "intro", d.get("intro"), "picUrl", d.get("picUrl"), "resourceContent", d.get("content"),
                    "type", "" + d.get("discoverType"), "loveState", StartApi.collected(s, r.p("userId"), "12", d.get("discoverId")) ? "1" : "0",
                    "shareUrl", "http://web.example/share/12/" + d.get("discoverId"), "address", "", "addScheduleState", "0", "scheduleId", ""));
        });
        api.on("userTicketList", r -> {
            // The user's paid ticket orders, latest first.
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.where("orders", "userId", u.get("userId"))) {
                // The older screens' ticket orders name the ticket, the current ones the exhibition.
                Map<String, Object> t = s.find("tickets", "ticketId", o.get("resourceId"));
                Map<String, Object> e = s.find("exhibitions", "exhibitionId", t == null ? o.get("resourceId") : t.get("exhibitionId"));
                if ("1".equals(o.get("orderType")) && OrderApi.PAID.equals(o.get("orderState")) && e != null) {
                    rows.add(0, map("exhibitionId", "" + e.get("exhibitionId"), "exhibitionName", e.get("title"), "price", o.get("payPrice"),
                            "ticketTypeName", t == null ? o.get("attrText") : t.get("ticketTypeName"), "startTime", dateTime(e.get("startTime")), "endTime", dateTime(e.get("endTime")),
                            "address", e.get("address"), "notice", "凭验证码 " + o.get("captcha") + " 入场，共" + o.get("number") + "张"));
                }
            }
            return pagedList(r, rows);
        });
        api.on("withdraw", r -> {
            // A withdrawal of balance to one of the user's accounts; it holds the money until it is paid out.
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            Map<String, Object> a = s.find("walletAccounts", "walletAccountId", r.p("walletAccountId"));
            if (a == null || !String.valueOf(u.get("userId")).equals(String.valueOf(a.get("userId")))) {
                return error("1", "请选择提现账户");
            }
            double amount = WalletApi.amount(r.p("balance"));
            if (amount <= 0) {
                return error("1", "请输入正确的金额");
            }
            if (amount > WalletApi.balance(s, u) - WalletApi.frozen(s, u)) {
                return error("1", "可提现余额不足");
            }
            s.insert("withdrawals", "withdrawApplyId", map("userId", "" + u.get("userId"), "accountType", "" + a.get("accountType"),
                    "balance", OrderApi.money(amount), "withdrawState", "0", "applyTime", StartApi.now(), "approveTime", ""));
            return ok(null);
        });
        api.on("addWalletAccount", r -> {
            // accountType 1 WeChat (needs the authorised openId), 2 Alipay (needs the account).
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            // The current screens send the name URL-encoded, the older ones in plain.
            String name = (r.old ? r.p("name") : MineApi.decode(r.p("name"))).trim();
            if (name.isEmpty()) {
                return error("1", "请填写姓名");
            }
            if ("1".equals(r.p("accountType")) ? r.p("openId").isEmpty() : !"2".equals(r.p("accountType")) || r.p("account").trim().isEmpty()) {
                return error("1", "账户信息不完整");
            }
            s.insert("walletAccounts", "walletAccountId", map("userId", "" + u.get("userId"), "accountType", r.p("accountType"),
                    "name", name, "account", "1".equals(r.p("accountType")) ? name : r.p("account").trim(),
                    "openId", r.p("openId"), "unionId", r.p("unionId"), "createTime", StartApi.today()));
            return ok(null);
        });
        api.on("updateWalletAccount", r -> {
            Map<String, Object> u = oldUser(r);
            if (u == null) {
                return expired();
            }
            Map<String, Object> a = s.find("walletAccounts", "walletAccountId", r.p("walletAccountId"));
            if (a == null || !String.valueOf(u.get("userId")).equals(String.valueOf(a.get("userId")))) {
                return error("1", "账户不存在");
            }
            a.put("name", r.p("name"));
            a.put("account", r.p("account"));
            return ok(null);
        });
        api.on("Artsky/wh/uploadImg", r -> {
            // multipart: userId, fileName (the picture); it becomes the user's picture, served at its picUrl.
            Map<String, Object> u = oldUser(r);
            byte[] bytes = r.files.get("fileName");
            if (u == null) {
                return expired();
            }
            if (bytes == null || bytes.length == 0) {
                return error("1", "请选择图片");
            }
            final String key = "avatar_" + s.newId();
            s.insert("uploads", null, map("key", key, "token", "", "name", "avatar", "bytes", bytes));
            api.on("upload/" + key, g -> s.find("uploads", "key", key).get("bytes"));
            String picUrl = CommonApi.UPLOAD_DOMAIN + "/" + key;
            u.put("userIconUrl", picUrl);
            return ok(map("picId", key, "picUrl", picUrl));
        });
    }

    /** The catalogue's resource type (what its collect/uncollect name). */
    static final String CATALOGUE = "30"; // the type FragmentCollectionCatalogue lists and uncollects with

    /** The user that an old request names: by userId (old screens send no ticket); a ticket, when sent, must match. */
    static Map<String, Object> oldUser(Api.Req r) {
        Map<String, Object> u = r.store.find("users", "userId", r.p("userId"));
        if (u == null || r.params.containsKey("ticket") && !r.p("ticket").equals(String.valueOf(u.get("ticket")))) {
            return null;
        }
        return u;
    }

    static Set<String> chosenKeywords(Store s, String userId) {
        Set<String> out = new HashSet<>();
        for (Map<String, Object> k : s.where("userKeywords", "userId", userId)) {
            out.add("" + k.get("keywordsId"));
        }
        return out;
    }

    static List<Map<String, Object>> history(Store s, Map<String, Object> u, String searchType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : s.where("searchHistory", "userId", u.get("userId"))) {
            if (searchType.equals(String.valueOf(h.get("searchType")))) {
                out.add(h);
            }
        }
        return out;
    }

    /** An exhibition in the old list shape (FrgmentExhibitionsList). */
    static Map<String, Object> exhibitionRow(Store s, Api.Req r, Map<String, Object> e) {
        Object id = e.get("exhibitionId");
        Map<String, Object> c = CommonApi.counts(s, r, "10", "" + id);
        Map<String, Object> info = s.find("infoResources", "infoResourceId", e.get("infoResourceId"));
        List<Map<String, Object>> pics = new ArrayList<>();
        pics.add(map("picUrl", e.get("picUrl"), "picUrlMid", e.get("picUrl")));
        return map("exhibitionId", "" + id, "type", "" + e.get("type"), "title", e.get("title"), "intro", e.get("intro"),
                "timeInfo", StartApi.timeInfo(e), "infoResourcePicUrl", info == null ? "" : info.get("picUrl"), "picList", pics,
                "browseCount", c.get("browseCount"), "loveCount", c.get("loveCount"), "commentCount", c.get("commentCount"),
                "ticketState", "" + e.get("ticketState"), "voiceState", HomeApi.hasVoice(s, e) ? "1" : "0");
    }

    /** An article in the old list shape (FragmentDiscoverList). */
    static Map<String, Object> discoverRow(Store s, Api.Req r, Map<String, Object> d) {
        Map<String, Object> c = CommonApi.counts(s, r, "" + d.get("type"), "" + d.get("discoverId"));
        return map("resourceId", "" + d.get("discoverId"), "infoResourceId", "" + d.get("infoResourceId"), "type", "" + d.get("type"),
                "title", d.get("title"), "intro", d.get("intro"), "picUrl", d.get("picUrl"),
                "browseCount", c.get("browseCount"), "loveCount", c.get("loveCount"), "commentCount", c.get("commentCount"));
    }

    /** An auction in the old list shape (FragmentAuctionList); its house is its infoResource. */
    static Map<String, Object> auctionRow(Store s, Map<String, Object> a) {
        Map<String, Object> c = s.find("auctionCompanies", "companyId", a.get("companyId"));
        return map("auctionId", "" + a.get("auctionId"), "infoResourceId", "" + a.get("companyId"), "name", a.get("title"),
                "picUrl", c == null ? "" : c.get("picUrl"), "startTime", a.get("startTime"), "endTime", a.get("endTime"),
                "timeInfo", a.get("startTime") + " - " + a.get("endTime"), "address", a.get("address"));
    }

    /** An auction's catalogue (FragmentAuction's catalogue list; also a collected catalogue). */
    static Map<String, Object> catalogueRow(Store s, Api.Req r, Map<String, Object> a) {
        Object id = a.get("auctionId");
        Map<String, Object> c = s.find("auctionCompanies", "companyId", a.get("companyId"));
        long total = 0;
        for (Map<String, Object> g : s.where("auctionGoods", "auctionId", id)) {
            total += CommonApi.number(g.get("price"));
        }
        return map("catlgId", "" + id, "resourceId", "" + id, "type", CATALOGUE, "name", a.get("title"),
                "picUrl", c == null ? "" : c.get("picUrl"), "intro", c == null ? "" : c.get("intro"),
                "startTime", a.get("startTime"), "endTime", a.get("endTime"), "address", a.get("address"),
                "auctionNumber", "" + s.where("zhuanchangs", "auctionId", id).size(), "totalPrice", total + "元",
                "catalogueUrl", "http://web.example/catalogue/" + id, "shareUrl", "http://web.example/share/" + CATALOGUE + "/" + id,
                "loveState", StartApi.collected(s, r.p("userId"), CATALOGUE, id) ? "1" : "0");
    }

    static List<Map<String, Object>> institutions(Store s, String type) {
        return "11".equals(type) ? s.table("auctionCompanies") : s.table("infoResources");
    }

    /** A museum or an auction house in the old shape, with its links (infoResourceLinks) and the user's subscription. */
    static Map<String, Object> institutionRow(Store s, Api.Req r, Map<String, Object> i) {
        boolean house = i.get("companyId") != null;
        Object id = house ? i.get("companyId") : i.get("infoResourceId");
        Map<String, Object> links = s.find("infoResourceLinks", "infoResourceId", id);
        return map("infoResourceId", "" + id, "name", house ? i.get("title") : i.get("name"), "intro", i.get("intro"),
                "picUrl", i.get("picUrl"), "backPicUrl", i.get("picUrl"), "type", house ? "11" : "10",
                "resourceUrl", links == null ? "" : links.get("resourceUrl"), "website", links == null ? "" : links.get("resourceUrl"),
                "wechatName", links == null ? "" : links.get("wechatName"), "weibo", links == null ? "" : links.get("weibo"),
                "appAddress", "", "subscribeState", StartApi.subscribed(s, r, id) ? "1" : "0");
    }

    // ------------------------------------------------------------------ helpers

    /** The exhibition's works that have an audio guide, in store order. */
    static List<Map<String, Object>> voiced(Store s, Object exhibitionId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : s.where("exhibits", "exhibitionId", exhibitionId)) {
            if (GuideApi.hasVoice(x)) {
                out.add(x);
            }
        }
        return out;
    }

    /** A work's name or text; with language "en" the English one (exhibitTexts) where there is one. */
    static Object exhibitText(Store s, Api.Req r, Map<String, Object> x, String what) {
        Map<String, Object> en = "en".equals(r.p("language")) ? s.find("exhibitTexts", "exhibitId", x.get("exhibitId")) : null;
        if ("name".equals(what)) {
            return en != null ? en.get("nameEn") : x.get("exhibitName");
        }
        return en != null ? en.get("contentEn") : x.get("exhibitContent");
    }

    /** searchList's rows for searchType 4 (auction lots, by title) and 5 (articles, by title or intro); others as given. */
    static List<Map<String, Object>> searched(Store s, Api.Req r, String text, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        if ("4".equals(r.p("searchType"))) {
            for (Map<String, Object> g : Api.search(text, s.table("auctionGoods"), "title")) {
                out.add(lotRow(s, r, g));
            }
            return out;
        }
        if ("5".equals(r.p("searchType"))) {
            for (Map<String, Object> d : Api.search(text, s.table("discovers"), "title", "intro")) {
                out.add(discoverRow(s, r, d));
            }
            return out;
        }
        return rows;
    }

    /**
     * A collected resource in the shape the older collection pages read (for MineApi's collectList when r.old):
     * type 10 exhibition, 12 article, 20 work, 21 lot, 30 catalogue; null when it is gone.
     */
    static Map<String, Object> collectRow(Store s, Api.Req r, String type, String id) {
        Map<String, Object> row;
        switch (type) {
            case "10":
                row = s.find("exhibitions", "exhibitionId", id);
                return row == null ? null : exhibitionRow(s, r, row);
            case "12":
                row = s.find("discovers", "discoverId", id);
                return row == null ? null : discoverRow(s, r, row);
            case "20":
                row = s.find("exhibits", "exhibitId", id);
                return row == null ? null : map("exhibitId", "" + row.get("exhibitId"), "picUrl", row.get("picUrl"));
            case "21":
                row = s.find("auctionGoods", "auctionGoodId", id);
                return row == null ? null : lotRow(s, r, row);
            case CATALOGUE:
                row = s.find("auctions", "auctionId", id);
                return row == null ? null : catalogueRow(s, r, row);
            default:
                return null;
        }
    }

    /** A lot in the old list shape (AuctionProductList). */
    static Map<String, Object> lotRow(Store s, Api.Req r, Map<String, Object> g) {
        Map<String, Object> c = CommonApi.counts(s, r, "21", "" + g.get("auctionGoodId"));
        return map("auctionGoodId", "" + g.get("auctionGoodId"), "picUrl", g.get("picUrl"), "lotNumber", lotNumber(g),
                "author", lotField(s, g, "author", ""), "name", g.get("title"), "evaluationRemark", "起拍价 " + OrderApi.money(CommonApi.number(g.get("price"))),
                "browseCount", c.get("browseCount"), "loveCount", c.get("loveCount"));
    }

    /** An auction's lots by lot number. */
    static List<Map<String, Object>> lots(Store s, Object auctionId) {
        List<Map<String, Object>> out = s.where("auctionGoods", "auctionId", auctionId);
        out.sort((a, b) -> Long.compare(CommonApi.number(a.get("lot")), CommonApi.number(b.get("lot"))));
        return out;
    }

    /** A lot's bidding field (table oldLots: state, end time, deposits, step, notice, author), or the default. */
    static Object lotField(Store s, Map<String, Object> lot, String field, Object dflt) {
        Map<String, Object> x = s.find("oldLots", "auctionGoodId", lot.get("auctionGoodId"));
        return x == null || x.get(field) == null ? dflt : x.get(field);
    }

    static String lotNumber(Map<String, Object> lot) {
        return String.format("LOT%03d", CommonApi.number(lot.get("lot")));
    }

    /** The bidding step: oldLots' increasePrice, else 5% of the starting price (at least 100). */
    static long increase(Store s, Map<String, Object> lot) {
        return CommonApi.number(lotField(s, lot, "increasePrice", Math.max(100, CommonApi.number(lot.get("price")) / 20)));
    }

    /** A day ("yyyy-MM-dd") as the old screens' "yyyy-MM-dd HH:mm:ss". */
    static String dateTime(Object day) {
        String d = String.valueOf(day);
        return d.length() == 10 ? d + " 00:00:00" : d;
    }

    static Map<String, Object> topBid(Store s, Object auctionGoodId) {
        Map<String, Object> top = null;
        for (Map<String, Object> b : s.where("bids", "auctionGoodId", auctionGoodId)) {
            if (top == null || CommonApi.number(b.get("bidPrice")) > CommonApi.number(top.get("bidPrice"))) {
                top = b;
            }
        }
        return top;
    }

    /**
     * Whether the user has paid a deposit that covers the lot: a paid order of type 3 (ActivityWalletOrder's orderInfo
     * "id|1|deposit|deposit|username|depositType") for the lot (depositType 1) or for its auction (depositType 2).
     */
    static boolean depositPaid(Store s, String userId, Map<String, Object> lot) {
        for (Map<String, Object> o : s.where("orders", "userId", userId)) {
            // orderInfo's id (or, without it, the order's resourceId) is the lot's or its auction's.
            String id = o.get("orderInfo") == null ? String.valueOf(o.get("resourceId")) : String.valueOf(o.get("orderInfo")).split("\\|")[0];
            if ("3".equals(String.valueOf(o.get("orderType"))) && OrderApi.PAID.equals(o.get("orderState"))
                    && (id.equals(String.valueOf(lot.get("auctionGoodId"))) || id.equals(String.valueOf(lot.get("auctionId"))))) {
                return true;
            }
        }
        return false;
    }

    /** The user's schedule entry for a resource, or null. */
    static Map<String, Object> schedule(Store s, String userId, String type, Object resourceId) {
        for (Map<String, Object> t : s.where("schedules", "userId", userId)) {
            if (type.equals(String.valueOf(t.get("type"))) && String.valueOf(resourceId).equals(String.valueOf(t.get("resourceId")))) {
                return t;
            }
        }
        return null;
    }

    /** Pays an order from the user's wallet (the older screens' wallet payment); false when the balance is short. */
    static boolean walletPay(Store s, Map<String, Object> u, Map<String, Object> o) {
        double price = Double.parseDouble(String.valueOf(o.get("payPrice")));
        Map<String, Object> w = s.find("wallets", "userId", u.get("userId"));
        if (w == null || WalletApi.balance(s, u) - WalletApi.frozen(s, u) < price) {
            return false;
        }
        w.put("balance", OrderApi.money(WalletApi.balance(s, u) - price));
        s.insert("walletRecords", "recordId", map("userId", "" + u.get("userId"), "description", "钱包支付 " + o.get("commodityName"),
                "balance", "-" + OrderApi.money(price), "createTime", StartApi.now()));
        o.put("orderState", OrderApi.PAID);
        o.put("payType", 0L);
        return true;
    }
}
