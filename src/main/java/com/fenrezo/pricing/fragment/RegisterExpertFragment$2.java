/*
 * Retrofit callback for the expert registration request. A non-null response records the current
 * app version as registered, shows a success toast and hands the response to SplashActivity. A
 * null body shows an error toast instead. Either way, the activity backs out if the fragment is
 * still attached. A network failure opens a RetryDialog whose retry resubmits the request.
 */
package com.fenrezo.pricing.fragment;

import android.support.v4.app.FragmentActivity;

import com.fenrezo.pricing.activity.SplashActivity;
import com.fenrezo.pricing.dialog.RetryDialog;
import com.fenrezo.pricing.model.ServerResponse;
import com.fenrezo.pricing.util.AppInfo;
import com.fenrezo.pricing.util.AppPreferences;
import com.velvelio.ui.toast.ToastHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterExpertFragment$2
  implements Callback<ServerResponse>
{
  final RegisterExpertFragment fragment;
  
  RegisterExpertFragment$2(RegisterExpertFragment paramRegisterExpertFragment)
  {
    fragment = paramRegisterExpertFragment;
  }
  
  @Override
  public void success(ServerResponse result, Response paramResponse)
  {
    onRegisterResult(result, paramResponse);
  }
  
  public void onRegisterResult(ServerResponse result, Response paramResponse)
  {
    if (result != null)
    {
      AppPreferences.getInstance().setRegisteredVersion(AppInfo.getAppVersion(fragment.getContext()));
      ToastHelper.showMessage(fragment.getString(2131231031));
      SplashActivity.handleResponse(result, false);
    }
    else
    {
      ToastHelper.showError(fragment.getString(2131230874));
    }
    FragmentActivity localFragmentActivity = fragment.getActivity();
    if (localFragmentActivity != null)
    {
      // The activity check and isAdded cover a response that arrives after the fragment was
      // detached.
      boolean bool = fragment.isAdded();
      if (bool) {
        localFragmentActivity.onBackPressed();
      }
    }
  }
  
  @Override
  public void failure(RetrofitError paramRetrofitError)
  {
    FragmentActivity localFragmentActivity = fragment.getActivity();
    if (localFragmentActivity != null)
    {
      boolean bool = fragment.isAdded();
      if (!bool) {
        return;
      }
      // Nothing is shown when the fragment is detached, since the dialog needs the fragment's
      // activity.
      new RetryDialog(localFragmentActivity, fragment.getString(2131230942), new RegisterExpertFragment$2$1(this, localFragmentActivity)).show();
    }
  }
}
