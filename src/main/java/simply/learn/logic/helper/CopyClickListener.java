/*
 * Handles a tap on a row of a dialog list by copying that row's text to the clipboard, confirming
 * with a toast and closing the dialog.
 */
package simply.learn.logic.helper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import thai.projectThai.R;

final class CopyClickListener implements DialogInterface.OnClickListener {
  final ArrayAdapter adapter;
  final Context context;

  CopyClickListener(ArrayAdapter adapter, Context c) {
    this.adapter = adapter;
    this.context = c;
  }
  @Override
  @SuppressLint("NewApi")
  public void onClick(DialogInterface dialog, int position) {
    // The clicked position indexes the adapter, whose items must be Strings or this cast throws.
    String item = (String)adapter.getItem(position);
    // API 11 and later use the content ClipboardManager with a labelled ClipData; earlier versions
    // fall back to the text ClipboardManager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      ClipboardManager cmgr = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
      cmgr.setPrimaryClip(ClipData.newPlainText("thai phrase", item));
    } else {
      android.text.ClipboardManager cmgr = (android.text.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
      cmgr.setText(item);
    }
    Toast toast = Toast.makeText(context, context.getString(R.string.copied_to_clipboard) + " " + item, Toast.LENGTH_SHORT);
    if (toast != null)  {
      toast.show();
    }
    // Closes the dialog only after the copy and the toast are done.
    dialog.dismiss();

  }
}
