// Part of the stand-in backend: the endpoints of account: captcha, SMS, register, log in, passwords, phone binding.
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static standin.Api.error;
import static standin.Api.expired;
import static standin.Api.map;
import static standin.Api.ok;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Api api) {
        final Store s = api.store;
        // The picture captcha: each load of the image for a guid issues a new code (kept in "captchas").
        api.on("images/captcha.jpg", r -> {
            String code = s.code(4);
            s.delete("captchas", "guid", r.p("guid"));
            s.insert("captchas", null, map("guid", r.p("guid"), "code", code));
            return png(code);
        });
        api.on("checkPictureCaptcha", r -> pictureCaptchaOk(s, r) ? ok(null) : error("1", "图形验证码错误"));
        api.on("sendSmsV2", r -> pictureCaptchaOk(s, r) ? sendSms(s, r) : error("1", "图形验证码错误"));
        api.on("sendSms", r -> sendSms(s, r));
        api.on("loginV2", r -> {
            // Log in with an SMS code; a number never seen before becomes a new account.
            if (!smsCodeOk(s, r.p("phone"), r.p("captcha"))) {
                return error("1", "验证码错误");
            }
            Map<String, Object> u = s.find("users", "phone", r.p("phone"));
            if (u == null) {
                u = newUser(s, r.p("phone"), "");
            }
            collectPending(s, u, r.p("resourceId"), r.p("type"));
            return ok(ticket(u));
        });
        api.on("userLogin", r -> {
            Map<String, Object> u = s.find("users", "phone", r.p("username"));
            if (u == null || r.p("password").isEmpty() || !password(r, "password").equals(u.get("password"))) {
                // The older login screen shows the message of code "10".
                return error(r.old ? "10" : "1", "用户名或密码错误");
            }
            return ok(ticket(u));
        });
        api.on("thirdPartyLoginV2", r -> {
            // type 1 WeChat, 2 QQ: the openId bound to an account logs it in; a new one makes an account.
            if (r.p("openId").isEmpty() || r.p("accessToken").isEmpty()) {
                return error("1", "授权失败，请重新登录");
            }
            String key = r.p("type") + "@" + r.p("openId");
            Map<String, Object> bound = s.find("thirdParty", "key", key);
            Map<String, Object> u = bound == null ? null : s.find("users", "userId", bound.get("userId"));
            if (u == null) {
                u = newUser(s, "", "");
                s.insert("thirdParty", null, map("key", key, "type", r.p("type"), "openId", r.p("openId"), "userId", u.get("userId")));
            }
            collectPending(s, u, r.p("resourceId"), r.p("resourceType"));
            return ok(ticket(u));
        });
        api.on("userInfo", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            // picUrl, username (the phone) and balance (the wallet's): the older screens read them from the same route.
            Map<String, Object> wallet = s.find("wallets", "userId", u.get("userId"));
            return ok(map("identityState", String.valueOf(u.getOrDefault("identityState", "0")), "nickname", u.get("nickname"),
                    "picUrl", u.get("userIconUrl"), "username", u.get("phone"), "balance", wallet == null ? "0.00" : wallet.get("balance")));
        });
        api.on("userRegister", r -> {
            if (!smsCodeOk(s, r.p("username"), r.p("captcha"))) {
                return error("1", "验证码错误");
            }
            if (s.find("users", "phone", r.p("username")) != null) {
                return error("1", "该手机号已注册");
            }
            Map<String, Object> u = newUser(s, r.p("username"), password(r, "password"));
            u.put("inviteCode", r.p("InviteCode").isEmpty() ? r.p("inviteCode") : r.p("InviteCode"));
            return ok(null);
        });
        api.on("setPassword", r -> {
            Map<String, Object> u = s.find("users", "phone", r.p("username"));
            if (!smsCodeOk(s, r.p("username"), r.p("captcha"))) {
                return error("1", "验证码错误");
            }
            if (u == null) {
                return error("1", "该手机号未注册");
            }
            u.put("password", password(r, "password"));
            return ok(null);
        });
        api.on("updatePassword", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            if (!password(r, "oldPassword").equals(u.get("password"))) {
                return error("1", "原密码错误");
            }
            u.put("password", password(r, "password"));
            return ok(null);
        });
        api.on("bindPhone", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return expired();
            }
            if (!smsCodeOk(s, r.p("phone"), r.p("captcha"))) {
                return error("1", "验证码错误");
            }
            Map<String, Object> other = s.find("users", "phone", r.p("phone"));
            if (other != null && other != u) {
                return error("1", "该手机号已绑定其他账号");
            }
            u.put("phone", r.p("phone"));
            return ok(null);
        });
    }

    /** A password as the store keeps it: the current screens send its Base64, the older screens the plain text. */
    private static String password(Api.Req r, String key) {
        return r.old ? Base64.getEncoder().encodeToString(r.p(key).getBytes(StandardCharsets.UTF_8)) : r.p(key);
    }

    private static boolean pictureCaptchaOk(Store s, Api.Req r) {
        Map<String, Object> c = s.find("captchas", "guid", r.p("guid"));
        return c != null && !r.p("pictureCaptcha").isEmpty() && r.p("pictureCaptcha").equals(c.get("code"));
    }

    private static Map<String, Object> sendSms(Store s, Api.Req r) {
        if (!r.p("phone").matches("1\\d{10}")) {
            return error("1", "手机号码格式错误");
        }
        synchronized (s) {
            s.smsCodes.put(r.p("phone"), s.code(6));
        }
        return ok(null);
    }

    /** The code last sent to the phone; it is used up by a match. */
    private static boolean smsCodeOk(Store s, String phone, String code) {
        synchronized (s) {
            if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
                return false;
            }
            s.smsCodes.remove(phone);
            return true;
        }
    }

    private static Map<String, Object> newUser(Store s, String phone, String password) {
        String id = s.newId();
        return s.insert("users", "userId", map("userId", id, "phone", phone, "password", password, "ticket", "",
                "nickname", "用户" + id, "userIconUrl", "", "signature", "", "sex", "0"));
    }

    /** A new ticket for the user (the one before it stops working): the login reply. */
    private static Map<String, Object> ticket(Map<String, Object> u) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        u.put("ticket", ticket);
        return map("userId", u.get("userId"), "ticket", ticket, "picUrl", u.get("userIconUrl"),
                "keywordsState", String.valueOf(u.getOrDefault("keywordsState", "0")), "phone", u.get("phone"), "alias", "user_" + u.get("userId"));
    }

    /** What the user tapped before logging in (resourceId + type, both non-zero) is collected with the login. */
    private static void collectPending(Store s, Map<String, Object> u, String resourceId, String type) {
        if (resourceId.isEmpty() || "0".equals(resourceId) || type.isEmpty() || "0".equals(type)) {
            return;
        }
        String key = u.get("userId") + "@" + type + "@" + resourceId;
        if (s.find("collections", "key", key) == null) {
            s.insert("collections", null, map("key", key, "userId", u.get("userId"), "type", type, "resourceId", resourceId, "time", StartApi.now()));
        }
    }

    /** The captcha image: the code's digits drawn as seven-segment figures. */
    private static byte[] png(String code) {
        // Segments a..g of each digit, as bits 0..6.
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segments = {{2, 1, 8, 2}, {9, 2, 2, 8}, {9, 11, 2, 8}, {2, 19, 8, 2}, {1, 11, 2, 8}, {1, 2, 2, 8}, {2, 10, 8, 2}};
        BufferedImage img = new BufferedImage(16 * code.length() + 4, 26, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            int bits = digits[code.charAt(i) - '0'];
            for (int seg = 0; seg < 7; seg++) {
                if ((bits & (1 << seg)) != 0) {
                    int[] q = segments[seg];
                    for (int x = 0; x < q[2]; x++) {
                        for (int y = 0; y < q[3]; y++) {
                            img.setRGB(4 + 16 * i + q[0] + x, 2 + q[1] + y, 0x333333);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
