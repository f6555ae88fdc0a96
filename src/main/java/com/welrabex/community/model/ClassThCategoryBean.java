package com.welrabex.community.model;

/**
 * A third-level goods category: picture, name and id.
 */
public class ClassThCategoryBean {
    private String pc_id;
    private String pc_name;
    private String pc_image;

    public String getPc_id() {
        return pc_id;
    }

    public String getPc_name() {
        return pc_name;
    }

    public String getPc_image() {
        return pc_image;
    }
}
