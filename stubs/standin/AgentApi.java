// Part of the API stand-in: agents.
package standin;

class AgentApi {

    static void register(ApiServer s) {
    }
}
