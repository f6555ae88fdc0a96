/*
 * One delivery address as read from a response; nothing in the class assigns its fields, so an
 * absent key stays 0 or null.
 */
package com.welrabex.community.model;

/**
 * A delivery address; ugp_default is 1 for the default one.
 */
public class AddressBean {
    private int ugp_id;
    private String ugp_user;
    private String ugp_tel;
    private String ugp_city;
    private String ugp_place;
    /**
     * An absent value reads 0, so the address counts as not default.
     */
    private int ugp_default;

    public int getUgp_id() {
        return ugp_id;
    }

    public String getUgp_user() {
        return ugp_user;
    }

    public String getUgp_tel() {
        return ugp_tel;
    }

    public String getUgp_city() {
        return ugp_city;
    }

    public String getUgp_place() {
        return ugp_place;
    }

    public int getUgp_default() {
        return ugp_default;
    }
}
