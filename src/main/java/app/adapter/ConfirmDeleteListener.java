/*
 * Opens a yes/no dialog asking to delete the photo at one row, naming the photo from the adapter's
 * names list. The no button only closes the dialog, while the yes button deletes the photo through
 * DeleteConfirmListener.
 */
package app.adapter;

import app.util.AppUtils;
import android.content.Context;
import android.view.View;

import com.fenrezo.pricing.R;

public class ConfirmDeleteListener implements View.OnClickListener {
    public final PhotoAdapter.PhotoViewHolder holder;
    public final int position;
    public ConfirmDeleteListener(PhotoAdapter.PhotoViewHolder holder, int position) {
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Context context=holder.binding.getRoot().getContext();
        // The dialog is kept on the holder because both button listeners receive this object and
        // dismiss the dialog through holder.dialog.
        holder.dialog= AppUtils.createTwoButtonDialog(context,
                "آیا مایل به حذف تصویر " + holder.getAdapter().names.get(position) + " هستید؟",
                context.getString(R.string.noText),
                context.getString(R.string.yesText), new CancelDialogListener(this), new DeleteConfirmListener(this),true);
        holder.dialog.show();
    }
}
