/*
 * Shows the basket list of a PastPayFragment each time its live data emits. A non-null response is
 * first passed to ToastUtils.checkResponse together with the fragment's error callback. Only an
 * accepted response binds the item list and writes the total; a missing product list shows the
 * empty text instead. The fragment's loader is stopped after every emission, including null and
 * rejected ones.
 */
package app.store.basket;

import app.util.AppUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;

import java.util.List;

import app.dynamic.content.DynamicDetailFragment;
import app.ui.adapter.BasketProductAdapter;
import app.util2.ToastUtils;

/**
 * observe basket list live data
 */
public class BasketObserver implements Observer {
    public final PastPayFragment fragment;

    public BasketObserver(PastPayFragment pastPayFragment) {
        fragment = pastPayFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer receives an Object, and this cast expects the observed live data to
        // carry only StoreBasketResponseObject values.
        StoreBasketResponseObject response = (StoreBasketResponseObject) o;

        if (response != null) {
            String status = response.status;
            String message = response.msg;
            Boolean show = response.showMsg;
            String showType = response.showMsgType;

            if (ToastUtils.checkResponse(status, message, show, showType, fragment.activity, fragment.errorCallback)) {
                List<BasketProductDetailModel> list = response.data;

                if (list != null) {
                    BasketProductAdapter adapter = new BasketProductAdapter(list);
                    fragment.binding33.itemList.setAdapter(adapter);

                    // show total price
                    long price = 0;
                    // Adds discounted unit price times count into a long. For example, one item at
                    // 1200 with count 2 and one at 500 with count 1 give 2900.
                    for (BasketProductDetailModel m : response.data) {
                        // get total price
                        price += DynamicDetailFragment.getDiscountedPrice(m.getProduct()) * m.getCount();
                    }
                    fragment.binding33.titleText.setText("" + "مبلغ کل بدون هزینه ارسال: " + AppUtils.formatLongWithSeparators(price, true));
                } else {
                    fragment.binding33.itemList.removeAllViews();
                    fragment.binding33.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }

        // hide wait
        fragment.binding33.loader.stop();
    }
}
