/*
 * Read-only model of a goods detail response; callers must check getData for null before reading
 * the name, original, intro or money.
 */
package com.zalviria.apps.NetWork.respond;

/** 商品详情 goods?goodsId= 的返回，商品不存在时 data 为 null */
public class ChangjiaInfoData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goodsName;
        private String original;
        private String intro;
        /**
         * Held as a double, so a price such as 0.1 is stored only approximately.
         */
        private double money;

        public String getGoodsName() {
            return goodsName;
        }

        public String getOriginal() {
            return original;
        }

        public String getIntro() {
            return intro;
        }

        public double getMoney() {
            return money;
        }
    }
}
