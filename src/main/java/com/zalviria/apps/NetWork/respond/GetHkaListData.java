/*
 * Model for Hong Kong stock quotes: ResultBean.DataBean holds one quote's symbol, name, tick time
 * and open, high and low prices. The outer classes declare no fields and only group the type.
 */
package com.zalviria.apps.NetWork.respond;

/** 港股行情 */
public class GetHkaListData {

    public static class ResultBean {

        public static class DataBean {
            private String symbol;
            private String name;
            private String ticktime;
            /**
             * Prices are kept as strings, so callers must parse them before doing any arithmetic.
             */
            private String open;
            private String high;
            private String low;

            public String getSymbol() {
                return symbol;
            }

            public String getName() {
                return name;
            }

            public String getTicktime() {
                return ticktime;
            }

            public String getOpen() {
                return open;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }
        }
    }
}
