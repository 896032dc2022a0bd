// Stand-in for the unserved com.okhttplib wrapper: the callback of one request, which parses a
// successful answer's JSON body with Gson.
package com.okhttplib.a;

import com.google.gson.reflect.TypeToken;
import com.okhttplib.a_2;

import java.io.IOException;
import java.util.List;

public abstract class e<T> {

    public void onResponse(a_2 arg0) throws IOException {
        if (arg0.awp()) {
            arg0.parse(parserResultListOrMap() == List.class
                    ? TypeToken.getParameterized(List.class, parserResultBean()).getType()
                    : parserResultBean());
        }
    }

    public Class<?> parserResultListOrMap() {
        return null;
    }

    public abstract Class<T> parserResultBean();
}
