// Part of the API stand-in: the main screen's tabs: categories, the member page, signing in.
package standin;

class MineApi {

    static void register(ApiServer s) {
    }
}
