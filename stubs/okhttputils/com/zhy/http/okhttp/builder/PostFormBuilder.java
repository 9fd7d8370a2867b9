/*
 * Stand-in for okhttputils' PostFormBuilder: a form POST, multipart when files are added.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            this.params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String fileName, File file) {
        files.add(new Object[]{name, fileName, file});
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Object[] file : files) {
                // Every file goes as application/octet-stream; the library instead guesses the
                // type from the file name.
                multipart.addFormDataPart((String) file[0], (String) file[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) file[2]));
            }
            body = multipart.build();
        }
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
