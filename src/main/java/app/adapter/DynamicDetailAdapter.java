/*
 * Turns a list of DynamicDetailModel_Save records into RecyclerView rows, using one layout style
 * that the constructor's style string chooses for the whole list. getItemViewType maps that string
 * to an int from 1 to 19. onCreateViewHolder maps the int to a holder class with its flags and
 * line limit, and onBindViewHolder hands the position to that holder's bind. Every holder reads
 * the adapter's shared items list and sends the tapped record to the shared callback. Text rows
 * may strip marked parts from HTML content, image rows may tint thumbnails, and product rows
 * format price, discount, a price override and a stock state.
 */
package app.adapter;

import app.util.AppUtils;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailCallback;

import app.ui.holder.BaseViewHolder;
import app.databinding.GridTileBinding;
import app.databinding.RowProductGridBinding;
import app.databinding.DynamicGridItemBinding;
import app.databinding.ProductListItemBinding;
import app.databinding.ProductListRowBinding;
import app.databinding.RowDynamicListBinding;
import app.databinding.DynamicListRowBinding;
import app.databinding.DynamicListRowBinding2;
import app.databinding.DynamicListRowBinding3;
import app.databinding.DynamicListRowBinding4;
import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

import java.util.List;
import androidx.core.text.HtmlCompat;

/**
 * Each holder below is a non-static inner class, so its bind reads items and callback straight
 * from the adapter instance that created it; replacing either field changes what later binds of
 * existing holders see.
 */
public class DynamicDetailAdapter extends RecyclerView.Adapter {

    /**
     * Read by getItemCount and by every bind through items.get(position). It must be non-null, and
     * its indexes must match the positions RecyclerView asks for.
     */
    public List<DynamicDetailModel_Save> items;
    /**
     * One style key for the whole list, not per item. getItemViewType switches on it, so a null
     * value throws NullPointerException there, and an unknown key falls back to the plain title
     * row.
     */
    public String viewType;
    /**
     * Receives the whole record of the tapped row from each holder's click listener. It is called
     * without a null check, so it must be set before rows can be tapped.
     */
    public DynamicDetailCallback callback;


    /**
     * Stores the caller's list reference, so later changes to that list are what getItemCount and
     * bind read.
     */
    public DynamicDetailAdapter(List<DynamicDetailModel_Save> items, String viewType, DynamicDetailCallback callback) {
        this.items = items;
        this.callback = callback;
        this.viewType = viewType;
    }

    /**
     * Returns the size of items directly; an empty list shows no rows, and a null list throws
     * here.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ignores position, so every row of one adapter gets the same type. LIST_* keys give 1 to 7,
     * GRID_* keys give 8 to 15 and PRODUCT_* keys give 16 to 19. Example: GRID_3C_TCP gives 15,
     * which onCreateViewHolder turns into a GridDetailHolder showing content in up to five lines.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case "LIST_T":
                return 1;
            case "LIST_TD":
                return 2;
            case "LIST_TC":
                return 3;
            case "LIST_TDI":
                return 4;
            case "LIST_TDP":
                return 5;
            case "LIST_TCI":
                return 6;
            case "LIST_TCP":
                return 7;
            case "GRID_2C_TDI":
                return 8;
            case "GRID_3C_TDI":
                return 9;
            case "GRID_2C_TDP":
                return 10;
            case "GRID_3C_TDP":
                return 11;
            case "GRID_2C_TCI":
                return 12;
            case "GRID_3C_TCI":
                return 13;
            case "GRID_2C_TCP":
                return 14;
            case "GRID_3C_TCP":
                return 15;
            case "PRODUCT_VLIST_TCP":
                return 16;
            case "PRODUCT_VLIST_TDP":
                return 17;
            case "PRODUCT_VLIST_TP":
                return 18;
            case "PRODUCT_HLIST":
                return 19;
            // Any key not listed above, including an empty string, is treated like LIST_T.
            default:
                return 1;
        }
    }

    /**
     * Builds the holder for the int that getItemViewType returned. Each case inflates its binding
     * against parent without attaching it, as RecyclerView requires, and picks the holder's flags
     * and line limit.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder h;
        switch (viewType) {
            // default sits on top of case 1 with no break, so an unexpected int also gets the
            // title-only list row and h is assigned on every path.
            default:
            case 1: {
                DynamicListRowBinding2 m = DynamicListRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The arguments are showShortDescription, showContent and maxLines. Type 1 shows
                // only the title, type 2 adds a one-line short description, and type 3 shows HTML
                // content in up to five lines.
                h = new ListItemHolder(m, false, false, 1);
                break;
            }
            case 2: {
                DynamicListRowBinding2 m = DynamicListRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new ListItemHolder(m, true, false, 1);
                break;
            }
            case 3: {
                DynamicListRowBinding2 m = DynamicListRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new ListItemHolder(m, true, true, 5);
                break;
            }
            // Type 4 uses ListDescImageHolder and type 5 uses ListDescHolder; neither takes a line
            // limit, and neither sets one in code.
            case 4: {
                DynamicListRowBinding3 m = DynamicListRowBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new ListDescImageHolder(m);
                break;
            }
            case 5: {
                DynamicListRowBinding4 m = DynamicListRowBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new ListDescHolder(m);
                break;
            }
            // Types 6 and 7 show the content text, capped at five lines, next to a thumbnail,
            // using two different row layouts.
            case 6: {
                RowDynamicListBinding m = RowDynamicListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new ListContentImageHolder(m, 5);
                break;
            }
            case 7: {
                DynamicListRowBinding m = DynamicListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new ListContentHolder(m, 5);
                break;
            }
            // The two-column and three-column keys build the identical holder, so the column count
            // is not decided in this adapter. GridImageHolder without content shows the short
            // description on one line.
            case 8:
            case 9: {
                GridTileBinding m = GridTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new GridImageHolder(m, false, 1);
                break;
            }
            // Codes 10 and 11 use GridDetailHolder on the DynamicGridItemBinding tile with a
            // one-line short description.
            case 10:
            case 11: {
                DynamicGridItemBinding m = DynamicGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new GridDetailHolder(m, false, 1);
                break;
            }
            // Codes 12 to 15 pass showContent true with a five-line limit, so these tiles show the
            // cleaned content instead of the short description.
            case 12:
            case 13: {
                GridTileBinding m = GridTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new GridImageHolder(m, true, 5);
                break;
            }
            case 14:
            case 15: {
                DynamicGridItemBinding m = DynamicGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new GridDetailHolder(m, true, 5);
                break;
            }
            // Types 16 and 17 share ProductListItemBinding but differ in bind. Type 16 shows HTML
            // content and type 17 shows the short description, and their price steps run in
            // different orders.
            case 16: {
                ProductListItemBinding m = ProductListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new VerticalProductContentHolder(m);
                break;
            }
            case 17: {
                ProductListItemBinding m = ProductListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new VerticalProductDescHolder(m);
                break;
            }
            // Types 18 and 19 show title, label, thumbnail and price, and no description text.
            case 18: {
                ProductListRowBinding m = ProductListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new ProductPriceHolder(m);
                break;
            }
            case 19: {
                RowProductGridBinding m = RowProductGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                h = new HorizontalProductHolder(m);
                break;
            }
        }
        return h;
    }

    /**
     * The cast holds because each holder created in onCreateViewHolder extends BaseViewHolder. All
     * per-row work, including resetting state left on recycled views, happens in bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((BaseViewHolder) holder).bind(position);
    }

    /**
     * Plain list row whose second line depends on the two flags. showContent is checked first, so
     * when both are true, as for type 3, the short description is never shown.
     */
    public class ListItemHolder extends BaseViewHolder {
        public DynamicListRowBinding2 binding;
        public boolean showShortDescription;
        public boolean showContent;
        public int maxLines;

        public ListItemHolder(DynamicListRowBinding2 binding, boolean showShortDescription, boolean showContent, int maxLines) {
            super(binding.getRoot());
            this.binding = binding;
            this.showShortDescription = showShortDescription;
            this.showContent = showContent;
            this.maxLines = maxLines;
        }

        /**
         * Every branch sets titleText's visibility explicitly, because the row may be recycled
         * from an item that took a different branch.
         */
        @Override
        public void bind(int position) {

            // The title goes into subtitleText and the second line into titleText, following the
            // binding's names as they stand.
            binding.subtitleText.setText(items.get(position).getTitle());
            if (showContent) {
                if (items.get(position).getContent() != null && !items.get(position).getContent().isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    String m = items.get(position).getContent();
                    // Any non-empty getViewType value, or a getView_type containing complex, leads
                    // to the same marker cleanup. Only records matching neither keep their HTML
                    // styling. These are two different getters, and getViewType is checked first.
                    if (items.get(position).getViewType() != null && !items.get(position).getViewType().isEmpty()) {
                        // drop the "&%...%&" marked parts and the markers themselves
                        String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                        // The marked pieces are looked up in tmpString before any marker is
                        // removed. When res is null or empty, cleanStr ends up as tmpString with
                        // only the bare markers taken out.
                        String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                        // Markers are removed before the marked pieces, and replace removes every
                        // occurrence of a piece, including identical text outside the markers.
                        // Example, taking res as [x]: Hi &%x%& box becomes Hi x box here, and then
                        // Hi  bo after x is removed.
                        String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                        if (res != null && res.length > 0) {
                            for (String item : res) {
                                cleanStr = cleanStr.replace(item, "");
                            }
                        }
                        // fromHtml(...).toString() has already dropped all styling, so this
                        // cleaned text shows without styling even though BufferType.SPANNABLE is
                        // passed.
                        binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                    } else if (items.get(position).getView_type() != null && items.get(position).getView_type().contains("complex")) {
                        // Same cleanup as the branch above; it is reached only when getViewType is
                        // null or empty.
                        String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                        String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                        String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                        if (res != null && res.length > 0) {
                            for (String item : res) {
                                cleanStr = cleanStr.replace(item, "");
                            }
                        }
                        binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                    } else {
                        // In this holder, only this path passes the Spanned from fromHtml with
                        // flag value 63 straight to the view, so its styling spans survive.
                        binding.titleText.setText(HtmlCompat.fromHtml(m, 63), TextView.BufferType.SPANNABLE);
                    }
                    // maxLines is 5 here, because type 3 is the only type built with showContent
                    // true for this holder.
                    binding.titleText.setMaxLines(maxLines);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            } else if (showShortDescription) {
                // Reached only for type 2. A null or empty short description hides titleText,
                // leaving the title alone.
                if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(items.get(position).getShort_description());
                    // Type 2 has maxLines 1, so a longer short description is cut with an ellipsis
                    // at the end. The flags are set once per holder, so this ellipsize never
                    // reaches a content row.
                    binding.titleText.setMaxLines(maxLines);
                    binding.titleText.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            } else {
                // Type 1: the row shows the title alone.
                binding.titleText.setVisibility(View.GONE);
            }

            // A new listener is set on every bind and captures this bind's position, so a tap
            // reads items.get(position) at click time. If the list changes without a rebind, the
            // callback receives whatever record now sits at that index.
            binding.rowCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });

            // Applies the binding's pending changes now rather than on the next frame, so a
            // recycled row does not briefly show the previous item's values.
            binding.executePendingBindings();

        }
    }

    /**
     * Content row with a thumbnail. The text comes from the content field, cleaned as in
     * ListItemHolder, and the image may be tinted by the gray-image rules.
     */
    public class ListContentImageHolder extends BaseViewHolder {
        public RowDynamicListBinding binding;
        public int maxLines;

        public ListContentImageHolder(RowDynamicListBinding binding, int maxLines) {
            super(binding.getRoot());
            this.binding = binding;
            this.maxLines = maxLines;
        }

        @Override
        public void bind(int position) {
            // The title goes to textView2 and the content goes to name.
            binding.textView2.setText(items.get(position).getTitle());
            if (items.get(position).getContent() != null && !items.get(position).getContent().isEmpty()) {
                // Visibility is set here and in the else below, because the view may be recycled
                // from an item without content.
                binding.name.setVisibility(View.VISIBLE);
                String m = items.get(position).getContent();
                if (items.get(position).getViewType() != null && !items.get(position).getViewType().isEmpty()) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.name.setText(cleanStr, TextView.BufferType.SPANNABLE);

                } else if (items.get(position).getView_type() != null && items.get(position).getView_type().contains("complex")) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.name.setText(cleanStr, TextView.BufferType.SPANNABLE);
                } else {
                    binding.name.setText(HtmlCompat.fromHtml(m, 63), TextView.BufferType.SPANNABLE);
                }
                // maxLines is 5, from onCreateViewHolder, and no ellipsize is set here.
                binding.name.setMaxLines(maxLines);
            } else binding.name.setVisibility(View.GONE);
            // ImageLoader loads the thumbnail URL into the view. The tint steps below run right
            // away, and an ImageView's color filter also applies to a drawable that arrives later.
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.thumb);
            // A recycled view may carry the previous item's tint, so it is cleared first; without
            // this, an item that is not gray could appear tinted.
            binding.thumb.clearColorFilter();
            // A non-empty grayImage decides alone: 1, in any letter case, tints, and any other
            // value leaves the image as it is without reading previewType. The previewType test
            // below applies only when grayImage is null or empty.
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    // SRC_ATOP paints the color over every pixel that is not transparent, so the
                    // thumbnail becomes a flat shape in darkTextColor in night mode and in
                    // lightTextColor otherwise. The mode is read from PrefsHelper at bind time.
                    if (PrefsHelper.isNightModeState())
                        binding.thumb.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.thumb.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                // The condition above lower-cases previewType, drops all spaces and the text
                // grayimage=, then requires exactly 1; to remain. Example: GrayImage = 1; gives 1;
                // and tints. grayimage=1 gives 1, and grayimage=1;x=2; gives 1;x=2;, so neither of
                // those tints.
                if (PrefsHelper.isNightModeState())
                    binding.thumb.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.thumb.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }

            // Taps are registered on thumbCard, not on the row root.
            binding.thumbCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Same content text and tint rules as ListContentImageHolder, on the DynamicListRowBinding
     * layout, with the click on cardView.
     */
    public class ListContentHolder extends BaseViewHolder {
        public DynamicListRowBinding binding;
        public int maxLines;

        public ListContentHolder(DynamicListRowBinding binding, int maxLines) {
            super(binding.getRoot());
            this.binding = binding;
            this.maxLines = maxLines;
        }

        @Override
        public void bind(int position) {

            // The title fills subtitleText, and the cleaned content fills titleText, capped at
            // maxLines, which is 5 for type 7.
            binding.subtitleText.setText(items.get(position).getTitle());
            if (items.get(position).getContent() != null && !items.get(position).getContent().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                String m = items.get(position).getContent();
                if (items.get(position).getViewType() != null && !items.get(position).getViewType().isEmpty()) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                } else if (items.get(position).getView_type() != null && items.get(position).getView_type().contains("complex")) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                } else
                    binding.titleText.setText(HtmlCompat.fromHtml(m, 63), TextView.BufferType.SPANNABLE);
                binding.titleText.setMaxLines(maxLines);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            // Thumbnail load, tint reset and gray rules follow the same order as in the other
            // image rows, with thumbnailImage as the target.
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.thumbnailImage);
            binding.thumbnailImage.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.thumbnailImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.thumbnailImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.thumbnailImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.thumbnailImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Short-description row with a thumbnail. The description is set as plain text, with no HTML
     * handling and no line limit or ellipsize from code.
     */
    public class ListDescHolder extends BaseViewHolder {
        public DynamicListRowBinding4 binding;

        public ListDescHolder(DynamicListRowBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            binding.subtitleText.setText(items.get(position).getTitle());
            // A null or empty short description hides titleText, so the row keeps only the title.
            if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getShort_description());
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            // Same gray-image rules as the content rows, applied to thumbnail after its tint is
            // cleared.
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.thumbnail);
            binding.thumbnail.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }
            // Taps are registered on card.
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Same as ListDescHolder, but bound to DynamicListRowBinding3, with image as the thumbnail
     * view and cardView taking taps.
     */
    public class ListDescImageHolder extends BaseViewHolder {
        public DynamicListRowBinding3 binding;

        public ListDescImageHolder(DynamicListRowBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            binding.subtitleText.setText(items.get(position).getTitle());
            if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getShort_description());
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.image);
            binding.image.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Grid tile whose text line shows content when showContent is true (codes 12 and 13) and the
     * short description otherwise (codes 8 and 9). Unlike ListItemHolder, there is no title-only
     * mode: the text line is hidden only when the chosen field is empty.
     */
    public class GridImageHolder extends BaseViewHolder {
        public GridTileBinding binding;
        public boolean showContent;
        public int maxLines;

        public GridImageHolder(GridTileBinding binding, boolean showContent, int maxLines) {
            super(binding.getRoot());
            this.binding = binding;
            this.showContent = showContent;
            this.maxLines = maxLines;

        }

        @Override
        public void bind(int position) {

            // The title goes to captionText, and titleText carries the second line.
            binding.captionText.setText(items.get(position).getTitle());
            if (showContent) {
                if (items.get(position).getContent() != null && !items.get(position).getContent().isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    String m = items.get(position).getContent();
                    if (items.get(position).getViewType() != null && !items.get(position).getViewType().isEmpty()) {
                        String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                        String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                        String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                        if (res != null && res.length > 0) {
                            for (String item : res) {
                                cleanStr = cleanStr.replace(item, "");
                            }
                        }
                        binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                    } else if (items.get(position).getView_type() != null && items.get(position).getView_type().contains("complex")) {
                        String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                        String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                        String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                        if (res != null && res.length > 0) {
                            for (String item : res) {
                                cleanStr = cleanStr.replace(item, "");
                            }
                        }
                        binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                    } else
                        binding.titleText.setText(HtmlCompat.fromHtml(m, 63), TextView.BufferType.SPANNABLE);
                    // maxLines is 5 here, since showContent is true only for codes 12 and 13.
                    binding.titleText.setMaxLines(maxLines);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            } else {
                // showContent is set once per holder, so a recycled tile always takes the same
                // branch, and the ellipsize set below never reaches content text.
                if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(items.get(position).getShort_description());
                    // Codes 8 and 9 pass maxLines 1, so the short description is one line with an
                    // ellipsis.
                    binding.titleText.setMaxLines(maxLines);
                    binding.titleText.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }

            // Image tint follows the list rows' rules, on imageView.
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.imageView);
            binding.imageView.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Grid tile like GridImageHolder, on DynamicGridItemBinding. It writes the second line into
     * labelText and the thumbnail into avatarImage.
     */
    public class GridDetailHolder extends BaseViewHolder {
        public DynamicGridItemBinding binding;
        public boolean showContent;
        public int maxLines;

        public GridDetailHolder(DynamicGridItemBinding binding, boolean showContent, int maxLines) {
            super(binding.getRoot());
            this.binding = binding;
            this.showContent = showContent;
            this.maxLines = maxLines;

        }

        @Override
        public void bind(int position) {

            binding.subtitleText.setText(items.get(position).getTitle());
            // showContent is true for codes 14 and 15, with five lines. It is false for codes 10
            // and 11, which show one ellipsized line.
            if (showContent) {
                if (items.get(position).getContent() != null && !items.get(position).getContent().isEmpty()) {
                    binding.labelText.setVisibility(View.VISIBLE);
                    String m = items.get(position).getContent();
                    if (items.get(position).getViewType() != null && !items.get(position).getViewType().isEmpty()) {
                        String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                        String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                        String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                        if (res != null && res.length > 0) {
                            for (String item : res) {
                                cleanStr = cleanStr.replace(item, "");
                            }
                        }
                        binding.labelText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                    } else if (items.get(position).getView_type() != null && items.get(position).getView_type().contains("complex")) {
                        String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                        String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                        String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                        if (res != null && res.length > 0) {
                            for (String item : res) {
                                cleanStr = cleanStr.replace(item, "");
                            }
                        }
                        binding.labelText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                    } else
                        binding.labelText.setText(HtmlCompat.fromHtml(m, 63), TextView.BufferType.SPANNABLE);
                    binding.labelText.setMaxLines(maxLines);
                } else {
                    binding.labelText.setVisibility(View.GONE);
                }
            } else {
                if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                    binding.labelText.setVisibility(View.VISIBLE);
                    binding.labelText.setText(items.get(position).getShort_description());
                    binding.labelText.setMaxLines(maxLines);
                    binding.labelText.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    binding.labelText.setVisibility(View.GONE);
                }
            }

            // Same gray rules as the other tiles: previewType matters only when grayImage is null
            // or empty.
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.avatarImage);
            binding.avatarImage.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Product row for PRODUCT_VLIST_TCP: title, optional label badge, HTML content, tinted
     * thumbnail, then price, discount, price override and stock. Each of these later steps may
     * rewrite textFour or textTwo after an earlier step set them.
     */
    public class VerticalProductContentHolder extends BaseViewHolder {
        public ProductListItemBinding binding;

        public VerticalProductContentHolder(ProductListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            // The title goes to textFive. A non-empty label shows frameLayout with the label in
            // textOne; otherwise the whole frame is hidden.
            binding.textFive.setText(items.get(position).getTitle());
            if (items.get(position).getLabel() != null && !items.get(position).getLabel().isEmpty()) {
                binding.frameLayout.setVisibility(View.VISIBLE);
                binding.textOne.setText(items.get(position).getLabel());
            } else binding.frameLayout.setVisibility(View.GONE);


            // Content uses the same marker cleanup as the list rows, and titleText is capped at
            // two lines.
            if (items.get(position).getContent() != null && !items.get(position).getContent().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                String m = items.get(position).getContent();
                if (items.get(position).getViewType() != null && !items.get(position).getViewType().isEmpty()) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                } else if (items.get(position).getView_type() != null && items.get(position).getView_type().contains("complex")) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                } else
                    binding.titleText.setText(HtmlCompat.fromHtml(m, 63), TextView.BufferType.SPANNABLE);


                // In this holder the showPrice block runs before the price block below, so a
                // non-zero price later overwrites the showPrice text in textFour. Its visibility
                // settings stay. Inventory is checked after the price block, only when content is
                // present.
                if (items.get(position).getShowPrice() != null) {
                    // showPrice exactly 0 hides both price views. Any other non-null value, even
                    // an empty string, shows textFour with that text and hides textTwo.
                    if (items.get(position).getShowPrice().equals("0")) {
                        binding.textFour.setVisibility(View.GONE);
                        binding.textTwo.setVisibility(View.GONE);
                    } else {
                        binding.textFour.setVisibility(View.VISIBLE);
                        binding.textFour.setText(items.get(position).getShowPrice());
                        binding.textTwo.setVisibility(View.GONE);
                    }
                } else {
                    // A null showPrice shows both price views and leaves their text to the price
                    // block below. When content is empty this whole step is skipped, so both views
                    // keep the visibility left by the view's previous binding.
                    binding.textFour.setVisibility(View.VISIBLE);
                    binding.textTwo.setVisibility(View.VISIBLE);
                }

                // The two-line cap is written here rather than passed in, unlike in the list
                // holders.
                binding.titleText.setMaxLines(2);
            } else binding.titleText.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.imageView);
            binding.imageView.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }


            // Price steps: a null or negative price empties both texts and hides the discount
            // frame; 0 writes the constant zero-price label; a positive price writes getNetPrice
            // formatted with separators.
            if (items.get(position).getPrice() != null && items.get(position).getPrice() >= 0) {
                if (items.get(position).getPrice() == 0) {
                    binding.textFour.setText("رایگان");
                } else {
                    // Example: price 50000 with off 5000 gives getNetPrice (50000 - 5000) / 10 =
                    // 4500, which AppUtils formats with separators.
                    binding.textFour.setText(AppUtils.formatLongWithSeparators(getNetPrice(items.get(position)), true));
                }
                if (items.get(position).getOff() != null && items.get(position).getOff() > 0) {
                    // The struck-through original is price / 10 as a float, so price 50000 shows
                    // 5000 next to the 4500 net. With price 0 and off above 0, this still writes a
                    // struck 0.
                    binding.textTwo.setText(AppUtils.formatFloatWithSeparators((float) items.get(position).getPrice() / 10, true));
                    // The strike-through flag is only ever added, never removed. When there is no
                    // discount the text is emptied instead, so a flag left on a recycled view
                    // shows nothing.
                    binding.textTwo.setPaintFlags(binding.textTwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (items.get(position).getOffDesc() != null && !items.get(position).getOffDesc().isEmpty()) {
                        binding.frameTwo.setVisibility(View.VISIBLE);
                        // offDesc is shown as it is with a percent sign appended; for example, 10
                        // becomes 10%. It is not derived from off.
                        binding.textThree.setText(items.get(position).getOffDesc() + "%");
                    } else {
                        binding.frameTwo.setVisibility(View.GONE);
                    }

                } else {
                    // No discount: the old-price text is blanked and the discount frame hidden, so
                    // a recycled row drops the previous item's discount.
                    binding.frameTwo.setVisibility(View.GONE);
                    binding.textTwo.setText("");
                }
            } else {
                // Both texts are emptied, but their visibility is left to the showPrice step.
                binding.textFour.setText("");
                binding.textTwo.setText("");
                binding.frameTwo.setVisibility(View.GONE);
            }
            // The stock check requires content, like the showPrice step. With content and
            // inventory 0, the constant stock label replaces any price text in textFour and
            // textTwo is hidden; a null inventory never triggers it.
            if (items.get(position).getContent() != null && !items.get(position).getContent().isEmpty()
                    && items.get(position).getInventory() != null && items.get(position).getInventory() == 0) {
                binding.textFour.setText("عدم موجودی");
                binding.textTwo.setVisibility(View.GONE);
            }

            // Taps are registered on cardView.
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Product row for PRODUCT_VLIST_TDP on the same layout as VerticalProductContentHolder. Here
     * the second line is the short description, and the price steps run in the order price,
     * showPrice, stock.
     */
    public class VerticalProductDescHolder extends BaseViewHolder {
        public ProductListItemBinding binding;

        public VerticalProductDescHolder(ProductListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            binding.textFive.setText(items.get(position).getTitle());
            if (items.get(position).getLabel() != null && !items.get(position).getLabel().isEmpty()) {
                binding.frameLayout.setVisibility(View.VISIBLE);
                binding.textOne.setText(items.get(position).getLabel());
            } else binding.frameLayout.setVisibility(View.GONE);


            // Unlike in the list rows, the short description here goes through the same HTML
            // marker cleanup as content.
            if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                String m = items.get(position).getShort_description();
                if (items.get(position).getViewType() != null && !items.get(position).getViewType().isEmpty()) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                } else if (items.get(position).getView_type() != null && items.get(position).getView_type().contains("complex")) {
                    String tmpString = HtmlCompat.fromHtml(m, 63).toString();
                    String[] res = ToastUtils.substringsBetween(tmpString, "&%", "%&");
                    String cleanStr = tmpString.replace("%&", "").replace("&%", "");
                    if (res != null && res.length > 0) {
                        for (String item : res) {
                            cleanStr = cleanStr.replace(item, "");
                        }
                    }
                    binding.titleText.setText(cleanStr, TextView.BufferType.SPANNABLE);
                } else
                    binding.titleText.setText(HtmlCompat.fromHtml(m, 63), TextView.BufferType.SPANNABLE);
                // The two-line cap is written here, as in the content variant.
                binding.titleText.setMaxLines(2);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.imageView);
            binding.imageView.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }


            // This price block matches the content variant's. It runs before showPrice here, so
            // the next step can overwrite its texts.
            if (items.get(position).getPrice() != null && items.get(position).getPrice() >= 0) {
                if (items.get(position).getPrice() == 0) {
                    binding.textFour.setText("رایگان");
                } else {
                    binding.textFour.setText(AppUtils.formatLongWithSeparators(getNetPrice(items.get(position)), true));
                }
                if (items.get(position).getOff() != null && items.get(position).getOff() > 0) {
                    binding.textTwo.setText(AppUtils.formatFloatWithSeparators((float) items.get(position).getPrice() / 10, true));
                    binding.textTwo.setPaintFlags(binding.textTwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (items.get(position).getOffDesc() != null && !items.get(position).getOffDesc().isEmpty()) {
                        binding.frameTwo.setVisibility(View.VISIBLE);
                        binding.textThree.setText(items.get(position).getOffDesc() + "%");
                    } else {
                        binding.frameTwo.setVisibility(View.GONE);
                    }

                } else {
                    binding.frameTwo.setVisibility(View.GONE);
                    binding.textTwo.setText("");
                }
            } else {
                binding.textFour.setText("");
                binding.textTwo.setText("");
                binding.frameTwo.setVisibility(View.GONE);
            }

            // Runs after the price block, so any showPrice other than 0 replaces the formatted net
            // price in textFour. Example: price 50000 with showPrice call ends with textFour
            // showing call and textTwo hidden.
            if (items.get(position).getShowPrice() != null) {
                if (items.get(position).getShowPrice().equals("0")) {
                    binding.textFour.setVisibility(View.GONE);
                    binding.textTwo.setVisibility(View.GONE);
                } else {
                    binding.textFour.setVisibility(View.VISIBLE);
                    binding.textFour.setText(items.get(position).getShowPrice());
                    binding.textTwo.setVisibility(View.GONE);
                }
            } else {
                binding.textFour.setVisibility(View.VISIBLE);
                binding.textTwo.setVisibility(View.VISIBLE);
            }

            // Checked last, and without the content condition used by the other product row. If
            // showPrice is also 0, textFour is already hidden, so the stock label is written into
            // a view that is not visible.
            if (items.get(position).getInventory() != null && items.get(position).getInventory() == 0) {
                binding.textFour.setText("عدم موجودی");
                binding.textTwo.setVisibility(View.GONE);
            }

            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Product row for PRODUCT_VLIST_TP on ProductListRowBinding, with no description. Its price
     * steps follow the same order as VerticalProductDescHolder.
     */
    public class ProductPriceHolder extends BaseViewHolder {
        public ProductListRowBinding binding;

        public ProductPriceHolder(ProductListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            // The title goes to discountText, and a non-empty label shows imageFrame with the
            // label in titleText; these are the binding's own names.
            binding.discountText.setText(items.get(position).getTitle());
            if (items.get(position).getLabel() != null && !items.get(position).getLabel().isEmpty()) {
                binding.imageFrame.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getLabel());
            } else binding.imageFrame.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.productImage);
            binding.productImage.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty() && items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                if (PrefsHelper.isNightModeState())
                    binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                else
                    binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
            }

            // storeText carries the net price or the zero-price label, priceText the struck
            // original, and badgeFrame with offText the discount description. The rules match the
            // other product rows.
            if (items.get(position).getPrice() != null && items.get(position).getPrice() >= 0) {
                if (items.get(position).getPrice() == 0) {
                    binding.storeText.setText("رایگان");
                } else {
                    binding.storeText.setText(AppUtils.formatLongWithSeparators(getNetPrice(items.get(position)), true));
                }
                if (items.get(position).getOff() != null && items.get(position).getOff() > 0) {
                    binding.priceText.setText(AppUtils.formatFloatWithSeparators((float) items.get(position).getPrice() / 10, true));
                    binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (items.get(position).getOffDesc() != null && !items.get(position).getOffDesc().isEmpty()) {
                        binding.badgeFrame.setVisibility(View.VISIBLE);
                        binding.offText.setText(items.get(position).getOffDesc() + "%");
                    } else {
                        binding.badgeFrame.setVisibility(View.GONE);
                    }

                } else {
                    binding.badgeFrame.setVisibility(View.GONE);
                    binding.priceText.setText("");
                }
            } else {
                binding.storeText.setText("");
                binding.priceText.setText("");
                binding.badgeFrame.setVisibility(View.GONE);
            }


            // showPrice overrides storeText after the price block; 0 hides both price texts.
            if (items.get(position).getShowPrice() != null) {
                if (items.get(position).getShowPrice().equals("0")) {
                    binding.storeText.setVisibility(View.GONE);
                    binding.priceText.setVisibility(View.GONE);
                } else {
                    binding.storeText.setVisibility(View.VISIBLE);
                    binding.storeText.setText(items.get(position).getShowPrice());
                    binding.priceText.setVisibility(View.GONE);
                }
            } else {
                binding.storeText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
            }

            // The stock label is applied last, on storeText, and hides priceText; if showPrice was
            // 0, the label stays hidden.
            if (items.get(position).getInventory() != null && items.get(position).getInventory() == 0) {
                binding.storeText.setText("عدم موجودی");
                binding.priceText.setVisibility(View.GONE);
            }


            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Product tile for PRODUCT_HLIST on RowProductGridBinding. Besides the shared price rules, it
     * resizes the product image according to which price texts remain visible.
     */
    public class HorizontalProductHolder extends BaseViewHolder {
        public RowProductGridBinding binding;

        public HorizontalProductHolder(RowProductGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            // The title goes to badge, and a non-empty label goes to name inside container.
            binding.badge.setText(items.get(position).getTitle());
            if (items.get(position).getLabel() != null && !items.get(position).getLabel().isEmpty()) {
                binding.container.setVisibility(View.VISIBLE);
                binding.name.setText(items.get(position).getLabel());
            } else binding.container.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.productImage);
            // The tint is reset before the gray rules, as in every image row.
            binding.productImage.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getPreview_type() != null && !items.get(position).getPreview_type().isEmpty()) {
                // Same previewType test as in the other rows, split into a nested if; the result
                // is the same.
                if (items.get(position).getPreview_type().toLowerCase().contains("grayimage") && items.get(position).getPreview_type().toLowerCase().replace(" ", "").replace("grayimage=", "").equals("1;")) {
                    if (PrefsHelper.isNightModeState())
                        binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.productImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            }

            // subtitle holds the net price or the zero-price label, priceText the struck original,
            // and imageFrame with title the discount description.
            if (items.get(position).getPrice() != null && items.get(position).getPrice() >= 0) {
                if (items.get(position).getPrice() == 0) {
                    binding.subtitle.setText("رایگان");
                } else {
                    binding.subtitle.setText(AppUtils.formatLongWithSeparators(getNetPrice(items.get(position)), true));
                }
                if (items.get(position).getOff() != null && items.get(position).getOff() > 0) {
                    binding.priceText.setText(AppUtils.formatFloatWithSeparators((float) items.get(position).getPrice() / 10, true));
                    binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (items.get(position).getOffDesc() != null && !items.get(position).getOffDesc().isEmpty()) {
                        binding.imageFrame.setVisibility(View.VISIBLE);
                        binding.title.setText(items.get(position).getOffDesc() + "%");
                    } else {
                        binding.imageFrame.setVisibility(View.GONE);
                    }

                } else {
                    binding.imageFrame.setVisibility(View.GONE);
                    binding.priceText.setText("");
                }
            } else {
                binding.subtitle.setText("");
                binding.priceText.setText("");
                binding.imageFrame.setVisibility(View.GONE);
            }


            // image height depends on how many price lines are shown below it
            if (items.get(position).getShowPrice() != null) {
                // With showPrice 0, no price text is visible, so the image gets 160 dp converted
                // to pixels by AppUtils.
                if (items.get(position).getShowPrice().equals("0")) {
                    binding.subtitle.setVisibility(View.GONE);
                    binding.priceText.setVisibility(View.GONE);
                    // The cast requires productImage's layout params to be
                    // LinearLayout.LayoutParams, which means a LinearLayout parent; any other
                    // parent throws ClassCastException. Setting the changed params back asks the
                    // view for a new layout.
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.productImage.getLayoutParams();
                    params2.height = (int) AppUtils.dpToPxWithSystemMetrics(160);
                    binding.productImage.setLayoutParams(params2);
                } else {

                    // One visible line, the showPrice text, leaves 140 dp for the image.
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.productImage.getLayoutParams();
                    params2.height = (int) AppUtils.dpToPxWithSystemMetrics(140);
                    binding.productImage.setLayoutParams(params2);
                    binding.subtitle.setVisibility(View.VISIBLE);
                    binding.subtitle.setText(items.get(position).getShowPrice());
                    binding.priceText.setVisibility(View.GONE);
                }
            } else {
                // Both the net and the original price may show, so the image shrinks to 110 dp;
                // priceText can still hold empty text when there is no discount.
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.productImage.getLayoutParams();
                params2.height = (int) AppUtils.dpToPxWithSystemMetrics(110);
                binding.productImage.setLayoutParams(params2);
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
            }
            // The stock label replaces the subtitle text after the height was set, so it does not
            // change the image height; with showPrice 0, it lands in a hidden view.
            if (items.get(position).getInventory() != null && items.get(position).getInventory() == 0) {
                binding.subtitle.setText("عدم موجودی");
                binding.priceText.setVisibility(View.GONE);
            }


            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();
        }
    }

    // price minus the discount, divided by ten; 0 when there is no price
    public static long getNetPrice(DynamicDetailModel_Save item) {
        // Integer division truncates: price 12345 with no discount gives 1234.
        long netPrice = 0;
        if (item.getPrice() != null) {
            long off = 0;
            // A null, zero or negative off is ignored. The local named off holds price minus off,
            // not the discount itself. An off larger than the price gives a negative result, which
            // callers format as it is.
            if (item.getOff() != null && item.getOff() > 0) {
                // Example: price 1000 and off 250 give 750 here, then 75 as the result.
                off = item.getPrice() - item.getOff();
                netPrice = off / 10;
            } else {
                netPrice = item.getPrice() / 10;
            }
        }

        // Callers use this only for a positive price; a zero price gets the constant label
        // instead.
        return netPrice;
    }

}
