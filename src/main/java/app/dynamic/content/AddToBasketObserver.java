/*
 * Handles a store-basket response for the detail fragment in the same way as
 * AddToBasketCopyObserver, and also keeps the id of the first returned item as the stored basket
 * id. Only a non-null response that ToastUtils.isSuccess accepts changes anything, and the hosting
 * activity is cast to MainActivity for the product list and badge.
 */
package app.dynamic.content;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;

import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

public class AddToBasketObserver implements Observer {

  public final DynamicDetailFragment fragment;

  public AddToBasketObserver(final DynamicDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(final Object o) {
    final StoreBasketResponseObject storeBasketResponseObject = (StoreBasketResponseObject) o;
    if (storeBasketResponseObject != null) {
      if (ToastUtils.isSuccess(storeBasketResponseObject.status, storeBasketResponseObject.msg, storeBasketResponseObject.showMsg, storeBasketResponseObject.showMsgType, fragment.activity, fragment.errorCallback)) {
        fragment.binding.progressBar.stop();
        fragment.binding.actionButton.setEnabled(true);
        PrefsHelper.setBasketCount(storeBasketResponseObject.data.size());
        // data.get(0) needs at least one item in the returned list; an empty list throws
        // IndexOutOfBoundsException here, before the toast and button text change.
        PrefsHelper.setBasketId(storeBasketResponseObject.data.get(0).getId());
        ToastUtils.showToast("محصول به سبد خرید اضافه شد");
        fragment.inBasket = true;
        fragment.binding.actionButton.setText("در سبد شما");
        ((MainActivity) fragment.activity).addBasketProducts(storeBasketResponseObject.data);
        ((MainActivity) fragment.activity).updateBadge(storeBasketResponseObject.data.size());
      }
    }
  }
}
