/*
 * Sends a selected post to the right display by checking, in order, a web URL, a plain URL, a post
 * type, a postType entry in the settings, and finally the detail screen. It works on the
 * fragment's shared viewModel and binding, and here only the two URL branches mark the post as
 * seen.
 */
package app.dynamic.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;

public class DynamicDetailReceiver implements DynamicDetailCallback {

    public final DynamicFragment fragment;

    public DynamicDetailReceiver(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(DynamicDetailModel_Save selectedPost) {
        // With a web URL, the view type decides: webview_inapp loads it in the fragment's web
        // view, webview_out hands it to an external viewer, and any other view type marks the post
        // seen but shows nothing.
        if (selectedPost.getWebUrl() != null && !selectedPost.getWebUrl().isEmpty()) {
            fragment.viewModel.addSeen(selectedPost.getId());
            if ("webview_inapp".equalsIgnoreCase(selectedPost.getViewType())) {

                fragment.binding.webView.setVisibility(View.VISIBLE);
                fragment.binding.webView.loadUrl(selectedPost.getWebUrl());
            } else if ("webview_out".equalsIgnoreCase(selectedPost.getViewType())) {
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(selectedPost.getWebUrl())));
            }
        } else if (selectedPost.getUrl() != null && !selectedPost.getUrl().isEmpty()) {
            fragment.viewModel.addSeen(selectedPost.getId());
            fragment.binding.webView.setVisibility(View.VISIBLE);
            fragment.binding.webView.loadUrl(selectedPost.getUrl());
        } else if (selectedPost.getPostType() != null && !selectedPost.getPostType().isEmpty()) {
            DynamicFragment.handleAction(fragment, selectedPost, selectedPost.getPostType());
        } else if (selectedPost.getSetting() != null && selectedPost.getSetting().contains("postType")) {
            // Spaces and then the key are removed, so postType = video becomes video; any other
            // text in the setting stays in the result.
            String postType = selectedPost.getSetting().replace(" ", "").replace("postType=", "");
            DynamicFragment.handleAction(fragment, selectedPost, postType);
        } else {
            fragment.openDetail(selectedPost);
        }
    }
}
