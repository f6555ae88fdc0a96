// Part of the API stand-in: shops, my shop and collecting payments.
package standin;

class ShopApi {

    static void register(ApiServer s) {
    }
}
