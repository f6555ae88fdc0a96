package com.welrabex.community.model;

/**
 * An entry of the agent centre's top menu (AgentManagementActivity keeps the list empty).
 */
public class RemitLittleBean {
}
