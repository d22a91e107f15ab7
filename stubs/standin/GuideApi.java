// Part of the stand-in backend: the endpoints of audio guides: an exhibition's works with its guide, the works'
// audio files (small mp3 files of the stand-in's own making), guide orders, grouped exhibits and beacon points.
// (getExhibitDetail, which these screens call too, is HomeApi's.)
//
// Store tables read here: exhibitions, exhibits (voiceUrl non-empty = the work has audio, voiceTime in seconds),
// authors, infoResources, voicePurchases {userId, exhibitionId} (a paid guide, as HomeApi reads it),
// orders (OrderApi's; guide orders: orderType "7", resourceId = exhibitionId, orderState 0 unpaid / 2 paid / 6 cancelled),
// specials {exhibitId, specialName} (seed-guides.json: an exhibit's group), ibeacons {resourceId, major, name, ...}.
package standin;

import java.io.ByteArrayOutputStream;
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

final class GuideApi {

    /** Guide orders are orders of this type. */
    static final String GUIDE_ORDER_TYPE = "7";

    private GuideApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("getExhibitListV2", r -> {
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", r.p("exhibitionId"));
            if (e == null) {
                return error("1", "展览不存在");
            }
            String name = decoded(r.p("exhibitName"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : s.where("exhibits", "exhibitionId", e.get("exhibitionId"))) {
                if (String.valueOf(x.get("exhibitName")).contains(name)) {
                    rows.add(map("exhibitId", "" + x.get("exhibitId"), "exhibitName", x.get("exhibitName"), "authorName", authorName(s, x),
                            "picUrl", sized(x.get("picUrl")), "voiceState", hasVoice(x) ? "1" : "0"));
                }
            }
            // page/rows -1 (as the app sends them) mean the whole list.
            List<Map<String, Object>> list = r.i("rows", -1) < 0 ? rows : Api.page(r, rows);
            if (list == null || list.isEmpty()) {
                return error("1001", "没有更多数据了");
            }
            Map<String, Object> result = map("exhibitionId", e.get("exhibitionId"), "exhibitionName", e.get("title"),
                    "resourceId", e.get("exhibitionId"), "type", e.get("type"), "voiceCost", e.get("voiceCost"),
                    "voiceChargeState", e.get("voiceChargeState"), "voiceUserPayState", voicePaid(s, r, e.get("exhibitionId")) ? 1 : 0);
            result.put("list", list);
            return ok(result);
        });
        api.on("getExhibitVoiceList", r -> {
            // The audio files of a guide, for download: free guides to anyone, charged ones to those who bought them.
            Map<String, Object> e = s.find("exhibitions", "exhibitionId", r.p("exhibitionId"));
            if (e == null) {
                return error("1", "展览不存在");
            }
            if ("1".equals(String.valueOf(e.get("voiceChargeState"))) && !voicePaid(s, r, e.get("exhibitionId"))) {
                return r.user() == null ? expired() : error("1", "请先购买导览");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : s.where("exhibits", "exhibitionId", e.get("exhibitionId"))) {
                if (hasVoice(x)) {
                    list.add(map("exhibitId", "" + x.get("exhibitId"), "exhibitName", x.get("exhibitName"), "voiceUrl", voiceUrl(x)));
                }
            }
            return ok(map("exhibitionId", e.get("exhibitionId"), "exhibitionName", e.get("title"), "total", list.size(), "list", list));
        });
        // A work's audio, at http://<any host>/api/voiceFile?exhibitId=<id>&format=mp3 (the app's base-URL rewrite
        // sends it here; the trailing "&format=mp3" may be cut off: MyService drops a voiceUrl's last three letters).
        api.on("voiceFile", r -> {
            Map<String, Object> x = s.find("exhibits", "exhibitId", r.p("exhibitId"));
            return x == null || !hasVoice(x) ? null : mp3(Integer.parseInt(String.valueOf(x.get("voiceTime"))));
        });
        api.on("voiceOrderList", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.where("orders", "userId", u.get("userId"))) {
                Map<String, Object> e = s.find("exhibitions", "exhibitionId", o.get("resourceId"));
                if (!GUIDE_ORDER_TYPE.equals(String.valueOf(o.get("orderType"))) || e == null) {
                    continue;
                }
                Map<String, Object> org = s.find("infoResources", "infoResourceId", e.get("infoResourceId"));
                int voices = 0;
                for (Map<String, Object> x : s.where("exhibits", "exhibitionId", e.get("exhibitionId"))) {
                    voices += hasVoice(x) ? 1 : 0;
                }
                // Newest first.
                rows.add(0, map("orderNumber", "" + o.get("orderNumber"), "orderStatus", Integer.parseInt(String.valueOf(o.get("orderState"))),
                        "orderExpireTime", o.get("expireTime"), "payPrice", "" + o.get("payPrice"),
                        "exhibitionId", e.get("exhibitionId"), "exhibitionName", e.get("title"), "picUrl", e.get("picUrl"),
                        "timeInfo", StartApi.timeInfo(e), "voiceCount", "共" + voices + "集",
                        "infoResourceName", org == null ? "" : org.get("name"), "infoResourcePicUrl", org == null ? "" : org.get("picUrl")));
            }
            return pagedList(r, rows);
        });
        api.on("getSpecialExhibitList", r -> {
            // The exhibition's exhibits in their groups, groups in the order they first appear.
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> sp : s.table("specials")) {
                Map<String, Object> x = s.find("exhibits", "exhibitId", sp.get("exhibitId"));
                if (x != null && String.valueOf(x.get("exhibitionId")).equals(r.p("exhibitionId"))) {
                    groups.computeIfAbsent(String.valueOf(sp.get("specialName")), k -> new ArrayList<>())
                            .add(map("exhibitId", "" + x.get("exhibitId"), "title", x.get("exhibitName"), "exhibitName", x.get("exhibitName"),
                                    "picUrl", x.get("picUrl"), "voiceState", hasVoice(x) ? "1" : "0"));
                }
            }
            List<Map<String, Object>> specialList = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
                specialList.add(map("specialName", g.getKey(), "list", g.getValue()));
            }
            return ok(map("specialList", specialList));
        });
        api.on("ibeaconList", r -> {
            // The beacon points of a resource (type 40: beacon guide); major is the beacon's "major#minor".
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : s.where("ibeacons", "resourceId", r.p("resourceId"))) {
                list.add(map("major", b.get("major"), "name", b.get("name"), "nameEn", b.get("nameEn"), "desc", b.get("desc"),
                        "descEn", b.get("descEn"), "htmlUrl", b.get("htmlUrl"), "showImageUrl", b.get("showImageUrl")));
            }
            return ok(map("list", list));
        });
    }

    /** Whether the request's (logged-in) user has bought the exhibition's guide. */
    static boolean voicePaid(Store s, Api.Req r, Object exhibitionId) {
        if (r.user() == null) {
            return false;
        }
        for (Map<String, Object> p : s.where("voicePurchases", "userId", r.p("userId"))) {
            if (String.valueOf(exhibitionId).equals(String.valueOf(p.get("exhibitionId")))) {
                return true;
            }
        }
        return false;
    }

    static boolean hasVoice(Map<String, Object> exhibit) {
        return exhibit.get("voiceUrl") != null && !String.valueOf(exhibit.get("voiceUrl")).isEmpty();
    }

    /** Where the stand-in serves a work's audio (see voiceFile). */
    static String voiceUrl(Map<String, Object> exhibit) {
        return "http://audio.example/api/voiceFile?exhibitId=" + exhibit.get("exhibitId") + "&format=mp3";
    }

    static Object authorName(Store s, Map<String, Object> exhibit) {
        Map<String, Object> a = s.find("authors", "authorId", exhibit.get("authorId"));
        return a == null ? "" : a.get("name");
    }

    /** Picture URLs of works carry their size after '#' ("#width|height"). */
    static String sized(Object picUrl) {
        String url = picUrl == null ? "" : String.valueOf(picUrl);
        return url.isEmpty() || url.contains("#") ? url : url + "#600|800";
    }

    /** The app sends the name filter URL-encoded once more. */
    static String decoded(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Silence of the given length as an mp3 file: MPEG-2 layer III frames, 8 kbit/s, 16 kHz, mono (36 bytes, 36 ms each). */
    static byte[] mp3(int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] frame = new byte[36];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF3;
        frame[2] = (byte) 0x18;
        frame[3] = (byte) 0xC0;
        for (int i = 0; i < Math.max(1, seconds) * 1000 / 36; i++) {
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }
}
