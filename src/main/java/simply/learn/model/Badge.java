/*
 * Defines the five achievement badges, each pairing title, description and earned-message strings
 * with active and inactive icons and a key under which BadgeStore keeps its unlocked flag.
 * Unlocking is one-way and happens once: unlock sets the flag, logs an analytics event and shows
 * the unlock dialog. After that, isUnlocked returns true and getIcon switches to the active
 * drawable.
 */
package simply.learn.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import simply.learn.logic.BadgeStore;
import simply.learn.logic.UserProfile;
import simply.learn.logic.UserStats;
import simply.learn.logic.analytics.Analytics;
import simply.learn.logic.helper.DialogFactory;

import thai.projectThai.R;

/**
 * The key is the only link between a badge and its stored flag, so renaming one, spelling
 * included, hides from isUnlocked any flags saved under the old key.
 */
public enum Badge {
    MASTER_MIND(R.string.badgeMasterMind, R.string.badgeMastermindText, R.string.badgeMastermindEarned,
              R.drawable.badge_mastermind, R.drawable.badge_mastermind_inactive, "pref_mastermind_badge"),
    QUIZ_MASTER(R.string.badgeQuizMaster, R.string.badgeQuizMasterText, R.string.badgeQuizMasterEarned,
            R.drawable.badge_quizmaster, R.drawable.badge_quizmaster_inactive, "pref_quizmaster_badge"),
    SOCIAL_MASTER(R.string.badgeSocialMaster, R.string.badgeSocialMasterText, R.string.badgeSocialMasterEarned,
            R.drawable.badge_socialmaster, R.drawable.badge_socialmaster_inactive, "pref_socialmaster_badge"),
    PHRASE_MASTER(R.string.badgePhraseMaster, R.string.badgePhraseMasterText, R.string.badgePhraseMasterEarned,
            R.drawable.badge_phrasemaster, R.drawable.badge_phrasemaster_inactive, "pref_phrasemaster_badge"),
    PHRASE_GRANDMASTER(R.string.badgePhraseGrandmaster, R.string.badgePhraseGrandmasterText, R.string.badgePhraseGrandmasterEarned,
            R.drawable.badge_phrasegrandmaster, R.drawable.badge_phrasegrandmaster_ina, "pref_phrasegradmaster_badge");

    private int titleRes;
    private int textRes;
    private int earnedRes;
    private int iconRes;
    private int inactiveIconRes;
    private String prefKey;

    /**
     * Arguments follow the order used in the constant declarations: title, text, earned, icon,
     * inactive icon, key.
     */
    Badge(int title, int text, int earned, int icon, int inactiveIcon, String key) {

        titleRes = title;
        textRes = text;
        earnedRes = earned;
        iconRes = icon;
        inactiveIconRes = inactiveIcon;
        prefKey = key;
    }

    private void setUnlocked(Context context) {
        BadgeStore badgeStore = new BadgeStore(context);
        badgeStore.setFlag(prefKey);
    }

    public int getEarnedRes() {
        return earnedRes;
    }

    /**
     * Chooses between the two drawables by the stored flag on every call.
     */
    public Drawable getIcon(Context context) {
        if (isUnlocked(context)) {
            return getActiveIcon(context);
        } else {
            return getInactiveIcon(context);
        }
    }

    public Drawable getActiveIcon(Context context) {
        return ContextCompat.getDrawable(context, iconRes);
    }
    public Drawable getInactiveIcon(Context context) {
        return ContextCompat.getDrawable(context, inactiveIconRes);
    }

    public String getText(Context context) {
        return context.getString(textRes);
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    public boolean isUnlocked(Context context) {
        BadgeStore badgeStore = new BadgeStore(context);
        return badgeStore.isSet(prefKey);
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Returns true only for the first successful unlock; a badge already set, or a null analytics,
     * returns false with nothing changed. The flag is written before the event and dialog so that
     * later calls see the badge as unlocked.
     */
    public boolean unlock(Context context, UserProfile userProfile, Analytics analytics) {
        if (!isUnlocked(context) && analytics != null) {
            setUnlocked(context);
            analytics.getTracker().logEvent("badge", "unlockBadge", name());
            DialogFactory.createUnlockDialog(context, this, userProfile).show();
            return true;
        }

        return false;
    }

    /**
     * Works the same as unlock, with the profile taken from the stats object, which must not be
     * null.
     */
    public boolean unlockFromProgress(Context context, UserStats progress, Analytics analytics) {
        return unlock(context, progress.getProfile(), analytics);
    }
}
