/*
 * Builds AlertDialogs and returns them unshown. The unlock dialog takes its icon, title and
 * message from a Badge and has an OK button with no listener, so tapping OK simply closes the
 * dialog. The phrase list dialog shows one line per phrase.
 */
package simply.learn.logic.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import simply.learn.logic.UserProfile;
import simply.learn.model.Badge;

/**
 * Builds the app's dialogs; the caller shows them.
 */
public class DialogFactory {
    public static AlertDialog createUnlockDialog(Context context, Badge badge, UserProfile userProfile) {
        return new AlertDialog.Builder(context)
                .setIcon(badge.getActiveIcon(context))
                .setTitle(badge.getTitleRes())
                .setMessage(badge.getEarnedRes())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Lists the phrases; tapping one copies it to the clipboard.
     */
    public static AlertDialog createPhraseListDialog(Context context, List<String> phrases) {
        // The same adapter goes to the listener, so a clicked position maps to the phrase shown in
        // that row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, phrases);
        return new AlertDialog.Builder(context)
                .setAdapter(adapter, new CopyClickListener(adapter, context))
                .create();
    }
}
