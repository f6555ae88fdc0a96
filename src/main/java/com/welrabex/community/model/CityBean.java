package com.welrabex.community.model;

import java.util.ArrayList;

/**
 * The city data file (cached as "cache_city_json"): its provinces in data.
 */
public class CityBean {
    private int status;
    private String msg;
    private ArrayList<JsonBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<JsonBean> getData() {
        return data;
    }
}
