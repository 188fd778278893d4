/*
 * Wraps one SharedPreferences file per object; every read goes through get and every write through
 * putIn and then write. get looks the key up in the file's full map. When the stored type differs
 * from the default's, it converts through the value's text, so a stored String "7" can serve an
 * int read. putIn maps each Java type onto the nearest SharedPreferences type, and a null value
 * removes the key. The static factories and the read/write aliases only construct an object or
 * delegate, so all behaviour lives in get, putIn and write.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.seldenor.BmAppstate;

/**
 * Key/value store of the app, backed by SharedPreferences.
 * new PreferenceStore() is the app's default file (named after the package, the file the app
 * also writes directly); new PreferenceStore(name) is the named file (e.g. "RememberPassword").
 * Reads take a default whose type picks the value's type; writes take any value (String,
 * Integer, Boolean, Long, Float; null removes the key) and an optional mode flag.
 */
public class PreferenceStore {

    /**
     * The file this object reads and writes. Within a process Android hands out the same
     * SharedPreferences object for the same name, so separate PreferenceStore objects on one file
     * see each other's writes at once.
     */
    private final SharedPreferences prefs;

    public PreferenceStore() {
        this(null);
    }

    public PreferenceStore(String name) {
        Context context = BmAppstate.getInstance().getContext();
        // A null name selects the file named after the package. Construction needs BmAppstate's
        // context, so it can only happen once that context is available.
        prefs = context.getSharedPreferences(name != null ? name : context.getPackageName(), Context.MODE_PRIVATE);
    }

    // ---- the store, default file or named file ----

    public static PreferenceStore getInstance() {
        // Each factory builds a new object on every call and caches nothing. Since the file behind
        // it is shared, objects from different factories on the same name read and write the same
        // data.
        return new PreferenceStore();
    }

    public static PreferenceStore getInstance(String name) {
        return new PreferenceStore(name);
    }

    public static PreferenceStore getDefault() {
        return new PreferenceStore();
    }

    public static PreferenceStore getDefaultInstance() {
        return new PreferenceStore();
    }

    public static PreferenceStore getDefaultStore() {
        return new PreferenceStore();
    }

    public static PreferenceStore preferences() {
        return new PreferenceStore();
    }

    public static PreferenceStore getPreferences() {
        return new PreferenceStore();
    }

    public static PreferenceStore getPreferences(String name) {
        return new PreferenceStore(name);
    }

    public static PreferenceStore getNamed(String name) {
        return new PreferenceStore(name);
    }

    public static PreferenceStore getNamedInstance(String name) {
        return new PreferenceStore(name);
    }

    public static PreferenceStore getStore(String name) {
        return new PreferenceStore(name);
    }

    public static PreferenceStore forName(String name) {
        return new PreferenceStore(name);
    }

    public static PreferenceStore forFile(String name) {
        return new PreferenceStore(name);
    }

    public static PreferenceStore of(String name) {
        return new PreferenceStore(name);
    }

    // ---- reads ----

    /** The stored value, of the default's type where it can be had; the default when absent. */
    public Object get(String key, Object defValue) {
        // Taking the value from getAll lets one lookup serve every type. The typed getters of
        // SharedPreferences would throw ClassCastException on a type mismatch instead of
        // converting.
        Object value = prefs.getAll().get(key);
        if (value == null) {
            return defValue;
        }
        // A null default asks for the raw stored object, whatever its type. A value that already
        // has the default's type comes back unchanged, e.g. stored Integer 5 with default 0 gives
        // 5.
        if (defValue == null || defValue.getClass().isInstance(value)) {
            return value;
        }
        try {
            // Conversion works on the value's text. A stored String " 12 " with default 0 is
            // trimmed to "12" and gives 12. A stored Long 5000000000 with an Integer default fails
            // parseInt and gives the default.
            String text = String.valueOf(value);
            if (defValue instanceof String) {
                return text;
            } else if (defValue instanceof Integer) {
                return Integer.parseInt(text.trim());
            } else if (defValue instanceof Long) {
                return Long.parseLong(text.trim());
            } else if (defValue instanceof Float) {
                return Float.parseFloat(text.trim());
            } else if (defValue instanceof Boolean) {
                // Boolean.parseBoolean never throws: any text other than "true" in any letter
                // case, such as "1" or "yes", reads as false.
                return Boolean.parseBoolean(text.trim());
            }
        } catch (NumberFormatException e) {
            return defValue;
        }
        // A default of a type no branch handles, such as Double, gets the stored object back as it
        // is.
        return value;
    }

    public Object get(String key) {
        return get(key, null);
    }

    public Object getValue(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getData(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getData(String key) {
        return get(key, null);
    }

    public Object readValue(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object read(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getFromFile(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getFileValue(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getWithDefault(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getSavedValue(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getStoredValue(String key, Object defValue) {
        return get(key, defValue);
    }

    public Object getStoredValue(String key) {
        return get(key, null);
    }

    public Object getValueOrNull(String key) {
        return get(key, null);
    }

    public String fetch(String key, String defValue) {
        return asString(get(key, defValue));
    }

    public String getString(String key, String defValue) {
        return asString(get(key, defValue));
    }

    public String getStringValue(String key, String defValue) {
        return asString(get(key, defValue));
    }

    public String getSavedData(String key, String defValue) {
        return asString(get(key, defValue));
    }

    private static String asString(Object value) {
        // Keeps null as null rather than the text "null", so getString with a null default returns
        // null for an absent key.
        return value != null ? String.valueOf(value) : null;
    }

    public int getInt(String key, int defValue) {
        // The cast relies on get returning an Integer for an Integer default: either a matching
        // value, a parsed text or the default itself. getBoolean relies on the same rule for
        // Boolean.
        return (Integer) get(key, defValue);
    }

    public int getDataOrDefault(String key, int defValue) {
        return (Integer) get(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return (Boolean) get(key, defValue);
    }

    /** The app's version code, as stored with the FCM registration id. */
    public int getVersion() {
        Context context = BmAppstate.getInstance().getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Any failure of the package lookup yields Integer.MIN_VALUE instead of an exception.
            return Integer.MIN_VALUE;
        }
    }

    // ---- writes ----

    /** Stores value under key. */
    public void put(String key, Object value, int... mode) {
        // One editor per call, so this single store or removal is applied by itself.
        SharedPreferences.Editor editor = prefs.edit();
        putIn(editor, key, value);
        write(editor, mode);
    }

    /** Stores values[i] under keys[i] in one write. */
    public void put(String[] keys, Object[] values, int... mode) {
        SharedPreferences.Editor editor = prefs.edit();
        // Pairs keys and values by index in one editor and one apply. Null keys are skipped. Keys
        // beyond the end of values get null and so are removed, e.g. keys {a, b, c} with values
        // {1, 2} store a and b and remove c.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null) {
                putIn(editor, keys[i], i < values.length ? values[i] : null);
            }
        }
        write(editor, mode);
    }

    public PreferenceStore putValue(String key, Object value, int... mode) {
        put(key, value, mode);
        // Returns this so several writes can be chained.
        return this;
    }

    public void putData(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void putString(String key, String value, int... mode) {
        put(key, value, mode);
    }

    public void putInt(String key, int value, int... mode) {
        put(key, value, mode);
    }

    public void setBoolean(String key, Boolean value) {
        // Passes no mode; a null value removes the key.
        put(key, value);
    }

    public void setValue(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void save(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void saveData(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void saveValue(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void store(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void storeData(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void storeValue(String key, Object value, int... mode) {
        put(key, value, mode);
    }

    public void remove(String key, int... mode) {
        write(prefs.edit().remove(key), mode);
    }

    public void removeValue(String key, int... mode) {
        remove(key, mode);
    }

    public void clear() {
        // Empties the whole file, including keys other code wrote to it directly, not just keys
        // set through this class.
        prefs.edit().clear().apply();
    }

    private static void putIn(SharedPreferences.Editor editor, String key, Object value) {
        // Short and Byte widen to int. Double narrows to float, so a Double reads back as a Float
        // and can lose precision. Any other object, e.g. a Character, is kept as its
        // String.valueOf text.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            editor.putString(key, String.valueOf(value));
        }
    }

    /**
     * apply updates the in-memory map at once, writes the file in the background and reports no
     * failure to the caller.
     */
    private static void write(SharedPreferences.Editor editor, int... mode) {
        // the mode callers pass (0/1) changes nothing: reads see the write at once either way
        editor.apply();
    }
}
