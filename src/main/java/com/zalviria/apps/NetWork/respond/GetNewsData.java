/*
 * Message response model whose nested DataBean declares no fields.
 */
package com.zalviria.apps.NetWork.respond;

/** 消息 */
public class GetNewsData {

    public static class DataBean {
    }
}
