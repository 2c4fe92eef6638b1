/*
 * Observes the invoice tag response and builds the edit fragment's tag list from it, then starts
 * loading the saved factor rows. A valid response is flattened, with each parent followed by its
 * subs marked as children, and cached as JSON. Otherwise the cached list is used, with an error
 * toast if there is none. Tags stored under a second preference key are appended last. The adapter
 * is then pointed at the list, and the loading view is hidden.
 */
package app.factor.dialog;

import android.view.View;

import com.google.gson.Gson;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.InvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.NameIdResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;

import androidx.lifecycle.Observer;

import app.util.StringUtils;
import app.prefs.NameIdListToken;
import app.prefs.NameIdResponseListToken;
import app.prefs.PrefsHelper;
import app.prefs.TagValueListToken;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTagObserver implements Observer {

    public final FactorEditFragment activity;

    public InvoiceTagObserver(FactorEditFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        InvoiceResponseObject invoiceResponseObject = (InvoiceResponseObject) o;
        // The list is replaced on every change, so repeated events do not stack tags.
        activity.tags = new ArrayList<>();
        // A response counts only when checkResponse accepts it and it carries at least one entry.
        if (invoiceResponseObject != null && ToastUtils.checkResponse(invoiceResponseObject.status, invoiceResponseObject.msg, invoiceResponseObject.showMsg, invoiceResponseObject.showMsgType, activity.activity, activity.errorCallback) && invoiceResponseObject.extra_data != null && invoiceResponseObject.extra_data.size() > 0) {
            for (int i = 0; i < invoiceResponseObject.extra_data.size(); i++) {
                NameIdResponseObject nameIdResponseObject = new NameIdResponseObject();
                nameIdResponseObject.setUuid(invoiceResponseObject.extra_data.get(i).getUuid());
                nameIdResponseObject.setName(invoiceResponseObject.extra_data.get(i).getName());
                nameIdResponseObject.setChild(false);
                activity.tags.add(nameIdResponseObject);
                // Example: a parent A with subs a1 and a2 yields A, a1, a2, where only a1 and a2
                // are flagged as children.
                for (int j = 0; j < invoiceResponseObject.extra_data.get(i).getSubs().size(); j++) {
                    invoiceResponseObject.extra_data.get(i).getSubs().get(j).setChild(true);
                    activity.tags.add(invoiceResponseObject.extra_data.get(i).getSubs().get(j));
                }

            }
            Gson gson = new Gson();
            String json = gson.toJson(activity.tags, new NameIdListToken().getType());
            // This cache is what the else branch reads when a later response is missing or
            // rejected.
            StringUtils.putString(PrefsHelper.prefs, "saveFactorTagObject", json);
        } else {
            // No usable response: fall back to the tags cached by an earlier call
            List<NameIdResponseObject> tagsObjectList = new ArrayList<>();
            String originalList = PrefsHelper.prefs.getString("saveFactorTagObject", "");
            Gson gson = new Gson();
            if (!originalList.isEmpty()) {
                // The cached JSON is parsed only when something was stored; otherwise the list
                // stays empty and the error toast is shown.
                tagsObjectList = gson.fromJson(originalList, new NameIdResponseListToken().getType());
            }
            if (tagsObjectList != null && tagsObjectList.size() > 0) {
                activity.tags.addAll(tagsObjectList);
            } else {
                ToastUtils.showError(activity.getString(R.string.addCustomFactorGetApiTagsErrorMessage));
            }
        }
        // Tags from "saveTitleObject" are appended after the response or cached tags: each value
        // becomes the uuid and each tag the name, and the child flag is not set.
        List<TagValueObject> list = new ArrayList<>();
        String originalList = PrefsHelper.prefs.getString("saveTitleObject", "");
        Gson gson = new Gson();
        if (!originalList.isEmpty()) {
            list = gson.fromJson(originalList, new TagValueListToken().getType());
        }
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                NameIdResponseObject nameIdResponseObject = new NameIdResponseObject();
                nameIdResponseObject.setUuid(list.get(j).getValue());
                nameIdResponseObject.setName(list.get(j).getTag());
                activity.tags.add(activity.tags.size(), nameIdResponseObject);
            }
        }
        // The adapter shares this same list object rather than a copy.
        activity.adapter.names = activity.tags;
        // Only custom factors load their rows; with a post id, FactorLoadCallback enables image
        // picking once the rows arrive, and without one it is enabled here.
        if (activity.custom) {
            if (activity.postId != null) {
                new FactorDatabaseHandler.getCustomFactors(activity.postId, new FactorLoadCallback(activity)).execute();
            } else
                activity.canPickImage = true;
        }

        activity.binding21.loadingView.stop();
        activity.binding21.loadingView.setVisibility(View.GONE);
    }
}
