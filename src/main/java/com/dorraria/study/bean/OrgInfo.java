/*
 * Serializable record of an organisation's id, its name and a wxUrl string.
 */
package com.dorraria.study.bean;

import java.io.Serializable;

/**
 * 功能描述：组织信息
 */

public class OrgInfo implements Serializable {
    public String org_id;
    public String org_name;
    public String wxUrl;
}
