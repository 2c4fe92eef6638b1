/*
 * Renders server-provided main buttons either as circles or as rectangular cards, with the style
 * chosen once for the whole adapter by viewType. Each row loads its icon through ImageLoader, may
 * tint it with the theme text color, and sets its title; a rectangular card may also take its
 * width from the item's width ratio. A click goes straight to callback with the item, unless the
 * item carries a server message. In that case a one-button dialog is shown first, and the item
 * reaches callback only when that button is pressed. The dialog is held in the holder's dialog
 * field so the nested dismiss listener can close it.
 */
package app.adapter;

import app.util.AppUtils;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseViewHolder;
import app.databinding.MainButtonBoxBinding;
import app.databinding.MainButtonRowBinding;
import app.prefs.PrefsHelper;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.MainButtonsCallback;

import java.util.List;
import androidx.core.content.ContextCompat;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MainButtonsAdapter extends RecyclerView.Adapter {

    public List<MainButtonsModel> items;
    public MainButtonsCallback callback;
    /**
     * Compared case-insensitively with "circle"; any other non-null value gives rectangular cards.
     */
    public String viewType;

    public MainButtonsAdapter(String viewType, List<MainButtonsModel> items, MainButtonsCallback callback) {
        this.items = items;
        this.viewType = viewType;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 means the item has no width ratio and type 1 means it has one. onCreateViewHolder
        // ignores this value and picks the layout from viewType alone. Because RecyclerView pools
        // views by type, a card sized by a ratio is not reused for a row without one.
        if (items.get(position).getWidthRatio() == null || items.get(position).getWidthRatio().isEmpty()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder) viewHolder).bind(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder holder;
        // The layout is chosen by the adapter's viewType string, not by the row's view type i.
        if (viewType.equalsIgnoreCase("circle")) {
            MainButtonRowBinding binding = MainButtonRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                    viewGroup, false);
            holder = new MainButtonsAdapter.CircleButtonViewHolder(binding);
        } else {
            MainButtonBoxBinding binding = MainButtonBoxBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                    viewGroup, false);
            holder = new MainButtonsAdapter.RectButtonViewHolder(binding);
        }

        return holder;
    }

    public class CircleButtonViewHolder extends BaseViewHolder {

        public MainButtonRowBinding binding;
        public Dialog dialog;

        public CircleButtonViewHolder(MainButtonRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        @Override
        public void bind(int position) {

            // A gray flag of "1", in any case, tints the icon with the night or day text color.
            // Otherwise the tint is cleared, so a recycled row drops any earlier one.
            if (items.get(position).getGrayImage() != null &&
                    items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                if (PrefsHelper.isNightModeState()) {
                    binding.iconImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                } else {
                    binding.iconImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                binding.iconImage.clearColorFilter();
            }

            // A null or empty title clears the label, so a recycled row does not keep an old
            // title.
            if (items.get(position).getTitle() != null && !items.get(position).getTitle().isEmpty()) {
                binding.labelText.setText(items.get(position).getTitle());
            } else {
                binding.labelText.setText("");
            }

            // Each bind creates a new listener that captures this holder and the bound position.
            binding.buttonContainer.setOnClickListener(new MainButtonsAdapter.CircleButtonViewHolder.CircleButtonClickListener(this, position));
            // The color filter set above stays on the ImageView, so it also applies to the image
            // loaded here.
            ImageLoader.getInstance().displayImage(items.get(position).getImage(), binding.iconImage);

            binding.executePendingBindings();
        }

        class CircleButtonClickListener implements View.OnClickListener {

            private final int position;
            private final CircleButtonViewHolder holder;

            CircleButtonClickListener(CircleButtonViewHolder holder, int position) {
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // With a non-empty server message, the dialog's button shows serverMessageButton,
                // or the laterText string when that is null. The callback is left to the dismiss
                // listener.
                if (items.get(position).getServerMessage() != null && !items.get(position).getServerMessage().isEmpty()) {
                    holder.dialog = AppUtils.createOneButtonDialog(holder.binding.getRoot().getContext(),
                            items.get(position).getServerMessage(),
                            items.get(position).getServerMessageButton() != null ? items.get(position).getServerMessageButton() :
                                    holder.binding.getRoot().getContext().getString(R.string.laterText),
                            new CircleDismissListener(this),
                            false);
                    holder.dialog.show();
                } else {
                    callback.onReceive(items.get(position));
                }
            }

            class CircleDismissListener implements View.OnClickListener {

                private final CircleButtonClickListener clickListener;

                CircleDismissListener(CircleButtonClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onClick(View v) {
                    // One button press both closes the dialog and reports the item the click was
                    // bound to.
                    clickListener.holder.dialog.dismiss();
                    callback.onReceive(items.get(clickListener.position));
                }

            }
        }
    }

    public class RectButtonViewHolder extends BaseViewHolder {

        public MainButtonBoxBinding binding;
        public Dialog dialog;

        public RectButtonViewHolder(MainButtonBoxBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        @Override
        public void bind(int position) {
            ViewGroup.LayoutParams layoutParams = binding.card.getLayoutParams();
            // The width is 50dp in pixels times the ratio, truncated to int. At 2 pixels per dp, a
            // ratio of "1.5" gives 100 × 1.5 = 150px.
            float minDimension = AppUtils.dpToPxFloat(50.0F);
            // A set ratio must be a number string: text that isn't a number throws here. A missing
            // ratio keeps the card's current width.
            if (items.get(position).getWidthRatio() != null && !items.get(position).getWidthRatio().isEmpty()) {
                layoutParams.width = (int) (minDimension * Float.parseFloat(items.get(position).getWidthRatio()));
            }

            // The tint and title rules here match the circle holder.
            if (items.get(position).getGrayImage() != null &&
                    items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                if (PrefsHelper.isNightModeState()) {
                    binding.icon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                } else {
                    binding.icon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                binding.icon.clearColorFilter();
            }

            if (items.get(position).getTitle() != null && !items.get(position).getTitle().isEmpty()) {
                binding.label.setText(items.get(position).getTitle());
            } else {
                binding.label.setText("");
            }

            binding.buttonContainer.setOnClickListener(new MainButtonsAdapter.RectButtonViewHolder.RectButtonClickListener(this, position));
            ImageLoader.getInstance().displayImage(items.get(position).getImage(), binding.icon);

            binding.executePendingBindings();
        }

        class RectButtonClickListener implements View.OnClickListener {

            private final int position;
            private final RectButtonViewHolder holder;

            RectButtonClickListener(RectButtonViewHolder holder, int position) {
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // This is the same dialog-then-callback flow as CircleButtonClickListener: the
                // callback runs at once only when there is no server message.
                if (items.get(position).getServerMessage() != null && !items.get(position).getServerMessage().isEmpty()) {
                    holder.dialog = AppUtils.createOneButtonDialog(holder.binding.getRoot().getContext(),
                            items.get(position).getServerMessage(),
                            items.get(position).getServerMessageButton() != null ? items.get(position).getServerMessageButton() :
                                    holder.binding.getRoot().getContext().getString(R.string.laterText),
                            new RectDismissListener(this),
                            false);
                    holder.dialog.show();
                } else {
                    callback.onReceive(items.get(position));
                }
            }

            class RectDismissListener implements View.OnClickListener {

                private final RectButtonClickListener clickListener;

                RectDismissListener(RectButtonClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onClick(View v) {
                    // The dialog is closed and the item bound to this click is reported, as in the
                    // circle variant.
                    clickListener.holder.dialog.dismiss();
                    callback.onReceive(items.get(clickListener.position));
                }

            }
        }
    }
}
