/*
 * Returns a new list holding the two fixed product specification options on each call.
 */
package com.zalviria.apps.NetWork.request;

import java.util.ArrayList;

public class Generater {

    /** 商品可选的规格 */
    public static ArrayList<String> GenerateParam() {
        ArrayList<String> params = new ArrayList<>();
        params.add("标准装");
        params.add("家庭装");
        return params;
    }
}
