// Part of the API stand-in: agents. Stands in for the server's Agent module: the areas an agent
// can apply for (seed data areas.json), a member's agent application and its review, and the
// agent's page.
//
// The agent's page counts the members whose referrer is the agent's mobile, and sums their goods
// orders ("orders" of their user maps, kept by GoodsApi: "money" and "status", 0 unpaid).
//
// A member's application is kept in their user map under "agent" (a map with agent_id, area_id,
// area_name, agent_name, agent_mobile, audit_status, createtime). A submitted or edited
// application is under review (audit_status 0); the review is the server side's: put 1 (approved)
// or 2 (rejected) under "audit_status" of that map, and Agent/EnterCheck answers it.
package standin;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.map;
import static standin.ApiServer.need;

class AgentApi {

    static void register(ApiServer s) {
        List<Map<String, Object>> areas = new ArrayList<>();
        for (JsonElement area : ApiServer.seed("areas.json").getAsJsonObject().getAsJsonArray("areas")) {
            areas.add(map("area_id", area.getAsJsonObject().get("area_id").getAsInt(),
                    "area_name", area.getAsJsonObject().get("area_name").getAsString()));
        }

        s.on("Agent", "AgentSearch", p -> {
            String keywords = p.get("keywords") == null ? "" : p.get("keywords").trim();
            int page = Integer.parseInt(need(p, "page", "page"));
            int rows = Integer.parseInt(need(p, "rows", "rows"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> area : areas) {
                if (((String) area.get("area_name")).contains(keywords)) {
                    found.add(area);
                }
            }
            int from = Math.max(page - 1, 0) * rows;
            if (from >= found.size()) {
                throw new ApiServer.Reply(1, page <= 1 ? "暂无相关地区" : "没有更多了");
            }
            return found.subList(from, Math.min(from + rows, found.size()));
        });

        s.on("Agent", "AgentEnter", p -> {
            Map<String, Object> user = s.user(p);
            Map<String, Object> area = area(areas, p);
            String name = need(p, "name", "请输入代理商姓名");
            String mobile = need(p, "mobile", "请输入代理商电话");
            Map<String, Object> agent = agent(user);
            if (agent != null && !Integer.valueOf(2).equals(agent.get("audit_status"))) {
                throw new ApiServer.Reply(1, "您已提交过代理申请");
            }
            areaFree(s, area, null);
            user.put("agent", map("agent_id", s.newId(), "area_id", area.get("area_id"),
                    "area_name", area.get("area_name"), "agent_name", name, "agent_mobile", mobile,
                    "audit_status", 0, "createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return null;
        });

        s.on("Agent", "EditEnter", p -> {
            String agentId = need(p, "agent_id", "代理申请不存在");
            Map<String, Object> agent = null;
            for (Map<String, Object> user : s.users.values()) {
                if (agent(user) != null && agentId.equals(agent(user).get("agent_id"))) {
                    agent = agent(user);
                }
            }
            if (agent == null) {
                throw new ApiServer.Reply(1, "代理申请不存在");
            }
            if (Integer.valueOf(1).equals(agent.get("audit_status"))) {
                throw new ApiServer.Reply(1, "代理申请已审核通过，不能修改");
            }
            Map<String, Object> area = area(areas, p);
            String name = need(p, "name", "请输入代理商姓名");
            String mobile = need(p, "mobile", "请输入代理商电话");
            areaFree(s, area, agentId);
            agent.put("area_id", area.get("area_id"));
            agent.put("area_name", area.get("area_name"));
            agent.put("agent_name", name);
            agent.put("agent_mobile", mobile);
            agent.put("audit_status", 0);
            return null;
        });

        s.on("Agent", "EnterCheck", p -> {
            Map<String, Object> agent = agent(s.user(p));
            if (agent == null) {
                throw new ApiServer.Reply(1, "您还未申请成为代理商");
            }
            return agent;
        });

        s.on("Agent", "AgentPage", p -> {
            Map<String, Object> user = s.user(p);
            Map<String, Object> agent = agent(user);
            if (agent == null || !Integer.valueOf(1).equals(agent.get("audit_status"))) {
                throw new ApiServer.Reply(1, "您还不是代理商");
            }
            int fans = 0;
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal all = BigDecimal.ZERO;
            for (Map<String, Object> other : s.users.values()) {
                if (user.get("mobile").equals(other.get("referrer"))) {
                    fans++;
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> orders = (List<Map<String, Object>>) other.get("orders");
                    for (Map<String, Object> order : orders == null ? new ArrayList<Map<String, Object>>() : orders) {
                        BigDecimal money = new BigDecimal(String.valueOf(order.get("money")));
                        all = all.add(money);
                        if (!Integer.valueOf(0).equals(order.get("status"))) {
                            paid = paid.add(money);
                        }
                    }
                }
            }
            Object referrer = user.get("referrer");
            return map("agent_mobile", agent.get("agent_mobile"),
                    "parent_mobile", referrer == null ? "" : referrer,
                    "order_money", paid.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "order_all_amount", all.setScale(2, RoundingMode.HALF_UP).toPlainString(), "fans_number", fans);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> agent(Map<String, Object> user) {
        return (Map<String, Object>) user.get("agent");
    }

    /** the seed area of the request's area_id */
    static Map<String, Object> area(List<Map<String, Object>> areas, Map<String, String> p) throws ApiServer.Reply {
        String id = need(p, "area_id", "代理商地址不能为空");
        for (Map<String, Object> area : areas) {
            if (String.valueOf(area.get("area_id")).equals(id)) {
                return area;
            }
        }
        throw new ApiServer.Reply(1, "代理地区不存在");
    }

    /** an area has one agent: any other application on it that is not rejected holds it */
    static void areaFree(ApiServer s, Map<String, Object> area, String exceptAgentId) throws ApiServer.Reply {
        for (Map<String, Object> user : s.users.values()) {
            Map<String, Object> agent = agent(user);
            if (agent != null && agent.get("area_id").equals(area.get("area_id"))
                    && !agent.get("agent_id").equals(exceptAgentId)
                    && !Integer.valueOf(2).equals(agent.get("audit_status"))) {
                throw new ApiServer.Reply(1, "该地区已有代理商");
            }
        }
    }
}
