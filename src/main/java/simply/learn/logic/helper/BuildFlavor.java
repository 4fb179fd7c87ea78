package simply.learn.logic.helper;

import simply.learn.AppState;
import simply.learn.model.Level;

/**
 * Tells whether this build is a course's own single-language app rather than the universal one.
 */
public class BuildFlavor {
    public boolean isOwnFlavor() {
        // Every level except UNIVERSAL counts as its own flavor, so THAI gives true.
        return AppState.level != Level.UNIVERSAL;
    }
}
