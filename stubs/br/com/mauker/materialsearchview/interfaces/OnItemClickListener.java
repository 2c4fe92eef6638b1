/*
 * Stand-in for the suggestion click listener of MaterialSearchView (not served here), written from
 * the app's callers.
 */
package br.com.mauker.materialsearchview.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
