/*
 * Holds the store page reply: a status and msg envelope and a DataBean with the shop logo, name,
 * fan count, follow state and its goods categories. CategoryArr is the one class here with a
 * constructor and a setter. Its rows can therefore be built in code as well as deserialized, and
 * their select state can be changed in place.
 */
package com.welrabex.community.model;

import java.util.List;

/**
 * Shop/getStoreInformation: a shop's header and its goods categories.
 */
public class ShopInfoBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String name;
        /**
         * fan_count is a string and is_follow an int, not a boolean.
         */
        private String fan_count;
        private int is_follow;
        private List<CategoryArr> category_arr;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getFan_count() {
            return fan_count;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public List<CategoryArr> getCategory_arr() {
            return category_arr;
        }

        public static class CategoryArr {
            private String name;
            private String category_id;
            /**
             * setSelect changes this flag on the same object, so every list holding the row sees
             * the new state.
             */
            private boolean select;

            public CategoryArr(String name, String category_id, boolean select) {
                this.name = name;
                this.category_id = category_id;
                this.select = select;
            }

            public String getName() {
                return name;
            }

            public String getCategory_id() {
                return category_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
