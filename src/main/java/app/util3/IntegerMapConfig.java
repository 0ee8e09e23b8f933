/*
 * A MapConfig built from a map of strings to integers; it adds no behaviour.
 */
package app.util3;

import java.util.Map;

public class IntegerMapConfig extends MapConfig {
    public IntegerMapConfig(Map<String, Integer> map) {
        super(map);
    }
}
