// Part of the API stand-in: members, tokens, SMS codes and the agreement pages.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class MemberApi {

    static void register(ApiServer s) {
        s.on("Base", "SendSms", p -> {
            String mobile = need(p, "mobile", "请输入手机号");
            if (!s.captchas.contains(String.valueOf(p.get("captcha")))) {
                throw new ApiServer.Reply(1, "图形验证码错误");
            }
            boolean known = s.users.containsKey(mobile);
            if ("register".equals(p.get("type")) == known) {
                throw new ApiServer.Reply(1, known ? "该手机号已注册" : "该手机号未注册");
            }
            s.smsCodes.put(mobile, String.valueOf(100000 + s.random.nextInt(900000)));
            return null;
        });
        s.on("Member", "Register", p -> {
            String mobile = need(p, "mobile", "请输入手机号");
            if (s.users.containsKey(mobile)) {
                throw new ApiServer.Reply(1, "该手机号已注册");
            }
            s.checkSms(mobile, p.get("code"));
            return login(s, s.addUser(mobile, need(p, "password", "请输入密码"), p.get("p")));
        });
        s.on("Member", "Login", p -> {
            String name = need(p, "username", "手机号/用户名不能为空");
            for (Map<String, Object> user : s.users.values()) {
                if (name.equals(user.get("mobile")) || name.equals(user.get("user_name"))) {
                    if (!user.get("password").equals(p.get("password"))) {
                        throw new ApiServer.Reply(1, "密码错误");
                    }
                    return login(s, user);
                }
            }
            throw new ApiServer.Reply(1, "该账号不存在");
        });
        s.on("Member", "FindPwd", p -> {
            String mobile = need(p, "mobile", "请输入手机号");
            Map<String, Object> user = s.users.get(mobile);
            if (user == null) {
                throw new ApiServer.Reply(1, "该手机号未注册");
            }
            s.checkSms(mobile, p.get("code"));
            user.put("password", need(p, "password", "请输入新密码"));
            return null;
        });
        s.on("Mymine", "getAbout", p -> {
            String type = need(p, "type", "type");
            String url = s.putFile("/about/" + type + ".html",
                    ("<html><body><h3>" + type + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            return Collections.singletonList(map("type", type, "url", url));
        });
    }

    static Map<String, Object> login(ApiServer s, Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        s.tokens.put(token, (String) user.get("mobile"));
        return map("user_token", token, "shop_id", user.get("shop_id"), "mobile", user.get("mobile"),
                "user_id", user.get("user_id"));
    }
}
