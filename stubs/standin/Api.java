// Part of the stand-in backend: the endpoints. Each handler computes its reply from the request and the store;
// replies have the app's shape {"code":"0","msg":"…","result":…}.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Api {

    public interface Handler {
        Object handle(Req r);
    }

    /** One request: its parameters (form, query or the old route's data), uploaded files and raw body. */
    public static class Req {
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        public final byte[] body;
        public final Store store;
        /** A request of the older screens (Artsky/wh?cmd=): most name the user by userId alone, with no ticket. */
        public final boolean old;

        Req(Map<String, String> params, Map<String, byte[]> files, byte[] body, Store store, boolean old) {
            this.params = params;
            this.files = files;
            this.body = body;
            this.store = store;
            this.old = old;
        }

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int i(String key, int dflt) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The logged-in user named by userId + ticket, or null. */
        public Map<String, Object> user() {
            Map<String, Object> u = store.find("users", "userId", p("userId"));
            if (old && !params.containsKey("ticket")) {
                return u;
            }
            return u != null && !p("ticket").isEmpty() && p("ticket").equals(String.valueOf(u.get("ticket"))) ? u : null;
        }
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Store store;

    Api(Store store) {
        this.store = store;
        StartApi.register(this);
        CommonApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        ReadingApi.register(this);
        EventApi.register(this);
        AuctionApi.register(this);
        SearchApi.register(this);
        CommunityApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
        WalletApi.register(this);
        GuideApi.register(this);
        ShellApi.register(this);
        OldApi.register(this);
    }

    void on(String name, Handler h) {
        if (routes.put(name, h) != null) {
            throw new IllegalStateException("endpoint registered twice: " + name);
        }
    }

    Object call(String name, Map<String, String> params, Map<String, byte[]> files, byte[] body, boolean old) {
        Handler h = routes.get(name);
        return h == null ? null : h.handle(new Req(params, files, body, store, old));
    }

    public static Map<String, Object> ok(Object result) {
        Map<String, Object> m = reply("0", "成功");
        m.put("result", result);
        return m;
    }

    public static Map<String, Object> error(String code, String msg) {
        return reply(code, msg);
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** Code "12": the ticket does not belong to the user (session expired or never logged in). */
    public static Map<String, Object> expired() {
        return error("12", "登录已过期，请重新登录");
    }

    /** Rows whose fields equal each of the given request parameters that are set (empty or "0"/"全部" = all). */
    public static List<Map<String, Object>> filter(Req r, List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean keep = true;
            for (String k : keys) {
                String want = r.p(k);
                if (!want.isEmpty() && !"全部".equals(want) && !want.equals(String.valueOf(row.get(k)))) {
                    keep = false;
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    /** Rows whose text fields contain the request's keyword parameter. */
    public static List<Map<String, Object>> search(String keyword, List<Map<String, Object>> rows, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            for (String f : fields) {
                if (keyword.isEmpty() || String.valueOf(row.get(f)).contains(keyword)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /** The request's page (page, rows; pages start at 1) of the rows, or null past the end. */
    public static List<Map<String, Object>> page(Req r, List<Map<String, Object>> rows) {
        int page = Math.max(1, r.i("page", 1));
        int size = Math.max(1, r.i("rows", 10));
        int from = (page - 1) * size;
        if (from >= rows.size()) {
            return null;
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** {"list": page, "total": n}, or code "1001" (no more data) past the end. */
    public static Map<String, Object> pagedList(Req r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> page = page(r, rows);
        if (page == null) {
            return error("1001", "没有更多数据了");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", page);
        result.put("total", rows.size());
        return ok(result);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
