/*
 * Holds a list of products, each with its type, name, price, organisation and a QR code image
 * field; unlike the paged entities, data is a bare list with no page counts.
 */
package com.example.administrator.hefenqiad.entity;

import java.util.List;

/**
 * 商品及其二维码
 */
public class QrCodeEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productId;
        private String productType;
        private String productName;
        private String productPrice;
        private String orgName;
        /**
         * Only a String is stored; nothing in this class loads or decodes the image.
         */
        private String qrcodeImg;

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getQrcodeImg() {
            return qrcodeImg;
        }
    }
}
