/*
 * Exposes one value, the employee id nested under data; while unset, data is null and id zero.
 */
package com.example.administrator.hefenqiad.entity;

/**
 * 登录返回的员工信息
 */
public class LoginEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
