package com.seldenor.registration;

import android.content.Context;

import com.seldenor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The pick lists of the registration, profile and search screens (religions, castes, mother
 * tongues, countries, states, education, occupation, stars, income ...), kept in the app in
 * res/raw/localdata.json. Each call hands back a fresh copy in file order: id to text, or group
 * title to (id to text) for the grouped lists; callers sort and trim what they get.
 */
public class LocalData {

    private static Map<String, Object> data;
    private static Set<String> keyedTypes;

    /**
     * The list of one type. Castes (3), states (7) and territories (115) are kept per key: the
     * "religion|mother tongue" pair, the country id, the territory group; other types ignore the
     * key. Null when there is no such list. The flag (registration asks with true, search with
     * false) gets the same lists.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Set<Map.Entry<K, V>> getDynamicArray(Context context, int type, String key, boolean flag) {
        Map<String, Object> all = load(context);
        Object list = all.get(String.valueOf(type));
        if (list != null && keyedTypes.contains(String.valueOf(type))) {
            list = key == null ? null : ((Map<String, Object>) list).get(key);
        }
        if (!(list instanceof Map)) {
            return null;
        }
        return (Set) copy((Map<String, Object>) list).entrySet();
    }

    /**
     * The castes of a religion for the given mother tongues (their lists joined, in order); a
     * mother tongue 0, or none with a list of its own, gives the religion's whole list.
     */
    @SuppressWarnings("unchecked")
    public static Set<Map.Entry<String, String>> DynamicCasteList(int religion, int[] motherTongues, Context context, int flag) {
        Map<String, Object> castes = (Map<String, Object>) load(context).get("3");
        LinkedHashMap<String, Object> joined = new LinkedHashMap<>();
        boolean whole = motherTongues == null || motherTongues.length == 0;
        if (!whole) {
            for (int motherTongue : motherTongues) {
                if (motherTongue == 0) {
                    whole = true;
                    break;
                }
                Object list = castes.get(religion + "|" + motherTongue);
                if (list != null) {
                    joined.putAll((Map<String, Object>) list);
                }
            }
        }
        if (whole || joined.isEmpty()) {
            Object list = castes.get(religion + "|0");
            if (list == null) {
                return null;
            }
            joined = new LinkedHashMap<>((Map<String, Object>) list);
        }
        return (Set) copy(joined).entrySet();
    }

    private static synchronized Map<String, Object> load(Context context) {
        if (data == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.localdata)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONObject json = new JSONObject(bytes.toString("UTF-8"));
                Map<String, Object> parsed = toMap(json);
                JSONArray keyed = json.getJSONArray("keyed");
                HashSet<String> types = new HashSet<>();
                for (int i = 0; i < keyed.length(); i++) {
                    types.add(keyed.getString(i));
                }
                keyedTypes = types;
                data = parsed;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("res/raw/localdata.json unreadable", e);
            }
        }
        return data;
    }

    private static LinkedHashMap<String, Object> toMap(JSONObject json) throws JSONException {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String name = it.next();
            Object value = json.get(name);
            map.put(name, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }

    /** A copy the caller may change: nested lists are copied too. */
    @SuppressWarnings("unchecked")
    private static LinkedHashMap<String, Object> copy(Map<String, Object> map) {
        LinkedHashMap<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof Map ? copy((Map<String, Object>) value) : value);
        }
        return copy;
    }
}
