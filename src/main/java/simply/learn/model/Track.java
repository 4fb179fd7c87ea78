/*
 * Lists the course tracks with their title, colour and premium flag, and filters them two ways. By
 * level, FAN_TRACK appears only for premium levels. By purchase, a premium track stays locked
 * until ProductHelper reports a bought product. Both lists keep declaration order.
 */
package simply.learn.model;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import simply.learn.logic.helper.CourseCatalog;
import simply.learn.logic.helper.ProductHelper;

import thai.projectThai.R;

public enum Track {
    BEGINNER_TRACK(R.string.beginnerTrack, R.color.skyblue500, false),
    TRAVELLER_BASICS_TRACK(R.string.travellerBasicTrack, R.color.deepPurple500, false),
    TRAVELLER_ADVANCED_TRACK(R.string.travellerAdvTrack, R.color.purple500, true),
    EXPERT_TRACK(R.string.expertTrack, R.color.pink500, true),
    FAN_TRACK(R.string.fan, R.color.red500, true);

    private int titleRes;
    private int colorRes;
    private boolean premium;

    Track(int titleResource, int colorResource, boolean premiumVar) {
        titleRes = titleResource;
        colorRes = colorResource;
        premium = premiumVar;
    }

    /**
     * Returns null for any ordinal outside 0 to 4, such as -1 or 5.
     */
    public static Track fromOrdinal(int ordinal) {
        for (Track value : Track.values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }
        return null;
    }

    static List<Track> availableTracks(Level level) {
        List<Track> tracks = new ArrayList<>();
        for (Track track : Track.values()) {
            // Only FAN_TRACK depends on the level; the other premium tracks are always listed.
            if ((track == FAN_TRACK) && !level.isPremium()) {
                continue;
            }

            tracks.add(track);
        }

        return tracks;
    }

    public static List<Track> getAvailableTracks(Context context) {
        return availableTracks(CourseCatalog.getLevel(context));
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Non-premium tracks are never locked and skip building a ProductHelper; premium tracks are
     * unlocked only when isPurchasedProduct is true.
     */
    public boolean isLocked(Activity activity) {
        boolean locked = premium && !new ProductHelper(activity).isPurchasedProduct();
        return locked;
    }

    /**
     * Does not consult the level, so FAN_TRACK appears here once a product is bought, even where
     * availableTracks would leave it out.
     */
    public static List<Track> getUnlockedTracks(Activity activity) {
        List<Track> tracks = new ArrayList<>();
        for (Track track : Track.values()) {
            if (!track.isLocked(activity)) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    public int getColorRes() {
        return colorRes;
    }
}
