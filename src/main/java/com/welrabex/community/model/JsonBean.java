package com.welrabex.community.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the city data: its cities, each with its areas (names in area, their ids in id).
 */
public class JsonBean implements IPickerViewData {
    private String id;
    private String name;
    private List<City> cityList;

    public String getId() {
        return id;
    }

    public String getPickerViewText() {
        return name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public static class City {
        private String ids;
        private String name;
        private List<String> area;
        private List<String> id;

        public String getIds() {
            return ids;
        }

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public List<String> getId() {
            return id;
        }
    }
}
