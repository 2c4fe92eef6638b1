/*
 * Base fragment that inflates its layout through data binding and keeps the host activity for
 * subclasses. onAttach stores the context only when it is a DefaultActivity, and onDetach clears
 * it, so activity is non-null only between those callbacks. onCreateView inflates the layout named
 * by getLayoutId and stores the binding, which stays null until then. onCreate calls
 * createViewModel, but this class does not keep what it returns.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.velvelio.carfriend.df.DefaultActivity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;

public abstract class BindingFragment<T extends ViewDataBinding,V extends AndroidViewModel> extends Fragment{

    public T binding;
    /**
     * Holds the host only while attached, and only if it is a DefaultActivity; any other host
     * leaves it null.
     */
    public DefaultActivity activity;



    public T getBinding(){return binding;}


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createViewModel();


    }

    public abstract V createViewModel();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DefaultActivity) {
           activity = (DefaultActivity)context;
            if(  activity==null){ throw null;}
        }

    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Does nothing unless the fragment is attached to a DefaultActivity and some view there has
     * focus, because the focused view's window token tells the input method which window's
     * keyboard to hide.
     */
    public void hideKeyboard() {
        Activity currentActivity = this.activity;
        if (currentActivity != null) {
            View currentFocus = currentActivity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputManager = (InputMethodManager) currentActivity.getSystemService("input_method");
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }

    }



    /**
     * Layout resource that onCreateView inflates; it must be a data-binding layout whose generated
     * class matches T, or the assignment to binding fails.
     */
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters and the fragment
        // manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        return binding.getRoot();
    }
}
