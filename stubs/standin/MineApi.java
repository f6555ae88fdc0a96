// Part of the API stand-in: the main screen's tabs: categories, the member page, signing in.
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.map;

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
    }
}
