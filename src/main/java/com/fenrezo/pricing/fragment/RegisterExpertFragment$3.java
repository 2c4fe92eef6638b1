/*
 * Delayed task that re-enables a view; the fragment posts it ten seconds after disabling the
 * confirm button during submission.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;

class RegisterExpertFragment$3
  implements Runnable
{
  final RegisterExpertFragment fragment;
  final View view;
  
  RegisterExpertFragment$3(RegisterExpertFragment paramRegisterExpertFragment, View paramView)
  {
    fragment = paramRegisterExpertFragment;
    view = paramView;
  }
  
  @Override
  public void run()
  {
    view.setEnabled(true);
  }
}
