package json;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson helpers for request bodies.
 */
public class JsonUtils {
    public static Map<String, Object> toMap(JsonObject object) {
        return new Gson().fromJson(object, new TypeToken<Map<String, Object>>() {}.getType());
    }
}
