/*
 * Model of the sport sign-up list: getRes gives one ResBean per event, and YunDongAdapter binds
 * its title, sportname, sporttime and address. ResBean also carries nickname, sporttimebegin,
 * sporttimeend, descs and the int realnum, none of which the adapter shows.
 */
package com.zalviria.apps.NetWork.respond;

import java.util.List;

/** 运动报名列表 */
public class YunDongData {
    private List<ResBean> res;

    public List<ResBean> getRes() {
        return res;
    }

    public static class ResBean {
        private String title;
        private String sportname;
        private String nickname;
        private String address;
        /**
         * sporttime, sporttimebegin and sporttimeend are all plain strings; none of them is parsed
         * here.
         */
        private String sporttime;
        private String sporttimebegin;
        private String sporttimeend;
        private int realnum;
        private String descs;

        public String getTitle() {
            return title;
        }

        public String getSportname() {
            return sportname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddress() {
            return address;
        }

        public String getSporttime() {
            return sporttime;
        }

        public String getSporttimebegin() {
            return sporttimebegin;
        }

        public String getSporttimeend() {
            return sporttimeend;
        }

        public int getRealnum() {
            return realnum;
        }

        public String getDescs() {
            return descs;
        }
    }
}
