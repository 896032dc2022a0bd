// Stand-in for the unserved com.okhttplib wrapper: the callback of one request, which parses a
// successful answer's JSON body with Gson.
package com.okhttplib;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public abstract class JsonCallback<T> {

    public void onResponse(HttpCall call) throws IOException {
        if (call.isSuccess()) {
            call.parse(parserResultListOrMap() == List.class
                    ? TypeToken.getParameterized(List.class, parserResultBean()).getType()
                    : parserResultBean());
        }
    }

    public Class<?> parserResultListOrMap() {
        return null;
    }

    public abstract Class<T> parserResultBean();
}
