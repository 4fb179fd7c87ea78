/*
 * Checks which tracks are offered and which are unlocked, driven by the stored level and the
 * pref_product purchase flag, plus ordinal lookup, titles and colour resources.
 */
package simply.learn.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import simply.learn.logic.helper.CourseCatalog;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    /**
     * The Activity is built without setup(); only its resources and preferences are used.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void availableTracksFollowStoredLevel() {
        // With no level stored, getLevel falls back to AppState.level and every track is offered;
        // storing UNIVERSAL drops FAN_TRACK, leaving four.
        assertEquals(Arrays.asList(Track.values()), Track.getAvailableTracks(activity));
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(CourseCatalog.PREF_LEVEL, "UNIVERSAL").commit();
        assertFalse(Track.getAvailableTracks(activity).contains(Track.FAN_TRACK));
        assertEquals(4, Track.getAvailableTracks(activity).size());
    }

    @Test
    public void premiumTracksStayLockedUntilPurchase() {
        assertFalse(Track.BEGINNER_TRACK.isLocked(activity));
        assertTrue(Track.EXPERT_TRACK.isLocked(activity));
        // With no purchase, only the beginner and traveller-basics tracks are unlocked.
        assertEquals(Arrays.asList(Track.BEGINNER_TRACK, Track.TRAVELLER_BASICS_TRACK),
                Track.getUnlockedTracks(activity));
        // This is the same flag ProductHelperTest.buy writes for the thai single id, and it
        // unlocks every track.
        activity.getSharedPreferences("pref_product", Context.MODE_PRIVATE).edit()
                .putBoolean("simply.learn.thai.thai_isPremium", true).commit();
        assertFalse(Track.EXPERT_TRACK.isLocked(activity));
        assertEquals(Arrays.asList(Track.values()), Track.getUnlockedTracks(activity));
    }

    @Test
    public void ordinalsTitlesAndColours() {
        assertEquals(Track.FAN_TRACK, Track.fromOrdinal(4));
        // fromOrdinal returns null past the last ordinal rather than throwing.
        assertNull(Track.fromOrdinal(5));
        assertEquals("Traveller Advanced", Track.TRAVELLER_ADVANCED_TRACK.getTitle(activity));
        // getColorRes returns a resource id, which is resolved through the Activity before it is
        // compared.
        assertEquals(0xFFE91E63, activity.getColor(Track.EXPERT_TRACK.getColorRes()));
    }
}
