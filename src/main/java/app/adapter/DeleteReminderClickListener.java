/*
 * Handles a tap on a reminder row's delete control by opening a yes/no confirmation dialog. Its
 * two listeners are a DismissDialogListener and a ReminderDeleteListener, both built from this
 * holder, and the delete one also gets the row position and context.
 */
package app.adapter;

import app.util.AppUtils;
import android.content.Context;
import android.view.View;

import com.fenrezo.pricing.R;

public class DeleteReminderClickListener implements View.OnClickListener {

  public final ReminderAdapter.ReminderViewHolder owner;
  public final int position;

  public DeleteReminderClickListener(
      ReminderAdapter.ReminderViewHolder viewHolder, int position) {
    this.owner = viewHolder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Context context = owner.binding.getRoot().getContext();
    // The dialog is kept on the holder, which is also passed to both button listeners.
    owner.dialog =
        AppUtils.createTwoButtonDialog(
            context,
            context.getString(R.string.deleteReminderDialogMessage),
            context.getString(R.string.noText),
            context.getString(R.string.yesText),
            new DismissDialogListener(owner),
            new ReminderDeleteListener(owner, position, context),
            true);
    owner.dialog.show();
  }
}
