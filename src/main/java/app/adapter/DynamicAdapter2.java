/*
 * Shows saved dynamic items in one of nine row or tile styles, chosen for the whole list by a
 * single layout code string. getItemViewType maps that string to a view type. onCreateViewHolder
 * inflates the matching binding and wraps it in a holder, and onBindViewHolder hands the position
 * to that holder's bind. Each holder fills in a name, a description and a thumbnail. It may tint
 * the thumbnail according to a gray-image flag and the night-mode preference, and it forwards taps
 * on its card to the shared DynamicCallback. The items list and the listener live on the adapter
 * and are read by every holder at bind time and at click time.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DynamicGridIconBinding;
import app.databinding.DynamicGridItemBinding;
import app.databinding.DynamicListRowBinding2;
import app.databinding.DynamicListRowBinding3;
import app.databinding.DynamicListRowBinding4;
import app.databinding.GridTileBinding;
import app.prefs.PrefsHelper;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;

import java.util.List;
import androidx.core.content.ContextCompat;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicAdapter2 extends RecyclerView.Adapter {

    /**
     * May be null, in which case getItemCount reports 0 and no holder is ever bound. Otherwise
     * every holder indexes into it directly.
     */
    public List<DynamicModel_Save> items;
    /**
     * One layout code applies to every position. It must be non-null, because a switch on a null
     * String throws NullPointerException inside getItemViewType.
     */
    public String layoutType;
    /**
     * Receives the tapped item from whichever holder's card was clicked.
     */
    public DynamicCallback listener;

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder. Their
     * values only need to be distinct from one another.
     */
    final static int LIST_ONLY_TITLE = 1;
    final static int LIST_TITLE_DESCRIPTION = 2;
    final static int LIST_TITLE_DESCRIPTION_IMAGE = 3;

    final static int LIST_TITLE_DESCRIPTION_PRICE = 4;
    final static int GRID_2COLUMNS_TITLE_DESCRIPTION_IMAGE = 5;
    final static int GRID_3COLUMNS_TITLE_DESCRIPTION_IMAGE = 6;
    final static int GRID_2COLUMNS_TITLE_DESCRIPTION_PRICE = 7;
    final static int GRID_3COLUMNS_TITLE_DESCRIPTION_PRICE = 8;
    final static int GRID_3COLUMNS_ICON_TITLE = 9;

    public DynamicAdapter2(List<DynamicModel_Save> items, String layoutType, DynamicCallback listener) {
        this.items = items;
        this.listener = listener;
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    /**
     * Ignores position, so every row in the list shares one view type. An unrecognised code, for
     * example "GRID_4C", falls back to the title-only list row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (layoutType) {
            case "LIST_T":
                return LIST_ONLY_TITLE;
            case "LIST_TD":
                return LIST_TITLE_DESCRIPTION;
            case "LIST_TDI":
                return LIST_TITLE_DESCRIPTION_IMAGE;
            case "LIST_TDP":
                return LIST_TITLE_DESCRIPTION_PRICE;
            case "GRID_2C_TDI":
                return GRID_2COLUMNS_TITLE_DESCRIPTION_IMAGE;
            case "GRID_3C_TDI":
                return GRID_3COLUMNS_TITLE_DESCRIPTION_IMAGE;
            case "GRID_2C_TDP":
                return GRID_2COLUMNS_TITLE_DESCRIPTION_PRICE;
            case "GRID_3C_TDP":
                return GRID_3COLUMNS_TITLE_DESCRIPTION_PRICE;
            case "GRID_3C_ICON":
                return GRID_3COLUMNS_ICON_TITLE;
            default:
                return LIST_ONLY_TITLE;
        }
    }

    /**
     * Every holder built in onCreateViewHolder extends BaseViewHolder, so this cast holds. All
     * per-row filling happens in each holder's own bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    /**
     * Inflates the binding that matches the view type without attaching it to parent, as
     * RecyclerView requires. The two- and three-column variants of the same content use the same
     * binding and holder, so column count is not set anywhere in this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder Holder;

        switch (viewType) {
            case LIST_ONLY_TITLE:
                // this is simple view with single title
                DynamicListRowBinding2 simpleBinding = DynamicListRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Passing false makes the holder hide its description line. LIST_TD below reuses
                // the same layout and passes true.
                Holder = new SimpleViewHolder(simpleBinding, false);
                break;
            case LIST_TITLE_DESCRIPTION:
                // this is simple view extended with title and short description
                DynamicListRowBinding2 defaultBinding = DynamicListRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new SimpleViewHolder(defaultBinding, true);
                break;
            case LIST_TITLE_DESCRIPTION_IMAGE:
                // this is standard view with image
                DynamicListRowBinding3 infoBinding = DynamicListRowBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new InfoViewHolder(infoBinding);
                break;
            case LIST_TITLE_DESCRIPTION_PRICE:
                DynamicListRowBinding4 priceBinding = DynamicListRowBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new PriceViewHolder(priceBinding);
                break;
            case GRID_2COLUMNS_TITLE_DESCRIPTION_IMAGE:
                GridTileBinding gridInfoBinding = GridTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new GridInfoViewHolder(gridInfoBinding);
                break;
            case GRID_3COLUMNS_TITLE_DESCRIPTION_IMAGE:
                GridTileBinding gridInfoBinding2 = GridTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new GridInfoViewHolder(gridInfoBinding2);
                break;
            case GRID_2COLUMNS_TITLE_DESCRIPTION_PRICE:
                DynamicGridItemBinding gridPriceBinding = DynamicGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new GridPriceViewHolder(gridPriceBinding);
                break;
            case GRID_3COLUMNS_TITLE_DESCRIPTION_PRICE:
                DynamicGridItemBinding gridPriceBinding2 = DynamicGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new GridPriceViewHolder(gridPriceBinding2);
                break;
            case GRID_3COLUMNS_ICON_TITLE:
                // this is special grid view with icon and title
                DynamicGridIconBinding iconBinding = DynamicGridIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new IconViewHolder(iconBinding);
                break;
            // Reached only for a view type outside 1 to 9, which getItemViewType never returns. It
            // builds the same title-only row as the first case.
            default:
                DynamicListRowBinding2 binding5 = DynamicListRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Holder = new SimpleViewHolder(binding5, false);
                break;
        }
        return Holder;
    }

    /**
     * Row for LIST_T and LIST_TD. The item name goes into subtitleText and, when showDescription
     * is set, the short description goes into titleText.
     */
    public class SimpleViewHolder extends BaseViewHolder {
        public DynamicListRowBinding2 binding;
        public boolean showDescription;

        public SimpleViewHolder(DynamicListRowBinding2 binding, boolean showDescription) {
            super(binding.getRoot());
            this.binding = binding;
            this.showDescription = showDescription;
        }

        /**
         * Unlike the other holders, this one shows the description whenever showDescription is
         * true, with no null or empty check. It clips the text to one line ending in an ellipsis.
         */
        @Override
        public void bind(final int position) {
            binding.subtitleText.setText(items.get(position).getName());
            if (this.showDescription) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getShort_description());
                binding.titleText.setMaxLines(1);
                binding.titleText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                // GONE rather than INVISIBLE, so the hidden line takes no space in the row.
                binding.titleText.setVisibility(View.GONE);
            }
            // The listener captures position at bind time and reads items again when tapped. It
            // therefore reports whatever item sits at that index when the click happens.
            binding.rowCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReceive(items.get(position));
                }
            });

            // Applies pending data-binding changes at once, so the row's views are current before
            // RecyclerView measures and draws them.
            binding.executePendingBindings();

        }

    }

    /**
     * Grid tile for GRID_3C_ICON. It shows only the name and an image, tinted by the same rules as
     * the other image holders.
     */
    public class IconViewHolder extends BaseViewHolder {
        public DynamicGridIconBinding binding;

        public IconViewHolder(DynamicGridIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            binding.nameText.setText(items.get(position).getName());
            // ImageLoader fetches the thumbnail asynchronously and sets it on the view when ready.
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.image);
            // Holders are recycled, so any tint left from a previously bound item must be cleared
            // before deciding whether this item is tinted.
            binding.image.clearColorFilter();
            // The gray-image field takes precedence. When it is non-empty, only "1" (in any case)
            // tints, and the setting string is never read. An item whose gray image is "0" stays
            // untinted even if its setting asks for gray.
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    // Night mode uses darkTextColor and day mode uses lightTextColor. SRC_ATOP
                    // paints that colour over the image's opaque pixels and leaves transparent
                    // ones clear, which gives a one-colour silhouette.
                    if (PrefsHelper.isNightModeState())
                        binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getSetting() != null && !items.get(position).getSetting().isEmpty()) {
                // Fallback used only when the gray-image field is null or empty. The setting is
                // inspected further only if it contains "grayimage" in any case.
                if (items.get(position).getSetting().toLowerCase().contains("grayimage")) {
                    String caption = items.get(position).getSetting();
                    // Lowercases the setting, strips every space and deletes "grayimage=".
                    // "GrayImage = 1;" becomes "1;" and is tinted, while "grayimage=1;size=2"
                    // becomes "1;size=2" and is not.
                    caption = caption.toLowerCase().replace(" ", "");
                    caption = caption.replace("grayimage=", "");
                    // The whole remaining setting must equal "1;" exactly. A setting with other
                    // keys, or with no trailing semicolon, leaves the image untinted.
                    if (caption.equals("1;"))
                        if (PrefsHelper.isNightModeState())
                            binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                        else
                            binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            }
            // A tap anywhere on the card sends the item at the bound position to the shared
            // listener.
            binding.card.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * List row for LIST_TDI. The name goes into subtitleText, an optional short description into
     * titleText, and the thumbnail into image.
     */
    public class InfoViewHolder extends BaseViewHolder {
        public DynamicListRowBinding3 binding;

        public InfoViewHolder(DynamicListRowBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            binding.subtitleText.setText(items.get(position).getName());
            // A null or empty description hides the title line. Visibility is set on both branches
            // because a recycled row may still be shown or hidden from its previous item.
            if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getShort_description());
            } else
                binding.titleText.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.image);
            // Same reset-then-tint sequence as the icon tile, applied to this row's image view.
            binding.image.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getSetting() != null && !items.get(position).getSetting().isEmpty()) {
                if (items.get(position).getSetting().toLowerCase().contains("grayimage")) {
                    // Same setting parsing as the icon tile: only a setting that reduces to
                    // exactly "1;" after normalising triggers the theme tint.
                    String caption = items.get(position).getSetting();
                    caption = caption.toLowerCase().replace(" ", "");
                    caption = caption.replace("grayimage=", "");
                    if (caption.equals("1;"))
                        if (PrefsHelper.isNightModeState())
                            binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                        else
                            binding.image.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            }
            binding.cardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * List row for LIST_TDP. Its layout is filled with the item's name, short description and
     * tinted thumbnail, and taps on its card report the item.
     */
    public class PriceViewHolder extends BaseViewHolder {
        public DynamicListRowBinding4 binding;

        public PriceViewHolder(DynamicListRowBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            binding.subtitleText.setText(items.get(position).getName());
            // Here the description is not limited to one line, unlike in the simple row and the
            // grid tiles.
            if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getShort_description());
            } else
                binding.titleText.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.thumbnail);
            // Clearing before the checks below stops a recycled thumbnail from keeping an earlier
            // item's tint when this item asks for none.
            binding.thumbnail.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getSetting() != null && !items.get(position).getSetting().isEmpty()) {
                if (items.get(position).getSetting().toLowerCase().contains("grayimage")) {
                    String caption = items.get(position).getSetting();
                    caption = caption.toLowerCase().replace(" ", "");
                    caption = caption.replace("grayimage=", "");
                    if (caption.equals("1;"))
                        if (PrefsHelper.isNightModeState())
                            binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                        else
                            binding.thumbnail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            }

            // Uses card as the tap target; the info and grid holders use cardView instead.
            binding.card.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();

        }
    }

    /**
     * Tile for GRID_2C_TDI and GRID_3C_TDI. The name goes into captionText, the description into
     * titleText, and the thumbnail into imageView.
     */
    public class GridInfoViewHolder extends BaseViewHolder {
        public GridTileBinding binding;

        public GridInfoViewHolder(GridTileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            binding.captionText.setText(items.get(position).getName());
            if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(items.get(position).getShort_description());
                // Limited to one line with a trailing ellipsis, so a long description never wraps
                // inside the tile.
                binding.titleText.setMaxLines(1);
                binding.titleText.setEllipsize(TextUtils.TruncateAt.END);
            } else
                binding.titleText.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.imageView);
            // Resets the tint before the gray-image and setting checks, because this view may
            // still hold another item's filter.
            binding.imageView.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getSetting() != null && !items.get(position).getSetting().isEmpty()) {
                if (items.get(position).getSetting().toLowerCase().contains("grayimage")) {
                    String caption = items.get(position).getSetting();
                    caption = caption.toLowerCase().replace(" ", "");
                    caption = caption.replace("grayimage=", "");
                    // Reached only after normalising: for instance "grayImage=1;" passes, while
                    // "grayimage=0;" reduces to "0;" and leaves the image untinted.
                    if (caption.equals("1;"))
                        if (PrefsHelper.isNightModeState())
                            binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                        else
                            binding.imageView.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            }
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Tile for GRID_2C_TDP and GRID_3C_TDP. It uses subtitleText for the name, labelText for a
     * one-line description, and avatarImage for the tinted thumbnail.
     */
    public class GridPriceViewHolder extends BaseViewHolder {
        public DynamicGridItemBinding binding;

        public GridPriceViewHolder(DynamicGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            binding.subtitleText.setText(items.get(position).getName());
            // A null or empty description hides labelText completely. Otherwise the description is
            // shown on one line and ellipsized at the end.
            if (items.get(position).getShort_description() != null && !items.get(position).getShort_description().isEmpty()) {
                binding.labelText.setVisibility(View.VISIBLE);
                binding.labelText.setText(items.get(position).getShort_description());
                binding.labelText.setMaxLines(1);
                binding.labelText.setEllipsize(TextUtils.TruncateAt.END);

            } else
                binding.labelText.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(items.get(position).getThumbnail(), binding.avatarImage);
            // Clears any filter carried over from a recycled tile before this item's tint rules
            // run.
            binding.avatarImage.clearColorFilter();
            if (items.get(position).getGrayImage() != null && !items.get(position).getGrayImage().isEmpty()) {
                if (items.get(position).getGrayImage().equalsIgnoreCase("1")) {
                    if (PrefsHelper.isNightModeState())
                        binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                    else
                        binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else if (items.get(position).getSetting() != null && !items.get(position).getSetting().isEmpty()) {
                if (items.get(position).getSetting().toLowerCase().contains("grayimage")) {
                    String caption = items.get(position).getSetting();
                    caption = caption.toLowerCase().replace(" ", "");
                    caption = caption.replace("grayimage=", "");
                    if (caption.equals("1;"))
                        if (PrefsHelper.isNightModeState())
                            binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkTextColor), PorterDuff.Mode.SRC_ATOP);
                        else
                            binding.avatarImage.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightTextColor), PorterDuff.Mode.SRC_ATOP);
                }
            }
            // The tap on cardView reports the item found at the bound index when the click
            // happens.
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReceive(items.get(position));
                }
            });
            binding.executePendingBindings();
        }
    }

}
