/*
 * Holds a status, a message and a DataBean with page text, a card count, one CardDataBean and a
 * list of PriceDataBean options. Only CardDataBean is Parcelable, so it alone can be put into an
 * Intent or Bundle; the beans around it cannot.
 */
package com.welrabex.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OilCardPageBean {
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
        private String oilcard_article;
        private String popup_content;
        /**
         * card_number is a separate int and is not tied to card_data, which holds a single card
         * and may be null.
         */
        private int card_number;
        private CardDataBean card_data;
        private List<PriceDataBean> price_data;

        public String getOilcard_article() {
            return oilcard_article;
        }

        public String getPopup_content() {
            return popup_content;
        }

        public int getCard_number() {
            return card_number;
        }

        public CardDataBean getCard_data() {
            return card_data;
        }

        public List<PriceDataBean> getPrice_data() {
            return price_data;
        }

        /**
         * Parcelable so it can travel in a Bundle. Its parcel form is card_num as a string
         * followed by type as an int.
         */
        public static class CardDataBean implements Parcelable {
            private String card_num;
            private int type;

            public String getCard_num() {
                return card_num;
            }

            public int getType() {
                return type;
            }

            /**
             * Reads in exactly the order writeToParcel writes, string then int. Swapping either
             * side would read the int's bytes as the string and shift every later value.
             */
            protected CardDataBean(Parcel in) {
                card_num = in.readString();
                type = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must mirror the Parcel constructor.
                dest.writeString(card_num);
                dest.writeInt(type);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            /**
             * Android looks up CREATOR by name to rebuild the object; createFromParcel delegates
             * to the protected constructor.
             */
            public static final Creator<CardDataBean> CREATOR = new Creator<CardDataBean>() {
                @Override
                public CardDataBean createFromParcel(Parcel in) {
                    return new CardDataBean(in);
                }

                @Override
                public CardDataBean[] newArray(int size) {
                    // newArray only allocates the array, and its slots stay null.
                    return new CardDataBean[size];
                }
            };
        }

        /**
         * Each entry pairs a price with a recharge amount, both strings that must be parsed before
         * use.
         */
        public static class PriceDataBean {
            private String price;
            private String recharge_num;

            public String getPrice() {
                return price;
            }

            public String getRecharge_num() {
                return recharge_num;
            }
        }
    }
}
