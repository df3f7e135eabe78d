/*
 * Holds one performance response: a data object of eight figures, with counts and rates alike kept
 * as Strings and only readable through getters.
 */
package com.example.administrator.hefenqiad.entity;

/**
 * 业绩
 */
public class AchievementEntity {
    /**
     * Null until something fills it; nothing in this class writes any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalCnt;       // 总单量
        private String passCnt;        // 通过单量
        private String overdueCnt;     // 逾期单量
        private String dbCnt;          // 待审核单量
        private String refuseCnt;      // 拒单量
        /**
         * Rates are Strings as delivered, so comparing or summing them means parsing them first.
         */
        private String passRate;       // 通过率
        private String commonPassRate; // 平均通过率
        private String overdueRate;    // 逾期率

        public String getTotalCnt() {
            return totalCnt;
        }

        public String getPassCnt() {
            return passCnt;
        }

        public String getOverdueCnt() {
            return overdueCnt;
        }

        public String getDbCnt() {
            return dbCnt;
        }

        public String getRefuseCnt() {
            return refuseCnt;
        }

        public String getPassRate() {
            return passRate;
        }

        public String getCommonPassRate() {
            return commonPassRate;
        }

        public String getOverdueRate() {
            return overdueRate;
        }
    }
}
