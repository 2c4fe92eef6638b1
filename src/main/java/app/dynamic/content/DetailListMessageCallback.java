package app.dynamic.content;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;

import app.util2.ToastUtils;

import java.util.List;

/**
 * Same handling as the save callback, but driven by the worker. An empty or null result shows only
 * a toast, and nothing is cached.
 */
public class DetailListMessageCallback implements DynamicDetailListCallback {

    public final DynamicDetailFragment.DynamicDetailWorker worker;

    public DetailListMessageCallback(DynamicDetailFragment.DynamicDetailWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onReceive(List<DynamicDetailModel_Save> result) {

        if (result != null && result.size() > 0) {

            worker.fragment.mainAdapter.setSelectedCategory(worker.fragment.selectedModel);

            //show category pages
            if (worker.fragment.selectedModel.getPreviewType() != null && !worker.fragment.selectedModel.getPreviewType().isEmpty()) {
                String previewType = worker.fragment.selectedModel.getPreviewType();
                if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                    ((MainActivity) worker.fragment.activity).showDetailFragment(result, true, false, worker.fragment.selectedModel.getName());
                } else {
                    DynamicDetailFragment.showPostList(worker.fragment, result, previewType, false);
                }
            } else {
                if (worker.fragment.selectedModel.getView_type() != null && !worker.fragment.selectedModel.getView_type().isEmpty()) {
                    String previewType = worker.fragment.parseViewType(worker.fragment.selectedModel.getView_type());
                    if (previewType.equalsIgnoreCase("POP_UP_SLIDER")) {
                        ((MainActivity) worker.fragment.activity).showDetailFragment(result, true, false, worker.fragment.selectedModel.getName());
                    } else {
                        DynamicDetailFragment.showPostList(worker.fragment, result, previewType, false);
                    }

                } else {
                    String previewType = worker.fragment.parseViewType("LIST_TCP");
                    DynamicDetailFragment.showPostList(worker.fragment, result, previewType, false);

                }
            }


        } else {
            ToastUtils.showMessage("برای دیدن محتوا به اینترنت متصل شوید");
        }

    }

}
