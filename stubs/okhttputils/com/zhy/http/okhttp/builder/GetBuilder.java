/*
 * Stand-in for okhttputils' GetBuilder: a GET with headers.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {
    private final Request.Builder request = new Request.Builder();

    public GetBuilder url(String url) {
        // OkHttp parses the URL here, so a malformed one throws at once, whereas okhttputils keeps
        // the string until build().
        request.url(url);
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(request.build());
    }
}
