/*
 * Holds one page of orders in the same shape as the history page: the page number, the page count,
 * a row count and a list of order rows.
 */
package com.example.administrator.hefenqiad.entity;

import java.util.List;

/**
 * 我的订单，分页
 */
public class OrderEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;   // 当前页
        /**
         * Read together with page to tell whether more pages remain; both are 0 when unset.
         */
        private int total;  // 总页数
        private int size;   // 本页条数
        /**
         * May be null or hold a number of entries other than size; nothing in this class checks
         * either.
         */
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String apporderId;
            private String productName;
            private String productPrice;
            private String firstPayMoney;
            /**
             * rateMonth and orderStatus are ints and read 0 when unset, so a status of 0 cannot be
             * told apart from a missing one.
             */
            private int rateMonth;
            private int orderStatus;
            /**
             * Money amounts and the payment date are Strings, so a sum over monthPayMoney needs
             * parsing first.
             */
            private String monthPayMoney;
            private String payMoneyDate;

            public String getApporderId() {
                return apporderId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getFirstPayMoney() {
                return firstPayMoney;
            }

            public int getRateMonth() {
                return rateMonth;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getMonthPayMoney() {
                return monthPayMoney;
            }

            public String getPayMoneyDate() {
                return payMoneyDate;
            }
        }
    }
}
