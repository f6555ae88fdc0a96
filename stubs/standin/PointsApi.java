// Part of the API stand-in: points (Member/Integral, Shop points, Integral).
package standin;

class PointsApi {

    static void register(ApiServer s) {
    }
}
