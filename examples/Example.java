/*
 * Runs the app's helpers on a Robolectric Activity and prints what they return: the tracks offered
 * for the stored level and whether each is locked, product ids and a cached price, a bundled
 * sound's URI, a badge unlock with its dialog, and a tap in the phrase list dialog that puts a
 * phrase on the clipboard. Each step is independent and uses the same Activity as its Context.
 */
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import simply.learn.logic.UserProfile;
import simply.learn.logic.UserStats;
import simply.learn.logic.analytics.Analytics;
import simply.learn.logic.helper.AppBundleHelper;
import simply.learn.logic.helper.CourseCatalog;
import simply.learn.logic.helper.DialogFactory;
import simply.learn.logic.helper.ProductHelper;
import simply.learn.model.Badge;
import simply.learn.model.Track;

/**
 * Runs the app's classes on an Activity under Robolectric: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stores the level by its enum name; CourseCatalog.getLevel parses it with Level.valueOf,
        // so the string must match a constant exactly or that parse throws.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(CourseCatalog.PREF_LEVEL, "THAI").commit();

        for (Track track : Track.getAvailableTracks(activity)) {
            System.out.println("track " + track.getTitle(activity) + (track.isLocked(activity) ? " (locked)" : ""));
        }
        ProductHelper products = new ProductHelper(activity);
        System.out.println("product ids " + products.getProductIds());
        String all = products.getUniversalAllProductId();
        // When no price has been cached, ProductHelperTest expects these two reads to give "0.00"
        // and "unit".
        System.out.println("price of " + all + ": " + ProductHelper.getPrice(activity, all)
                + " " + ProductHelper.getCurrency(activity, all));

        AppBundleHelper bundle = new AppBundleHelper(activity);
        System.out.println("sound " + bundle.getSoundUri("hello.wav")
                + " bundled: " + bundle.isAssetSoundFileExist(bundle.getSoundPath("hello.wav")));

        Badge badge = Badge.QUIZ_MASTER;
        // Badge flags are kept in the pref_badge preferences, so within one run a second unlock of
        // the same badge returns false and shows no new dialog.
        badge.unlockFromProgress(activity, new UserStats(new UserProfile()), new Analytics());
        // getLatestDialog returns the last dialog Robolectric saw shown, which here is the unlock
        // dialog.
        System.out.println("badge " + badge.getTitle(activity) + " unlocked: " + badge.isUnlocked(activity)
                + ", dialog showing: " + ShadowDialog.getLatestDialog().isShowing());

        AlertDialog phrases = DialogFactory.createPhraseListDialog(activity, Arrays.asList("sawatdee", "khop khun"));
        phrases.show();
        // Position 1 is the second phrase, "khop khun"; CopyClickListenerTest expects the tap to
        // copy it and dismiss the dialog, so the print shows false.
        phrases.getListView().performItemClick(null, 1, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText()
                + ", phrase dialog showing: " + phrases.isShowing());
    }
}
