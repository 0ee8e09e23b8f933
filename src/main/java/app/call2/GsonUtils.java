/*
 * Serializes and parses JSON through one shared default Gson instance, which Gson allows
 * concurrent use of.
 */
package app.call2;

import com.google.gson.Gson;

public class GsonUtils {
    public static Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static<T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
