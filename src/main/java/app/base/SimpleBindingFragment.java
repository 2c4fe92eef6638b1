/*
 * Base fragment that inflates a data-binding layout named by getLayoutId and exposes the binding
 * and host DefaultActivity to subclasses. The binding is created in onCreateView and flushed in
 * onViewCreated. The activity reference is set in onAttach only for a DefaultActivity host and
 * cleared in onDetach.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.velvelio.carfriend.df.DefaultActivity;

import androidx.databinding.DataBindingUtil;

public abstract class SimpleBindingFragment<T extends ViewDataBinding> extends Fragment {
    public T binding;
    public DefaultActivity activity;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DefaultActivity) {
           activity = (DefaultActivity)context;
            if( activity  == null) throw null;
        }

    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies pending bound values now instead of on the next frame, so the first draw shows
        // them; it relies on onCreateView having set binding.
        binding.executePendingBindings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        return binding.getRoot();
    }

    public abstract int getLayoutId();
}
