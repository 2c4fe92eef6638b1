/*
 * Handles a store-basket response for the detail fragment. When the response is non-null and
 * ToastUtils.isSuccess accepts it, the progress bar and action button are restored and the
 * fragment is flagged as holding the item. The returned list then sets the stored basket count
 * and, through the activity cast to MainActivity, the basket products and the badge.
 */
package app.dynamic.content;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;

import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

public class AddToBasketCopyObserver implements Observer {

  public final DynamicDetailFragment fragment;

  public AddToBasketCopyObserver(final DynamicDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(final Object o) {
    final StoreBasketResponseObject storeBasketResponseObject = (StoreBasketResponseObject) o;
    if (storeBasketResponseObject != null) {
      // When isSuccess rejects the response, nothing below runs, so the progress bar is not
      // stopped and the button is not re-enabled here.
      if (ToastUtils.isSuccess(storeBasketResponseObject.status, storeBasketResponseObject.msg, storeBasketResponseObject.showMsg, storeBasketResponseObject.showMsgType, fragment.activity, fragment.errorCallback)) {
        fragment.binding.progressBar.stop();
        fragment.binding.actionButton.setEnabled(true);
        // The list size is the basket count; a returned list of 3 items stores 3 and puts 3 on the
        // badge.
        PrefsHelper.setBasketCount(storeBasketResponseObject.data.size());
        ToastUtils.showToast("محصول به سبد خرید اضافه شد");
        fragment.inBasket = true;
        fragment.binding.actionButton.setText("در سبد شما");
        ((MainActivity) fragment.activity).addBasketProducts(storeBasketResponseObject.data);
        ((MainActivity) fragment.activity).updateBadge(storeBasketResponseObject.data.size());
      }
    }
  }
}
