// Stand-in for the B4A JSON library (not served by any registry): written from its callers, on org.json.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Converts between org.json values and plain Java collections. Parsing turns objects into
 * LinkedHashMaps in key order, arrays into ArrayLists and JSON null into null. Generating unwraps
 * wrappers, turns map keys into strings and null into JSONObject.NULL.
 */
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /** The next JSON object as a Map; nested objects become java.util.Maps, arrays java.util.Lists. */
    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(toMap((JSONObject) tokener.nextValue()));
        return m;
    }

    private static java.util.Map<Object, Object> toMap(JSONObject o) throws JSONException {
        java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            m.put(k, convert(o.get(k)));
        }
        return m;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        java.util.List<Object> l = new ArrayList<Object>();
        for (int i = 0; i < a.length(); i++)
            l.add(convert(a.get(i)));
        return l;
    }

    private static Object convert(Object v) throws JSONException {
        if (v instanceof JSONObject)
            return toMap((JSONObject) v);
        if (v instanceof JSONArray)
            return toList((JSONArray) v);
        return v == JSONObject.NULL ? null : v;
    }

    public static class JSONGenerator {
        private Object json;

        public void Initialize(Map map) throws JSONException {
            json = toJson(map);
        }

        public String ToString() {
            return json.toString();
        }

        private static Object toJson(Object v) throws JSONException {
            if (v instanceof AbsObjectWrapper)
                v = ((AbsObjectWrapper<?>) v).getObjectOrNull();
            if (v instanceof java.util.Map) {
                JSONObject o = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet())
                    o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return o;
            }
            if (v instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object o : (java.util.List<?>) v)
                    a.put(toJson(o));
                return a;
            }
            return v == null ? JSONObject.NULL : v;
        }
    }
}
