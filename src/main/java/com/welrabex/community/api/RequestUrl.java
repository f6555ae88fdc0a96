/*
 * Builds the form fields for API calls, mostly as maps for OkHttpUtils.doPost. Each helper hands
 * its arguments as key/value pairs to params, which inserts module and action first and then the
 * pairs in order, skipping any pair whose value is null; the LinkedHashMap keeps that insertion
 * order. Three helpers, regist, iolcardAdd and oilCardUpdate, return the same map serialized to
 * JSON text instead, and test turns either a map or JSON text into a map. mxj_web alone builds a
 * page URL rather than fields.
 */
package com.welrabex.community.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of every request: module and action, then the helper's own fields.
 */
public class RequestUrl {

    /**
     * fields is read as key, value, key, value, and a trailing key without a value ends the loop.
     * Example: fields a,1,b,null,c gives module, action, a=1, because b has a null value and c has
     * no partner (at i=4, 5 < 5 is false). A repeated key keeps its first position but takes the
     * last non-null value. module and action are stored even when null, and a field named module
     * or action overwrites them.
     */
    private static Map<String, String> params(String module, String action, String... fields) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("module", module);
        map.put("action", action);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                map.put(fields[i], fields[i + 1]);
            }
        }
        return map;
    }

    /**
     * Returns the given map itself, not a copy; later changes to it show in any request built from
     * it.
     */
    public static Map<String, String> test(Map<String, String> params) {
        return params;
    }

    /**
     * Parses a JSON object into a LinkedHashMap, so the JSON key order becomes the form order;
     * null or empty text gives null.
     */
    public static Map<String, String> test(String json) {
        return test((Map<String, String>) new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType()));
    }

    /**
     * Unlike the other helpers this returns a URL, with the token appended as the EncryptString
     * query value.
     */
    public static String mxj_web(String token) {
        return "https://web.shop-web.example/web/user/grade?EncryptString=" + token;
    }

    /**
     * A null username or password drops that field instead of sending it empty; an empty string is
     * still sent.
     */
    public static Map<String, String> login(String module, String action, String username, String password) {
        return params(module, action, "username", username, "password", password);
    }

    /**
     * Returns the map as JSON text, e.g. {"module":"m","action":"a","mobile":"…",…}, which suits a
     * raw body or test(String) rather than doPost; a null p leaves the "p" key out of the JSON.
     */
    public static String regist(String module, String action, String mobile, String code, String password, String p) {
        return new Gson().toJson(params(module, action, "mobile", mobile, "code", code, "password", password, "p", p));
    }

    /**
     * A null captcha leaves only type and mobile after module and action.
     */
    public static Map<String, String> get_duanxin_code(String module, String action, String type, String mobile, String captcha) {
        return params(module, action, "type", type, "mobile", mobile, "captcha", captcha);
    }

    public static Map<String, String> forget_pwd(String module, String action, String mobile, String password, String code) {
        return params(module, action, "mobile", mobile, "password", password, "code", code);
    }

    public static Map<String, String> get_about(String module, String action, String type) {
        return params(module, action, "type", type);
    }

    /**
     * Token-only map: personal_center, get_zfb_info, Integral, shouhuo_dizhi_list, MyShop,
     * examine_info, is_settled, getGeneralPoints, agentPage, enterCheck, oilCardEditPage,
     * oilcardPage, getClass and sign all build the same module, action, token map, so only module
     * and action tell those calls apart.
     */
    public static Map<String, String> personal_center(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    /**
     * Any of the five fields may be null to omit it; password and again_password are sent as given
     * and nothing here compares them.
     */
    public static Map<String, String> updata_pwd(String module, String action, String token, String old_password, String code, String password, String again_password) {
        return params(module, action, "token", token, "old_password", old_password, "code", code, "password", password, "again_password", again_password);
    }

    public static Map<String, String> updata_mobile(String module, String action, String token, String mobile, String password, String code) {
        return params(module, action, "token", token, "mobile", mobile, "password", password, "code", code);
    }

    public static Map<String, String> updata_pay_pwd(String module, String action, String token, String pay_password, String mobile, String code) {
        return params(module, action, "token", token, "pay_password", pay_password, "mobile", mobile, "code", code);
    }

    /**
     * password and again_password are both sent unchanged; no equality check happens in this
     * class.
     */
    public static Map<String, String> set_pay_pwd(String module, String action, String token, String password, String again_password) {
        return params(module, action, "token", token, "password", password, "again_password", again_password);
    }

    /**
     * The same map as updata_pay_pwd without pay_password.
     */
    public static Map<String, String> find_pay_pwd(String module, String action, String token, String mobile, String code) {
        return params(module, action, "token", token, "mobile", mobile, "code", code);
    }

    public static Map<String, String> IdcardAttestation(String module, String action, String token, String idcard, String name) {
        return params(module, action, "token", token, "idcard", idcard, "name", name);
    }

    public static Map<String, String> get_zfb_info(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> update_zfb_info(String module, String action, String token, String account, String name, String code) {
        return params(module, action, "token", token, "account", account, "name", name, "code", code);
    }

    /**
     * token comes last here, after type and value, in both the arguments and the map.
     */
    public static Map<String, String> alertPersonage(String module, String action, String type, String value, String token) {
        return params(module, action, "type", type, "value", value, "token", token);
    }

    public static Map<String, String> Integral(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> PresenterPoints(String module, String action, String token, String mobile, String num) {
        return params(module, action, "token", token, "mobile", mobile, "num", num);
    }

    /**
     * Same fields as PresenterPoints, plus pay_password at the end.
     */
    public static Map<String, String> PoinsPay(String module, String action, String token, String mobile, String num, String pay_password) {
        return params(module, action, "token", token, "mobile", mobile, "num", num, "pay_password", pay_password);
    }

    public static Map<String, String> getVipRemake(String module, String action, String type) {
        return params(module, action, "type", type);
    }

    public static Map<String, String> PresentedCount(String module, String action, String type, String price) {
        return params(module, action, "type", type, "price", price);
    }

    /**
     * PresentedCount and getVipOrderNumber build identical maps for the same arguments; only the
     * caller's module and action differ.
     */
    public static Map<String, String> getVipOrderNumber(String module, String action, String type, String price) {
        return params(module, action, "type", type, "price", price);
    }

    public static Map<String, String> PreWithdraw(String module, String action, String token, String type) {
        return params(module, action, "token", token, "type", type);
    }

    public static Map<String, String> ApplicationForRepurchaseSubmit(String module, String action, String token, String number, String bid, String pay_password) {
        return params(module, action, "token", token, "number", number, "bid", bid, "pay_password", pay_password);
    }

    public static Map<String, String> SubmitBank(String module, String action, String token, String bankcard, String bankplace, String code) {
        return params(module, action, "token", token, "bankcard", bankcard, "bankplace", bankplace, "code", code);
    }

    /**
     * page, rows and status are strings, so the caller formats the numbers; a null status omits
     * that field.
     */
    public static Map<String, String> IntegralRepurchase(String module, String action, String token, String page, String rows, String status) {
        return params(module, action, "token", token, "page", page, "rows", rows, "status", status);
    }

    public static Map<String, String> IntegralRepurchaseDetails(String module, String action, String token, String id) {
        return params(module, action, "token", token, "id", id);
    }

    /**
     * Up to seven fields follow module and action; each null one, e.g. no keywords, is left out,
     * while an empty string is still sent.
     */
    public static Map<String, String> goods_list(String module, String action, String token, String category_id, String keywords, String page, String rows, String order, String columns) {
        return params(module, action, "token", token, "category_id", category_id, "keywords", keywords, "page", page, "rows", rows, "order", order, "columns", columns);
    }

    /**
     * No token is sent: only product_id follows module and action.
     */
    public static Map<String, String> shangping_det(String module, String action, String product_id) {
        return params(module, action, "product_id", product_id);
    }

    public static Map<String, String> add_zuji(String module, String action, String token, String product_id) {
        return params(module, action, "token", token, "product_id", product_id);
    }

    /**
     * is_super and logistics travel as strings like the other values; a null one is omitted.
     */
    public static Map<String, String> join_shopping_car(String module, String action, String token, String goods_id, String sku_id, String num, String is_super, String logistics) {
        return params(module, action, "token", token, "goods_id", goods_id, "sku_id", sku_id, "num", num, "is_super", is_super, "logistics", logistics);
    }

    /**
     * goods_json is passed through as a single form value; its JSON content is not checked here.
     */
    public static Map<String, String> confirm_order_show(String module, String action, String token, String goods_json, String remark) {
        return params(module, action, "token", token, "goods_json", goods_json, "remark", remark);
    }

    /**
     * The same goods_json and remark as confirm_order_show, with is_shop_car and address_id placed
     * between them.
     */
    public static Map<String, String> confirm_order_submit(String module, String action, String token, String goods_json, String is_shop_car, String address_id, String remark) {
        return params(module, action, "token", token, "goods_json", goods_json, "is_shop_car", is_shop_car, "address_id", address_id, "remark", remark);
    }

    public static Map<String, String> get_payment(String module, String action, String token, String pay_type, String order_sn) {
        return params(module, action, "token", token, "pay_type", pay_type, "order_sn", order_sn);
    }

    public static Map<String, String> user_type_upgrade(String module, String action, String token, String pay_type, String pay_way, String order_sn, String pay_password) {
        return params(module, action, "token", token, "pay_type", pay_type, "pay_way", pay_way, "order_sn", order_sn, "pay_password", pay_password);
    }

    public static Map<String, String> zuji_list(String module, String action, String token, String page, String rows) {
        return params(module, action, "token", token, "page", page, "rows", rows);
    }

    public static Map<String, String> delete_zuji(String module, String action, String token, String deal_type, String fid, String foot_time) {
        return params(module, action, "token", token, "deal_type", deal_type, "fid", fid, "foot_time", foot_time);
    }

    public static Map<String, String> add_shouhuo_dizhi(String module, String action, String token, String district, String address, String mobile, String name, String is_default) {
        return params(module, action, "token", token, "district", district, "address", address, "mobile", mobile, "name", name, "is_default", is_default);
    }

    /**
     * The same fields as add_shouhuo_dizhi, with address_id inserted right after token.
     */
    public static Map<String, String> updata_shouhuo_dizhi(String module, String action, String token, String address_id, String district, String address, String mobile, String name, String is_default) {
        return params(module, action, "token", token, "address_id", address_id, "district", district, "address", address, "mobile", mobile, "name", name, "is_default", is_default);
    }

    public static Map<String, String> shouhuo_dizhi_list(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> delete_shouhuo_dizhi(String module, String action, String token, String address_id) {
        return params(module, action, "token", token, "address_id", address_id);
    }

    public static Map<String, String> getStoreInformation(String module, String action, String token, String sid) {
        return params(module, action, "token", token, "sid", sid);
    }

    /**
     * follow is sent exactly as given; this class does not choose between following and
     * unfollowing.
     */
    public static Map<String, String> Bookmark(String module, String action, String token, String sid, String follow) {
        return params(module, action, "token", token, "sid", sid, "follow", follow);
    }

    /**
     * No token is sent: only sid follows module and action.
     */
    public static Map<String, String> CustomerServiceCenter(String module, String action, String sid) {
        return params(module, action, "sid", sid);
    }

    public static Map<String, String> shop_goods_list(String module, String action, String sid, String page, String rows, String keywords) {
        return params(module, action, "sid", sid, "page", page, "rows", rows, "keywords", keywords);
    }

    /**
     * The only helper that fixes module and action itself, as Shop and getProductList, and it
     * sends shop_id under the key sid.
     */
    public static Map<String, String> my_shop_goods_list(String shop_id, String type, String page, String rows, String keywords) {
        return params("Shop", "getProductList", "sid", shop_id, "type", type, "page", page, "rows", rows, "keywords", keywords);
    }

    public static Map<String, String> MyShop(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    /**
     * With no fields, the map holds just module and action.
     */
    public static Map<String, String> get_expressList(String module, String action) {
        return params(module, action);
    }

    /**
     * No token is sent; the four delivery fields follow module and action.
     */
    public static Map<String, String> deliverGoods(String module, String action, String order_id, String logistics_code, String delivery_number, String remark) {
        return params(module, action, "order_id", order_id, "logistics_code", logistics_code, "delivery_number", delivery_number, "remark", remark);
    }

    public static Map<String, String> examine_info(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> is_settled(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> getGeneralPoints(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> optionsPay(String module, String action, String token, String payee_id, String number, String pay_password, String remark) {
        return params(module, action, "token", token, "payee_id", payee_id, "number", number, "pay_password", pay_password, "remark", remark);
    }

    public static Map<String, String> payeePage(String module, String action, String token, String mobile) {
        return params(module, action, "token", token, "mobile", mobile);
    }

    /**
     * ratio is passed as text with no range check here.
     */
    public static Map<String, String> shouKuanMaBiLi(String module, String action, String token, String ratio) {
        return params(module, action, "token", token, "ratio", ratio);
    }

    /**
     * page and rows are ints turned into text with String.valueOf, so they are never null and
     * always sent; e.g. page 2, rows 20 sends "2" and "20".
     */
    public static Map<String, String> agentAddressSearch(String module, String action, String keywords, int page, int rows) {
        return params(module, action, "keywords", keywords, "page", String.valueOf(page), "rows", String.valueOf(rows));
    }

    public static Map<String, String> agentEnter(String module, String action, String area_id, String area_name, String name, String mobile, String token) {
        return params(module, action, "area_id", area_id, "area_name", area_name, "name", name, "mobile", mobile, "token", token);
    }

    /**
     * Unlike agentEnter, no token is sent: agent_id comes first and the area and contact fields
     * follow.
     */
    public static Map<String, String> editEnter(String module, String action, String agent_id, String area_id, String area_name, String name, String mobile) {
        return params(module, action, "agent_id", agent_id, "area_id", area_id, "area_name", area_name, "name", name, "mobile", mobile);
    }

    public static Map<String, String> agentPage(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> enterCheck(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    /**
     * rows precedes page here, in both the arguments and the map.
     */
    public static Map<String, String> MyFansList(String module, String action, String token, String rows, String page) {
        return params(module, action, "token", token, "rows", rows, "page", page);
    }

    public static Map<String, String> electricAdd(String module, String action, String token, String account, String number, String mobile, String city, String is_default) {
        return params(module, action, "token", token, "account", account, "number", number, "mobile", mobile, "city", city, "is_default", is_default);
    }

    public static Map<String, String> electricEditPage(String module, String action, String token, String electric_id) {
        return params(module, action, "token", token, "electric_id", electric_id);
    }

    /**
     * The same fields as electricAdd, with electric_id placed just before is_default.
     */
    public static Map<String, String> electricUpdate(String module, String action, String token, String account, String number, String mobile, String city, String electric_id, String is_default) {
        return params(module, action, "token", token, "account", account, "number", number, "mobile", mobile, "city", city, "electric_id", electric_id, "is_default", is_default);
    }

    public static Map<String, String> oilCardEditPage(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    /**
     * Returns JSON text like regist, not a map for doPost.
     */
    public static String iolcardAdd(String module, String action, String token, String card_num, String mobile, String type) {
        return new Gson().toJson(params(module, action, "token", token, "card_num", card_num, "mobile", mobile, "type", type));
    }

    /**
     * The same JSON output as iolcardAdd, with card_id added after token.
     */
    public static String oilCardUpdate(String module, String action, String token, String card_id, String card_num, String mobile, String type) {
        return new Gson().toJson(params(module, action, "token", token, "card_id", card_id, "card_num", card_num, "mobile", mobile, "type", type));
    }

    public static Map<String, String> oilcardPage(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    /**
     * price and recharge_num are separate text values; nothing here checks that they agree.
     */
    public static Map<String, String> oilcardRecharge(String module, String action, String token, String price, String recharge_num, String card_num) {
        return params(module, action, "token", token, "price", price, "recharge_num", recharge_num, "card_num", card_num);
    }

    /**
     * The same fields as IntegralRepurchase.
     */
    public static Map<String, String> rechargeList(String module, String action, String token, String page, String rows, String status) {
        return params(module, action, "token", token, "page", page, "rows", rows, "status", status);
    }

    /**
     * Declares getClass with three String parameters, an overload distinct from Object.getClass(),
     * so a call with three strings resolves here.
     */
    public static Map<String, String> getClass(String module, String action, String token) {
        return params(module, action, "token", token);
    }

    public static Map<String, String> sign(String module, String action, String token) {
        return params(module, action, "token", token);
    }
}
