/*
 * Requests a new layout of the spinner after every selection, so it is measured again for the
 * chosen item.
 */
package app.addcar;

import android.view.View;

import com.rey.material.widget.Spinner;

public class SpinnerLayoutListener implements Spinner.OnItemSelectedListener {
public SpinnerLayoutListener(CarInfoFragment fragment){

}

    @Override
    public void onItemSelected(Spinner spinner, View view, int i, long aLong) {
        spinner.requestLayout();
    }
}
