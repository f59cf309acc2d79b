// Stands in for the OpenSocial Java client library's org.opensocial.models.Model (an entry's fields, as a Map).
package org.opensocial.models;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Model extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public Object getField(String fieldName) {
        return get(fieldName);
    }

    /** A string as it is; any other value (number, list, object) as its JSON text; null when absent. */
    public String getFieldAsString(String fieldName) {
        Object value = get(fieldName);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        return toJson(value);
    }

    public String[] getFieldNames() {
        return keySet().toArray(new String[0]);
    }

    /** JSON text of a value; sets and other collections become arrays. */
    public static String toJson(Object value) {
        return JSONValue.toJSONString(plain(value));
    }

    @SuppressWarnings("unchecked")
    private static Object plain(Object value) {
        if (value instanceof Map) {
            JSONObject o = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                o.put(String.valueOf(e.getKey()), plain(e.getValue()));
            }
            return o;
        }
        if (value instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object item : (Collection<?>) value) {
                a.add(plain(item));
            }
            return a;
        }
        return value;
    }
}
