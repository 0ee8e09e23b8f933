package json;

import com.google.gson.Gson;

/**
 * Parses a JSON text into the given type.
 */
public class JsonParser {
    public static <T> T parseObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
