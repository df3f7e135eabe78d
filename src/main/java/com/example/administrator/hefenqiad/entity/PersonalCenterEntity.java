/*
 * Holds the employee's profile: five String fields inside data, all read-only through getters.
 */
package com.example.administrator.hefenqiad.entity;

/**
 * 个人中心，读取登录时保存的员工信息
 */
public class PersonalCenterEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Any field left unset reads null, so text shown from it has to be checked first.
     */
    public static class DataBean {
        private String userName;
        private String realName;
        private String sex;
        private String mobile;
        private String email;

        public String getUserName() {
            return userName;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }
    }
}
