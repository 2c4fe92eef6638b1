/*
 * Builds a swipeable gallery from fileList, one DynamicContentFragment2 page per entry. Each page
 * gets the same list, its own index and centerCrop false, and the pager then opens at
 * startPosition. fileList and startPosition must be set before onViewCreated runs.
 */
package app.dynamic.content;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;

import app.base.SimpleBindingFragment;
import app.databinding.PagerBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class DynamicGalleryFragment extends SimpleBindingFragment<PagerBaseBinding> {


    public List<FileResponseObject> fileList;
    public int startPosition = 0;
    public GalleryPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_content_gallery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // pageCount is fixed to the list size at this point, so getCount matches the pages added
        // below only while fileList stays unchanged.
        pagerAdapter = new GalleryPagerAdapter(getChildFragmentManager(), 1, fileList.size());

        for (int i = 0; i < fileList.size(); i++) {
            DynamicContentFragment2 fragment = new DynamicContentFragment2();
            fragment.files = fileList;
            fragment.index = i;
            fragment.centerCrop = false;
            pagerAdapter.fragments.add(fragment);
        }

        binding.pager.setAdapter(pagerAdapter);

        // startPosition is a zero-based index into fileList, so 0 opens the first file.
        binding.pager.setCurrentItem(startPosition);

    }

    public class GalleryPagerAdapter extends FragmentPagerAdapter {

        public int pageCount;
        public List<Fragment> fragments = new ArrayList<>();

        public GalleryPagerAdapter(FragmentManager fm, int behavior, int pageCount) {
            super(fm, behavior);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem reads the prebuilt list, so every position below pageCount must already have
            // a fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

}
