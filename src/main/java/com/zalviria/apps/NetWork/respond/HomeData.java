/*
 * Model of one home-page goods entry, DataBean.ListBean, with its name, original, buy count and
 * price; the outer classes hold no fields of their own.
 */
package com.zalviria.apps.NetWork.respond;

/** 首页商品 */
public class HomeData {

    public static class DataBean {

        public static class ListBean {
            private String goodsName;
            private String original;
            private int buyCount;
            private double money;

            public String getGoodsName() {
                return goodsName;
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
