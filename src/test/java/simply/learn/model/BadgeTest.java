/*
 * Checks a badge's locked and unlocked states on an Activity: which drawable its icon comes from,
 * the single tracker event and dialog a first unlock produces, that a repeat unlock produces
 * neither, that a null Analytics blocks unlocking, and the title and text strings.
 */
package simply.learn.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import simply.learn.logic.UserProfile;
import simply.learn.logic.UserStats;
import simply.learn.logic.analytics.Analytics;
import thai.projectThai.R;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Reads back the drawable resource Robolectric created the icon from, so the test can tell the
     * locked _ina drawable from the active one.
     */
    private int iconRes(Badge badge) {
        return shadowOf(badge.getIcon(activity)).getCreatedFromResId();
    }

    @Test
    public void unlockStoresLogsAndShowsOnce() {
        Badge badge = Badge.PHRASE_GRANDMASTER;
        assertFalse(badge.isUnlocked(activity));
        assertEquals(R.drawable.badge_phrasegrandmaster_ina, iconRes(badge));

        // The expected log message is the category, action and label joined by spaces, as
        // Tracker.logEvent builds it.
        assertTrue(badge.unlockFromProgress(activity, new UserStats(new UserProfile()), new Analytics()));
        assertTrue(badge.isUnlocked(activity));
        assertEquals(R.drawable.badge_phrasegrandmaster, iconRes(badge));
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
        assertEquals("badge unlockBadge PHRASE_GRANDMASTER", ShadowLog.getLogsForTag("Tracker").get(0).msg);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You learned 200 phrases.", shadowOf(dialog).getMessage().toString());
        assertEquals("Phrase Grandmaster", shadowOf(dialog).getTitle().toString());

        // A repeat unlock returns false, and the log count and the shown-dialog count both stay at
        // one.
        assertFalse(badge.unlock(activity, new UserProfile(), new Analytics()));
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Unlocking one badge leaves the other badges locked.
        assertFalse(Badge.MASTER_MIND.isUnlocked(activity));
    }

    @Test
    public void noUnlockWithoutAnalytics() {
        // With a null Analytics the unlock returns false, stores no flag and shows no dialog.
        assertFalse(Badge.QUIZ_MASTER.unlock(activity, new UserProfile(), null));
        assertFalse(Badge.QUIZ_MASTER.isUnlocked(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void titleAndText() {
        assertEquals("Social Master", Badge.SOCIAL_MASTER.getTitle(activity));
        assertEquals("Share a phrase with a friend.", Badge.SOCIAL_MASTER.getText(activity));
    }
}
