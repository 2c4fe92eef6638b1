/*
 * Opens the confirm dialog for deleting one factor-group row. The no button is wired to
 * CancelDeleteFactorListener and the yes button to ConfirmDeleteFactorListener, and both read this
 * object's holder and position back.
 */
package app.adapter;

import app.util.AppUtils;
import android.content.Context;
import android.view.View;

import com.fenrezo.pricing.R;

public class DeleteFactorGroupListener implements View.OnClickListener {
    public final FactorGroupAdapter.FactorGroupViewHolder holder;
    public final int position;
    public DeleteFactorGroupListener(FactorGroupAdapter.FactorGroupViewHolder holder, int position) {
        this.holder = holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Context context = holder.binding.getRoot().getContext();
        // The dialog is stored on the adapter rather than on the holder, because the cancel and
        // confirm listeners look for it there.
        holder.getAdapter().dialog = AppUtils.createTwoButtonDialog(context, context.getString(R.string.deleteFactorDialogMessageText),
                context.getString(R.string.noText), context.getString(R.string.yesText),
                new CancelDeleteFactorListener(this),
                new ConfirmDeleteFactorListener(this), true);
        holder.getAdapter().dialog.show();
    }
}
