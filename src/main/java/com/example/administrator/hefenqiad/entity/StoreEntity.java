/*
 * Holds the product type list: each entry pairs a name with a value, both Strings and read-only.
 */
package com.example.administrator.hefenqiad.entity;

import java.util.List;

/**
 * 商品类型列表
 */
public class StoreEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dataName;
        private String dataValue;

        public String getDataName() {
            return dataName;
        }

        public String getDataValue() {
            return dataValue;
        }
    }
}
