package simply.learn.logic.helper;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

import simply.learn.AppState;
import simply.learn.model.Level;

/**
 * The levels offered, and the one the user chose, stored by name under PREF_LEVEL.
 */
public class CourseCatalog {
    public static final String PREF_LEVEL = "pref_level";

    public List<Level> getLevels() {
        return Arrays.asList(Level.values());
    }

    public static Level getLevel(Context context) {
        String name = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LEVEL, null);
        // With no stored name, the build's level applies. A stored name that is not a Level
        // constant makes valueOf throw IllegalArgumentException.
        return name == null ? AppState.level : Level.valueOf(name);
    }
}
