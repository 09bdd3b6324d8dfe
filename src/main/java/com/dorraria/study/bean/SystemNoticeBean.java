/*
 * Serializable notice record whose fields are all strings, including the type, the flag and the
 * start and end dates.
 */
package com.dorraria.study.bean;

import java.io.Serializable;

/**
 * 功能描述：通知实体类
 */

public class SystemNoticeBean implements Serializable {
    public String content;
    public String type;
    public String title;
    public String create_time;
    public String startDate;
    public String endDate;
    public String flag;
    public String id;

}
