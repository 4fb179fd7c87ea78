/*
 * Shows a phrase list dialog on an Activity, taps the second row, and expects three results: that
 * phrase on the clipboard, a toast confirming the copy, and the dialog dismissed.
 */
package simply.learn.logic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CopyClickListenerTest {
    @Test
    public void tappedPhraseIsCopied() {
        // setup() takes the Activity through its lifecycle so the dialog has a live window to show
        // in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = DialogFactory.createPhraseListDialog(activity, Arrays.asList("sawatdee", "khop khun"));
        dialog.show();
        // performItemClick takes a view, a position and an id; position 1 selects "khop khun".
        dialog.getListView().performItemClick(null, 1, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("khop khun", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard: khop khun", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
