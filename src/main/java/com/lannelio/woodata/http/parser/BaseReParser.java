package com.lannelio.woodata.http.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelio.woodata.http.callback.OnTokenErrorListener;

import java.io.IOException;

import okhttp3.Response;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.Parser;

/**
 * Reads the server's {code, msg, data} envelope. Code 0 gives data as the requested class; code 1
 * is a token error, reported to tokenErrorListener; every other code fails with that code.
 */
public class BaseReParser<T> implements Parser<T> {
    public static OnTokenErrorListener tokenErrorListener;
    public final Class<?> type;

    public BaseReParser(Class<?> type) {
        this.type = type;
    }

    @Override
    public T onParse(Response response) throws IOException {
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("Unreadable response from " + response.request().url(), e);
        }
        int code = envelope.get("code").getAsInt();
        String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
        if (code == 0) {
            return convert(envelope.get("data"));
        }
        if (code == 1 && tokenErrorListener != null) {
            tokenErrorListener.onTokenError();
        }
        throw new ParseException(code, msg);
    }

    @SuppressWarnings("unchecked")
    public T convert(JsonElement data) {
        return (T) new Gson().fromJson(data, type);
    }
}
