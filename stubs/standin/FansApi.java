// Part of the API stand-in: fans, utility accounts, oil cards and recharges.
// State is kept in each user's map: "electric_accounts", "oil_cards" and "recharges" (lists of maps).
// The oil card amounts are the seed data oil_prices.json.
package standin;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class FansApi {

    static void register(ApiServer s) {
        s.on("Account", "fansList", p -> {
            Object mobile = s.user(p).get("mobile");
            List<Map<String, Object>> fans = new ArrayList<>();
            for (Map<String, Object> member : s.users.values()) {
                if (mobile.equals(member.get("referrer"))) {
                    fans.add(map("user_name", member.get("user_name"), "mobile", member.get("mobile")));
                }
            }
            fans.sort(Comparator.comparing(fan -> (String) fan.get("mobile")));
            return map("numbers", fans.size(), "fans_arr", page(fans, p.get("page"), p.get("rows")));
        });

        s.on("Account", "electricAdd", p -> {
            List<Map<String, Object>> accounts = list(s.user(p), "electric_accounts");
            Map<String, Object> account = map("electric_id", s.newId());
            fillElectric(account, p, accounts);
            accounts.add(account);
            return null;
        });
        s.on("Account", "electricEditPage", p -> electric(s.user(p), p.get("electric_id")));
        s.on("Account", "electricnewUpdate", p -> {
            Map<String, Object> user = s.user(p);
            fillElectric(electric(user, p.get("electric_id")), p, list(user, "electric_accounts"));
            return null;
        });

        s.on("Account", "oilcardPage", p -> {
            List<Map<String, Object>> cards = list(s.user(p), "oil_cards");
            return map("oilcard_article", "", "popup_content", "", "card_number", cards.size(),
                    "card_data", cards.isEmpty() ? null : cards.get(0), "price_data", ApiServer.seed("oil_prices.json"));
        });
        s.on("Account", "oilCardEditPage", p -> oilCard(s.user(p)));
        s.on("Account", "iolcardAdd", p -> {
            List<Map<String, Object>> cards = list(s.user(p), "oil_cards");
            if (!cards.isEmpty()) {
                throw new ApiServer.Reply(1, "已绑定加油卡");
            }
            Map<String, Object> card = map("card_id", Integer.parseInt(s.newId()));
            fillOilCard(card, p);
            cards.add(card);
            return null;
        });
        s.on("Account", "oilCardUpdate", p -> {
            Map<String, Object> card = oilCard(s.user(p));
            if (!String.valueOf(card.get("card_id")).equals(p.get("card_id"))) {
                throw new ApiServer.Reply(1, "加油卡不存在");
            }
            fillOilCard(card, p);
            return null;
        });

        s.on("Account", "oilcardRecharge", p -> {
            Map<String, Object> user = s.user(p);
            Map<String, Object> card = oilCard(user);
            if (!card.get("card_num").equals(p.get("card_num"))) {
                throw new ApiServer.Reply(1, "加油卡不存在");
            }
            for (JsonElement price : ApiServer.seed("oil_prices.json").getAsJsonArray()) {
                if (price.getAsJsonObject().get("price").getAsString().equals(p.get("price"))
                        && price.getAsJsonObject().get("recharge_num").getAsString().equals(p.get("recharge_num"))) {
                    String orderSn = "OC" + System.currentTimeMillis() + s.newId();
                    list(user, "recharges").add(0, map("order_sn", orderSn, "status", "2", "card_num", card.get("card_num"),
                            "price", p.get("price"), "recharge_num", p.get("recharge_num"), "pay_status", "待支付",
                            "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                    return map("order_sn", orderSn);
                }
            }
            throw new ApiServer.Reply(1, "请选择充值金额");
        });
        s.on("Account", "rechargeList", p -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : list(s.user(p), "recharges")) {
                if (record.get("status").equals(p.get("status"))) {
                    records.add(record);
                }
            }
            return page(records, p.get("page"), p.get("rows"));
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> user, String key) {
        return (List<Map<String, Object>>) user.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    private static <T> List<T> page(List<T> all, String page, String rows) throws ApiServer.Reply {
        int from;
        int size;
        try {
            size = Integer.parseInt(rows);
            from = (Integer.parseInt(page) - 1) * size;
        } catch (NumberFormatException e) {
            throw new ApiServer.Reply(1, "分页参数错误");
        }
        return new ArrayList<>(all.subList(Math.max(0, Math.min(from, all.size())), Math.max(0, Math.min(from + size, all.size()))));
    }

    private static Map<String, Object> electric(Map<String, Object> user, String id) throws ApiServer.Reply {
        for (Map<String, Object> account : list(user, "electric_accounts")) {
            if (account.get("electric_id").equals(id)) {
                return account;
            }
        }
        throw new ApiServer.Reply(1, "缴费信息不存在");
    }

    private static void fillElectric(Map<String, Object> account, Map<String, String> p, List<Map<String, Object>> accounts) throws ApiServer.Reply {
        String username = need(p, "account", "请输入缴费户名");
        String number = need(p, "number", "请输入16位数字用户编号");
        if (!number.matches("\\d{16}")) {
            throw new ApiServer.Reply(1, "请输入16位数字用户编号");
        }
        String mobile = need(p, "mobile", "请输入联系方式");
        String city = need(p, "city", "请选择城市");
        String isDefault = "1".equals(p.get("is_default")) ? "1" : "0";
        if (isDefault.equals("1")) {
            for (Map<String, Object> other : accounts) {
                other.put("is_default", "0");
            }
        }
        account.put("username", username);
        account.put("card_num", number);
        account.put("card_mobile", mobile);
        account.put("city", city);
        account.put("is_default", isDefault);
    }

    private static Map<String, Object> oilCard(Map<String, Object> user) throws ApiServer.Reply {
        List<Map<String, Object>> cards = list(user, "oil_cards");
        if (cards.isEmpty()) {
            throw new ApiServer.Reply(1, "请先添加加油卡");
        }
        return cards.get(0);
    }

    private static void fillOilCard(Map<String, Object> card, Map<String, String> p) throws ApiServer.Reply {
        String type = p.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new ApiServer.Reply(1, "请选择油卡类型");
        }
        card.put("card_num", need(p, "card_num", "请输入油卡卡号"));
        card.put("card_mobile", need(p, "mobile", "请输入持卡人手机号"));
        card.put("type", Integer.parseInt(type));
    }
}
