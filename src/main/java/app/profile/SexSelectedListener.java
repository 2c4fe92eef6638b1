/*
 * Translates the sex spinner's selected position into UserInfoFragment.sexIndex, the value the
 * form later saves.
 */
package app.profile;

import android.view.View;

import com.rey.material.widget.Spinner;

public class SexSelectedListener implements Spinner.OnItemSelectedListener {
    public final UserInfoFragment fragment;

    public SexSelectedListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Spinner spinner, View view, int i, long l) {
        // Position 0 is the placeholder option and becomes 2; position 1 becomes 1; position 2 or
        // beyond becomes 0.
        if (i == 0) {
            this.fragment.sexIndex = 2;
        } else if (i == 1) {
            this.fragment.sexIndex = 1;
        } else {
            this.fragment.sexIndex = 0;
        }
    }
}
