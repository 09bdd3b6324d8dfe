/*
 * Serializable holder for one URL string, set through the constructor.
 */
package com.dorraria.study.complaint;

import java.io.Serializable;

public class UploadUrlBean  implements Serializable {
    public String url;

    public UploadUrlBean(String url) {
        this.url = url;
    }
}
