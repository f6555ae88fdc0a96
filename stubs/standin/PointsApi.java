// Part of the API stand-in: points (Member/Integral, Shop points, Integral).
// The user fields kept here, in the shared user maps: the balances consumption_points,
// general_points and inventory_points (text with two decimals, default 0), moved by what is given,
// bought (the service-fee orders in "points_orders", once paid: see pay) and repurchased (the
// records in "repurchases"); the bank card bankcard, bankname, bankplace and bank_id (its holder is
// the account's real_name); is_level, set by a paid VIP order.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class PointsApi {

    static final String CONSUMPTION = "consumption_points";
    static final String GENERAL = "general_points";
    static final String INVENTORY = "inventory_points";
    /** share of the consumption points converted into general points each day */
    static final BigDecimal EVERYDAY_CONVERSION = new BigDecimal("0.001");
    /** fee kept on a repurchase */
    static final BigDecimal SERVICE_RATE = new BigDecimal("0.1");
    /** vouchers a yuan of service fee brings: to the member's account and to the shop's stock */
    static final BigDecimal CONSUMPTION_PER_YUAN = BigDecimal.ONE;
    static final BigDecimal INVENTORY_PER_YUAN = BigDecimal.TEN;
    /** the key RepurchasePointsActivity encrypts the pay password with */
    static final String DES_KEY = "YOUR_KEY";

    static void register(ApiServer s) {
        s.on("Member", "Integral", p -> {
            Map<String, Object> user = s.user(p);
            BigDecimal consumption = balance(user, CONSUMPTION);
            return map(CONSUMPTION, text(consumption), GENERAL, text(balance(user, GENERAL)),
                    "everyday_conversion", text(consumption.multiply(EVERYDAY_CONVERSION)),
                    "conversion_service", percent(SERVICE_RATE));
        });
        s.on("Shop", "PresenterPoints", p -> {
            Map<String, Object> user = s.user(p);
            gift(s, user, p);
            return map(INVENTORY, text(balance(user, INVENTORY)));
        });
        s.on("Shop", "PoinsPay", p -> {
            Map<String, Object> user = s.user(p);
            BigDecimal num = gift(s, user, p);
            checkPayPassword(user, p.get("pay_password"));
            add(user, INVENTORY, num.negate());
            add(s.users.get(p.get("mobile")), CONSUMPTION, num);
            return map(INVENTORY, text(balance(user, INVENTORY)));
        });
        // these three send the token in the field "type"
        s.on("Account", "vipPage", p -> {
            Map<String, Object> user = s.user(Collections.singletonMap("token", p.get("type")));
            return map("remark", Integer.valueOf(1).equals(user.get("is_level"))
                    ? "您已是VIP会员，再次缴费将延续VIP权益"
                    : "缴纳VIP升级费用并支付成功后，即升级为VIP会员");
        });
        s.on("Shop", "PresentedCount", p -> {
            s.user(Collections.singletonMap("token", p.get("type")));
            BigDecimal price = amount(p.get("price"), "请输入正确的金额");
            return map(CONSUMPTION, text(price.multiply(CONSUMPTION_PER_YUAN)),
                    INVENTORY, text(price.multiply(INVENTORY_PER_YUAN)));
        });
        s.on("Shop", "integralOrder", p -> {
            Map<String, Object> user = s.user(Collections.singletonMap("token", p.get("type")));
            BigDecimal price = amount(p.get("price"), "请输入正确的金额");
            return map("order_sn", order(s, user, "taxform", price, map(CONSUMPTION,
                    price.multiply(CONSUMPTION_PER_YUAN), INVENTORY, price.multiply(INVENTORY_PER_YUAN))));
        });
        s.on("Account", "vipOrder", p -> {
            Map<String, Object> user = s.user(Collections.singletonMap("token", p.get("type")));
            BigDecimal price = amount(p.get("price"), "请输入正确的金额");
            return map("order_sn", order(s, user, "upgrade", price, map()));
        });
        s.on("Integral", "AvailableIntegral", p -> {
            Map<String, Object> user = s.user(p);
            return map(GENERAL, text(balance(user, GENERAL)), "bank", bank(user),
                    "remark", "兑换收取" + percent(SERVICE_RATE) + "手续费，审核通过后打款至所绑定的银行卡");
        });
        s.on("Member", "SubmitBank", p -> {
            Map<String, Object> user = s.user(p);
            String number = need(p, "bankcard", "请输入银行卡号");
            String place = need(p, "bankplace", "请输入开户支行");
            s.checkSms((String) user.get("mobile"), p.get("code"));
            if (user.get("bank_id") == null) {
                user.put("bank_id", s.newId());
            }
            user.put("bankcard", number);
            user.put("bankname", bankName(number));
            user.put("bankplace", place);
            return null;
        });
        s.on("Integral", "ApplicationForRepurchaseSubmit", p -> {
            Map<String, Object> user = s.user(p);
            BigDecimal number = amount(p.get("number"), "请输入正确的兑换数量");
            Map<String, Object> bank = bank(user);
            if (bank.get("bid") == null || !bank.get("bid").equals(p.get("bid"))) {
                throw new ApiServer.Reply(1, "请先绑定银行卡");
            }
            checkPayPassword(user, decrypt(p.get("pay_password")));
            if (number.compareTo(balance(user, GENERAL)) > 0) {
                throw new ApiServer.Reply(1, "可兑换数量不足");
            }
            BigDecimal charge = number.multiply(SERVICE_RATE);
            Map<String, Object> record = map("iid", s.newId(), "withdraw_sn", "HG" + System.currentTimeMillis(),
                    "status", 0, "type", "红包兑换", "money", text(number), "service_charge", text(charge),
                    "should_arrive", text(number.subtract(charge)), "createtime", now());
            record.putAll(bank);
            list(user, "repurchases").add(0, record);
            add(user, GENERAL, number.negate());
            return map("iid", record.get("iid"));
        });
        s.on("Integral", "IntegralRepurchase", p -> {
            Map<String, Object> user = s.user(p);
            String status = p.get("status");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> record : list(user, "repurchases")) {
                if ("-1".equals(status) || String.valueOf(record.get("status")).equals(status)) {
                    found.add(record);
                }
            }
            int rows = Integer.parseInt(need(p, "rows", "rows"));
            int from = Math.min(found.size(), (Integer.parseInt(need(p, "page", "page")) - 1) * rows);
            return new ArrayList<>(found.subList(from, Math.min(found.size(), from + rows)));
        });
        s.on("Integral", "IntegralRepurchaseDetails", p -> {
            Map<String, Object> user = s.user(p);
            for (Map<String, Object> record : list(user, "repurchases")) {
                if (record.get("iid").equals(p.get("id"))) {
                    return record;
                }
            }
            throw new ApiServer.Reply(1, "兑换记录不存在");
        });
    }

    /** For the payment area: what a service-fee or VIP order of the user still costs; null when it is none or paid. */
    static BigDecimal unpaid(Map<String, Object> user, String orderSn) {
        for (Map<String, Object> order : list(user, "points_orders")) {
            if (order.get("order_sn").equals(orderSn) && !Boolean.TRUE.equals(order.get("paid"))) {
                return new BigDecimal(order.get("money").toString());
            }
        }
        return null;
    }

    /**
     * For the payment area: pays one of the user's service-fee or VIP orders, which then counts;
     * false when the order is no points order of this user or already paid.
     */
    static boolean pay(Map<String, Object> user, String orderSn) {
        for (Map<String, Object> order : list(user, "points_orders")) {
            if (order.get("order_sn").equals(orderSn) && !Boolean.TRUE.equals(order.get("paid"))) {
                order.put("paid", true);
                if ("upgrade".equals(order.get("kind"))) {
                    user.put("is_level", 1);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> points = (Map<String, Object>) order.get("points");
                for (Map.Entry<String, Object> e : points.entrySet()) {
                    add(user, e.getKey(), (BigDecimal) e.getValue());
                }
                return true;
            }
        }
        return false;
    }

    /** the user's balance of a point type */
    static BigDecimal balance(Map<String, Object> user, String type) {
        return user.get(type) == null ? BigDecimal.ZERO : new BigDecimal(user.get(type).toString());
    }

    /** moves a balance, kept as text with two decimals */
    static void add(Map<String, Object> user, String type, BigDecimal amount) {
        user.put(type, balance(user, type).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** the bank card as AvailableIntegral hands it out: no fields when none is bound */
    private static Map<String, Object> bank(Map<String, Object> user) {
        return map("bid", user.get("bank_id"), "logo", "", "banknum", user.get("bankcard"),
                "bankname", user.get("bankname"), "bankplace", user.get("bankplace"),
                "cardholder", user.get("real_name"));
    }

    /** checks a gift's fields and the giver's stock; answers the number given */
    private static BigDecimal gift(ApiServer s, Map<String, Object> user, Map<String, String> p) throws ApiServer.Reply {
        String mobile = need(p, "mobile", "请输入赠送人手机号");
        if (!s.users.containsKey(mobile)) {
            throw new ApiServer.Reply(1, "该手机号未注册");
        }
        if (mobile.equals(user.get("mobile"))) {
            throw new ApiServer.Reply(1, "不能赠送给自己");
        }
        BigDecimal num = amount(p.get("num"), "请输入正确的赠送数量");
        if (num.compareTo(balance(user, INVENTORY)) > 0) {
            throw new ApiServer.Reply(1, "库存消费券不足");
        }
        return num;
    }

    /** status 2: no pay password set; status 3: a wrong one */
    private static void checkPayPassword(Map<String, Object> user, String password) throws ApiServer.Reply {
        Object set = user.get("pay_password");
        if (set == null || set.toString().isEmpty()) {
            throw new ApiServer.Reply(2, "未设置支付密码");
        }
        if (!set.equals(password)) {
            throw new ApiServer.Reply(3, "支付密码错误");
        }
    }

    private static String order(ApiServer s, Map<String, Object> user, String kind, BigDecimal price,
                                Map<String, Object> points) {
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId();
        list(user, "points_orders").add(map("order_sn", sn, "kind", kind, "money", text(price),
                "points", points, "paid", false, "createtime", now()));
        return sn;
    }

    /** the pay password as RepurchasePointsActivity sends it: DESUtil.encryptDES with DES_KEY */
    private static String decrypt(String value) {
        try {
            byte[] key = Arrays.copyOf(DES_KEY.getBytes("UTF-8"), 8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static BigDecimal amount(String value, String msg) throws ApiServer.Reply {
        try {
            BigDecimal amount = new BigDecimal(value.trim());
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // not a number: refused below
        }
        throw new ApiServer.Reply(1, msg);
    }

    private static String bankName(String number) {
        Map<String, String> prefixes = new LinkedHashMap<>();
        prefixes.put("6222", "中国工商银行");
        prefixes.put("6227", "中国建设银行");
        prefixes.put("6228", "中国农业银行");
        prefixes.put("6217", "中国银行");
        prefixes.put("6225", "招商银行");
        for (Map.Entry<String, String> e : prefixes.entrySet()) {
            if (number.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return "银行卡";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> user, String key) {
        Object list = user.get(key);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            user.put(key, list);
        }
        return (List<Map<String, Object>>) list;
    }

    private static String text(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String percent(BigDecimal rate) {
        return text(rate.movePointRight(2)) + "%";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
