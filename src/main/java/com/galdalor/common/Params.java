/*
 * Holds only public static final String constants (two page addresses and a set of short names),
 * with no methods or state, so changing a value changes it for every user of that constant.
 */
package com.galdalor.common;

public class Params {
    /**
     * The two page-address constants are full addresses rather than short key words like the rest.
     */
    public static final String USER_AGREEMENT = "https://www.campus-portal.example/appweb/YQXLB/userxy.html";

    public static final String PRIVACY_POLICY = "https://www.campus-portal.example/appweb/YQXLB/privacy.html";

    //登录信息保存文件名称
    public static final String SAVE_LOGIN_INFO = "save_login_info";

    public static final String IM_SAVE = "im_save";

    /**
     * Value is camel case, unlike the other lowercase name values.
     */
    public static final String domainConfig = "domainConfig";

    // 是否为发布版
    public static final String Debug_Or_Release = "debug_or_release";

    //是否是第一次登陆应用
    public static final String FIRST_START = "first_start";

    public static final String FIRST_BIND_RED = "first_bind_red";

    //是否时第一次需要补充信息
    public static final String FIRST_NEED_INFO = "first_need_info";

    //信鸽信息
    public static final String NOTICE_INFO = "notice_info";

    public static final String FIRST_BIND_ICON = "first_bind_icon";

    public static final String FIRST_BIND_INFO = "first_bind_info";

    //龙象版
    public static final String TFXLB = "tfxlb";

    //星华班
    public static final String XHB = "xhb";

    //云企校黎版本 / 外网 四班版
    public static final String XLB = "xlb";

    //内网 测试版
    public static final String QX = "qx";

    public static final String THWX = "thwx";


    /**
     * Value keeps a capital T, so any literal lookup must match that case exactly.
     */
    public static final String NEXT_TIME = "next_Time";

    public static final String FORWARD_SELECT_MSG_INFOS = "forward_select_msg_infos";
}
