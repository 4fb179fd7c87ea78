/*
 * Writes and reads boolean badge flags in the private pref_badge preferences file. setFlag only
 * ever writes true, and isSet reads through PrefStore, so a key never set reads as false.
 */
package simply.learn.logic;

import android.content.Context;

import simply.learn.logic.helper.PrefStore;

/**
 * Keeps badge flags in the pref_badge preferences.
 */
public class BadgeStore {
    private static final String PREFS = "pref_badge";
    private Context context;

    public BadgeStore(Context context) {
        this.context = context;
    }

    public void setFlag(String key) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }

    public boolean isSet(String key) {
        return new PrefStore(context).getBoolean(PREFS, key);
    }
}
