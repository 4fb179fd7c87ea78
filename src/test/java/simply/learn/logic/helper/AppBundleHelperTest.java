/*
 * Checks AppBundleHelper's sound asset paths and URIs, and its isTargetAppBundle decision, which
 * depends on both the build level in AppState and the level stored in preferences. The After hook
 * resets the static AppState.level to THAI, since a static field carries over between tests.
 */
package simply.learn.logic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import simply.learn.AppState;
import simply.learn.model.Level;

@RunWith(RobolectricTestRunner.class)
public class AppBundleHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppBundleHelper helper = new AppBundleHelper(context);

    @After
    public void restoreBuild() {
        AppState.level = Level.THAI;
    }

    @Test
    public void bundledSounds() {
        assertEquals("sound/hello.wav", helper.getSoundPath("hello.wav"));
        assertEquals("file:///android_asset/sound/hello.wav", helper.getSoundUri("hello.wav").toString());
        // Expects hello.wav to exist under the sound asset folder and missing.wav not to.
        assertTrue(helper.isAssetSoundFileExist(helper.getSoundPath("hello.wav")));
        assertFalse(helper.isAssetSoundFileExist(helper.getSoundPath("missing.wav")));
    }

    @Test
    public void targetBundleOnlyForThaiInAnotherBuild() {
        // Case table: a THAI build gives false whatever level is stored; a UNIVERSAL build gives
        // true with THAI stored and false with UNIVERSAL stored.
        assertFalse(helper.isTargetAppBundle());
        AppState.level = Level.UNIVERSAL;
        ProductHelperTest.storeLevel(context, Level.THAI);
        assertTrue(helper.isTargetAppBundle());
        ProductHelperTest.storeLevel(context, Level.UNIVERSAL);
        assertFalse(helper.isTargetAppBundle());
    }
}
