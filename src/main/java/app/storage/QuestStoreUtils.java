package app.storage;

import app.prefs.PreferenceStore;

/** The member's progress values of the in-app quests and hints (e.g. MAILTOMESSAGE), kept across sessions. */
public class QuestStoreUtils {
    private final PreferenceStore store = new PreferenceStore("QuestStore");

    public Object getValue(String key, Object defValue) {
        return store.getValue(key, defValue);
    }

    public void putValue(String key, Object value) {
        store.putValue(key, value);
    }
}
