// Part of the API stand-in: shops, my shop and collecting payments. The shops with their
// categories, goods and orders, the couriers and the entry reviews come from shops.json; bookmarks,
// shipments, the payee ratio and payments between members are kept in memory. Of the shared user
// maps it reads "pay_password" and "inventory_points" (the owner's stock, kept by the points area) and
// moves "general_points" (text with two decimals, as the points area keeps it).
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class ShopApi {

    static class Seed {
        String code_min;
        String code_max;
        List<String> couriers;
        List<Shop> shops;
        List<Entry> entries;
    }

    static class Shop {
        String shop_id, name, logo, mobile, online_time, service_hotline, address, discount, code_ratio,
                merchant_url;
        int shop_status, fans, is_open_paymen, is_give_inventory, is_decoration;
        List<Category> categories;
        List<Goods> goods;
        List<Order> orders;
        final Set<String> followers = new HashSet<>();
    }

    static class Category {
        String category_id, name;
    }

    static class Goods {
        String product_id, name, images, price, full, sales, user_integral, category_id;
        int audit;
    }

    static class Order {
        String order_id, product_id, logistics_code, delivery_number, remark;
        int status, num;
    }

    static class Entry {
        String mobile, shop_name, shop_audit_remark;
        int shop_is_enter, shop_audit_status;
    }

    static void register(ApiServer s) {
        Seed seed = ApiServer.gson.fromJson(ApiServer.seed("shops.json"), Seed.class);
        s.shops = seed;
        List<Map<String, Object>> payments = new ArrayList<>();
        for (Shop shop : seed.shops) {
            s.putFile(shop.logo, Images.text(shop.shop_id));
            s.putFile(shop.merchant_url, ("<html><body><h3>" + shop.name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            for (Goods goods : shop.goods) {
                s.putFile(goods.images, Images.text(goods.product_id));
            }
        }

        s.on("Shop", "getStoreInformation", p -> {
            Shop shop = shop(seed, p.get("sid"));
            String mobile = p.get("token") == null ? null : s.tokens.get(p.get("token"));
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Category category : shop.categories) {
                categories.add(map("name", category.name, "category_id", category.category_id, "select", false));
            }
            return map("shop_id", shop.shop_id, "name", shop.name, "logo", shop.logo,
                    "fan_count", String.valueOf(shop.fans + shop.followers.size()),
                    "is_follow", shop.followers.contains(mobile) ? 1 : 0, "category_arr", categories);
        });
        s.on("Shop", "Bookmark", p -> {
            String mobile = (String) s.user(p).get("mobile");
            Shop shop = shop(seed, p.get("sid"));
            if ("1".equals(need(p, "follow", "follow"))) {
                shop.followers.add(mobile);
            } else {
                shop.followers.remove(mobile);
            }
            return map("fan_count", shop.fans + shop.followers.size());
        });
        s.on("Shop", "CustomerServiceCenter", p -> {
            Shop shop = shop(seed, p.get("sid"));
            return map("online_time", shop.online_time, "service_hotline", shop.service_hotline, "address", shop.address);
        });
        // the shop's goods on sale; with "type" (my shop's goods manager) 0 = unaudited, 1 = audited
        s.on("Shop", "getProductList", p -> {
            Shop shop = shop(seed, p.get("sid"));
            String type = p.get("type");
            String keywords = p.get("keywords") == null ? "" : p.get("keywords");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Goods goods : shop.goods) {
                boolean shown = type == null ? goods.audit == 1 : String.valueOf(goods.audit).equals(type);
                if (shown && (goods.name.contains(keywords) || keywords.equals(goods.category_id))) {
                    found.add(map("product_id", goods.product_id, "name", goods.name, "images", goods.images,
                            "price", goods.price, "full", goods.full, "sales", goods.sales,
                            "user_integral", goods.user_integral));
                }
            }
            int rows = number(p.get("rows"), 10), from = (number(p.get("page"), 1) - 1) * rows;
            return found.subList(Math.min(from, found.size()), Math.min(from + rows, found.size()));
        });
        s.on("Shop", "MyShop", p -> {
            Map<String, Object> user = s.user(p);
            Shop shop = ownShop(seed, user);
            int[] byStatus = new int[5];
            int paidGoods = 0;
            for (Order order : shop.orders) {
                byStatus[order.status]++;
                paidGoods += order.status > 0 ? order.num : 0;
            }
            return map("shop_id", shop.shop_id, "shop_logo", shop.logo, "shop_name", shop.name,
                    "shop_status", shop.shop_status, "goods_number", shop.goods.size(),
                    "all_order_count", shop.orders.size(), "wait_pay_order_count", byStatus[0],
                    "wait_deliver_goods_count", byStatus[1], "refund_order_count", byStatus[3],
                    "inventory_points", text(balance(user, "inventory_points")), "payment_goods", paidGoods,
                    "is_give_inventory", shop.is_give_inventory, "is_decoration", shop.is_decoration,
                    "code_ratio", shop.code_ratio, "is_open_paymen", shop.is_open_paymen,
                    "merchant_url", s.url() + shop.merchant_url);
        });
        s.on("Shop", "expressList", p -> seed.couriers);
        // orders: 0 awaiting payment, 1 awaiting delivery, 2 shipped, 3 after-sale, 4 done
        s.on("Shop", "deliverGoods", p -> {
            String orderId = need(p, "order_id", "订单不存在");
            String courier = need(p, "logistics_code", "请选择快递公司");
            String number = need(p, "delivery_number", "快递单号不能为空，请输入快递单号！");
            for (Shop shop : seed.shops) {
                for (Order order : shop.orders) {
                    if (order.order_id.equals(orderId)) {
                        if (order.status != 1) {
                            throw new ApiServer.Reply(1, "该订单不是待发货状态");
                        }
                        order.status = 2;
                        order.logistics_code = courier;
                        order.delivery_number = number;
                        order.remark = p.get("remark");
                        return null;
                    }
                }
            }
            throw new ApiServer.Reply(1, "订单不存在");
        });
        s.on("Shop", "EnterCheck", p -> {
            Entry entry = entry(seed, s.user(p));
            if (entry == null) {
                throw new ApiServer.Reply(1, "您还没有提交入驻申请");
            }
            return map("shop_name", entry.shop_name, "shop_audit_status", entry.shop_audit_status,
                    "shop_audit_remark", entry.shop_audit_remark);
        });
        s.on("Shop", "IsEnter", p -> {
            Entry entry = entry(seed, s.user(p));
            return entry == null ? map("shop_is_enter", 0, "shop_audit_status", 0)
                    : map("shop_is_enter", entry.shop_is_enter, "shop_audit_status", entry.shop_audit_status);
        });
        s.on("Shop", "getGeneralPoints", p -> map("general_points", text(points(s.user(p))),
                "code_min", seed.code_min, "code_max", seed.code_max));
        s.on("Shop", "updateInfo", p -> {
            Shop shop = ownShop(seed, s.user(p));
            int ratio = number(need(p, "ratio", "请输入红包码比例"), -1);
            if (ratio < Integer.parseInt(seed.code_min) || ratio > Integer.parseInt(seed.code_max)) {
                throw new ApiServer.Reply(1, "请输入正确的红包码比例");
            }
            shop.code_ratio = String.valueOf(ratio);
            return null;
        });
        s.on("Shop", "payeePage", p -> {
            Shop shop = ownShop(seed, s.user(p));
            return map("shop_name", shop.name, "mobile", shop.mobile, "shop_logo", shop.logo, "discount", shop.discount,
                    "address", shop.address);
        });
        // pays a shop's owner in general points: the amount sent, which the app has already taken at the shop's discount
        s.on("Shop", "optionsPay", p -> {
            Map<String, Object> payer = s.user(p);
            Shop shop = payeeShop(seed, need(p, "payee_id", "收款商家不存在"));
            Map<String, Object> payee = s.users.get(shop.mobile);
            BigDecimal number;
            try {
                number = new BigDecimal(need(p, "number", "请输入支付积分数量！"));
            } catch (NumberFormatException e) {
                throw new ApiServer.Reply(1, "请输入正确的支付积分数量");
            }
            if (number.signum() <= 0) {
                throw new ApiServer.Reply(1, "请输入正确的支付积分数量");
            }
            if (payer.get("pay_password") == null) {
                throw new ApiServer.Reply(1, "请先设置支付密码");
            }
            if (!payer.get("pay_password").equals(p.get("pay_password"))) {
                throw new ApiServer.Reply(1, "支付密码错误");
            }
            BigDecimal pay = number;
            if (points(payer).compareTo(pay) < 0) {
                throw new ApiServer.Reply(1, "积分不足");
            }
            if (payee == null) {
                throw new ApiServer.Reply(1, "收款商家不存在");
            }
            payer.put("general_points", points(payer).subtract(pay).setScale(2, RoundingMode.HALF_UP).toPlainString());
            payee.put("general_points", points(payee).add(pay).setScale(2, RoundingMode.HALF_UP).toPlainString());
            String id = s.newId();
            payments.add(map("payment_id", id, "payer", payer.get("mobile"), "payee", shop.mobile,
                    "number", number.toPlainString(), "pay", pay.toPlainString(), "remark", p.get("remark")));
            return map("payment_id", id, "pay", pay.toPlainString());
        });
    }

    static Shop shop(Seed seed, String sid) throws ApiServer.Reply {
        for (Shop shop : seed.shops) {
            if (shop.shop_id.equals(sid)) {
                return shop;
            }
        }
        throw new ApiServer.Reply(1, "店铺不存在");
    }

    /** the shop the member owns */
    static Shop ownShop(Seed seed, Map<String, Object> user) throws ApiServer.Reply {
        for (Shop shop : seed.shops) {
            if (shop.mobile.equals(user.get("mobile")) || shop.shop_id.equals(user.get("shop_id"))) {
                return shop;
            }
        }
        throw new ApiServer.Reply(1, "您还没有开通店铺");
    }

    static Shop payeeShop(Seed seed, String mobile) throws ApiServer.Reply {
        for (Shop shop : seed.shops) {
            if (shop.mobile.equals(mobile)) {
                return shop;
            }
        }
        throw new ApiServer.Reply(1, "收款商家不存在");
    }

    /** Member/MyHome's shop_status: 1 for a shop's owner, else the review state of the entry on file, 3 with none */
    static int shopStatus(ApiServer s, Map<String, Object> user) {
        Entry entry = entry(s.shops, user);
        return entry == null ? 3 : entry.shop_audit_status;
    }

    /** the member's entry review: a shop owner's passed, else the one on file */
    static Entry entry(Seed seed, Map<String, Object> user) {
        for (Shop shop : seed.shops) {
            if (shop.mobile.equals(user.get("mobile"))) {
                Entry entry = new Entry();
                entry.shop_name = shop.name;
                entry.shop_is_enter = 1;
                entry.shop_audit_status = 1;
                entry.shop_audit_remark = "";
                return entry;
            }
        }
        for (Entry entry : seed.entries) {
            if (entry.mobile.equals(user.get("mobile"))) {
                return entry;
            }
        }
        return null;
    }

    /** the member's general points (the user map's "general_points", text with two decimals, as the points area keeps it) */
    static BigDecimal points(Map<String, Object> user) {
        return balance(user, "general_points");
    }

    static BigDecimal balance(Map<String, Object> user, String key) {
        return user.get(key) == null ? BigDecimal.ZERO : new BigDecimal(user.get(key).toString());
    }

    static String text(BigDecimal number) {
        return number.stripTrailingZeros().toPlainString();
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
