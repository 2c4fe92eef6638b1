/*
 * Shows a list of detail records in a RecyclerView, one data-bound card per record, with the card
 * title filled from the record's HTML content. onCreateViewHolder inflates one binding per holder,
 * and onBindViewHolder passes the position to the holder's bind, which reads the adapter's shared
 * details list. When the record's view type is set, or its view_type contains "complex", the text
 * between the "&%" and "%&" markers is removed from the rendered text. Otherwise the styled HTML
 * is shown as it is. The card button hands the record to the hosting MainActivity.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

import app.databinding.CardPostItemBinding;
import app.util2.ToastUtils;

import java.util.List;
import androidx.core.text.HtmlCompat;

public class DetailAdapter extends RecyclerView.Adapter {
    /**
     * The constructor keeps the caller's list reference, so the caller's later changes appear only
     * after the adapter is notified of them.
     */
    public List<DynamicDetailModel_Save> details;

    public DetailAdapter(List<DynamicDetailModel_Save> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CardPostItemBinding binding = CardPostItemBinding.inflate(layoutInflater, parent, false);
        // Every row is inflated from the same layout, whatever viewType RecyclerView passes.
        return new DetailViewHolder(binding, viewType);
    }

    public class DetailViewHolder extends BaseViewHolder {

        public CardPostItemBinding binding;

        public DetailViewHolder(CardPostItemBinding binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.setDetail(details.get(position));
            // A row with null or empty content gets no title text here, so its title is whatever
            // setDetail bound on the line above.
            if (details.get(position).getContent() != null && !details.get(position).getContent().isEmpty()) {
                String content = details.get(position).getContent();
                if (details.get(position).getViewType() != null && !details.get(position).getViewType().isEmpty()) {
                    CharSequence spanned = HtmlCompat.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
                    // toString drops the HTML spans so the markers can be found as plain text. The
                    // text later set with the SPANNABLE buffer type therefore carries no styling.
                    String text = spanned.toString();
                    // Example: for "A &%x%& B", if extractBetween returns ["x"], removing the
                    // markers gives "A x B", and removing each item then gives "A  B".
                    String[] highlights = ToastUtils.extractBetween(text, "&%", "%&");
                    text = text.replace("%&", "");
                    text = text.replace("&%", "");
                    if (highlights != null) {
                        if (highlights.length > 0) {
                            for (String item : highlights) {
                                // String.replace removes every occurrence of the item anywhere in
                                // the text, not only the one that sat between the markers.
                                text = text.replace(item, "");
                            }
                        }
                    }
                    binding.titleText.setText(text, TextView.BufferType.SPANNABLE);

                } else if (details.get(position).getView_type() != null && details.get(position).getView_type().contains("complex")) {
                    CharSequence spanned = HtmlCompat.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
                    String text = spanned.toString();
                    String[] highlights = ToastUtils.extractBetween(text, "&%", "%&");
                    text = text.replace("%&", "");
                    text = text.replace("&%", "");
                    if (highlights != null) {
                        if (highlights.length > 0) {
                            for (String item : highlights) {
                                text = text.replace(item, "");
                            }
                        }
                    }
                    binding.titleText.setText(text, TextView.BufferType.SPANNABLE);
                } else {

                    // In this branch the spans from fromHtml are kept, so bold, links and similar
                    // styling stay visible.
                    binding.titleText.setText(HtmlCompat.fromHtml(content, Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);
                }
            }

            // The click looks up the record by the position captured when bind ran. It casts the
            // view's context to MainActivity, so a host of any other type throws
            // ClassCastException.
            binding.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) binding.getRoot().getContext()).openDynamicDetail(details.get(position), false);
                }
            });
            // Applies setDetail at once rather than on the next frame, so the row is complete
            // before RecyclerView measures it.
            binding.executePendingBindings();
        }
    }

}
