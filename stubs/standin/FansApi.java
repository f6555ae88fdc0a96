// Part of the API stand-in: fans, utility accounts, oil cards and recharges.
package standin;

class FansApi {

    static void register(ApiServer s) {
    }
}
