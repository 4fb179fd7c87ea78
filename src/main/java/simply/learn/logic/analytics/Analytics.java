package simply.learn.logic.analytics;

/**
 * Hands out the tracker that events are logged to.
 */
public class Analytics {
    /**
     * There is one tracker per Analytics, and every call to getTracker returns it.
     */
    private Tracker tracker = new Tracker();

    public Tracker getTracker() {
        return tracker;
    }
}
