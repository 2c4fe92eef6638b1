/*
 * Opens the reminder dialog on the hosting MainActivity for the reminder at a fixed row position,
 * reading the list through the holder's adapter. The custom flag is true when that reminder's id
 * contains "_custom", and the last argument is false.
 */
package app.adapter;

import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

public class OpenItemClickListener implements View.OnClickListener {
  public final ReminderAdapter.ReminderViewHolder owner;
  public final int position;

  public OpenItemClickListener(
      ReminderAdapter.ReminderViewHolder viewHolder, int position) {
    this.owner = viewHolder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    ((MainActivity) owner.binding.getRoot().getContext()).showReminderDialog(
        owner.adapter.reminders.get(position).getPost_id(),
        owner.adapter.reminders.get(position).getTitle(),
        owner.adapter.reminders.get(position).getId().contains("_custom"),
        false);
  }
}
