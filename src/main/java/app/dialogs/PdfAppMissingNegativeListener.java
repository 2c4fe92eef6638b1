package app.dialogs;

import android.content.DialogInterface;

/** "No" of the dialog shown when no installed app can open the exported PDF: closes it. */
public class PdfAppMissingNegativeListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
