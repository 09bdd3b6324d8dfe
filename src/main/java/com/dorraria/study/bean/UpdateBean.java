/*
 * Holds version-update fields as plain strings, plus desc as a list of description lines.
 */
package com.dorraria.study.bean;

import java.util.List;

public class UpdateBean {
    public String lastVersionCode;
    public String lastVersionName;
    public String lastVersionLink;
    public String updateType;        // 更新type

    public List<String> desc;
    public String canUserVersionCode;

}
