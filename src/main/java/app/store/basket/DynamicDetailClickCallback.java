/*
 * Sends a tap on a liked product either to a vendor page or to the product detail screen. The
 * target comes from the model's post type or, when that is missing, from its setting text.
 */
package app.store.basket;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;

public class DynamicDetailClickCallback implements DynamicDetailCallback {

    public final StoreFavFragment fragment;

    public DynamicDetailClickCallback(StoreFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(DynamicDetailModel_Save model) {

        if (model.getPostType() != null && !model.getPostType().isEmpty()) {
            // A post type such as "vendor_42;" splits on the underscore into "vendor" and "42;",
            // and loadVendor receives "42"; any other number of parts does nothing.
            if (model.getPostType().startsWith("vendor")) {
                String[] split = model.getPostType().split("_");
                if (split.length == 2) {
                    ((MainActivity) fragment.activity).loadVendor(split[1].replace(";", ""));

                }
            } else {
                StoreFavFragment.showProductDetail((fragment), model);
            }
        } else if (model.getSetting() != null && model.getSetting().contains("postType")) {
            // Every space and every "postType=" is removed, so "postType = vendor_7;" becomes
            // "vendor_7;"; the two registration values lead to no action at all.
            String postType = model.getSetting().replace(" ", "").replace("postType=", "");
            if (!postType.equalsIgnoreCase("reminderRegistration;") && !postType.equalsIgnoreCase("invoiceRegistration;")) {
                if (postType.startsWith("vendor")) {

                    String[] split = postType.split("_");
                    if (split.length == 2) {
                        ((MainActivity) fragment.activity).loadVendor(split[1].replace(";", ""));

                    }
                } else {
                    StoreFavFragment.showProductDetail((fragment), model);
                }
            }
        } else {
            StoreFavFragment.showProductDetail((fragment), model);
        }

    }
}
