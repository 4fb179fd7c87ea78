/*
 * Reads a boolean from a named private preferences file, giving false when the key is absent.
 */
package simply.learn.logic.helper;

import android.content.Context;

/**
 * Reads flags from named preference files.
 */
public class PrefStore {
    private Context context;

    public PrefStore(Context context) {
        this.context = context;
    }

    public boolean getBoolean(String preferencesName, String key) {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
