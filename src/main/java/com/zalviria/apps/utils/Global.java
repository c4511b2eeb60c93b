/*
 * Process-wide holder of the signed-in user; userInfo starts with imgPath set to an empty string,
 * not null.
 */
package com.zalviria.apps.utils;

public class Global {
    /** 当前登录用户 */
    public static UserInfo userInfo = new UserInfo();

    public static class UserInfo {
        private String imgPath = "";

        /** 头像地址，没有设置时为空 */
        public String getImgPath() {
            return imgPath;
        }
    }
}
