package com.lannelio.woodata.http.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The envelope parser for calls whose data is a JSON array of the given class.
 */
public class BaseReListParser<T> extends BaseReParser<List<T>> {
    public BaseReListParser(Class<T> type) {
        super(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<T> convert(JsonElement data) {
        return (List<T>) new Gson().fromJson(data, TypeToken.getParameterized(List.class, type).getType());
    }
}
