/*
 * Holds one instalment of a bill: six String fields, each with a getter and a setter, plus a
 * toString that prints them all.
 */
package com.example.administrator.hefenqiad.entity;

/**
 * 账单的一期
 */
public class AppBillInfo {
    /**
     * Everything is kept as text, so amounts and dates carry whatever format they were given;
     * nothing here parses or checks them.
     */
    private String billId;        // 期数
    private String mustPayMoeny;  // 应还款金额
    private String overdueMoney;  // 逾期金额
    private String mustPayDate;   // 应还款日期
    private String actualPayDate; // 实际还款日期
    private String state;         // 状态

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getMustPayMoeny() {
        return mustPayMoeny;
    }

    public void setMustPayMoeny(String mustPayMoeny) {
        this.mustPayMoeny = mustPayMoeny;
    }

    public String getOverdueMoney() {
        return overdueMoney;
    }

    public void setOverdueMoney(String overdueMoney) {
        this.overdueMoney = overdueMoney;
    }

    public String getMustPayDate() {
        return mustPayDate;
    }

    public void setMustPayDate(String mustPayDate) {
        this.mustPayDate = mustPayDate;
    }

    public String getActualPayDate() {
        return actualPayDate;
    }

    public void setActualPayDate(String actualPayDate) {
        this.actualPayDate = actualPayDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Prints the fields in declaration order and null as null: billId 3 with nothing else set
     * gives AppBillInfo{billId=3, mustPayMoeny=null, overdueMoney=null, mustPayDate=null,
     * actualPayDate=null, state=null}.
     */
    @Override
    public String toString() {
        return "AppBillInfo{billId=" + billId + ", mustPayMoeny=" + mustPayMoeny + ", overdueMoney=" + overdueMoney
                + ", mustPayDate=" + mustPayDate + ", actualPayDate=" + actualPayDate + ", state=" + state + "}";
    }
}
