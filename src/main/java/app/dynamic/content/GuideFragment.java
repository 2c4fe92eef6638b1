/*
 * Shows a paged guide built from saved detail models and reports back through a boolean callback
 * when the user leaves it. onViewCreated calls setupPages and then setupClickListeners, and both
 * read public fields that must be set before the view is created. Pages are added in reverse list
 * order and the pager opens on its last page, so the nav button walks toward page 0 and ends the
 * guide there. Every exit writes a preference chosen by fromBasket if the agree box is checked.
 */
package app.dynamic.content;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.BooleanCallback;

import app.base.SimpleBindingFragment;
import app.databinding.GuideFragmentBinding;
import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends SimpleBindingFragment<GuideFragmentBinding> {

    /**
     * Source of the pages. When it is null or empty, the pager gets no adapter and the labels are
     * left as laid out.
     */
    public List<DynamicDetailModel_Save> details;
    public String title;
    public String eventTag;
    /**
     * When true, the agree row, nav button and finish button are hidden, which leaves the close
     * button as the way out.
     */
    public boolean hideControls;
    public boolean fromBasket;

    /**
     * Must be set before any click: each exit handler calls onReceive(true) on it without a null
     * check.
     */
    public BooleanCallback resultCallback;

    public final void setupPages() {
        if (details != null && details.size() > 0) {
            if (hideControls) {
                binding.agreeRow.setVisibility(View.GONE);
                binding.navButton.setVisibility(View.GONE);
                binding.finishButton.setVisibility(View.GONE);
            }
            if (title != null && !title.isEmpty()) {
                binding.titleText.setText(title);
            }
            final GuidePagerAdapter adapter = new GuidePagerAdapter(getChildFragmentManager());
            for (int i = 0; i < details.size(); i++) {
                // Page i holds details[size - 1 - i], so with three details the pages hold items
                // 2, 1 and 0.
                final DynamicDetailModel_Save detail = details.get(details.size() - 1 - i);
                final GuideDetailFragment fragment = new GuideDetailFragment();
                fragment.detail = detail;
                adapter.fragments.add(fragment);
            }
            binding.pager.setAdapter(adapter);
            binding.indicator.setViewPager(binding.pager);

            binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // Page 0 is where pressing the nav button ends the guide, so it gets one label
                    // there and another on every other page.
                    if (position == 0) {
                        binding.navButton.setText("بستن");
                    } else {
                        binding.navButton.setText("بعدی");
                    }
                }

                @Override
                public void onPageScrollStateChanged(final int state) {

                }
            });

            // Opening on the last page shows details[0] first. With three details the pager starts
            // at 2, and the nav button then steps to 1 and 0. The listener registered above
            // already receives this jump.
            binding.pager.setCurrentItem(details.size() - 1);
        }
    }

    public final void setupClickListeners() {
        binding.navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Moving back through pager indexes moves forward through details; only page 0
                // ends the guide.
                if (binding.pager.getCurrentItem() != 0) {
                    binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
                } else {
                    // The preference is written only if the box is checked, but the callback fires
                    // either way.
                    if (binding.agreeCheckBox.isChecked()) {
                        if (fromBasket) {
                            PrefsHelper.setGuideItemState(37);
                        } else {
                            PrefsHelper.setGuideNotifPageState(eventTag);
                        }
                    }
                    resultCallback.onReceive(true);
                }
            }
        });

        // Ends the guide from any page, with the same agree-box handling as the nav button on page
        // 0.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (binding.agreeCheckBox.isChecked()) {
                    if (fromBasket) {
                        PrefsHelper.setGuideItemState(37);
                    } else {
                        PrefsHelper.setGuideNotifPageState(eventTag);
                    }
                }
                resultCallback.onReceive(true);
            }
        });

        binding.agreeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (binding.agreeCheckBox.isChecked()) {
                    binding.agreeCheckBox.setChecked(false);
                } else {
                    binding.agreeCheckBox.setChecked(true);
                }
            }
        });

        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (binding.agreeCheckBox.isChecked()) {
                    if (fromBasket) {
                        PrefsHelper.setGuideItemState(37);
                    } else {
                        PrefsHelper.setGuideNotifPageState(eventTag);
                    }
                }
                resultCallback.onReceive(true);
            }
        });
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception from setup is printed and swallowed, so the fragment stays with whatever
        // was set up before the failure.
        try {
            setupPages();
            setupClickListeners();
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_frag;
    }

    public class GuidePagerAdapter extends FragmentPagerAdapter {

        /**
         * Filled by setupPages before the adapter is attached; getItem and getCount read it
         * directly.
         */
        public ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * The 1 passed to the superclass is
         * FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
         * resumed. The lint suppression covers passing it as a bare int.
         */
        @SuppressLint("WrongConstant")
        public GuidePagerAdapter(final FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(final int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
