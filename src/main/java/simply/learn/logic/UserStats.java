/*
 * Holds the UserProfile given at construction and returns it unchanged.
 */
package simply.learn.logic;

/**
 * A learner's progress.
 */
public class UserStats {
    private UserProfile profile;

    public UserStats(UserProfile profile) {
        this.profile = profile;
    }

    public UserProfile getProfile() {
        return profile;
    }
}
