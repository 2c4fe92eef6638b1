/*
 * Spinner listener that only asks the spinner for a new layout pass after each pick. The fragment
 * given to the constructor is not kept.
 */
package app.car.front;

import android.view.View;

import com.rey.material.widget.Spinner;

public class ColorSelectedListener implements Spinner.OnItemSelectedListener {

    public ColorSelectedListener(CarPriceGeneralFragment fragment) {
    }

    @Override
    public void onItemSelected(Spinner parent, View view, int position, long id) {
        parent.requestLayout();
    }
}
