/*
 * Holds a single name string; there is no status or msg envelope.
 */
package com.welrabex.community.model;

public class TagBean {
    private String name;

    public String getName() {
        return name;
    }
}
