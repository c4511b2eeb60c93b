/*
 * Holds the goods shown in the spec-choice dialog: ChoiceParameterDialog loads img as the picture,
 * shows title as the name and prints context after a ￥ sign as the price.
 */
package com.zalviria.apps.NetWork.request;

/** 规格对话框显示的商品：图片、价格、名称 */
public class ShangPingInfoData {
    private String img;
    private String context;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
