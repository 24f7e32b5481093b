package com.alveren.base.utils;

import com.alibaba.fastjson.JSON;

public class FastJsonUtil {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Every date is written as yyyy-MM-dd HH:mm:ss. */
    public static String toJsonString(Object obj) {
        return JSON.toJSONStringWithDateFormat(obj, DATE_TIME_FORMAT);
    }

    /** Each date is written as its field's @JSONField(format) says. */
    public static String toJsonStringDateByJSONField(Object obj) {
        return JSON.toJSONString(obj);
    }
}
