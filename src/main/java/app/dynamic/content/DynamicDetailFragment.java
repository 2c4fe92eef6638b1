/*
 * Shows one content item or product, held in detailModel, as a detail screen: an image pager or a
 * parsed block list under a collapsing header, the text body, price and basket controls, and
 * share, favourite and download buttons. onViewCreated first runs bindDetails, which picks the
 * layout from the item's view type and files and fills the views. It then runs setupListeners,
 * which wires the buttons. Both methods read and write the public fields below, such as quantity,
 * inBasket, complexText and scrollRange. Server results arrive through view-model LiveData
 * observers registered 300 ms later, and downloads report through listener objects built around
 * this fragment. ContentParser splits marked-up content on a background thread into typed blocks
 * for a list adapter, plus a plain text used when sharing.
 */
package app.dynamic.content;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.core.text.HtmlCompat;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import app.util.AppUtils;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.rd.animation.type.AnimationType;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.DynamicDetailFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringListCallback;

import app.adapter.MessageAdapter;
import app.base.BindingFragment;
import app.callbacks.MainPermissionListener;
import app.databinding.CollapsingPagerBinding;
import app.util2.ToastUtils;
import app.prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BindingFragment for the inherited binding and activity fields and for the
 * createViewModel and getLayoutId hooks overridden below.
 */
public class DynamicDetailFragment extends BindingFragment {
    /**
     * Typed view of the inherited binding. It is assigned in onViewCreated, so it is null until
     * the view exists.
     */
    public CollapsingPagerBinding binding;
    /**
     * Filled by createViewModel. Every server call from the buttons and the delayed block in
     * onViewCreated goes through it.
     */
    public DynamicDetailFragViewModel viewModel;
    /**
     * The item on screen. bindDetails can replace or update its files list, and the favourite
     * button changes its fav flag in place.
     */
    public DynamicDetailModel_Save detailModel ;
    /**
     * True when opened as a product. In that case the screen uses server likes, price and delivery
     * details, and a basket lookup, and it hides the download button.
     */
    public boolean fromBasket;
    /**
     * Pager page fragment for the file whose download was last started, fetched through the
     * adapter's instantiateItem.
     */
    public DynamicContentFragment currentFragment = null ;
    /**
     * Name and target directory of the last started download. A file type that the switch does not
     * handle leaves both at their previous values.
     */
    public String fileName = "";
    public String mimeType ;
    /**
     * Pager index at the moment a download starts. It is also the page passed to instantiateItem.
     */
    public int currentPage;
    public ImagePagerAdapter pagerAdapter ;
    /**
     * Direction parsed in bindDetails. Only "ltr" gives left gravity, and any other non-empty
     * value gives right gravity.
     */
    public String textDirection = "";
    /**
     * Set only on the "complex" view type. Sharing then uses complexText instead of the
     * HTML-stripped content.
     */
    public boolean complexMode = false ;
    /**
     * Plain text sent back by ContentParser. It stays empty until the background parse finishes.
     */
    public String complexText = "";
    /**
     * Header collapse distance in pixels, set at the end of bindDetails. The offset listener
     * divides by it, so it must be non-zero before the app bar moves.
     */
    public int scrollRange = 0;
    public int lastOffset = 0;
    /**
     * Amount sent to the basket. The minus button never lowers it below 1, and the plus button
     * raises it without limit.
     */
    public int quantity = 1 ;
    /**
     * Marks the product as already in the basket. It comes from the basket lookup in bindDetails,
     * or it is set right after an add request is sent.
     */
    public boolean inBasket = false;
    /**
     * Like state in product mode. It decides whether the bookmark button sends a like or a
     * dislike.
     */
    public boolean liked = false;
    /**
     * Basket contents passed in. bindDetails searches it for a product whose id matches
     * detailModel.
     */
    public List<BasketProductDetailModel> basketItems ;
    /**
     * Assigns the item, the mode flag and the basket list straight to the new instance's fields
     * and keeps the same objects, without any argument bundle.
     */
    public static DynamicDetailFragment newInstance(List<BasketProductDetailModel> basketItems, DynamicDetailModel_Save item, boolean fromBasket) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.detailModel = item ;
        fragment.fromBasket = fromBasket ;
        fragment.basketItems = basketItems ;
        return fragment;
    }
    /**
     * Public no-argument constructor, which the fragment framework uses when it creates the
     * fragment itself.
     */
    public DynamicDetailFragment(){
    }
    @Override
    public AndroidViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment. The assignment stores it
        // in viewModel and also returns it to the base class.
        return viewModel = ViewModelProviders.of(this).get(DynamicDetailFragViewModel.class);
    }
    /**
     * Puts detailModel's content into titleText. It chooses one of three rendering modes from the
     * model's HTML flags, then adds links if autoLink is "1".
     */
    public final void bindContent(){


        // A non-empty string flag other than "1" means render line by line. Parsing each line on
        // its own keeps the line breaks, because an HTML parser reads a newline as plain
        // whitespace.
        if(detailModel.getConvertToHTML() != null && !detailModel.getConvertToHTML().isEmpty() && !detailModel.getConvertToHTML().equalsIgnoreCase("1")){
            String[] lines = detailModel.getContent().split("\n");
            StringBuilder sb = new StringBuilder();
            for (String line : lines) {
                Spanned sp = HtmlCompat.fromHtml(line,Html.FROM_HTML_MODE_COMPACT) ;
                sb.append(sp);
                sb.append("\n");
            }
            String htmlContent1 = sb.toString();
            // Collapses pairs of newlines left to right. For example "a\n\n\nb" becomes "a\n\nb":
            // the first pair turns into one newline and the third one stays.
            String replace = htmlContent1.replace("\n\n", "\n");
            binding.titleText.setText(replace);
        }else if(detailModel.getConvert_to_html() != null && !detailModel.getConvert_to_html()){
            String[] lines = detailModel.getContent().split("\n");
            StringBuilder sb = new StringBuilder();
            for (String line : lines) {
                Spanned sp = HtmlCompat.fromHtml(line,Html.FROM_HTML_MODE_COMPACT) ;
                sb.append(sp);
                sb.append("\n");
            }
            String htmlContent = sb.toString();
            String replace = htmlContent.replace("\n\n", "\n");
            binding.titleText.setText(replace);
        }else {
            // Whole-content HTML mode. A null content leaves titleText as it was.
            if( detailModel.getContent() != null) {
                String replace = detailModel.getContent().replace("\n\n", "\n");
                // The SPANNABLE buffer keeps the HTML styling spans in the TextView, so Linkify
                // below can add link spans on top of them.
                binding.titleText.setText (HtmlCompat.fromHtml(replace,Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);
            }
        }
        // Linkify.ALL marks web addresses, emails, phone numbers and map addresses found in the
        // text as clickable.
        if(detailModel.getAutoLink() != null && detailModel.getAutoLink().equalsIgnoreCase("1")){
            Linkify.addLinks(binding.titleText , Linkify.ALL);
        }
    }
    /**
     * Builds one page fragment per file, sets the adapter, styles the page indicator and keeps the
     * download button in step with the selected page.
     */
    public final void setupImagePager(){

        // The page count is fixed here from files.size(). The loop below must add exactly that
        // many fragments, because getItem reads them by position.
        pagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, detailModel.files.size());
        for (int i = 0; i < detailModel.files.size(); i++) {
            List<FileResponseObject> items = detailModel.files ;
            // Each page gets the whole file list plus its own index, and is cropped to fill its
            // page.
            DynamicContentFragment fragment = new DynamicContentFragment();
            fragment.fileList = items;
            fragment.currentIndex = i;
            fragment.centerCrop = true;
            pagerAdapter.fragments.add(fragment);
        }

        binding.viewPager.setAdapter(pagerAdapter);

        // Indicator colours, a 4 radius and a 300 ms thin-worm animation. Attaching the indicator
        // to the pager links its dots to the page count.
        binding.pageIndicator.setSelectedColor(getResources().getColor(R.color.thumbColor));
        binding.pageIndicator.setUnselectedColor(getResources().getColor(R.color.grey_30));
        binding.pageIndicator.setRadius(4);
        binding.pageIndicator.setAnimationType(AnimationType.THIN_WORM);
        binding.pageIndicator.setAnimationDuration(300);
        binding.pageIndicator.setViewPager(binding.viewPager);
        // Starts with 20 dp rounded corners on the header card. The app bar offset listener later
        // shrinks this value.
        binding.headerCard.setRadius(AppUtils.dpToPxWithSystemMetrics(20));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                binding.pageIndicator.setSelection(position);
                // Stops any running download spinner when the user moves to another page.
                binding.spinnerView.stop();
                // In product mode the download button stays hidden, so its state is left as it is.
                if(!fromBasket){
                    // Link files have nothing to download, so their page hides the button.
                    if(detailModel.getFiles().get(position).getType().equalsIgnoreCase("LINK")){
                        binding.frameTwo.setVisibility(View.GONE);
                    }else {
                        binding.frameTwo.setVisibility(View.VISIBLE);
                        // A non-empty saved path means the file is already on the device. The
                        // button shows the stored icon and label and is disabled, and otherwise it
                        // offers a download.
                        if(detailModel.getFiles().get(position).getSaveFilePath()!= null && !detailModel.getFiles().get(position).getSaveFilePath().isEmpty()){
                            binding.starImage.setImageResource(R.drawable.ic_sd_card_black_24dp);
                            binding.countText.setText("ذخیره شده");
                            binding.frameTwo.setEnabled(false);
                        }else {
                            binding.starImage.setImageResource(R.drawable.ic_cloud_download_black_24dp);
                            binding.countText.setText("دانلود");
                            binding.frameTwo.setEnabled(true);
                        }
                    }
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    /**
     * Fills the screen from detailModel. It merges saved file paths, chooses the layout from the
     * view type, then sets the price, share, label and product-only sections, and finally sets
     * scrollRange.
     */
    public final void bindDetails(){

        binding.subtitleText.setText(detailModel.getTitle());

        // A favourite item starts with the amber tint on the bookmark button.
        if(detailModel.getFav() != null && detailModel.getFav()){
            binding.expandImage.setColorFilter(getResources().getColor(R.color.material_amber_700));
        }
        // Takes the media layout when the model has live files or a saved JSON copy of them. With
        // neither, the else branch at the end shows only the text.
        if((detailModel.files != null && detailModel.files.size() > 0) || !detailModel.getFilesSave().isEmpty()){
            if( !detailModel.getFilesSave().isEmpty() ) {
                Gson gson = new Gson();
                // FileListTypeToken supplies the generic List<FileResponseObject> type that Gson
                // needs to rebuild the saved list.
                List<FileResponseObject> list = gson.fromJson(detailModel.getFilesSave(), new FileListTypeToken(this).getType());
                if(list != null) {
                    // With live files present, only the saved paths are copied over, matched by
                    // id. Each live file is checked against every saved entry, and empty saved
                    // paths are skipped.
                    if(detailModel.files != null && detailModel.files.size() > 0) {
                        for (int i = 0; i < detailModel.files.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (detailModel.files.get(i).getId().equals(list.get(j).getId())) {
                                    if (list.get(j).getSaveFilePath() != null && !list.get(j).getSaveFilePath().isEmpty()) {
                                        detailModel.files.get(i).setSaveFilePath(list.get(j).getSaveFilePath());
                                    }
                                }
                            }
                        }
                    }else {
                        // With no live files, the saved list becomes the model's file list.
                        detailModel.setFiles(list);
                    }
                }
            }


            String viewType = "";
            // Reset so that direction parsing starts fresh. Dedicated view type and direction
            // fields take priority over the combined view_type string parsed below.
            textDirection = "";

            if(detailModel.getViewType() !=null && !detailModel.getViewType().isEmpty()){
                viewType = detailModel.getViewType() ;
            }
            if(detailModel.getTextDirection() != null && !detailModel.getTextDirection().isEmpty()){
                textDirection = detailModel.getTextDirection();
                if(textDirection.equalsIgnoreCase("ltr")){
                    binding.subtitleText.setGravity(Gravity.LEFT);
                    binding.titleText.setGravity(Gravity.LEFT);
                }else {
                    binding.subtitleText.setGravity(Gravity.RIGHT);
                    binding.titleText.setGravity(Gravity.RIGHT);
                }
            }
            // Parses "key=value" pairs split by semicolons. For example "viewType=simpleSlider;
            // textDirection=ltr" is lowercased and split, and after spaces and key prefixes are
            // removed it gives viewType "simpleslider" and textDirection "ltr".
            if(detailModel.getView_type() != null && !detailModel.getView_type().isEmpty()){
                String views = detailModel.getView_type().toLowerCase();
                String[] split = views.split(";");
                for (int i = 0; i < split.length; i++) {
                    // Each key is read only when no earlier source has already set it.
                    if(viewType.isEmpty() && split[i].contains("viewtype")){
                        viewType = split[i].replace(" ","");
                        viewType = viewType.replace("viewtype=","");
                    }
                    if(textDirection.isEmpty() && split[i].contains("textdirection")){
                        textDirection = split[i].replace(" ","");
                        textDirection = textDirection.replace("textdirection=","");
                        if(textDirection.equalsIgnoreCase("ltr")){
                            binding.subtitleText.setGravity(Gravity.LEFT);
                            binding.titleText.setGravity(Gravity.LEFT);
                        }else {
                            binding.subtitleText.setGravity(Gravity.RIGHT);
                            binding.titleText.setGravity(Gravity.RIGHT);
                        }
                    }
                }
            }

            // A known view type decides the layout. Only "simpleslider" and "complex" build
            // content, and any other value only sets the download button visibility.
            if(!viewType.isEmpty()){

                // The first file's type sets the initial download button visibility. The page
                // listener updates it when the page changes.
                if(detailModel.getFiles().get(0).getType().equalsIgnoreCase("LINK")){
                    binding.frameTwo.setVisibility(View.GONE);
                }else {
                    binding.frameTwo.setVisibility(View.VISIBLE);
                }
                // Slider layout: the image pager, the button state for page 0, and then the text.
                if(viewType.equalsIgnoreCase("simpleslider")){
                    setupImagePager();
                    if(detailModel.getFiles().get(0).getSaveFilePath() != null && !detailModel.getFiles().get(0).getSaveFilePath().isEmpty()){
                        binding.starImage.setImageResource(R.drawable.ic_sd_card_black_24dp);
                        binding.countText.setText("ذخیره شده");
                        binding.frameTwo.setEnabled(false);
                    }else {
                        binding.starImage.setImageResource(R.drawable.ic_cloud_download_black_24dp);
                        binding.countText.setText("ذخیره");
                        binding.frameTwo.setEnabled(true);
                    }
                    // Posts bindContent as a later message on the main thread, so the text is set
                    // after the current binding pass has finished.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {

                            bindContent();

                        }
                    });
                }else if(viewType.equalsIgnoreCase("complex")){
                    // Complex layout: the header is flattened and the app bar hidden, because the
                    // content is shown as a list of parsed blocks instead.
                    complexMode = true ;
                    binding.headerCard.setRadius(0);
                    binding.appBar.setVisibility(View.GONE);
                    binding.secondaryProgress.start();
                    // Pushes the spinner start and the visibility changes to the views before the
                    // background parse begins.
                    binding.executePendingBindings();
                    // The list callback fills listView with the parsed blocks and stops the
                    // spinner. The text callback stores the plain share text.
                    new ContentParser(detailModel, new StringListCallback() {
                        @Override
                        public void onReceive(List<List<String>> data) {
                            MessageAdapter adapter = new MessageAdapter(data , detailModel);
                            binding.listView.setAdapter(adapter);
                            binding.secondaryProgress.stop();
                        }
                    }, new StringCallback() {
                        @Override
                        public void onReceive(String data) {
                            complexText = data;
                        }
                    }).execute();
                }
                // Product mode hides the download button for every view type.
                if(fromBasket){
                    binding.frameTwo.setVisibility(View.GONE);
                }
            }else {
                // No view type: the pager without a download button, plus the text body.
                binding.frameTwo.setVisibility(View.GONE);
                setupImagePager();
                bindContent();
            }
        }else {
            // No files at all: the header is flattened, the app bar is hidden, and only the text
            // is shown.
            binding.headerCard.setRadius(0);
            binding.appBar.setVisibility(View.GONE);
            bindContent();

        }
        // A null or negative price hides this price section. Zero shows the free label, and a
        // positive value shows the discounted price from getDiscountedPrice.
        if(detailModel.getPrice() != null && detailModel.getPrice() >= 0 ){
            binding.contentLayout.setVisibility(View.VISIBLE);

            if(detailModel.getPrice() == 0){
                binding.emptyText.setText("رایگان");
            }else {
                binding.emptyText.setText(AppUtils.formatLongWithSeparators(getDiscountedPrice(detailModel), true));
            }
            // Finds this product in the basket by id and takes its count. If several entries
            // match, the last one sets quantity.
            if(fromBasket ){
                if(basketItems != null && basketItems.size() > 0){
                    for (int i = 0; i < basketItems.size(); i++) {
                        if(basketItems.get(i).getProduct() != null && basketItems.get(i).getProduct().getId().equals(detailModel.getId()) ){
                            inBasket = true;
                            quantity = basketItems.get(i).getCount() ;
                            binding.infoText.setText(quantity + " عدد");
                            // This exact label is also a state flag. The action button compares
                            // its text to it to decide whether to open the basket.
                            binding.actionButton.setText("در سبد شما");
                        }
                    }
                }
            }

        }
        // A non-empty canShare field decides alone, and "0" hides the share button. Only when it
        // is missing is author_description checked.
        if(detailModel.getCanShare() != null && !detailModel.getCanShare().isEmpty()){
            if(detailModel.getCanShare().equalsIgnoreCase("0")){
                binding.closeImage.setVisibility(View.GONE);
            }
        }else if(detailModel.getAuthor_description() != null && !detailModel.getAuthor_description().isEmpty()){
            if(detailModel.getAuthor_description().contains("canShare")){
                // Only the first semicolon-separated part is read. For example "canShare=0;x=1"
                // gives "0", which hides the share button.
                String[] split = detailModel.getAuthor_description().split(";");
                split[0] = split[0].replace(" ","");
                split[0] = split[0].replace("canShare=","");

                if(split[0].equalsIgnoreCase("0")){
                    binding.closeImage.setVisibility(View.GONE);
                }
            }
        }
        // A non-empty label shows the label frame with that text.
        if(detailModel.getLabel() != null && !detailModel.getLabel().isEmpty()){
            binding.frameFour.setVisibility(View.VISIBLE);
            binding.captionText.setText(detailModel.getLabel());
        }
        // Product-only details: like state and count, guarantee, provider, delivery text and the
        // full price block.
        if(fromBasket){
            binding.expandImage.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
            if(detailModel.isLiked() != null && detailModel.isLiked()){
               liked = true ;
                binding.expandImage.setImageResource(R.drawable.ic_bookmark_black_24dp);
            }else {
                liked = false ;
                binding.expandImage.setImageResource(R.drawable.ic_bookmark_border_black_24dp);

            }
            // The like count is shown only when it is positive. Zero or null leaves footerText
            // unchanged.
            if(detailModel.getLikeCount() != null && detailModel.getLikeCount() > 0){
              binding.footerText.setText(String.valueOf(detailModel.getLikeCount()));
            }

            if(detailModel.getGarantee() != null && !detailModel.getGarantee().isEmpty()){
                binding.frameThree.setVisibility(View.VISIBLE);
                binding.labelText.setText(detailModel.getGarantee());
            }

            if(detailModel.getProvider() != null && !detailModel.getProvider().isEmpty()){
                binding.frameSix.setVisibility(View.VISIBLE);
                binding.errorText.setText(detailModel.getProvider());
            }

            // The delivery conditions text shows frameOne. Without it, only the conditions text
            // view is hidden.
            if(detailModel.getDeliveryConditions() != null && !detailModel.getDeliveryConditions().isEmpty()){
                binding.frameOne.setVisibility(View.VISIBLE);
                binding.priceText.setText(detailModel.getDeliveryConditions());
            }else {
                binding.priceText.setVisibility(View.GONE);
            }
            // An explicit delivery statement wins. Otherwise minDayDeliver picks the text: 3 gives
            // a sentence with 3 working days, 0 gives the same-day text, and a negative value or
            // null hides frameOne.
            if(detailModel.getDeliveryStatement() != null && !detailModel.getDeliveryStatement().isEmpty()){
                binding.frameOne.setVisibility(View.VISIBLE);
                binding.tagText.setText(detailModel.getDeliveryStatement());
            }else {
                if(detailModel.getMinDayDeliver() != null){
                    binding.frameOne.setVisibility(View.VISIBLE);
                    if(detailModel.getMinDayDeliver() > 0){
                        binding.tagText.setText("انجام سرویس / ارسال کالا پس از " + detailModel.getMinDayDeliver() + " روز کاری");
                    }else if(detailModel.getMinDayDeliver() == 0){
                        binding.tagText.setText("تحویل از امروز");
                    }else {
                        binding.frameOne.setVisibility(View.GONE);
                    }
                }else {
                    binding.frameOne.setVisibility(View.GONE);
                }

            }
            if(detailModel.getPrice() != null && detailModel.getPrice() >= 0){
                // With a discount, the undiscounted price is shown struck through. For example a
                // price of 125000 is shown as 12500, since the price is divided by 10.
                if(detailModel.getOff() != null && detailModel.getOff() > 0){

                    binding.bodyText.setText(AppUtils.formatFloatWithSeparators(detailModel.getPrice()/10f ,true));
                    binding.bodyText.setPaintFlags(binding.bodyText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.detailText.setVisibility(View.VISIBLE);
                    binding.detailText.setText(AppUtils.formatFloatWithSeparators(detailModel.getPrice()/10f ,false));
                    binding.detailText.setPaintFlags(binding.bodyText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    if(detailModel.getOffDesc() != null && !detailModel.getOffDesc().isEmpty()){
                        // offDesc must hold a whole number. For example "15" is shown as 15
                        // followed by the percent and discount suffix.
                        binding.statusText.setText(Integer.parseInt(detailModel.getOffDesc())+ "% تخفیف") ;
                    }
                }else {
                    binding.bodyText.setVisibility(View.GONE);
                }

                if(detailModel.getPrice() == 0){
                    binding.dateText.setText("رایگان");
                }else {
                    binding.dateText.setText(AppUtils.formatLongWithSeparators(getDiscountedPrice(detailModel), true));
                }

                // showPrice overrides the numbers. "0" hides both price frames, and any other text
                // replaces all three price labels.
                if(detailModel.getShowPrice() != null){
                    if(detailModel.getShowPrice().equals("0")){
                        binding.frameFive.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.GONE);
                    }else {
                        binding.frameFive.setVisibility(View.VISIBLE);
                        binding.emptyText.setText(detailModel.getShowPrice());
                        binding.detailText.setVisibility(View.GONE);
                        binding.bodyText.setText(detailModel.getShowPrice());
                        binding.dateText.setText(detailModel.getShowPrice());
                    }
                }else {
                    binding.frameFive.setVisibility(View.VISIBLE);

                }
                // Zero inventory replaces both price labels with the out-of-stock text, after the
                // showPrice handling above.
                if(detailModel.getInventory() != null && detailModel.getInventory() == 0){
                    binding.emptyText.setText("عدم موجودی");
                    binding.dateText.setText("عدم موجودی");
                }
            }

        }

        // 290 dp in pixels, which is the collapse distance the header radius is scaled against. At
        // density 3 it is 870 px.
        scrollRange = (int)AppUtils.dpToPxWithSystemMetrics(290);
    }
    /**
     * Wires every button and the app bar offset listener. It must run after bindDetails, which
     * sets scrollRange, the pager adapter and the inBasket state these handlers read.
     */
    public final void setupListeners(){
        binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing the amount of a product already in the basket swaps the label back to
                // add, so the next tap takes the edit path instead of opening the basket.
                if(inBasket){
                    binding.actionButton.setText("افزودن به سبد خرید");
                }
                quantity++ ;
                binding.infoText.setText(quantity + " عدد");
            }
        });
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount goes down only while it is above 1, so 1 is the lowest amount.
                if(quantity > 1){
                    if(inBasket){
                        binding.actionButton.setText("افزودن به سبد خرید");
                    }
                    quantity-- ;
                    binding.infoText.setText(quantity + " عدد");
                }
            }
        });
        // Logged in: adds the product or edits its count, or opens the basket when the label still
        // shows it is in the basket. Otherwise a login prompt is shown.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the stored login type "logged_in" counts as logged in.
                if (PrefsHelper.getLoginType().equals("logged_in")){
                    if(!inBasket){
                        AddProductBody body = new AddProductBody();

                        ArrayList<AddProductDetailModel> nodeList = new ArrayList<>();

                        AddProductDetailModel bodyItem = new AddProductDetailModel();
                        bodyItem.setId(detailModel.getId());
                        bodyItem.setCount(quantity);

                        nodeList.add(bodyItem);

                        body.setProducts(nodeList);

                        binding.progressBar.start();
                        // A basket id of -1 sends the one-item products body to addProductBasket.
                        // Any other id adds the item to that basket by id.
                        if (PrefsHelper.getBasketId().equals(-1)){
                            viewModel.addProductBasket(body);
                        }else {
                            AddToBasketBody body1 = new AddToBasketBody();
                            body1.setCount(quantity);
                            body1.setProduct(detailModel.getId());
                            viewModel.addProductToBasket(PrefsHelper.getBasketId(), body1);
                        }
                        // Set as soon as the request is sent, without waiting for the server
                        // reply.
                        inBasket = true ;
                    }else {
                        // Still showing the in-basket label means the amount has not changed, so
                        // the basket screen opens. After a change the new count is sent through
                        // editProductBasket.
                        if(binding.actionButton.getText().toString().equals("در سبد شما")){
                            ((MainActivity)activity).showBasketFragment();
                        }else {
                            AddToBasketBody body = new AddToBasketBody();
                            body.setProduct(detailModel.getId());
                            body.setCount(quantity);
                            binding.progressBar.start();
                            viewModel.editProductBasket(PrefsHelper.getBasketId(), body);
                        }
                    }
                    // Disabled after either logged-in path to block repeated taps. This handler
                    // never enables it again.
                    binding.actionButton.setEnabled(false);
                }else {
                    // show error and login
                    ToastUtils.showToast(getString(R.string.doLoginIfYouWantBuyProduct));
                    // Hides each of the three sheet fragments that is currently visible, each in
                    // its own transaction.
                    MainActivity mainActivity = (MainActivity)activity;
                    if(mainActivity.filterSheetFragment != null && mainActivity.filterSheetFragment.isVisible()) {
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.hide(mainActivity.filterSheetFragment);
                        transaction.commit();
                    }
                    if(mainActivity.basketFragment != null && mainActivity.basketFragment.isVisible()) {
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.hide(mainActivity.basketFragment);
                        transaction.commit();
                    }
                    if(mainActivity.cartFragment != null && mainActivity.cartFragment.isVisible()) {
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.hide(mainActivity.cartFragment);
                        transaction.commit();
                    }

                    if(PrefsHelper.getLoginType().equals("logged_in")){

                        if(mainActivity.binding.fab.isOrWillBeHidden()){
                            mainActivity.binding.fab.show();
                        }

                        mainActivity.toggleVehicleFragment(true);

                    }else {
                        // Dexter asks for the storage-write permission, and MainPermissionListener
                        // handles the result.
                        Dexter.withActivity(mainActivity)
                                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new MainPermissionListener((MainActivity)mainActivity)).check();
                    }
                }
            }
        });
        binding.frameTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloading is only tried when AppUtils.isNetworkAvailable reports true for the activity. Otherwise
                // a message about the internet connection is shown.
                if(AppUtils.isNetworkAvailable(activity)){
                    // Switches the button to its busy look: the spinner is shown and the icon is
                    // replaced by the progress text.
                    binding.spinnerView.setVisibility(View.VISIBLE);
                    binding.spinnerView.start();
                    binding.starImage.setVisibility(View.GONE);
                    binding.ratingText.setVisibility(View.VISIBLE);
                    currentPage = binding.viewPager.getCurrentItem();

                    // Paging is locked during the download, so the page and currentPage stay the
                    // same until the listeners react.
                    binding.viewPager.setPagingEnabled(false);
                    FileResponseObject selectedObject = detailModel.getFiles().get(binding.viewPager.getCurrentItem());
                    // The file name is the file id plus an extension chosen by type, and the
                    // target directory comes from the matching AppUtils call.
                    switch (selectedObject.getType()) {
                        case "VIDEO":
                            fileName = selectedObject.getId() + ".mp4";
                            mimeType = AppUtils.getVideoDirectory();
                            break;
                        case "IMAGE":
                            fileName = selectedObject.getId() + ".jpg";
                            mimeType = AppUtils.getImagesDirectory();
                            break;
                        case "VOICE":
                            fileName = selectedObject.getId() + ".mpga";
                            mimeType = AppUtils.getAudioDirectory();
                            break;
                        case "GIF":
                            fileName = selectedObject.getId() + ".gif";
                            mimeType = AppUtils.getGifsDirectory();
                            break;
                        case "DOWNLOAD":
                            String extension = "";
                            // The extension comes from the first semicolon part of the value. For
                            // example "format=.zip; size=3" gives ".zip", so file id 42 is saved
                            // as "42.zip".
                            String[] spl = selectedObject.getValue().split(";");

                            if (spl.length > 0) {
                                extension = spl[0];
                                extension = extension.replace(" ", "");
                                extension = extension.replace("format=", "");
                            } else {
                                extension = "";
                            }
                            fileName = selectedObject.getId() + extension;

                            mimeType = AppUtils.getDownloadsDirectory();
                            break;
                    }
                    if (pagerAdapter != null) {
                        // instantiateItem returns the fragment the adapter holds for that page, so
                        // the download listeners can reach the page being downloaded.
                        currentFragment = (DynamicContentFragment) pagerAdapter.instantiateItem(binding.viewPager, currentPage);
                    }

                    // Builds the request from the file's name, the target directory and the file
                    // name. Progress and completion listeners both receive this fragment.
                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(selectedObject.getName(), mimeType, fileName);
                    DownloadRequest downloadTask = new DownloadRequest(downloadRequest);
                    downloadTask.onProgressListener = new DownloadProgressListener(DynamicDetailFragment.this);
                    downloadTask.start(new FileDownloadListener(DynamicDetailFragment.this));

                }else {
                    ToastUtils.showToast(getResources().getString(R.string.checkInternetConnectionText));
                }
            }
        });
        // Shrinks the header corner radius from 20 dp when expanded to 0 dp when fully collapsed.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(lastOffset != verticalOffset) {

                    int position = Math.abs(verticalOffset)/scrollRange;
                    // verticalOffset is 0 or negative. With scrollRange 870 and an offset of -435,
                    // the ratio is 0.5, so the radius is (1 - 0.5) × 20 = 10 dp.
                    float dps = (1 - ((float)Math.abs(verticalOffset) / scrollRange)) * 20;

                    binding.headerCard.setRadius(AppUtils.dpToPxFloat(dps));
                }
            }
        });
        // Shares in one of three ways: the saved local file of the current page, a freshly loaded
        // image of the current page, or the first image in the files. If none applies, it shares
        // text only.
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays true unless a fallback call to preloadFirstImage finds no image. A false
                // value makes the text-only share at the end run.
                boolean preloaded = true;

                // The current page's file is already saved locally. The text is shared with the
                // file attached, using a MIME type that matches image, video or voice.
                if(detailModel.files != null && detailModel.files.size() > 0 && detailModel.files.get(binding.viewPager.getCurrentItem()).getSaveFilePath() != null && !detailModel.files.get(binding.viewPager.getCurrentItem()).getSaveFilePath().isEmpty() ) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    StringBuilder text = new StringBuilder();
                    text.append(detailModel.getTitle());
                    text.append("\n");
                    if(complexMode){
                        text.append(complexText);
                    }else {
                        text.append (HtmlCompat.fromHtml(detailModel.getContent(), Html.FROM_HTML_MODE_COMPACT).toString());
                    }
                    text.append("\n");
                    if(fromBasket && detailModel.getPrice() != null && detailModel.getPrice() > 0){
                        text.append("قیمت: ");
                        text.append(AppUtils.formatLongWithSeparators(getDiscountedPrice(detailModel), true));
                        text.append("\n");
                    }
                    text.append("\n");
                    text.append("دستیار شخصی و هوشمند خودرو");
                    text.append(getString(R.string.base_app_name));
                    text.append("\n");
                    text.append (ToastUtils.getShareLink());
                    share.putExtra(Intent.EXTRA_TEXT, text.toString());

                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(detailModel.files.get(binding.viewPager.getCurrentItem()).getSaveFilePath())));
                    if(detailModel.files.get(binding.viewPager.getCurrentItem()).getType().equalsIgnoreCase("image")){
                        share.setType("image/*");
                        startActivity(Intent.createChooser(share, "به اشتراک گذاری با:"));
                    }else if(detailModel.files.get(binding.viewPager.getCurrentItem()).getType().equalsIgnoreCase("video")){
                        share.setType("video/*");
                        startActivity(Intent.createChooser(share, "به اشتراک گذاری با:"));
                    }else if(detailModel.files.get(binding.viewPager.getCurrentItem()).getType().equalsIgnoreCase("voice")){
                        share.setType("audio/*");
                        startActivity(Intent.createChooser(share, "به اشتراک گذاری با:"));
                    }else {
                        // Other saved types, such as downloads, fall back to sharing the first
                        // image or gif in the list.
                        preloaded = preloadFirstImage(DynamicDetailFragment.this, false);
                    }
                }else if(detailModel.files != null && detailModel.files.size() > 0 && (detailModel.files.get(binding.viewPager.getCurrentItem()).getType().equalsIgnoreCase("image") || detailModel.files.get(binding.viewPager.getCurrentItem()).getType().equalsIgnoreCase("gif"))){
                    // The current page is an unsaved image or gif. The image is loaded from its
                    // name, and sharing continues in onLoadingComplete.
                    ImageLoader.getInstance().loadImage(detailModel.files.get(binding.viewPager.getCurrentItem()).getName(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            ToastUtils.showToast(DynamicDetailFragment.this.getString(R.string.connectInternetIfWantToShare));
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // Stores the bitmap in the media store to get a content Uri for
                            // sharing. If insertImage returns null, the text is shared without an
                            // attachment.
                            String pathofBmp =
                                    MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                            loadedImage, "shareImage", null);
                            Intent share = new Intent(Intent.ACTION_SEND);

                            StringBuilder text = new StringBuilder();
                            text.append(detailModel.getTitle());
                            text.append("\n");
                            if(complexMode){
                                text.append(complexText);
                            }else {
                                text.append(HtmlCompat.fromHtml(detailModel.getContent(), Html.FROM_HTML_MODE_COMPACT).toString());
                            }
                            text.append("\n");
                            if(fromBasket && detailModel.getPrice() != null && detailModel.getPrice() > 0) {
                                text.append("قیمت: ");
                                text.append(AppUtils.formatPrice(getDiscountedPrice(detailModel)));
                                text.append("\n");
                            }
                            text.append("نرم افزار کاربردی ");
                            text.append(getString(R.string.base_app_name));
                            text.append("\n");
                            text.append (ToastUtils.getShareLink());
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_TEXT, text.toString());
                            if (pathofBmp != null) {
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathofBmp));
                            }

                            startActivity(Intent.createChooser(share, "به اشتراک گذاری با:"));
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
                }else {
                    // No files, or a non-image page with no saved file, so the first image in the
                    // list is used if there is one.
                    preloaded = preloadFirstImage(DynamicDetailFragment.this, false);
                }

                if (!preloaded) {
                    Intent share = new Intent(Intent.ACTION_SEND);

                    StringBuilder text = new StringBuilder();
                    text.append(detailModel.getTitle());
                    text.append("\n");
                    if(complexMode){
                        text.append(complexText);
                    }else {
                        text.append (HtmlCompat.fromHtml(detailModel.getContent(), Html.FROM_HTML_MODE_COMPACT).toString());
                    }
                    text.append("\n");
                    if(fromBasket && detailModel.getPrice() != null && detailModel.getPrice() > 0) {
                        text.append("قیمت: ");
                        text.append(AppUtils.formatPrice(getDiscountedPrice(detailModel)));
                        text.append("\n");
                    }
                    text.append("نرم افزار کاربردی ");
                    text.append(getString(R.string.base_app_name));
                    text.append("\n");
                    text.append (ToastUtils.getShareLink());

                    share.putExtra(Intent.EXTRA_TEXT, text.toString());
                    share.setType("text/*");
                    startActivity(Intent.createChooser(share, "به اشتراک گذاری با:"));
                }
            }
        });
        // In content mode it flips the local favourite flag, animates and tints the button, and
        // saves the model to the database. In product mode it sends a like or dislike to the
        // server.
        binding.expandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!fromBasket){
                if (detailModel != null &&  detailModel.getFav() != null && detailModel.getFav() == true) {
                    detailModel.setFav(false);
                    Animation myFadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_fade_in);
                    binding.expandImage.startAnimation(myFadeInAnimation);

                    // The unfavourited tint follows the night mode setting.
                    if (PrefsHelper.isNightModeState()){
                        binding.expandImage.setColorFilter(getResources().getColor(R.color.darkTextColor));
                    }else {
                        binding.expandImage.setColorFilter(getResources().getColor(R.color.lightTextColor));
                    }
                } else {
                    Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_up_down);
                    binding.expandImage.startAnimation(myAnim);
                    binding.expandImage.setColorFilter(getResources().getColor(R.color.material_amber_700));
                    detailModel.setFav(true);
                }

                // Saves the changed fav flag through the database handler's update task.
                new DynamicDatabaseHandler.updateDynamicPost(detailModel).execute();
                }else {
                    // Starts the loading bar and sends the opposite of the current liked state.
                    // This handler does not change liked itself.
                    binding.loadingBar.start();
                    if(liked){
                        viewModel.setDislikeProduct(detailModel.getId());
                    }else {
                        viewModel.setLikeProduct(detailModel.getId());
                    }
                }
            }
        });
    }
    /**
     * Pager adapter that serves pre-built page fragments. count is fixed when it is built, so
     * fragments must hold at least count entries before the pager asks for pages.
     */
    public class ImagePagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments = new ArrayList<>();
        public int count;

        public ImagePagerAdapter(FragmentManager fm, int behavior, int count) {
            super(fm, behavior);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in setupImagePager. The position must be below
            // fragments.size().
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base class. onViewCreated casts its binding to
        // CollapsingPagerBinding.
        return R.layout.dynamic_detail_frag;
    }

    /**
     * Binds the screen and listeners, then sets up the server observers after a delay. Any
     * exception from the binding steps is printed, and the rest of that block is skipped.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (CollapsingPagerBinding) super.binding;
        try {
            // bindDetails runs before setupListeners because the listeners depend on the
            // scrollRange, pagerAdapter and inBasket values it sets.
            bindDetails();
            setupListeners();
            // Runs 300 ms later on the main thread. Items without an id get no observers and no
            // seen report.
            new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 if(detailModel.getId() != null) {
                     // Each observer is given this fragment so it can update the screen when its
                     // LiveData delivers a like, dislike, seen, add or edit result.
                     viewModel.setLikeProductLiveData().observe(DynamicDetailFragment.this, new FavoriteAddObserver(DynamicDetailFragment.this));
                     viewModel.setDislikeProductLiveData().observe(DynamicDetailFragment.this, new FavoriteRemoveObserver(DynamicDetailFragment.this));
                     viewModel.addSeenLiveData().observe(DynamicDetailFragment.this , new SimpleResponseObserver(DynamicDetailFragment.this));
                     viewModel.addProductBasketLiveData().observe(DynamicDetailFragment.this , new AddToBasketObserver(DynamicDetailFragment.this));
                     viewModel.addProductToBasketLiveData().observe(DynamicDetailFragment.this , new AddToBasketRetryObserver(DynamicDetailFragment.this));
                     viewModel.editProductBasketLiveData().observe(DynamicDetailFragment.this , new AddToBasketCopyObserver(DynamicDetailFragment.this));

                     // Reports the view through the product endpoint in basket mode, and through
                     // the content endpoint otherwise.
                     if(fromBasket){
                         viewModel.addSeenProduct(detailModel.getId());
                     }else {
                         viewModel.addSeen(detailModel.getId());

                     }
                 }

             }
         } ,300);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Pushes any pending binding changes to the views, even when binding failed above.
        binding.executePendingBindings();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Starts a download for item only if it is the file on the current page. It goes through the
     * same click path, so the network check and busy state apply.
     */
    public void performDownloadFor(FileResponseObject item) {
        if(item.getId().equals(detailModel.getFiles().get(binding.viewPager.getCurrentItem()).getId())){
        binding.frameTwo.performClick();
        }
 }
    /**
     * Turns view-model failures into toasts. A login-required failure also logs the user out
     * through MainActivity, and not-found does nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showToast(getString(R.string.tokenExpireMessage));
            ((MainActivity)activity).logout(false);
        }

        @Override
        public void onFailed(String message) {
            ToastUtils.showToast(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String message) {

        }
    };
    /**
     * Starts loading the first image or gif in the fragment's files with a ShareImageListener and
     * returns true. If there is no such file it returns the preloaded argument unchanged. For
     * example, with [VIDEO, GIF, IMAGE] the GIF at index 1 is loaded.
     */
    public static boolean preloadFirstImage(DynamicDetailFragment fragment, boolean preloaded) {
        if (fragment.detailModel.files != null) {
            for (int i = 0; i < fragment.detailModel.files.size(); i++) {
                if (fragment.detailModel.files.get(i).getType().equalsIgnoreCase("image") || fragment.detailModel.files.get(i).getType().equalsIgnoreCase("gif")) {
                    ImageLoader.getInstance().loadImage(fragment.detailModel.files.get(i).getName(), new ShareImageListener(fragment));
                    preloaded = true;
                    break;
                }
            }
        }
        return preloaded;
    }

    /**
     * Price after discount, divided by 10 with integer division. A price of 125000 with 25000 off
     * gives 10000, with no discount it gives 12500, and a null price gives 0.
     */
    public static long getDiscountedPrice(DynamicDetailModel_Save detailModel) {
       long price = 0 ;
        if(detailModel.getPrice() != null){
            if(detailModel.getOff() != null && detailModel.getOff() > 0) {
                price = (detailModel.getPrice() - detailModel.getOff())/10;
            }else {
                price = detailModel.getPrice()/10;
            }
        }
        return price ;
    }
    /**
     * Background task that turns content with "&%" ... "%&" markers into a list of [kind, value]
     * blocks, plus a plain text built from the marked blocks.
     */
    public static class ContentParser extends AsyncTask<Void , Void , Void>{

        public StringListCallback listCallback;
        public DynamicDetailModel_Save model;
        /**
         * Each inner list holds exactly two entries: a kind ("text", "image", "gif", "video",
         * "voice", "download" or "link") and its value.
         */
        public List<List<String>> blocks;
        public StringCallback textCallback;
        /**
         * Gets a newline and the value of each block cut from a marked segment. Segments without
         * markers are not added.
         */
        public StringBuilder shareText = new StringBuilder();
        public ContentParser(DynamicDetailModel_Save model, StringListCallback listCallback, StringCallback textCallback) {
            this.model = model ;
            this.listCallback = listCallback ;
            this.textCallback = textCallback ;
        }
        @Override
        public Void doInBackground(Void... voids) {
            String bodyChunk ;
            if(model.getConvertToHTML() != null && !model.getConvertToHTML().isEmpty() && !model.getConvertToHTML().equalsIgnoreCase("1")){
                String[] lines = model.getContent().split("\n");
                StringBuilder sb = new StringBuilder();
                for (String line : lines) {
                    Spanned sp = HtmlCompat.fromHtml(line,Html.FROM_HTML_MODE_COMPACT) ;
                    sb.append(sp);
                    sb.append("\n");
                }
                String htmlContent1 = sb.toString();
                bodyChunk = htmlContent1 ;
            }else if(model.getConvert_to_html() != null && !model.getConvert_to_html() ){
                String[] lines = model.getContent().split("\n");
                StringBuilder sb = new StringBuilder();
                for (String line : lines) {
                    Spanned sp = HtmlCompat.fromHtml(line,Html.FROM_HTML_MODE_COMPACT) ;
                    sb.append(sp);
                    sb.append("\n");
                }
                String htmlContent = sb.toString();

                bodyChunk = htmlContent;
            }else {

                bodyChunk = HtmlCompat.fromHtml(model.getContent(),Html.FROM_HTML_MODE_COMPACT).toString() ;
            }
            // First collapses pairs of "\n", then turns "\n\r\n" into a single newline.
            String replace = bodyChunk.replace("\n\n", "\n");
            replace = replace.replace("\n\r\n","\n");

            String starts = "&%";
            String ends = "%&";
            // String.split reads "&%" as a regular expression, but neither character is special
            // there, so it splits on the literal marker. Each segment after the first starts right
            // after a "&%".
            String[] splits = ToastUtils.splitBlocks(replace,starts,ends);

            String[] blocksList = replace.split(starts);

            blocks = new ArrayList<>();
            for (int i = 0; i < blocksList.length; i++) {
                List<String> block = new ArrayList<>() ;

                // A segment holding "%&" carries a marker. For example "image_pic.jpg%&Caption"
                // gives the block [image, pic.jpg] and then [text, Caption].
                if(blocksList[i].contains(ends)){

                    for (int j = 0; j < splits.length; j++) {

                        // The first entry of splits found in the segment is used. That entry plus
                        // "%&" is removed from the segment, leaving the trailing text.
                        if( blocksList[i].contains(splits[j])){
                            blocksList[i] = blocksList[i].replace(splits[j] + ends , "");
                            // Spaces are removed and the entry is split on "_". The first part
                            // must be one of the six kinds and a second part must exist, or no
                            // media block is added.
                            String[] blocker = splits[j].replace(" ","").split("_");
                            if(blocker.length > 1) {
                                if (blocker[0].equalsIgnoreCase("image")) {
                                    block.add("image");
                                    block.add(blocker[1]);
                                    shareText.append("\n");
                                    shareText.append(blocker[1]);
                                    blocks.add(block);
                                } else if (blocker[0].equalsIgnoreCase("gif")) {
                                    block.add("gif");
                                    block.add(blocker[1]);
                                    shareText.append("\n");
                                    shareText.append(blocker[1]);
                                    blocks.add(block);
                                } else if (blocker[0].equalsIgnoreCase("video")) {
                                    block.add("video");
                                    block.add(blocker[1]);
                                    shareText.append("\n");
                                    shareText.append(blocker[1]);
                                    blocks.add(block);
                                } else if (blocker[0].equalsIgnoreCase("voice")) {
                                    block.add("voice");
                                    block.add(blocker[1]);
                                    shareText.append("\n");
                                    shareText.append(blocker[1]);
                                    blocks.add(block);
                                } else if (blocker[0].equalsIgnoreCase("download")) {
                                    block.add("download");
                                    block.add(blocker[1]);
                                    shareText.append("\n");
                                    shareText.append(blocker[1]);
                                    blocks.add(block);
                                } else if (blocker[0].equalsIgnoreCase("link")) {
                                    block.add("link");
                                    block.add(blocker[1]);
                                    shareText.append("\n");
                                    shareText.append(blocker[1]);
                                    blocks.add(block);
                                }
                            }
                            // The remaining text of the segment always becomes a text block after
                            // any media block, even if it is empty.
                            block =new ArrayList<>() ;
                            block.add("text");
                            block.add(blocksList[i]);
                            shareText.append("\n");
                            shareText.append(blocksList[i]);
                            blocks.add(block);
                           // Only one marker is handled per segment.
                           break;
                        }
                    }

                }
                else {
                    // A segment without "%&", such as the text before the first marker, becomes a
                    // single text block.
                    block.add("text");
                    block.add(blocksList[i]);
                    blocks.add(block);
                }
            }
            return null;
        }

        /**
         * Runs on the main thread. It delivers the block list first and then the share text.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            listCallback.onReceive(blocks);
            textCallback.onReceive(shareText.toString());
        }
    }

}
