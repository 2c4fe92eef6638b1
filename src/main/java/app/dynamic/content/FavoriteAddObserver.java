/*
 * Handles the response to adding the item to favorites. Once ToastUtils.isSuccess accepts it, the
 * loading bar stops, a confirmation toast is shown and the fragment's liked flag is set. The
 * bookmark image then plays its scale animation and switches to the filled icon.
 */
package app.dynamic.content;
import androidx.lifecycle.Observer;

import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;

import app.util2.ToastUtils;

public class FavoriteAddObserver implements Observer {

  public final DynamicDetailFragment fragment;

  public FavoriteAddObserver(final DynamicDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(final Object o) {
    final DynamicDetailResponseObject addFavoriteResponseObject = (DynamicDetailResponseObject) o;
    // A rejected response leaves liked, the icon and the loading bar untouched here.
    if (ToastUtils.isSuccess(addFavoriteResponseObject.status, addFavoriteResponseObject.msg, addFavoriteResponseObject.showMsg, addFavoriteResponseObject.showMsgType, fragment.activity, fragment.errorCallback)) {
      fragment.binding.loadingBar.stop();
      ToastUtils.showToast(fragment.getString(R.string.addProductToFav));
      fragment.liked = true;
      fragment.binding.expandImage.startAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.scale_up_down));
      fragment.binding.expandImage.setImageResource(R.drawable.ic_bookmark_black_24dp);
    }
  }
}
