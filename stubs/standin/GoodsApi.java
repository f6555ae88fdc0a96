// Part of the API stand-in: goods, cart, orders, payment, footprints and addresses.
// Shops, their categories and goods (with pictures, specs, stock and delivery ways) come from
// goods.json; the stock is kept here. Kept in the shared user maps: "footprints", "cart",
// "addresses", "orders" (the goods orders: each shop's part with its goods, fee, money and status
// 0 unpaid / 1 paid) and, for Home/getPayment and Home/toPay, the balances "consumption_points"
// (red-packet pay, code "bal") and "general_points" (voucher pay, code "shop") as text with two
// decimals, and "pay_password". Home/toPay also pays the points area's orders (PointsApi) and the
// oil-card recharges ("recharges", pay_status 待支付 then 已支付). WeChat and Alipay answer their
// pay configuration only: the order stays unpaid until their (absent) notification.
package standin;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class GoodsApi {

    static final String RED_PACKET = "consumption_points";
    static final String VOUCHER = "general_points";

    static class Seed {
        List<Shop> shops;
    }

    static class Shop {
        String shop_id, name, logo, mobile, address, city, main_camp;
        List<Map<String, String>> categories;
        List<Goods> goods;
    }

    static class Goods {
        String product_id, name, images, price, full, discount, sales, user_integral, category_id, created, desc;
        String freight = "8.00", five_within = "2.00", five_without = "1.00";
        int audit, type, is_time_deliver, is_seven;
        List<String> pictures;
        List<Integer> logistics;
        List<Map<String, Object>> attr_group;
        List<Sku> skus;
        List<Map<String, String>> reviews;
        transient Shop shop;
    }

    static class Sku {
        String sku_id, attr_str, price;
        int num;
    }

    static void register(ApiServer s) {
        Seed seed = ApiServer.gson.fromJson(ApiServer.seed("goods.json"), Seed.class);
        Map<String, Goods> goods = new LinkedHashMap<>();
        for (Shop shop : seed.shops) {
            s.putFile(shop.logo, Images.text(shop.shop_id));
            for (Goods g : shop.goods) {
                g.shop = shop;
                defaults(g);
                goods.put(g.product_id, g);
                for (String picture : g.pictures) {
                    s.putFile(picture, Images.text(g.product_id));
                }
                for (Map<String, String> review : g.reviews) {
                    s.putFile(review.get("headUrl"), Images.text("1"));
                }
            }
        }

        s.on("Goods", "goodsList", p -> {
            List<Goods> found = new ArrayList<>();
            String category = p.get("category_id") == null ? "" : p.get("category_id");
            String keywords = p.get("keywords") == null ? "" : p.get("keywords").trim();
            for (Goods g : goods.values()) {
                if (g.audit == 1 && (category.isEmpty() || category.equals(g.category_id))
                        && (keywords.isEmpty() || matches(g, keywords))) {
                    found.add(g);
                }
            }
            Comparator<Goods> order;
            String columns = p.get("columns") == null ? "" : p.get("columns");
            if (columns.equals("sales")) {
                order = Comparator.comparing((Goods g) -> new BigDecimal(g.sales)).reversed();
            } else if (columns.equals("price")) {
                order = Comparator.comparing((Goods g) -> new BigDecimal(g.price));
                if (!"asc".equals(p.get("order"))) {
                    order = order.reversed();
                }
            } else if (columns.equals("new")) {
                order = Comparator.comparing((Goods g) -> g.created).reversed();
            } else {
                order = Comparator.comparing((Goods g) -> g.product_id);
            }
            found.sort(order);
            List<Object> page = new ArrayList<>();
            for (Goods g : page(found, p)) {
                page.add(map("product_id", g.product_id, "pid", g.product_id, "name", g.name, "images", g.images,
                        "price", g.price, "full", g.full, "sales", g.sales, "user_integral", g.user_integral));
            }
            return page;
        });

        s.on("Goods", "goodsDetails", p -> {
            Goods g = goods(goods, p.get("product_id"));
            int stock = 0;
            List<Object> skus = new ArrayList<>();
            for (Sku sku : g.skus) {
                stock += sku.num;
                skus.add(map("sku_id", sku.sku_id, "attr_str", sku.attr_str, "attr_name_str", attrNames(g, sku),
                        "price", sku.price, "num", sku.num));
            }
            List<Object> logistics = new ArrayList<>();
            for (int way : g.logistics) {
                logistics.add(map("id", way, "name", way == 1 ? "普通物流" : "物流到付", "message", way == 1
                        ? "配送费" + g.freight + "元，5件以内每多一件加" + g.five_within + "元，超过5件每多一件加" + g.five_without + "元"
                        : "运费由收货人到付"));
            }
            Object review = g.reviews.isEmpty() ? map("headUrl", "", "userName", "", "content", "") : g.reviews.get(0);
            return map("shop_id", g.shop.shop_id, "name", g.name, "group_picture", g.pictures, "images", g.images,
                    "type", g.type, "price", g.price, "discount", g.discount, "full", g.full, "sales", g.sales,
                    "user_integral", g.user_integral, "shop_phone", g.shop.mobile, "shop_logo", g.shop.logo,
                    "shop_name", g.shop.name, "shop_main_camp", g.shop.main_camp, "reviewList", review,
                    "is_time_deliver", g.is_time_deliver, "is_seven", g.is_seven, "desc", g.desc,
                    "all_stock", stock, "freight", g.freight, "five_within", g.five_within,
                    "five_without", g.five_without, "sku_list", map("attr_group", g.attr_group, "attr_name", skus),
                    "logistics_type", logistics);
        });

        s.on("Mymine", "CreateFootprint", p -> {
            Map<String, Object> user = s.user(p);
            Goods g = goods(goods, p.get("product_id"));
            List<Map<String, Object>> footprints = list(user, "footprints");
            String day = today();
            footprints.removeIf(f -> f.get("product_id").equals(g.product_id) && f.get("day").equals(day));
            footprints.add(0, map("fid", s.newId(), "product_id", g.product_id, "day", day));
            return null;
        });

        s.on("Mymine", "FootprintList", p -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> f : page(list(s.user(p), "footprints"), p)) {
                Map<String, Object> group = groups.isEmpty() ? null : groups.get(groups.size() - 1);
                if (group == null || !group.get("days").equals(f.get("day"))) {
                    group = map("days", f.get("day"), "product", new ArrayList<>());
                    groups.add(group);
                }
                Goods g = goods.get(f.get("product_id"));
                @SuppressWarnings("unchecked")
                List<Object> product = (List<Object>) group.get("product");
                product.add(map("fid", f.get("fid"), "product_id", g.product_id, "product_name", g.name,
                        "image", g.images, "price", g.price, "point_origin", g.shop.city));
            }
            return groups;
        });

        s.on("Mymine", "DeleteFootprint", p -> {
            List<Map<String, Object>> footprints = list(s.user(p), "footprints");
            boolean removed;
            if ("1".equals(p.get("deal_type"))) {
                removed = footprints.removeIf(f -> f.get("day").equals(p.get("foot_time")));
            } else if ("2".equals(p.get("deal_type"))) {
                removed = footprints.removeIf(f -> f.get("fid").equals(p.get("fid")));
            } else {
                throw new ApiServer.Reply(1, "参数错误");
            }
            if (!removed) {
                throw new ApiServer.Reply(1, "足迹不存在");
            }
            return null;
        });

        s.on("SupplierOrder", "joinShoppingCar", p -> {
            Map<String, Object> user = s.user(p);
            Goods g = goods(goods, p.get("goods_id"));
            Sku sku = sku(g, p.get("sku_id"));
            int num = count(p.get("num"));
            int logistics = logistics(g, p.get("logistics"));
            List<Map<String, Object>> cart = list(user, "cart");
            Map<String, Object> line = null;
            for (Map<String, Object> item : cart) {
                if (item.get("sku_id").equals(sku.sku_id) && item.get("logistics").equals(logistics)) {
                    line = item;
                }
            }
            int inCart = line == null ? 0 : (Integer) line.get("num");
            if (inCart + num > sku.num) {
                throw new ApiServer.Reply(1, "库存不足");
            }
            if (line == null) {
                cart.add(map("cart_id", s.newId(), "goods_id", g.product_id, "sku_id", sku.sku_id, "num", num,
                        "logistics", logistics));
            } else {
                line.put("num", inCart + num);
            }
            return null;
        });

        s.on("SupplierOrder", "confirmOrderShow", p -> {
            s.user(p);
            List<Map<String, Object>> parts = new ArrayList<>();
            for (Part part : parts(goods, p.get("goods_json"))) {
                List<Object> lines = new ArrayList<>();
                for (Line line : part.lines) {
                    lines.add(map("shangpinId", line.goods.product_id, "dianName", line.goods.name,
                            "lisId", line.sku.sku_id, "childrenShpName", attrNames(line.goods, line.sku),
                            "imgs", line.goods.images, "count", String.valueOf(line.num), "cost", line.sku.price,
                            "logistics_type", String.valueOf(line.logistics)));
                }
                parts.add(map("shop_id", part.shop.shop_id, "shop_name", part.shop.name,
                        "logistics_type", part.lines.get(0).logistics, "deliver_fee", part.fee().doubleValue(),
                        "goods_list", lines));
            }
            return parts;
        });

        s.on("SupplierOrder", "confirmOrderSubmit", p -> {
            Map<String, Object> user = s.user(p);
            List<Part> parts = parts(goods, p.get("goods_json"));
            Map<String, Object> address = null;
            for (Map<String, Object> a : list(user, "addresses")) {
                if (String.valueOf(a.get("ugp_id")).equals(p.get("address_id"))) {
                    address = a;
                }
            }
            if (address == null) {
                throw new ApiServer.Reply(1, "请选择收货地址！");
            }
            String mainSn = sn(s);
            for (Part part : parts) {
                List<Object> lines = new ArrayList<>();
                for (Line line : part.lines) {
                    line.sku.num -= line.num;
                    lines.add(map("goods_id", line.goods.product_id, "goods_name", line.goods.name,
                            "sku_id", line.sku.sku_id, "attr_name_str", attrNames(line.goods, line.sku),
                            "num", line.num, "price", line.sku.price, "logistics_type", line.logistics));
                    if ("1".equals(p.get("is_shop_car"))) {
                        list(user, "cart").removeIf(c -> c.get("sku_id").equals(line.sku.sku_id));
                    }
                }
                list(user, "orders").add(map("order_sn", sn(s), "main_order_sn", mainSn,
                        "shop_id", part.shop.shop_id, "shop_name", part.shop.name, "goods", lines,
                        "deliver_fee", text(part.fee()), "money", text(part.money()), "status", 0,
                        "address", new LinkedHashMap<>(address), "remark", p.get("remark"), "createtime", now()));
            }
            return map("main_order_sn", mainSn);
        });

        s.on("Home", "getPayment", p -> {
            Map<String, Object> user = s.user(p);
            BigDecimal money = unpaid(user, p.get("order_sn"));
            boolean voucher = "taxform".equals(p.get("pay_type"));
            List<Object> ways = new ArrayList<>();
            ways.add(voucher ? map("code", "shop", "payid", "4", "name", "兑换券支付")
                    : map("code", "bal", "payid", "1", "name", "红包支付"));
            ways.add(map("code", "WeChat", "payid", "2", "name", "微信支付"));
            ways.add(map("code", "Alipay", "payid", "3", "name", "支付宝支付"));
            return map("pay_type", ways, "balance", text(balance(user, voucher ? VOUCHER : RED_PACKET)),
                    "options_money", text(money));
        });

        s.on("Home", "toPay", p -> {
            Map<String, Object> user = s.user(p);
            BigDecimal money = unpaid(user, p.get("order_sn"));
            String way = need(p, "pay_way", "请选择支付方式");
            if (way.equals("2")) {
                // The sign is a fresh id rather than a signature over these fields, and the app
                // and partner ids are fixed, so this reply only has the shape of a WeChat app-pay
                // configuration; WeChat Pay checks the signature and would not start a payment
                // from it.
                return map("wechat_config", map("appid", "wx0000000000000000", "partnerid", "1900000109",
                        "prepayid", "wx" + sn(s), "package", "Sign=WXPay", "noncestr", s.newId(),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", s.newId()));
            }
            if (way.equals("3")) {
                // This order string carries no sign field, which Alipay's app payment requires, so
                // it only imitates the shape of an Alipay configuration and cannot open a real
                // payment.
                return map("alipay_config", map("url", "app_id=2021000000000000&method=alipay.trade.app.pay"
                        + "&out_trade_no=" + p.get("order_sn") + "&total_amount=" + text(money)));
            }
            if (!way.equals("1") && !way.equals("4")) {
                throw new ApiServer.Reply(1, "支付方式不存在");
            }
            Object password = user.get("pay_password");
            if (password == null || password.toString().isEmpty()) {
                throw new ApiServer.Reply(2, "未设置支付密码");
            }
            if (!password.equals(p.get("pay_password"))) {
                throw new ApiServer.Reply(3, "支付密码错误");
            }
            String type = way.equals("1") ? RED_PACKET : VOUCHER;
            if (balance(user, type).compareTo(money) < 0) {
                throw new ApiServer.Reply(1, way.equals("1") ? "余额不足" : "兑换券不足");
            }
            user.put(type, text(balance(user, type).subtract(money)));
            if (orders(user, p.get("order_sn")).isEmpty() && !PointsApi.pay(user, p.get("order_sn"))) {
                recharge(user, p.get("order_sn")).put("pay_status", "已支付");
            }
            for (Map<String, Object> order : orders(user, p.get("order_sn"))) {
                order.put("status", 1);
                order.put("pay_way", way);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("goods");
                for (Map<String, Object> line : lines) {
                    Goods g = goods.get(line.get("goods_id"));
                    g.sales = String.valueOf(Integer.parseInt(g.sales) + (Integer) line.get("num"));
                }
            }
            return null;
        });

        s.on("Mymine", "CreateAddress", p -> {
            Map<String, Object> user = s.user(p);
            Map<String, Object> address = map("ugp_id", list(user, "addresses").stream()
                    .mapToInt(a -> (Integer) a.get("ugp_id")).max().orElse(0) + 1);
            fill(address, p);
            defaultAddress(user, address);
            list(user, "addresses").add(address);
            return null;
        });

        s.on("Mymine", "UpdateAddress", p -> {
            Map<String, Object> user = s.user(p);
            for (Map<String, Object> address : list(user, "addresses")) {
                if (String.valueOf(address.get("ugp_id")).equals(p.get("address_id"))) {
                    fill(address, p);
                    defaultAddress(user, address);
                    return null;
                }
            }
            throw new ApiServer.Reply(1, "地址不存在");
        });

        s.on("Mymine", "AddressList", p -> list(s.user(p), "addresses"));

        s.on("Mymine", "DeleteAddress", p -> {
            if (!list(s.user(p), "addresses").removeIf(a -> String.valueOf(a.get("ugp_id")).equals(p.get("address_id")))) {
                throw new ApiServer.Reply(1, "地址不存在");
            }
            return null;
        });
    }

    /** one goods line of an order: the goods, its SKU, how many and how it is delivered */
    static class Line {
        Goods goods;
        Sku sku;
        int num;
        int logistics;

        /** freight paid per line: the base fee, then each further piece at the rate for 5 or more */
        BigDecimal fee() {
            if (logistics != 1) {
                return BigDecimal.ZERO;
            }
            BigDecimal rate = new BigDecimal(num <= 5 ? goods.five_within : goods.five_without);
            return new BigDecimal(goods.freight).add(rate.multiply(BigDecimal.valueOf(num - 1)));
        }
    }

    /** the lines of one shop */
    static class Part {
        Shop shop;
        List<Line> lines = new ArrayList<>();

        BigDecimal fee() {
            BigDecimal fee = BigDecimal.ZERO;
            for (Line line : lines) {
                fee = fee.add(line.fee());
            }
            return fee;
        }

        BigDecimal money() {
            BigDecimal money = fee();
            for (Line line : lines) {
                money = money.add(new BigDecimal(line.sku.price).multiply(BigDecimal.valueOf(line.num)));
            }
            return money;
        }
    }

    /** the goods_json the screens send, checked against goods and stock, grouped by shop */
    private static List<Part> parts(Map<String, Goods> goods, String json) throws ApiServer.Reply {
        List<Map<String, Object>> items;
        try {
            items = ApiServer.gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.isEmpty()) {
            throw new ApiServer.Reply(1, "请选择商品");
        }
        Map<String, Part> parts = new LinkedHashMap<>();
        for (Map<String, Object> item : items) {
            Line line = new Line();
            line.goods = goods(goods, string(item.get("goods_id")));
            line.sku = sku(line.goods, string(item.get("sku_id")));
            line.num = count(string(item.get("sku_num")));
            line.logistics = logistics(line.goods, string(item.get("logistics_type")));
            if (line.num > line.sku.num) {
                throw new ApiServer.Reply(1, line.goods.name + "库存不足");
            }
            Part part = parts.get(line.goods.shop.shop_id);
            if (part == null) {
                part = new Part();
                part.shop = line.goods.shop;
                parts.put(part.shop.shop_id, part);
            }
            part.lines.add(line);
        }
        return new ArrayList<>(parts.values());
    }

    /** the parts of an unpaid goods order (by its main number) of the user */
    private static List<Map<String, Object>> orders(Map<String, Object> user, String sn) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : list(user, "orders")) {
            if (order.get("main_order_sn").equals(sn) || order.get("order_sn").equals(sn)) {
                found.add(order);
            }
        }
        return found;
    }

    /** an unpaid oil-card recharge of the user (the recharge area's "recharges") */
    private static Map<String, Object> recharge(Map<String, Object> user, String sn) {
        for (Map<String, Object> recharge : list(user, "recharges")) {
            if (recharge.get("order_sn").equals(sn) && "待支付".equals(recharge.get("pay_status"))) {
                return recharge;
            }
        }
        return null;
    }

    /** what the user still has to pay for the order: a goods order, a points order or a recharge */
    private static BigDecimal unpaid(Map<String, Object> user, String sn) throws ApiServer.Reply {
        List<Map<String, Object>> orders = orders(user, sn);
        if (orders.isEmpty()) {
            BigDecimal points = PointsApi.unpaid(user, sn);
            if (points != null) {
                return points;
            }
            if (recharge(user, sn) != null) {
                return new BigDecimal(recharge(user, sn).get("price").toString());
            }
            throw new ApiServer.Reply(1, "订单不存在");
        }
        BigDecimal money = BigDecimal.ZERO;
        for (Map<String, Object> order : orders) {
            if (!Integer.valueOf(0).equals(order.get("status"))) {
                throw new ApiServer.Reply(1, "订单已支付");
            }
            money = money.add(new BigDecimal(order.get("money").toString()));
        }
        return money;
    }

    private static void fill(Map<String, Object> address, Map<String, String> p) throws ApiServer.Reply {
        address.put("ugp_user", need(p, "name", "请输入收货人姓名"));
        address.put("ugp_tel", need(p, "mobile", "请输入收货人手机号"));
        address.put("ugp_city", need(p, "district", "请选择地址所在省市区"));
        address.put("ugp_place", need(p, "address", "请输入收货人详细地址"));
        address.put("ugp_default", "1".equals(p.get("is_default")) ? 1 : 0);
    }

    /** only one address is the default */
    private static void defaultAddress(Map<String, Object> user, Map<String, Object> address) {
        if (address.get("ugp_default").equals(1)) {
            for (Map<String, Object> other : list(user, "addresses")) {
                other.put("ugp_default", 0);
            }
            address.put("ugp_default", 1);
        }
    }

    private static void defaults(Goods g) {
        if (g.pictures == null) {
            g.pictures = Collections.singletonList(g.images);
        }
        if (g.logistics == null) {
            g.logistics = Collections.singletonList(1);
        }
        if (g.reviews == null) {
            g.reviews = new ArrayList<>();
        }
        if (g.attr_group == null) {
            String id = g.product_id + "01";
            g.attr_group = Collections.singletonList(map("group_name", "规格",
                    "attr_value", Collections.singletonList(map("attr_id", id, "attr_name", "标准"))));
            Sku sku = new Sku();
            sku.sku_id = g.product_id + "1";
            sku.attr_str = id;
            sku.price = g.price;
            sku.num = 50;
            g.skus = new ArrayList<>(Collections.singletonList(sku));
        }
    }

    private static boolean matches(Goods g, String keywords) {
        if (g.name.contains(keywords) || keywords.equals(g.category_id)) {
            return true;
        }
        for (Map<String, String> category : g.shop.categories) {
            if (category.get("category_id").equals(g.category_id) && category.get("name").contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    /** the names of a SKU's spec values, e.g. "5kg 袋装" */
    @SuppressWarnings("unchecked")
    private static String attrNames(Goods g, Sku sku) {
        StringBuilder names = new StringBuilder();
        for (String id : sku.attr_str.split(",")) {
            for (Map<String, Object> group : g.attr_group) {
                for (Map<String, Object> value : (List<Map<String, Object>>) group.get("attr_value")) {
                    if (id.equals(value.get("attr_id"))) {
                        names.append(names.length() == 0 ? "" : " ").append(value.get("attr_name"));
                    }
                }
            }
        }
        return names.toString();
    }

    private static Goods goods(Map<String, Goods> goods, String id) throws ApiServer.Reply {
        Goods g = id == null ? null : goods.get(id);
        if (g == null || g.audit != 1) {
            throw new ApiServer.Reply(1, "商品不存在");
        }
        return g;
    }

    private static Sku sku(Goods g, String id) throws ApiServer.Reply {
        for (Sku sku : g.skus) {
            if (sku.sku_id.equals(id)) {
                return sku;
            }
        }
        throw new ApiServer.Reply(1, "请选择商品规格");
    }

    private static int count(String num) throws ApiServer.Reply {
        try {
            int n = Integer.parseInt(num);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiServer.Reply(1, "请选择商品数量");
    }

    private static int logistics(Goods g, String way) throws ApiServer.Reply {
        for (int w : g.logistics) {
            if (String.valueOf(w).equals(way)) {
                return w;
            }
        }
        throw new ApiServer.Reply(1, "请选择配送方式");
    }

    /** a value of the sent JSON as text: numbers without a fraction lose their ".0" */
    private static String string(Object value) {
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : value.toString();
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Math.max(1, parse(p.get("page"), 1));
        int rows = Math.max(1, parse(p.get("rows"), 10));
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> user, String key) {
        return (List<Map<String, Object>>) user.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static BigDecimal balance(Map<String, Object> user, String type) {
        return user.get(type) == null ? BigDecimal.ZERO : new BigDecimal(user.get(type).toString());
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String sn(ApiServer s) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
