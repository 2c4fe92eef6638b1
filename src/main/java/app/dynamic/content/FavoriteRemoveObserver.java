/*
 * Handles the response to removing the item from favorites. On a response that
 * ToastUtils.isSuccess accepts, the loading bar stops, a removal toast is shown and liked is
 * cleared. The bookmark image then fades in as the outline icon.
 */
package app.dynamic.content;
import androidx.lifecycle.Observer;

import android.view.animation.AnimationUtils;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;

import app.util2.ToastUtils;

public class FavoriteRemoveObserver implements Observer {

  public final DynamicDetailFragment fragment;

  public FavoriteRemoveObserver(final DynamicDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(final Object o) {
    final DynamicDetailResponseObject addFavoriteResponseObject = (DynamicDetailResponseObject) o;
    // On rejection, liked and the icon keep their previous values, since nothing below runs.
    if (ToastUtils.isSuccess(addFavoriteResponseObject.status, addFavoriteResponseObject.msg, addFavoriteResponseObject.showMsg, addFavoriteResponseObject.showMsgType, fragment.activity, fragment.errorCallback)) {
      fragment.binding.loadingBar.stop();
      ToastUtils.showToast(fragment.getString(R.string.removeProductFromFav));
      fragment.liked = false;
      fragment.binding.expandImage.startAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.scale_fade_in));
      fragment.binding.expandImage.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
    }
  }
}
