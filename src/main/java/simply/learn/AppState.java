package simply.learn;

import simply.learn.model.Level;

/**
 * State of the running build; level is the course this build is made for.
 */
public class AppState {
    /**
     * This is global and mutable, so tests that change it restore THAI afterwards.
     */
    public static Level level = Level.THAI;
}
