/*
 * Retry action for a failed registration request: when the retry dialog fires it, the same
 * registration is submitted again through the outer callback's fragment.
 */
package com.fenrezo.pricing.fragment;

import android.content.Context;

import com.fenrezo.pricing.util.RetryCallback;

class RegisterExpertFragment$2$1
  extends RetryCallback
{
  final RegisterExpertFragment$2 registerCallback;
  
  RegisterExpertFragment$2$1(RegisterExpertFragment$2 paramRegisterCallback, Context paramContext)
  {
    super(paramContext);
    registerCallback = paramRegisterCallback;
  }
  
  @Override
  public void retry()
  {
    registerCallback.fragment.submitRegistration();
  }
}
