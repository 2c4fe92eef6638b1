/*
 * Fills the favourites list when the liked-products response arrives. An accepted response stops
 * the progress view and stores the list on the fragment. It then shows textOne for an empty
 * result, or picks a layout manager and sets an animated adapter. Rejected or null responses leave
 * the screen as it was.
 */
package app.store.basket;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;

import app.adapter.DynamicDetailAdapter;
import app.util2.ToastUtils;

import java.util.List;

public class LikeProductsObserver implements Observer {

    public final StoreFavFragment fragment;

    public LikeProductsObserver(StoreFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object dynamicDetailResponseObject) {
        if (dynamicDetailResponseObject != null) {
            DynamicDetailResponseObject temp = ((DynamicDetailResponseObject) dynamicDetailResponseObject);
            String status = temp.status;
            String msg = temp.msg;
            Boolean showMsg = temp.showMsg;
            String showMsgType = temp.showMsgType;


            if (ToastUtils.handleResponse(status, msg, showMsg, showMsgType, fragment.activity, fragment.errorCallback)) {
                fragment.binding3.progressView.stop();
                // Stored on the fragment even when null or empty.
                fragment.products = temp.data;

                if (fragment.products != null && fragment.products.size() > 0) {

                    List<DynamicDetailModel_Save> list = fragment.products;
                    // the view type decides the column count of the list
                    String[] split = "PRODUCT_VLIST_TP".split(";");
                    String result = split[0].replace(" ", "").replace("pviewtype=", "");
                    switch (result) {
                        case "GRID_2C_TDI":
                        case "GRID_2C_TDP":
                        case "GRID_2C_TCI":
                        case "GRID_2C_TCP":
                        // The GRID_2C variants and PRODUCT_HLIST get two columns; the GRID_3C
                        // variants below get three.
                        case "PRODUCT_HLIST":

                            GridLayoutManager layoutManager = new GridLayoutManager(fragment.activity, 2);
                            fragment.binding3.recyclerView.setLayoutManager(layoutManager);
                            break;
                        case "GRID_3C_TDI":
                        case "GRID_3C_TDP":
                        case "GRID_3C_TCI":
                        case "GRID_3C_TCP":
                            GridLayoutManager layoutManager2 = new GridLayoutManager(fragment.activity, 3);
                            fragment.binding3.recyclerView.setLayoutManager(layoutManager2);
                            break;
                        default:
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(fragment.activity);
                            fragment.binding3.recyclerView.setLayoutManager(layoutManager1);
                            break;
                    }
                    fragment.productAdapter = new DynamicDetailAdapter(list, result, new DynamicDetailClickCallback(fragment));
                    // Wraps the adapter so rows fade in over 600 ms with a fast-out, slow-in
                    // curve; fragment.productAdapter keeps the inner adapter.
                    AnimationAdapter scrollAdapter = new AlphaInAnimationAdapter(fragment.productAdapter);
                    scrollAdapter.setDuration(600);
                    scrollAdapter.setInterpolator(new FastOutSlowInInterpolator());
                    fragment.binding3.recyclerView.setAdapter(scrollAdapter);
                } else {
                    fragment.binding3.textOne.setVisibility(View.VISIBLE);
                }


            }


        }
    }
}
