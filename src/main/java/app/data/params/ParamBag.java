/*
 * Holds a lazily created string-keyed map of loose parameters, filled by chained put calls and
 * read back by get.
 */
package app.data.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 统一参数类， put(String key, Object value)
 */
public class ParamBag {

    public Map<String, Object> params;

    public ParamBag put(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (key != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Returns null when nothing was ever put, or when the key is null or empty.
     */
    public Object get(String key) {
        if (params != null && !TextUtils.isEmpty(key)) {
            return params.get(key);
        }
        return null;
    }


}
