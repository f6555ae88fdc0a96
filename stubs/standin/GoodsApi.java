// Part of the API stand-in: goods, cart, orders, payment, footprints and addresses.
package standin;

class GoodsApi {

    static void register(ApiServer s) {
    }
}
