// Part of the API stand-in: the main screen's tabs: categories, the member page, signing in.
// Kept in the shared user maps: "headimg" (the avatar's path, which Member/MyHome answers) and
// "sign_date" (the day of the last sign-in).
package standin;

import com.google.gson.JsonElement;

import java.net.URI;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class MineApi {

    static void register(ApiServer s) {
        // the shops tab: one picture per shop (categories.json), served by the stand-in
        List<Map<String, Object>> categories = new ArrayList<>();
        for (JsonElement item : ApiServer.seed("categories.json").getAsJsonArray()) {
            String shopId = item.getAsJsonObject().get("shop_id").getAsString();
            String images = item.getAsJsonObject().get("images").getAsString();
            s.putFile(images, Images.text(shopId));
            categories.add(map("shop_id", shopId, "images", images));
        }
        s.on("Home", "getIndexCategroy", p -> categories);

        // the sign-in popup offers the goods of goods.json, their pictures as the stand-in serves them
        s.on("Home", "SignPage", p -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonElement shop : ApiServer.seed("goods.json").getAsJsonObject().getAsJsonArray("shops")) {
                for (JsonElement item : shop.getAsJsonObject().getAsJsonArray("goods")) {
                    goods.add(map("product_id", item.getAsJsonObject().get("product_id").getAsString(),
                            "product_pic", s.url() + item.getAsJsonObject().get("images").getAsString()));
                }
            }
            return goods;
        });
        s.on("Home", "SignIn", p -> {
            Map<String, Object> user = s.user(p);
            String today = LocalDate.now().toString();
            if (today.equals(user.get("sign_date"))) {
                throw new ApiServer.Reply(1, "今日已签到");
            }
            user.put("sign_date", today);
            return null;
        });
        // type 1: the avatar, an address /file/upload answered; its path is kept
        s.on("Member", "AlertPersonage", p -> {
            Map<String, Object> user = s.user(p);
            if (!"1".equals(p.get("type"))) {
                throw new ApiServer.Reply(1, "不支持的修改类型");
            }
            user.put("headimg", URI.create(need(p, "value", "请上传头像")).getPath());
            return null;
        });
    }
}
