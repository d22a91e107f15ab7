// Part of the stand-in backend: the endpoints of the wallet, shipping addresses and identity verification.
//
// Store tables kept here: wallets {userId, balance}; walletRecords {recordId, userId, description, balance, createTime};
// withdrawals {withdrawApplyId, userId, accountType, balance, withdrawState 0 pending/1 paid/2 cancelled, applyTime,
// approveTime}; walletAccounts {walletAccountId, userId, accountType 1 WeChat/2 Alipay, account, createTime};
// userAddresses {userAddressId, userId, receiverName, receiverPhone, receiverAddress, isDefault};
// identities {userId, name, birthday, school, education, enrollmentDate, identityCardNumber, studentNumber,
// identityCardPicFront/Back, studentCardPicFront/Back, identityState, time} (the users row gets identityState too).
// placeOrder writes OrderApi's orders table (prepay and payResult are OrderApi's); recharged() books a paid top-up.
package standin;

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

final class WalletApi {

    /** Order type of a wallet top-up. */
    static final String RECHARGE = "4";

    private WalletApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("walletBalance", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            double balance = balance(s, u);
            return ok(map("balance", money(balance), "balanceFormat", money(balance)));
        });
        api.on("walletDetail", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : newestFirst(s.where("walletRecords", "userId", u.get("userId")))) {
                rows.add(map("description", w.get("description"), "balance", w.get("balance"), "createTime", w.get("createTime")));
            }
            Map<String, Object> reply = page(r, rows);
            if (reply == null) {
                return error("1001", "没有更多数据了");
            }
            double balance = balance(s, u), frozen = frozen(s, u);
            result(reply).putAll(map("balance", money(balance), "canUseBalance", money(balance - frozen), "frozenBalance", money(frozen)));
            return reply;
        });
        api.on("walletWithdrawDetail", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : newestFirst(s.where("withdrawals", "userId", u.get("userId")))) {
                rows.add(map("withdrawApplyId", "" + w.get("withdrawApplyId"), "accountType", "" + w.get("accountType"),
                        "withdrawState", "" + w.get("withdrawState"), "applyTime", w.get("applyTime"),
                        "approveTime", w.get("approveTime") == null ? "" : w.get("approveTime"), "balance", money(amount(w.get("balance")))));
            }
            Map<String, Object> reply = page(r, rows);
            if (reply == null) {
                return error("1001", "没有更多数据了");
            }
            double canUse = balance(s, u) - frozen(s, u);
            result(reply).putAll(map("balance", money(canUse), "withdrawingBalance", money(frozen(s, u)), "applyState", canUse > 0 ? "1" : "0"));
            return reply;
        });
        api.on("withdrawCancel", r -> {
            Map<String, Object> w = own(s, r, "withdrawals", "withdrawApplyId");
            if (w == null) {
                return r.user() == null ? expired() : error("1", "提现申请不存在");
            }
            if (!"0".equals(String.valueOf(w.get("withdrawState")))) {
                return error("1", "该提现已处理，不能取消");
            }
            w.put("withdrawState", "2");
            return ok(null);
        });
        api.on("walletAccountList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : newestFirst(s.where("walletAccounts", "userId", u.get("userId")))) {
                rows.add(map("walletAccountId", "" + a.get("walletAccountId"), "accountType", "" + a.get("accountType"),
                        "account", a.get("account"), "createTime", a.get("createTime")));
            }
            return MineApi.list(r, rows);
        });
        api.on("deleteWalletAccount", r -> {
            if (own(s, r, "walletAccounts", "walletAccountId") == null) {
                return r.user() == null ? expired() : error("1", "账户不存在");
            }
            s.delete("walletAccounts", "walletAccountId", r.p("walletAccountId"));
            return ok(null);
        });
        api.on("placeOrder", r -> {
            // orderInfo "resourceId|number|price|payPrice|phone"; a top-up (type 4) is "0|1|amount|amount|phone".
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            String[] info = r.p("orderInfo").split("\\|", -1);
            double pay = info.length >= 5 ? amount(info[3]) : 0;
            if (pay <= 0) {
                return error("1", "金额有误");
            }
            Date now = new Date();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String orderNumber = "W" + new SimpleDateFormat("yyyyMMdd").format(now) + s.newId();
            s.insert("orders", null, map("orderNumber", orderNumber, "userId", u.get("userId"), "orderType", r.p("orderType"),
                    "commodityName", RECHARGE.equals(r.p("orderType")) ? "账户充值" : "订单", "number", info[1], "phone", info[4],
                    "resourceId", info[0], "payPrice", money(pay), "orderTime", f.format(now),
                    "expireTime", f.format(new Date(now.getTime() + 15 * 60 * 1000)), "orderState", "0", "exchangeState", "0", "captcha", s.code(5), "payType", 0L));
            return ok(map("orderNumber", orderNumber));
        });
        api.on("userAddressList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : s.where("userAddresses", "userId", u.get("userId"))) {
                list.add(map("userAddressId", "" + a.get("userAddressId"), "receiverName", a.get("receiverName"),
                        "receiverPhone", a.get("receiverPhone"), "receiverAddress", a.get("receiverAddress"), "isDefault", "" + a.get("isDefault")));
            }
            return ok(map("list", list));
        });
        api.on("addUserAddress", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            String[] v = address(r);
            if (v == null) {
                return error("1", "请填写完整信息");
            }
            // The first address becomes the default one.
            boolean first = s.where("userAddresses", "userId", u.get("userId")).isEmpty();
            Map<String, Object> a = s.insert("userAddresses", "userAddressId", map("userId", "" + u.get("userId"),
                    "receiverName", v[0], "receiverPhone", v[1], "receiverAddress", v[2], "isDefault", first ? "1" : "0"));
            return ok(map("userAddressId", a.get("userAddressId")));
        });
        api.on("updateUserAddress", r -> {
            Map<String, Object> a = own(s, r, "userAddresses", "userAddressId");
            if (a == null) {
                return r.user() == null ? expired() : error("1", "地址不存在");
            }
            String[] v = address(r);
            if (v == null) {
                return error("1", "请填写完整信息");
            }
            a.put("receiverName", v[0]);
            a.put("receiverPhone", v[1]);
            a.put("receiverAddress", v[2]);
            return ok(null);
        });
        api.on("setDefaultUserAddress", r -> {
            Map<String, Object> a = own(s, r, "userAddresses", "userAddressId");
            if (a == null) {
                return r.user() == null ? expired() : error("1", "地址不存在");
            }
            for (Map<String, Object> other : s.where("userAddresses", "userId", a.get("userId"))) {
                other.put("isDefault", other == a ? "1" : "0");
            }
            return ok(null);
        });
        api.on("deleteUserAddress", r -> {
            if (own(s, r, "userAddresses", "userAddressId") == null) {
                return r.user() == null ? expired() : error("1", "地址不存在");
            }
            s.delete("userAddresses", "userAddressId", r.p("userAddressId"));
            return ok(null);
        });
        api.on("addIdentity", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            Map<String, Object> row = map("userId", "" + u.get("userId"));
            for (String f : new String[]{"name", "birthday", "school", "education", "enrollmentDate", "identityCardNumber", "studentNumber"}) {
                if (r.p(f).trim().isEmpty()) {
                    return error("1", "请填写完整的认证信息");
                }
                row.put(f, r.p(f).trim());
            }
            if (!r.p("identityCardNumber").matches("\\d{17}[\\dXx]")) {
                return error("1", "请输入18位有效身份证号码");
            }
            for (String f : new String[]{"identityCardPicFront", "identityCardPicBack", "studentCardPicFront", "studentCardPicBack"}) {
                // Each picture must be one uploaded to the stand-in: its address ends with the upload's key.
                String url = r.p(f);
                if (url.isEmpty() || s.find("uploads", "key", url.substring(url.lastIndexOf('/') + 1)) == null) {
                    return error("1", "请上传证件照片");
                }
                row.put(f, url);
            }
            row.put("identityState", "1");
            row.put("time", StartApi.now());
            s.delete("identities", "userId", u.get("userId"));
            s.insert("identities", null, row);
            u.put("identityState", "1");
            return ok(null);
        });
    }

    /** Books a paid top-up order on the user's wallet (for OrderApi, when such an order turns paid). */
    static void recharged(Store s, Map<String, Object> order) {
        Map<String, Object> w = s.find("wallets", "userId", order.get("userId"));
        if (w == null) {
            w = s.insert("wallets", null, map("userId", "" + order.get("userId"), "balance", "0.00"));
        }
        w.put("balance", money(amount(w.get("balance")) + amount(order.get("payPrice"))));
        s.insert("walletRecords", "recordId", map("userId", "" + order.get("userId"), "description", "充值",
                "balance", "+" + money(amount(order.get("payPrice"))), "createTime", StartApi.now()));
    }

    /** The row of the table whose id field is the request's, if it belongs to the request's user. */
    private static Map<String, Object> own(Store s, Api.Req r, String table, String idField) {
        Map<String, Object> u = r.user();
        Map<String, Object> row = s.find(table, idField, r.p(idField));
        return u == null || row == null || !String.valueOf(u.get("userId")).equals(String.valueOf(row.get("userId"))) ? null : row;
    }

    /** Name, phone and address of the request (the screens URL-encode them once more), or null if one is empty. */
    private static String[] address(Api.Req r) {
        String[] v = {MineApi.decode(r.p("receiverName")).trim(), MineApi.decode(r.p("receiverPhone")).trim(),
                MineApi.decode(r.p("receiverAddress")).trim()};
        return v[0].isEmpty() || v[1].isEmpty() || v[2].isEmpty() ? null : v;
    }

    /** The page as {code 0, result {list}}; an empty first page is an empty list; null past the end. */
    private static Map<String, Object> page(Api.Req r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> page = rows.isEmpty() && r.i("page", 1) <= 1 ? rows : Api.page(r, rows);
        return page == null ? null : ok(map("list", page));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> result(Map<String, Object> reply) {
        return (Map<String, Object>) reply.get("result");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** The user's balance (0 without a wallet). */
    static double balance(Store s, Map<String, Object> u) {
        Map<String, Object> w = s.find("wallets", "userId", u.get("userId"));
        return w == null ? 0 : amount(w.get("balance"));
    }

    /** Money held by pending withdrawals. */
    static double frozen(Store s, Map<String, Object> u) {
        double sum = 0;
        for (Map<String, Object> w : s.where("withdrawals", "userId", u.get("userId"))) {
            sum += "0".equals(String.valueOf(w.get("withdrawState"))) ? amount(w.get("balance")) : 0;
        }
        return sum;
    }

    static double amount(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
