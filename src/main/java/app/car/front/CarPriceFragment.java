/*
 * Hosts three price pages in a ViewPager and keeps a row of icons in step with it. Tapping an icon
 * jumps to its page, and selecting a page enlarges its icon and shows one divider. onViewCreated
 * fills the adapter's list before giving the adapter to the pager, sets right-to-left layout and
 * opens on the last page. The page fragments are kept in public fields.
 */
package app.car.front;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrezo.pricing.R;

import java.util.ArrayList;

import app.base.SimpleBindingFragment;
import app.databinding.PagerLayoutBinding;

public class CarPriceFragment extends SimpleBindingFragment<PagerLayoutBinding> {

    public CarPriceFrontFragment firstPage;
    public CarPriceBodyLeftFragment secondPage;
    public CarPriceRightFragment thirdPage;

    @Override
    public int getLayoutId() {
        return R.layout.car_price_body_frag;
    }

    @Override
    public void onViewCreated(View v, Bundle sis) {
        super.onViewCreated(v, sis);

        // The count 3 must match the number of fragments added below. getCount reports pageCount
        // while getItem indexes the list, so a count larger than the list would fail when the
        // pager asks for a missing page.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 3);

        firstPage = new CarPriceFrontFragment();
        secondPage = new CarPriceBodyLeftFragment();
        thirdPage = new CarPriceRightFragment();

        tabPagerAdapter.fragments.add(firstPage);
        tabPagerAdapter.fragments.add(secondPage);
        tabPagerAdapter.fragments.add(thirdPage);

        binding.pager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.pager.setAdapter(tabPagerAdapter);
        // An offscreen limit of 3 is more than the two other pages, so all three pages stay alive
        // while swiping.
        binding.pager.setOffscreenPageLimit(3);
        // This selection happens before the page listener below is added, so the listener is not
        // called for it. The icons therefore start in the state the layout gives them.
        binding.pager.setCurrentItem(2);

        binding.bottomIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(2, true);
            }
        });


        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(1, true);
            }
        });

        // centerIcon and leftIcon both lead to page 0, and selecting page 0 enlarges both of them.
        binding.centerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(0, true);
            }
        });

        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(0, true);
            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Enlarge the icon of the selected page and show only its divider
            @Override
            public void onPageSelected(int position) {
                // Each branch resets the other icons to scale 1 and alpha 0.5 over 400 ms and
                // enlarges the chosen icon to 1.3 at full alpha. For example, page 1 enlarges
                // rightIcon and shows centerDivider.
                if (position == 2) {
                    binding.rightIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.centerIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.leftIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.bottomIcon.animate().scaleX(1.3f).scaleY(1.3f).alpha(1).setDuration(400).start();
                    binding.centerDivider.setVisibility(View.INVISIBLE);
                    binding.leftDivider.setVisibility(View.INVISIBLE);
                    binding.bottomDivider.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    binding.bottomIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.centerIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.leftIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.rightIcon.animate().scaleX(1.3f).scaleY(1.3f).alpha(1).setDuration(400).start();
                    binding.bottomDivider.setVisibility(View.INVISIBLE);
                    binding.leftDivider.setVisibility(View.INVISIBLE);
                    binding.centerDivider.setVisibility(View.VISIBLE);
                } else {
                    // Any position other than 1 or 2, which with three pages means 0, lands here.
                    binding.rightIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.bottomIcon.animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(400).start();
                    binding.centerIcon.animate().scaleX(1.3f).scaleY(1.3f).alpha(1).setDuration(400).start();
                    binding.leftIcon.animate().scaleX(1.3f).scaleY(1.3f).alpha(1).setDuration(400).start();
                    binding.bottomDivider.setVisibility(View.INVISIBLE);
                    binding.centerDivider.setVisibility(View.INVISIBLE);
                    binding.leftDivider.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Forces pending binding changes to apply now rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Serves pages from a list the caller fills. The list and pageCount are public and set
     * separately, so the caller must keep them in agreement.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public int pageCount = 2;

        @SuppressLint("WrongConstant")
        public TabPagerAdapter(FragmentManager fm, int count) {
            // The behavior mode is passed as a literal int rather than a named constant, which is
            // why the WrongConstant lint check is suppressed.
            super(fm, 1);
            // Replaces the default of 2 with the requested count.
            pageCount = count;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
