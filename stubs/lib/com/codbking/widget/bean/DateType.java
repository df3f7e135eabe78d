// Stand-in for com.codbking.widget.bean.DateType (date picker dialog library),
// written for this project from its callers.
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month and day. */
    TYPE_YMD
}
