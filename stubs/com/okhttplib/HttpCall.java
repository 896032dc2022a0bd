// Stand-in for the unserved com.okhttplib wrapper: one request to the backend, sent through OkHttp,
// and its answer, handed to the callback on the main thread.
package com.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.*;

public class HttpCall {
    static final OkHttpClient client = new OkHttpClient();
    static final Gson gson = new Gson();
    final Request request;
    IOException error;
    String body;
    Object data;

    /** A GET of url, or a POST of body as JSON. */
    public HttpCall(String url, Object body) {
        Request.Builder builder = new Request.Builder().url(url);
        if (body != null) {
            builder.post(RequestBody.create(gson.toJson(body), MediaType.get("application/json")));
        }
        request = builder.build();
    }

    public void enqueue(JsonCallback<?> callback) {
        Runnable deliver = () -> {
            try {
                callback.onResponse(this);
            } catch (IOException exception) {
                throw new RuntimeException(exception);
            }
        };
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException exception) {
                error = exception;
                main.post(deliver);
            }

            public void onResponse(Call call, Response response) throws IOException {
                body = response.body().string();
                if (!response.isSuccessful()) {
                    error = new IOException("HTTP " + response.code());
                }
                main.post(deliver);
            }
        });
    }

    public boolean isSuccess() {
        return error == null;
    }

    public IOException getError() {
        return error;
    }

    public Object getData() {
        return data;
    }

    public void parse(Type type) {
        data = gson.fromJson(body, type);
    }
}
