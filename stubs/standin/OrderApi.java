// Part of the stand-in backend: the endpoints of tickets, orders, payment and coupons.
// Payment: prepay opens a payment of the order with the chosen channel (1 WeChat, 2 Alipay) in the table
// "payments", the provider's ledger; a payment is paid only when the provider says so (its row's "paid" is
// "1"; nothing here sets it: the billing stand-ins never pay, and only a test may act as a provider that
// did). payResult marks the order paid when a payment of it is paid, and answers tradeState 1 otherwise.
package standin;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class OrderApi {

    private OrderApi() {
    }

    /** Order states as the app shows them: 0 unpaid, 2 paid, 6 cancelled. */
    static final String UNPAID = "0", PAID = "2", CANCELLED = "6";

    static void register(Api api) {
        final Store s = api.store;
        api.on("getExhibitionOfTicketDetail", r -> {
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", r.p("exhibitionId"));
            if (e == null) {
                return error("1", "展览不存在");
            }
            Map<String, Object> c = s.find("commodities", "resourceId", e.get("exhibitionId"));
            double min = Double.MAX_VALUE, max = 0;
            for (Map<String, Object> sku : c == null ? new ArrayList<Map<String, Object>>() : s.where("commodityStock", "commodityId", c.get("commodityId"))) {
                double p = Double.parseDouble(String.valueOf(sku.get("price")));
                min = Math.min(min, p);
                max = Math.max(max, p);
            }
            String range = max == 0 ? "免费" : min == max ? money(min) : money(min) + " - " + money(max);
            return ok(map("type", "" + e.get("type"), "resourceId", "" + e.get("exhibitionId"), "lat", "" + e.get("lat"), "lng", "" + e.get("lng"),
                    "name", e.get("title"), "picUrl", e.get("picUrl"), "timeInfo", StartApi.timeInfo(e), "venue", StartApi.infoResourceName(s, e),
                    "address", e.get("address"), "priceRange", range, "ticketNotice", c == null ? "" : c.get("ticketNotice")));
        });
        api.on("getCommodityOfTicket", r -> {
            for (Map<String, Object> c : s.where("commodities", "resourceId", r.p("resourceId"))) {
                if (r.p("resourceType").isEmpty() || r.p("resourceType").equals(c.get("resourceType"))) {
                    return ok(map("commodityId", c.get("commodityId"), "commodityName", c.get("commodityName"), "payMode", c.get("payMode"),
                            "type", c.get("type"), "attrList", c.get("attrList")));
                }
            }
            return error("1", "暂无票务信息");
        });
        api.on("getCommodityPinfo", r -> {
            Map<String, Object> sku = sku(s, r.p("commodityId"), r.p("commodityCode"));
            if (sku == null || ((Number) sku.get("remainNumber")).intValue() <= 0) {
                return error("1001", "暂无库存");
            }
            return ok(map("price", sku.get("price"), "transportFee", sku.get("transportFee"), "remainNumber", sku.get("remainNumber"),
                    "picNumber", sku.get("picNumber")));
        });
        api.on("userCouponList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            // For an order (resourceId = the commodity): only the coupons its pay mode allows.
            Map<String, Object> c = s.find("commodities", "commodityId", r.p("resourceId"));
            List<Map<String, Object>> usable = new ArrayList<>(), over = new ArrayList<>();
            for (Map<String, Object> cp : s.where("userCoupons", "userId", u.get("userId"))) {
                if (!"0".equals(cp.get("state")) || String.valueOf(cp.get("endTime")).compareTo(StartApi.today()) < 0) {
                    over.add(couponRow(cp));
                } else if (c == null || "0".equals(cp.get("payMode")) || cp.get("payMode").equals(c.get("payMode"))) {
                    usable.add(couponRow(cp));
                }
            }
            return ok(map("list", usable, "overList", c == null ? over : new ArrayList<>()));
        });
        api.on("addCoupon", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> code = s.find("couponCodes", "captcha", r.p("captcha").trim());
            if (r.p("captcha").trim().isEmpty() || code == null || !"".equals(code.get("redeemedBy"))) {
                return error("1", "代金券密码无效");
            }
            code.put("redeemedBy", u.get("userId"));
            s.insert("userCoupons", "couponId", map("userId", u.get("userId"), "title", code.get("title"), "picUrl", code.get("picUrl"),
                    "money", code.get("money"), "payMode", code.get("payMode"), "payModeTxt", code.get("payModeTxt"), "endTime", code.get("endTime"),
                    "couponType", code.get("couponType"), "couponTypeName", code.get("couponTypeName"), "useState", code.get("useState"), "state", "0"));
            return ok(null);
        });
        api.on("placeOrderV2", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> c = s.find("commodities", "commodityId", r.p("commodityId"));
            Map<String, Object> sku = sku(s, r.p("commodityId"), r.p("commodityAttrCode"));
            int number = r.i("number", 0);
            if (c == null || sku == null) {
                return error("1", "商品不存在");
            }
            if (number < 1) {
                return error("1", "购买数量有误");
            }
            if (!r.p("phone").matches("1\\d{10}")) {
                return error("1", "请设置手机号");
            }
            int remain = ((Number) sku.get("remainNumber")).intValue();
            if (remain < number) {
                return error("1", "库存不足");
            }
            double total = Double.parseDouble(String.valueOf(sku.get("price"))) * number + Double.parseDouble(String.valueOf(sku.get("transportFee")));
            Map<String, Object> coupon = null;
            if (!r.p("couponId").isEmpty()) {
                coupon = s.find("userCoupons", "couponId", r.p("couponId"));
                if (coupon == null || !u.get("userId").equals(coupon.get("userId")) || !"0".equals(coupon.get("state"))
                        || String.valueOf(coupon.get("endTime")).compareTo(StartApi.today()) < 0) {
                    return error("1", "优惠券不可用");
                }
                total -= Double.parseDouble(String.valueOf(coupon.get("money")));
                coupon.put("state", "1");
            }
            sku.put("remainNumber", (long) (remain - number));
            Date now = new Date();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String orderNumber = "T" + new SimpleDateFormat("yyyyMMdd").format(now) + s.newId();
            s.insert("orders", null, map("orderNumber", orderNumber, "userId", u.get("userId"), "orderType", r.p("orderType"),
                    "commodityId", c.get("commodityId"), "commodityAttrCode", r.p("commodityAttrCode"), "commodityName", c.get("commodityName"),
                    "number", "" + number, "payMode", r.p("payMode"), "phone", r.p("phone"), "couponId", r.p("couponId"),
                    "payPrice", money(Math.max(0.01, total)), "orderTime", f.format(now), "expireTime", f.format(new Date(now.getTime() + 15 * 60 * 1000)),
                    "orderState", UNPAID, "exchangeState", "0", "captcha", s.code(5), "payType", 0L,
                    "resourceId", c.get("resourceId"), "resourceType", c.get("resourceType")));
            return ok(map("orderNumber", orderNumber));
        });
        api.on("prepay", r -> {
            Map<String, Object> u = orderUser(s, r);
            if (u == null) {
                return expired();
            }
            Map<String, Object> o = order(s, u, r.p("orderNumber"));
            if (o == null) {
                return error("1", "订单不存在");
            }
            if (!UNPAID.equals(o.get("orderState"))) {
                return error("1", PAID.equals(o.get("orderState")) ? "订单已支付" : "订单已失效");
            }
            if ("1".equals(r.p("useWallet"))) {
                // The older screens' wallet payment: no provider; payResult with payType 0 takes it from the wallet.
                return ok(map("payType", "0", "orderNumber", o.get("orderNumber"), "total_fee", o.get("payPrice")));
            }
            String tradeNo = "P" + s.newId();
            s.insert("payments", null, map("outTradeNo", tradeNo, "orderNumber", o.get("orderNumber"), "payType", r.p("payType"), "paid", "0"));
            // The sign made from these values is just the hex form of a Java hash code of trade
            // number, nonce, timestamp and price, unlike the real WeChat and Alipay flows, where
            // the sign is a signature made with the merchant's key (RSA for Alipay, as the
            // sign_type field in this reply states).
            String nonce = s.code(16), timestamp = "" + System.currentTimeMillis() / 1000;
            // One reply for both channels: WeChat's fields (WeiXinPay) and Alipay's (PrePay).
            return ok(map("payType", r.p("payType"), "partnerid", "standin-mch", "prepayid", tradeNo, "noncestr", nonce, "timestamp", timestamp,
                    "sign", Integer.toHexString((tradeNo + nonce + timestamp + o.get("payPrice")).hashCode()),
                    "service", "mobile.securitypay.pay", "partner", "standin-partner", "sign_type", "RSA", "notify_url", "/api/payNotify",
                    "out_trade_no", tradeNo, "subject", o.get("commodityName"), "payment_type", "1", "seller_id", "standin-seller",
                    "total_fee", o.get("payPrice"), "body", o.get("commodityName") + " x" + o.get("number"), "it_b_pay", "15m", "_input_charset", "utf-8"));
        });
        api.on("payResult", r -> {
            Map<String, Object> u = orderUser(s, r);
            if (u == null) {
                return expired();
            }
            Map<String, Object> o = order(s, u, r.p("orderNumber"));
            if (o == null) {
                return error("1", "订单不存在");
            }
            if ("0".equals(r.p("payType")) && UNPAID.equals(o.get("orderState")) && !OldApi.walletPay(s, u, o)) {
                return error("1", "钱包余额不足");
            }
            for (Map<String, Object> p : s.where("payments", "orderNumber", o.get("orderNumber"))) {
                if ("1".equals(p.get("paid")) && UNPAID.equals(o.get("orderState"))) {
                    o.put("orderState", PAID);
                    o.put("payType", (long) num(p.get("payType")));
                    // What a paid order brings: a top-up raises the balance, an audio guide (type 7) is bought.
                    if ("4".equals(String.valueOf(o.get("orderType")))) {
                        WalletApi.recharged(s, o);
                    } else if ("7".equals(String.valueOf(o.get("orderType")))) {
                        s.insert("voicePurchases", null, map("userId", o.get("userId"), "exhibitionId", o.get("resourceId")));
                    }
                }
            }
            boolean paid = PAID.equals(o.get("orderState"));
            Map<String, Object> c = s.find("commodities", "commodityId", o.get("commodityId"));
            return ok(map("orderType", num(o.get("orderType")), "tradeState", paid ? 0 : 1,
                    "payType", num(o.get("payType")), "orderPrice", o.get("payPrice"),
                    "orderNotes", "<p>" + o.get("commodityName") + "</p><p>数量 " + o.get("number") + "，验证码 " + o.get("captcha") + "</p>",
                    "ticketNotes", paid ? "凭验证码 " + o.get("captcha") + " 入场" : "", "activityNotes", "",
                    "resourceId", num(o.get("resourceId")), "resourceType", num(o.get("resourceType")),
                    "ticketActivityIsN", 0, "shareBtnName", "", "ticActShareUrl", "", "ticActTitle", c == null ? "" : c.get("commodityName"),
                    "ticActIntro", "", "ticActPicUrl", ""));
        });
        api.on("cancelOrder", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> o = order(s, u, r.p("orderNumber"));
            if (o == null || !UNPAID.equals(o.get("orderState"))) {
                return error("1", "订单无法取消");
            }
            o.put("orderState", CANCELLED);
            Map<String, Object> sku = sku(s, String.valueOf(o.get("commodityId")), String.valueOf(o.get("commodityAttrCode")));
            if (sku != null) {
                sku.put("remainNumber", ((Number) sku.get("remainNumber")).longValue() + Long.parseLong(String.valueOf(o.get("number"))));
            }
            Map<String, Object> coupon = s.find("userCoupons", "couponId", o.get("couponId"));
            if (coupon != null) {
                coupon.put("state", "0");
            }
            return ok(null);
        });
        api.on("orderList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.where("orders", "userId", u.get("userId"))) {
                if (r.p("type").isEmpty() || r.p("type").equals(o.get("orderType"))) {
                    Map<String, Object> e = s.find("exhibitions", "exhibitionId", o.get("resourceId"));
                    Map<String, Object> i = e == null ? null : s.find("infoResources", "infoResourceId", e.get("infoResourceId"));
                    rows.add(0, map("orderNumber", o.get("orderNumber"), "name", o.get("commodityName"), "picUrl", e == null ? "" : e.get("picUrl"),
                            "infoResourceId", i == null ? "" : "" + i.get("infoResourceId"), "infoResourceName", i == null ? "" : i.get("name"),
                            "infoResourcePicUrl", i == null ? "" : i.get("picUrl"), "orderTime", o.get("orderTime"),
                            "startTime", e == null ? "" : e.get("startTime"), "endTime", e == null ? "" : e.get("endTime"),
                            "orderState", o.get("orderState"), "payPrice", o.get("payPrice"), "price", o.get("payPrice"), "payMode", o.get("payMode"),
                            "number", o.get("number"), "expireTime", o.get("expireTime"), "exchangeState", o.get("exchangeState"),
                            "captcha", PAID.equals(o.get("orderState")) ? o.get("captcha") : "", "ticketTypeName", o.get("attrText"),
                            "payState", PAID.equals(o.get("orderState")) ? "2" : "0", "msg", PAID.equals(o.get("orderState")) ? "已付款" : "待付款",
                            "deposit", o.get("deposit"), "lotNumber", o.get("lotNumber"), "orderType", o.get("orderType")));
                }
            }
            return pagedList(r, rows);
        });
        api.on("orderDetailV3", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> o = order(s, u, r.p("orderNumber"));
            if (o == null) {
                return error("1", "订单不存在");
            }
            return ok(map("orderNumber", o.get("orderNumber"), "payPrice", o.get("payPrice"), "orderTime", o.get("orderTime"),
                    "orderState", o.get("orderState"), "number", o.get("number"), "commodityName", o.get("commodityName")));
        });
    }

    /** prepay's and payResult's user; the older screens name just the order, and then it is its owner's. */
    static Map<String, Object> orderUser(Store s, Api.Req r) {
        if (!r.old || r.params.containsKey("userId")) {
            return r.user();
        }
        Map<String, Object> o = s.find("orders", "orderNumber", r.p("orderNumber"));
        return o == null ? null : s.find("users", "userId", o.get("userId"));
    }

    static Map<String, Object> order(Store s, Map<String, Object> user, String orderNumber) {
        Map<String, Object> o = s.find("orders", "orderNumber", orderNumber);
        return o != null && user.get("userId").equals(o.get("userId")) ? o : null;
    }

    static Map<String, Object> sku(Store s, String commodityId, String code) {
        for (Map<String, Object> sku : s.where("commodityStock", "commodityId", commodityId)) {
            if (code.equals(sku.get("commodityCode"))) {
                return sku;
            }
        }
        return null;
    }

    static Map<String, Object> couponRow(Map<String, Object> c) {
        return map("couponId", c.get("couponId"), "title", c.get("title"), "picUrl", c.get("picUrl"), "money", c.get("money"),
                "payMode", c.get("payMode"), "payModeTxt", c.get("payModeTxt"), "endTime", c.get("endTime"), "couponType", c.get("couponType"),
                "couponTypeName", c.get("couponTypeName"), "useState", c.get("useState"));
    }

    /** A whole number from a row's field (text or number), 0 when it has none. */
    static int num(Object v) {
        try {
            return (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return new DecimalFormat("0.00").format(v);
    }
}
