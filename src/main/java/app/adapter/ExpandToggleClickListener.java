/*
 * Toggles the price input of a factor row. A visible input is set to GONE and plays the fast
 * fade-out animation. An input that is GONE or INVISIBLE is made visible with no animation.
 */
package app.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;

public class ExpandToggleClickListener implements View.OnClickListener {
    public final FactorListAdapter.FactorViewHolder holder;


    public ExpandToggleClickListener(FactorListAdapter.FactorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only exactly VISIBLE counts as shown, so an INVISIBLE input takes the else branch and
        // becomes visible.
        if (holder.binding.priceInput.getVisibility() == View.VISIBLE) {
            holder.binding.priceInput.setVisibility(View.GONE);
            Animation bounce = AnimationUtils.loadAnimation(holder.binding.getRoot().getContext(), R.anim.fast_fade_out);
            holder.binding.priceInput.startAnimation(bounce);
        } else {
            holder.binding.priceInput.setVisibility(View.VISIBLE);
        }
    }
}
