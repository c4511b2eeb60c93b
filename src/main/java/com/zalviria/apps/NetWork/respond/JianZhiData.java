/*
 * Model of the part-time job list response: getDjList gives one DjListDTO per job, with its name,
 * pay, workplace, short and full address, working time, and company and title descriptions. Every
 * field, pay included, is a String. getDjList returns the stored list itself, which stays null
 * unless a list was filled in.
 */
package com.zalviria.apps.NetWork.respond;

import java.util.List;

/** 兼职列表的返回 */
public class JianZhiData {
    private List<DjListDTO> djList;

    public List<DjListDTO> getDjList() {
        return djList;
    }

    public static class DjListDTO {
        private String jobname;
        /**
         * Pay is free text, so it can hold ranges or units and is not a number.
         */
        private String money;
        private String workplace;
        private String shortAddress;
        private String fullAddress;
        private String jobTime;
        private String companyDesc;
        private String titleDesc;

        public String getJobname() {
            return jobname;
        }

        public String getMoney() {
            return money;
        }

        public String getWorkplace() {
            return workplace;
        }

        public String getShortAddress() {
            return shortAddress;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getJobTime() {
            return jobTime;
        }

        public String getCompanyDesc() {
            return companyDesc;
        }

        public String getTitleDesc() {
            return titleDesc;
        }
    }
}
