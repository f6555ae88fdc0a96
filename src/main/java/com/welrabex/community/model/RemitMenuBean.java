package com.welrabex.community.model;

/**
 * A row of the agent centre's menu list (AgentManagementActivity keeps the list empty).
 */
public class RemitMenuBean {
}
