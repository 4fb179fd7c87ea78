package simply.learn.logic.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics service's tracker, which can't be had here: it writes each event to
 * the Android log under the tag "Tracker" and sends nothing.
 */
public class Tracker {
    public void logEvent(String category, String action, String label) {
        Log.i("Tracker", category + " " + action + " " + label);
    }
}
