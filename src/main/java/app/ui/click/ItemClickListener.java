/*
 * Binds a fixed list position to a view click and forwards both to a callback that the owner of
 * the view supplies.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public ItemClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one given at construction and is not looked up at click time, and a
        // null callback throws here.
        callback.onItemClicked(position, v);
    }

    public interface ClickCallback {
        void onItemClicked(int position, View v);
    }
}
