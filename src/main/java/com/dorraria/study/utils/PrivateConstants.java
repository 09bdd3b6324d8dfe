package com.dorraria.study.utils;

/**
 * 放一些配置
 */
public class PrivateConstants {
    //Bugly 的APPID
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
}
