/*
 * Closes the dialog stored on a history row's holder when the view this listener is attached to is
 * tapped.
 */
package app.adapter;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
  public final HistoryAdapter2.HistoryViewHolder holder;

  public DismissDialogClickListener(HistoryAdapter2.HistoryViewHolder holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View view) {
    holder.dialog.dismiss();
  }
}
