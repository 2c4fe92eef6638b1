package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Yes" of the dialog shown when no installed app can open the exported PDF: opens the app store's
 * search for a PDF viewer.
 */
public class PdfAppMissingPositiveListener implements DialogInterface.OnClickListener {
    private final Context context;

    public PdfAppMissingPositiveListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pdf")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
