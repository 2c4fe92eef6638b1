/*
 * Spinner listener that shows the free-text job field only while the job spinner's last entry is
 * selected, and hides it otherwise.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class RegisterExpertFragment$1
        implements AdapterView.OnItemSelectedListener {
    final RegisterExpertFragment fragment;
    final ArrayAdapter adapter;

    RegisterExpertFragment$1(RegisterExpertFragment paramRegisterExpertFragment, ArrayAdapter paramArrayAdapter) {
        fragment = paramRegisterExpertFragment;
        adapter = paramArrayAdapter;
    }

    // The last entry lets the user type a custom job
    @Override
    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // With five entries, position 4 shows the field and positions 0 to 3 hide it with GONE,
        // which also frees its layout space.
        if (paramInt == adapter.getCount() - 1) {
            fragment.jobETContainer.setVisibility(View.VISIBLE);
        } else {
            fragment.jobETContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
