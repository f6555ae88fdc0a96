// Part of the API stand-in: account and security (Member, Account/alipay...).
package standin;

class AccountApi {

    static void register(ApiServer s) {
    }
}
