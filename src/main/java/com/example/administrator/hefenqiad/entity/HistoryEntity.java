/*
 * Holds one page of history: the page number, the page count, a row count and a list of rows, each
 * row describing a product with seven String fields.
 */
package com.example.administrator.hefenqiad.entity;

import java.util.List;

/**
 * 历史码，分页
 */
public class HistoryEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An unset int field stays 0, so a missing page number reads as page 0 instead of failing.
         */
        private int page;   // 当前页
        private int total;  // 总页数
        /**
         * Nothing ties size to rows: the list can hold a different number of entries or be null,
         * so iterate rows rather than trusting size.
         */
        private int size;   // 本页条数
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

        /**
         * Price, date, state and productTypeId are all Strings, so any test on them is string
         * equality, not a numeric comparison.
         */
        public static class RowsBean {
            private String productId;
            private String productName;
            private String productPrice;
            private String orgName;
            private String createDate;
            private String state;
            private String productTypeId;

            public String getProductId() {
                return productId;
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

            public String getCreateDate() {
                return createDate;
            }

            public String getState() {
                return state;
            }

            public String getProductTypeId() {
                return productTypeId;
            }
        }
    }
}
