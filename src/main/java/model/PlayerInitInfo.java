/*
 * Plain holder of settings: a key, a header map, a local File and its MIME type, plus scale, lazy
 * and secure flags. The single constructor sets all of them.
 */
package model;

import java.io.File;
import java.util.Map;

public class PlayerInitInfo {
    
    public Map<String, String> headers;
    
    public float scale = 1;
    public boolean lazy;
    public String key;
    public boolean secure;
    public File file;
    public String mimeType;
    
    public PlayerInitInfo(String key, Map<String, String> headers, boolean lazy, float scale, boolean secure, File file, String mimeType) {
        this.key = key;
        this.headers = headers;
        this.lazy = lazy;
        this.scale = scale;
        this.secure = secure;
        this.file = file;
        this.mimeType = mimeType;
    }
    
}
