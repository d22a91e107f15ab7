// Part of the stand-in backend: the endpoints of community posts and messages. A like, comment or follow by
// one user leaves a message (table messages: toUserId, fromUserId, kind comment|love|friend|notice, read) for
// the other; the message centre lists them and marks them read.
package standin;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;
import static standin.Api.pagedList;

final class CommunityApi {

    private CommunityApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        api.on("updatesDetail", r -> {
            Map<String, Object> u = s.find("updates", "updatesId", r.p("updatesId"));
            if (u == null) {
                return error("1", "动态不存在");
            }
            Map<String, Object> row = StartApi.updateRow(s, r, u);
            List<Map<String, Object>> pics = new ArrayList<>();
            for (Object p : (List<?>) u.get("picList")) {
                Object url = ((Map<?, ?>) p).get("picUrl");
                pics.add(map("picUrl", url, "picUrlMin", url));
            }
            row.put("picList", pics);
            row.put("userNickname", row.get("nickname"));
            row.put("friendState", friendState(s, r.p("userId"), u.get("userId")));
            return ok(row);
        });
        api.on("supportUpdates", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> u = s.find("updates", "updatesId", r.p("updatesId"));
            if (me == null) {
                return expired();
            }
            if (u == null) {
                return error("1", "动态不存在");
            }
            if (loved(s, r.p("updatesId"), r.p("userId")) != null) {
                return error("1", "已经点过赞了");
            }
            s.insert("updatesLoves", null, map("updatesId", r.p("updatesId"), "userId", r.p("userId"), "time", StartApi.now()));
            message(s, u.get("userId"), r.p("userId"), "love", u.get("updatesId"), "");
            return ok(null);
        });
        api.on("unSupportUpdates", r -> {
            if (r.user() == null) {
                return expired();
            }
            Map<String, Object> love = loved(s, r.p("updatesId"), r.p("userId"));
            if (love == null) {
                return error("1", "还没有点赞");
            }
            s.table("updatesLoves").remove(love);
            return ok(null);
        });
        api.on("addUpdatesComment", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> u = s.find("updates", "updatesId", r.p("resourceId"));
            if (me == null) {
                return expired();
            }
            if (u == null) {
                return error("1", "动态不存在");
            }
            // The app sends the text URL-encoded (on top of the form's own encoding).
            String content = decode(r.p("content")).trim();
            if (content.isEmpty()) {
                return error("1", "评论内容不能为空");
            }
            s.insert("updatesComments", "commentId", map("updatesId", u.get("updatesId"), "fromUserId", r.p("userId"),
                    "toUserId", r.p("toUserId"), "replyTo", r.p("UpdatesCommentId"), "content", content, "time", StartApi.now()));
            message(s, u.get("userId"), r.p("userId"), "comment", u.get("updatesId"), content);
            if (!r.p("toUserId").isEmpty() && !r.p("toUserId").equals(String.valueOf(u.get("userId")))) {
                message(s, r.p("toUserId"), r.p("userId"), "comment", u.get("updatesId"), content);
            }
            return ok(null);
        });
        api.on("getUpdatesCommentList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(s.where("updatesComments", "updatesId", r.p("updatesId")))) {
                rows.add(StartApi.commentRow(s, c));
            }
            return pagedList(r, rows);
        });
        api.on("getUpdatesLoveList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : newestFirst(s.where("updatesLoves", "updatesId", r.p("updatesId")))) {
                rows.add(userRow(s, r, s.find("users", "userId", l.get("userId"))));
            }
            return pagedList(r, rows);
        });
        api.on("addUpdatesV2", r -> {
            Map<String, Object> me = r.user();
            if (me == null) {
                return expired();
            }
            List<Map<String, Object>> pics = new ArrayList<>();
            if (!r.p("picList").isEmpty()) {
                for (String url : new Gson().fromJson(r.p("picList"), String[].class)) {
                    pics.add(map("picUrl", url));
                }
            }
            boolean video = !r.p("videoUrl").isEmpty();
            if (r.p("content").trim().isEmpty() && pics.isEmpty() && !video) {
                return error("1", "内容不能为空");
            }
            Map<String, Object> u = s.insert("updates", "updatesId", map("userId", r.p("userId"), "content", r.p("content"),
                    "picList", pics, "cityCode", r.p("cityCode"), "cityName", r.p("cityName"), "time", StartApi.now(), "picked", "0",
                    "isVideo", video ? "1" : "0", "videoUrl", r.p("videoUrl"), "videoPicUrl", r.p("videoPicUrl")));
            String picUrl = video ? r.p("videoPicUrl") : pics.isEmpty() ? "" : String.valueOf(pics.get(0).get("picUrl"));
            return ok(map("content", u.get("content"), "shareUrl", "http://web.example/updates/" + u.get("updatesId"), "picUrl", picUrl));
        });
        api.on("deleteUpdates", r -> {
            Map<String, Object> u = s.find("updates", "updatesId", r.p("updatesId"));
            if (r.user() == null) {
                return expired();
            }
            if (u == null || !r.p("userId").equals(String.valueOf(u.get("userId")))) {
                return error("1", "只能删除自己的动态");
            }
            s.table("updates").remove(u);
            return ok(null);
        });
        api.on("addFriends", r -> {
            if (r.user() == null) {
                return expired();
            }
            if (s.find("users", "userId", r.p("friendId")) == null || r.p("friendId").equals(r.p("userId"))) {
                return error("1", "不能关注该用户");
            }
            if (!StartApi.follows(s, r.p("userId"), r.p("friendId"))) {
                s.insert("friends", null, map("userId", r.p("userId"), "friendId", r.p("friendId")));
                message(s, r.p("friendId"), r.p("userId"), "friend", "", "");
            }
            return ok(null);
        });
        api.on("delFriends", r -> {
            if (r.user() == null) {
                return expired();
            }
            s.table("friends").removeIf(f -> r.p("userId").equals(String.valueOf(f.get("userId")))
                    && r.p("friendId").equals(String.valueOf(f.get("friendId"))));
            return ok(null);
        });
        api.on("recommendUserList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                if (!r.p("userId").equals(String.valueOf(u.get("userId")))) {
                    Map<String, Object> row = userRow(s, r, u);
                    List<Map<String, Object>> pics = new ArrayList<>();
                    for (Object url : photoUrls(s, u.get("userId"))) {
                        pics.add(map("picUrl", url, "picUrlMin", url));
                    }
                    row.put("picList", pics);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Integer.parseInt(String.valueOf(b.get("followersCount"))) - Integer.parseInt(String.valueOf(a.get("followersCount"))));
            return pagedList(r, rows);
        });
        api.on("famousUserList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                if (u.get("label") != null && !String.valueOf(u.get("label")).isEmpty()) {
                    Map<String, Object> row = userRow(s, r, u);
                    row.put("label", u.get("label"));
                    rows.add(row);
                }
            }
            return pagedList(r, rows);
        });
        api.on("photosList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object url : photoUrls(s, whose(r))) {
                rows.add(map("picUrl", url, "picUrlMin", url, "picUrlMid", url));
            }
            return pagedList(r, rows);
        });
        api.on("followersList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : s.where("friends", "friendId", whose(r))) {
                rows.add(userRow(s, r, s.find("users", "userId", f.get("userId"))));
            }
            return pagedList(r, rows);
        });
        api.on("friendsList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : s.where("friends", "userId", whose(r))) {
                rows.add(userRow(s, r, s.find("users", "userId", f.get("friendId"))));
            }
            return pagedList(r, rows);
        });
        api.on("getLoveMessageList", r -> messages(s, r, "love"));
        api.on("getCommentMessageList", r -> messages(s, r, "comment"));
        api.on("getFriendsMessageList", r -> messages(s, r, "friend"));
        api.on("dealMessageByType", r -> {
            Map<String, Object> me = r.user();
            if (me == null) {
                return expired();
            }
            String kind = KINDS[Math.max(0, Math.min(KINDS.length - 1, r.i("type", 0)))];
            for (Map<String, Object> m : s.where("messages", "toUserId", me.get("userId"))) {
                if (kind.equals(m.get("kind"))) {
                    m.put("read", "1");
                }
            }
            return ok(null);
        });
        api.on("dealMessage", r -> {
            Map<String, Object> m = s.find("messages", "messageId", r.p("messageId"));
            if (m == null) {
                return error("1", "消息不存在");
            }
            m.put("read", "1");
            return ok(null);
        });
    }

    /** dealMessageByType's types: 1 likes, 2 comments, 3 new followers, 4 notices. */
    private static final String[] KINDS = {"", "love", "comment", "friend", "notice"};

    /** "0" no tie, "1" the other follows me, "2" I follow the other, "3" both. */
    static String friendState(Store s, String me, Object other) {
        boolean mine = StartApi.follows(s, me, String.valueOf(other));
        boolean theirs = StartApi.follows(s, String.valueOf(other), me);
        return mine ? theirs ? "3" : "2" : theirs ? "1" : "0";
    }

    /** A user as the lists of users show one (FansBean, AttentionBean, UpdatesLove, AddFriendsBean, MasterList). */
    private static Map<String, Object> userRow(Store s, Api.Req r, Map<String, Object> u) {
        return map("userId", u.get("userId"), "userNickname", u.get("nickname"), "userIconUrl", u.get("userIconUrl"),
                "verified", false, "verifiedType", "0", "followersCount", "" + s.where("friends", "friendId", u.get("userId")).size(),
                "friendState", friendState(s, r.p("userId"), u.get("userId")));
    }

    /** The user a list is about: otherUserId, else the asking user. */
    private static String whose(Api.Req r) {
        return r.p("otherUserId").isEmpty() ? r.p("userId") : r.p("otherUserId");
    }

    /** The user's pictures, newest post first. */
    private static List<Object> photoUrls(Store s, Object userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> u : newestFirst(s.where("updates", "userId", userId))) {
            for (Object p : (List<?>) u.get("picList")) {
                out.add(((Map<?, ?>) p).get("picUrl"));
            }
        }
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
        return out;
    }

    private static Map<String, Object> loved(Store s, String updatesId, String userId) {
        for (Map<String, Object> l : s.where("updatesLoves", "updatesId", updatesId)) {
            if (userId.equals(String.valueOf(l.get("userId")))) {
                return l;
            }
        }
        return null;
    }

    /** Leaves a message for a user about what another did (none for what one does to oneself). */
    private static void message(Store s, Object toUserId, Object fromUserId, String kind, Object updatesId, String content) {
        if (!String.valueOf(toUserId).equals(String.valueOf(fromUserId))) {
            s.insert("messages", "messageId", map("toUserId", "" + toUserId, "fromUserId", "" + fromUserId, "kind", kind,
                    "read", "0", "updatesId", "" + updatesId, "content", content, "time", StartApi.now()));
        }
    }

    /** The user's messages of a kind, newest first, with the fields of UserZambia / UserComment / UserFollow. */
    private static Map<String, Object> messages(Store s, Api.Req r, String kind) {
        Map<String, Object> me = r.user();
        if (me == null) {
            return expired();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : newestFirst(s.where("messages", "toUserId", me.get("userId")))) {
            if (!kind.equals(m.get("kind"))) {
                continue;
            }
            Map<String, Object> from = s.find("users", "userId", m.get("fromUserId"));
            Map<String, Object> u = s.find("updates", "updatesId", m.get("updatesId"));
            List<?> pics = u == null ? new ArrayList<>() : (List<?>) u.get("picList");
            Object picUrl = pics.isEmpty() ? u != null && "1".equals(u.get("isVideo")) ? u.get("videoPicUrl") : "" : ((Map<?, ?>) pics.get(0)).get("picUrl");
            rows.add(map("messageId", m.get("messageId"), "updatesId", m.get("updatesId"), "fromUserId", m.get("fromUserId"),
                    "fromUserNickname", from.get("nickname"), "fromUserIconUrl", from.get("userIconUrl"), "verified", false,
                    "verifiedType", "0", "timeInfo", m.get("time"), "content", m.get("content"), "picUrl", picUrl,
                    "state", "" + m.get("read"), "friendUserId", m.get("fromUserId"), "friendUserNickname", from.get("nickname"),
                    "friendState", friendState(s, "" + me.get("userId"), m.get("fromUserId"))));
        }
        return pagedList(r, rows);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
