// Stands in for com.lzy.okhttputils.request.PostRequest: a form-encoded POST of the request's params.
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Sends only form fields; the library's PostRequest can also send files as multipart or a raw
     * string body.
     */
    @Override
    protected Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return requestBuilder().post(form.build()).build();
    }
}
