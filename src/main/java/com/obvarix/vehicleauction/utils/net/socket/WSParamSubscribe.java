/*
 * Holds one subscription entry made of an int type, a string key and an optional tag. The
 * no-argument constructor leaves type at 0 and key and tag null; the other two constructors fill
 * the fields directly.
 */
package com.obvarix.vehicleauction.utils.net.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WSParamSubscribe {


    /**
     * Has SOURCE retention, so it is not kept in class files and cannot be seen by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType{}

    /**
     * 类型
     */
    private int type;
    /**
     * key
     */
    private String key;
    /**
     * 标签
     */
    private String tag;

    public WSParamSubscribe() {

    }

    public String getKey() {
        return key;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves tag null.
     */
    public WSParamSubscribe(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public WSParamSubscribe(int type, String key, String tag) {
        this.type = type;
        this.key = key;
        this.tag = tag;
    }
}
