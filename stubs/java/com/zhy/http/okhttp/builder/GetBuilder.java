// Stand-in for the okhttputils library (not served here): builder of GET requests.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET request from a url and query parameters.
 */
public class GetBuilder {

    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    /**
     * The entries are appended to the url as query parameters.
     */
    public GetBuilder params(Map<String, String> params) {
        mParams.putAll(params);
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        return new RequestCall(request);
    }
}
