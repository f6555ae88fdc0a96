// Part of the API stand-in: account and security (Member, Account/alipay...).
// The user fields kept here, in the shared user maps: password, pay_password, mobile, real_name,
// idcard, is_name_auth, alipay_account, alipay_name, and pay_pwd_checked (an SMS check that allows
// the next SetPayPassword).
package standin;

import java.util.Map;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class AccountApi {

    static void register(ApiServer s) {
        s.on("Member", "MyHome", p -> myHome(s, s.user(p)));
        s.on("Member", "UpdateLoginPassword", p -> {
            Map<String, Object> user = s.user(p);
            String password = need(p, "password", "请输入新密码");
            if (!password.equals(p.get("again_password"))) {
                throw new ApiServer.Reply(1, "两次输入的密码不一致");
            }
            if (!user.get("password").equals(p.get("old_password"))) {
                throw new ApiServer.Reply(1, "原密码错误");
            }
            s.checkSms((String) user.get("mobile"), p.get("code"));
            user.put("password", password);
            return null;
        });
        s.on("Member", "AlertMobile", p -> {
            Map<String, Object> user = s.user(p);
            String mobile = need(p, "mobile", "请输入新手机号码");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiServer.Reply(1, "请输入正确的手机号码");
            }
            if (!user.get("password").equals(p.get("password"))) {
                throw new ApiServer.Reply(1, "登录密码错误");
            }
            if (s.users.containsKey(mobile)) {
                throw new ApiServer.Reply(1, "该手机号已注册");
            }
            String old = (String) user.get("mobile");
            s.checkSms(old, p.get("code"));
            user.put("mobile", mobile);
            if (old.equals(user.get("user_name"))) {
                user.put("user_name", mobile);
            }
            s.users.remove(old);
            s.users.put(mobile, user);
            for (Map.Entry<String, String> token : s.tokens.entrySet()) {
                if (old.equals(token.getValue())) {
                    token.setValue(mobile);
                }
            }
            return null;
        });
        // the SMS check before SetPayPassword; a pay_password sent along is set at once
        s.on("Member", "AlertPayPassword", p -> {
            Map<String, Object> user = ownMobile(s, p);
            s.checkSms((String) user.get("mobile"), p.get("code"));
            String payPassword = p.get("pay_password");
            if (payPassword != null && !payPassword.isEmpty()) {
                user.put("pay_password", payPassword);
            } else {
                user.put("pay_pwd_checked", true);
            }
            return null;
        });
        s.on("Member", "SetPayPassword", p -> {
            Map<String, Object> user = s.user(p);
            String password = need(p, "password", "请输入支付密码");
            if (!password.matches("\\d{6}")) {
                throw new ApiServer.Reply(1, "支付密码为6位数字");
            }
            if (!password.equals(p.get("again_password"))) {
                throw new ApiServer.Reply(1, "两次输入的密码不一致");
            }
            if (user.remove("pay_pwd_checked") == null) {
                throw new ApiServer.Reply(1, "请先验证手机号");
            }
            user.put("pay_password", password);
            return null;
        });
        s.on("Member", "FindPayPwd", p -> {
            Map<String, Object> user = ownMobile(s, p);
            if (user.get("pay_password") == null) {
                throw new ApiServer.Reply(1, "您还未设置支付密码");
            }
            s.checkSms((String) user.get("mobile"), p.get("code"));
            return null;
        });
        s.on("Member", "IdcardAttestation", p -> {
            Map<String, Object> user = s.user(p);
            String name = need(p, "name", "请输入身份证姓名");
            String idcard = need(p, "idcard", "请输入身份证号码");
            if (!idcard.matches("\\d{17}[\\dXx]")) {
                throw new ApiServer.Reply(1, "身份证号码格式错误");
            }
            if (Integer.valueOf(2).equals(user.get("is_name_auth"))) {
                throw new ApiServer.Reply(1, "您已实名认证");
            }
            user.put("real_name", name);
            user.put("idcard", idcard);
            user.put("is_name_auth", 2);
            return map("realName", name);
        });
        s.on("Account", "alipaySetPage", p -> {
            Map<String, Object> user = s.user(p);
            return map("alipay_account", text(user, "alipay_account", ""),
                    "alipay_name", text(user, "alipay_name", text(user, "real_name", "")));
        });
        s.on("Account", "submitAlipay", p -> {
            Map<String, Object> user = s.user(p);
            String account = need(p, "account", "请输入支付宝账号");
            String name = need(p, "name", "请输入支付宝实名姓名");
            s.checkSms((String) user.get("mobile"), p.get("code"));
            user.put("alipay_account", account);
            user.put("alipay_name", name);
            return map("alipay_account", account, "alipay_name", name);
        });
    }

    /** the user of the token, when the "mobile" sent is the user's own */
    private static Map<String, Object> ownMobile(ApiServer s, Map<String, String> p) throws ApiServer.Reply {
        Map<String, Object> user = s.user(p);
        if (!need(p, "mobile", "请输入手机号码").equals(user.get("mobile"))) {
            throw new ApiServer.Reply(1, "该手机号不是您绑定的手机号");
        }
        return user;
    }

    /**
     * Member/MyHome, the fields of MineBean: the account's own fields, and those that other areas
     * keep in the user map under the same names (headimg, consumption_points, general_points,
     * shop_redpacket, release_redpacket, is_level, is_view, phone_article, is_open); shop_status is
     * the shop area's (ShopApi.shopStatus); the order counts are the goods orders by "status"
     * (0 unpaid, 1 paid and waiting to be shipped, 2 shipped and waiting to be used, 3 refund);
     * the bank card is SubmitBank's "bankcard"; fans are the members whose "referrer" is this
     * member's mobile or user_id.
     */
    static Map<String, Object> myHome(ApiServer s, Map<String, Object> user) {
        Map<String, Object> data = map("headimg", "", "consumption_points", "0.00",
                "general_points", "0.00", "shop_redpacket", "0.00", "release_redpacket", "0.00",
                "is_level", 0, "is_view", 0, "phone_article", "", "is_open", 1);
        for (String key : data.keySet()) {
            if (user.get(key) != null) {
                data.put(key, user.get(key));
            }
        }
        data.put("shop_status", ShopApi.shopStatus(s, user));
        String[] counts = {"unpaid_count", "wait_count", "wait_use_count", "return_count"};
        for (String count : counts) {
            data.put(count, 0);
        }
        for (Map<String, Object> order : GoodsApi.list(user, "orders")) {
            data.merge(counts[(Integer) order.get("status")], 1, (a, b) -> (Integer) a + (Integer) b);
        }
        String bankcard = text(user, "bankcard", "");
        data.put("user_id", user.get("user_id"));
        data.put("mobile", user.get("mobile"));
        data.put("truename", text(user, "real_name", ""));
        data.put("is_name_auth", user.get("is_name_auth") == null ? 0 : user.get("is_name_auth"));
        data.put("is_set_paypwd", user.get("pay_password") == null ? 0 : 1);
        data.put("is_bind_bank", bankcard.isEmpty() ? 0 : 1);
        data.put("bank_number", bankcard.length() > 4 ? bankcard.substring(bankcard.length() - 4) : bankcard);
        data.put("alipay_account", text(user, "alipay_account", ""));
        data.put("city_version", 1);
        int fans = 0;
        String parent = "";
        for (Map<String, Object> other : s.users.values()) {
            Object referrer = other.get("referrer");
            if (referrer != null && (referrer.equals(user.get("mobile")) || referrer.equals(user.get("user_id")))) {
                fans++;
            }
            if (user.get("referrer") != null && (user.get("referrer").equals(other.get("mobile")) || user.get("referrer").equals(other.get("user_id")))) {
                parent = (String) other.get("mobile");
            }
        }
        data.put("fans_number", fans);
        data.put("parent_mobile", parent);
        return data;
    }

    private static String text(Map<String, Object> user, String key, String otherwise) {
        Object value = user.get(key);
        return value == null || value.toString().isEmpty() ? otherwise : value.toString();
    }
}
