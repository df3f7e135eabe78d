/*
 * A holder whose single field keeps any value as given, with no conversion or checks.
 */
package com.example.administrator.hefenqiad.entity;

/**
 * 返回结构中的 data，原样保留（fastjson 通过 setter 赋值）
 */
public class JVJSON {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
