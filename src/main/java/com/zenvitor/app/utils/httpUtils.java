/*
 * Sends OkHttp requests through one shared client, either blocking for the body text or queuing
 * the call and reporting the outcome through httpCallBack.
 */
package com.zenvitor.app.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class httpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public interface httpCallBack {
        void resolve(String text);

        void reject(String errMsg);
    }

    // 阻塞当前线程，直到拿到响应内容
    public static String syncGet(Request request) throws IOException {
        // An error status still returns its body; only a failure to get any response throws, and
        // try-with-resources closes the response.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    // 后台发送，不阻塞调用方（广告回调在主线程）
    public static void asyncPost(Request request, final httpCallBack callBack) {
        // Both callbacks run on an OkHttp worker thread, so a callBack must not touch views
        // directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.reject(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response res = response) {
                    String text = res.body().string();
                    if (res.isSuccessful()) {
                        callBack.resolve(text);
                    } else {
                        // A non-2xx reply passes its status and body together, e.g. "500 {...}".
                        callBack.reject(res.code() + " " + text);
                    }
                }
            }
        });
    }
}
