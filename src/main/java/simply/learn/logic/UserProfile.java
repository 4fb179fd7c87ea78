package simply.learn.logic;

/**
 * The learner whose progress earns badges.
 */
public class UserProfile {
}
