/*
 * Model of the getGoodsList response: getData().getList() gives one ListBean per goods, with its
 * id, name, original, buy count and price. Nothing here initialises data or list, so either can be
 * null when the response lacks it, and callers should check both.
 */
package com.zalviria.apps.NetWork.respond;

import java.util.ArrayList;

/** 商品列表 getGoodsList 的返回 */
public class ShangPingData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The id is kept as a String, not a number.
             */
            private String goodsId;
            private String name;
            private String original;
            private int buyCount;
            private double money;

            public String getGoodsId() {
                return goodsId;
            }

            public String getName() {
                return name;
            }

            public String getOriginal() {
                return original;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
