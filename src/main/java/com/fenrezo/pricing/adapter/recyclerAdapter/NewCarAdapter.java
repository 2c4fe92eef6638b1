/*
 * Supplies the rows of a RecyclerView from one list that mixes car price rows, company header
 * rows, recommended-app rows and native ad slots. The kind of each row comes from its entry:
 * a(int) turns null entries, entries with a package name, entries without a name key and all other
 * entries into the codes 4, 3, 5 and defaultViewType. createViewHolder then inflates a layout for
 * that code, and a(holder, position) dispatches on h() to the matching bind code. The constructor
 * prepares the ad binder, the banner builder and the pixel heights that a(RecyclerView, int)
 * reports for each code.
 */
package com.fenrezo.pricing.adapter.recyclerAdapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f.a.t;
import com.fenrezo.pricing.R;
import com.fenrezo.pricing.a.AdManager;
import com.fenrezo.pricing.activity.AbstractMainActivity;
import com.fenrezo.pricing.fragment.HomeFragment;
import com.fenrezo.pricing.i.CarItem;
import com.fenrezo.pricing.m.Analytics;
import com.fenrezo.pricing.m.AppConfig;
import com.fenrezo.pricing.m.AppUtils;
import com.fenrezo.pricing.m.PriceFormatter;
import com.fenrezo.pricing.m.TextHelper;
import com.fenrezo.pricing.m.a.AdConfig;
import com.dordetro.sdk.BadImplementationException;
import com.dordetro.sdk.MagnetNativeContentAd;
import com.dordetro.sdk.MagnetNativeViewBinder;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.ArrayList;

public class NewCarAdapter extends BaseRecyclerAdapter
        implements FastScrollRecyclerView.a_2, FastScrollRecyclerView.d {

    /**
     * Translation table passed to TextHelper.translate for car names and features and for
     * recommended-app titles and descriptions.
     */
    private String[] translations;
    /**
     * Holds the data for every row type: a null entry marks a native ad slot, an entry with a
     * package name marks a recommended app, and an entry without a name key marks a company
     * header.
     */
    private ArrayList<CarItem> cars;
    private AbstractMainActivity activity;
    /**
     * Code that a(int) returns for ordinary car rows: 1 selects the car layout and 2 the featured
     * layout. Values other than 1, 2, 4 and 5 reach the default branches and are built and bound
     * as recommended-app rows.
     */
    private int defaultViewType;
    private String moreInfoLabel;

    /**
     * Pixel heights reported for each row code by a(RecyclerView, int), computed once in the
     * constructor from dp values.
     */
    private int carHeight, featuredHeight, companyHeight, sponsoredHeight, nativeAdHeight;

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.d.a_2 a(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public String c(int position) {
        // Null entries and entries without text give an empty string rather than null.
        CarItem car = cars.get(position);
        return car != null && car.getText() != null ? car.getText() : "";
    }

    public void setTranslations(String[] translations) {
        this.translations = translations;
    }

    public String[] getTranslations() {
        return translations;
    }

    public void setDefaultViewType(int defaultViewType) {
        this.defaultViewType = defaultViewType;
    }

    @Override
    public int a(RecyclerView rv, int position) {
        // The argument is matched against the row codes used by createViewHolder: 1 is car, 2 is
        // featured, 3 and 4 are the two ad kinds and 5 is company. Any other value returns 1.
        switch (position) {
            case 1:
                return carHeight;
            case 2:
                return featuredHeight;
            case 5:
                return companyHeight;
            case 3:
                return sponsoredHeight;
            case 4:
                return nativeAdHeight;
        }
        return 1;
    }

    static class NativeAdViewHolder extends com.h6ah4i.android.widget.advrecyclerview.d.a_2 {
        @BindView(R.id.nativeAdContainer)
        ViewGroup nativeAdContainer;

        NativeAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MyAdViewHolder extends com.h6ah4i.android.widget.advrecyclerview.d.a_2 {
        @BindView(R.id.nativeAdContainer)
        View nativeAdContainer;
        @BindView(R.id.adCallToAction)
        TextView adCallToAction;
        @BindView(R.id.adTitleTV)
        TextView adTitleTV;
        @BindView(R.id.adContentTV)
        TextView adContentTV;
        @BindView(R.id.adIcon)
        ImageView adIcon;
        /**
         * Item last bound to this holder. The icon download listener checks it, so a recycled
         * holder does not receive an icon meant for an earlier item.
         */
        CarItem boundItem;

        MyAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private MagnetNativeViewBinder nativeBinder;
    private ir.tapsell.sdk.nativeads.TapsellNativeBannerManager.Builder tapsellBanner;

    /**
     * On BadImplementationException the message is logged and nativeBinder keeps its previous
     * value, which is null on the first call from the constructor.
     */
    private void buildNativeBinder() {
        try {
            nativeBinder = new MagnetNativeViewBinder.Builder()
                    .adIndicativeId(R.id.adIndicative)
                    .iconImageId(R.id.adIcon)
                    .titleId(R.id.adTitleTV)
                    .descriptionId(R.id.adContentTV)
                    .callToActionId(R.id.adCallToAction)
                    .build();
        } catch (BadImplementationException e) {
            Log.e("Magnet", e.getMessage());
        }
    }

    /**
     * Only sets the template layout here; the banner is loaded for each slot in bindNativeAdView.
     */
    private void buildTapsellBanner(){
        tapsellBanner = new ir.tapsell.sdk.nativeads.TapsellNativeBannerManager.Builder()
                .setContentViewTemplate(R.layout.native_ad_tapsell);
    }

    /**
     * Layouts are inflated with the parent but not attached, so they get the parent's layout
     * parameters. Code 3 has no case of its own and falls through to the recommended-app layout.
     */
    public com.h6ah4i.android.widget.advrecyclerview.d.a_2 createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 5: // Company
                return new CompanyViewHolder(inflater.inflate(R.layout.adapter_company, parent, false));
            case 2: // Featured
                return new FeaturedViewHolder(inflater.inflate(R.layout.adapter_new_car_featured, parent, false));
            case 1: // Car
                return new CarViewHolder(inflater.inflate(R.layout.adapter_new_car, parent, false));
            case 4: //NativeAd
                return new NativeAdViewHolder(inflater.inflate(R.layout.ad_empty, parent, false));
            default: // Recommended app
                return new MyAdViewHolder(inflater.inflate(R.layout.native_ad, parent, false));
        }
    }

    @Override
    public void a(com.h6ah4i.android.widget.advrecyclerview.d.a_2 holder, int position) {
        // Codes 1 and 2 share one path because FeaturedViewHolder extends CarViewHolder; the
        // feature text is set only after the instanceof check.
        int type = holder.h();
        if (type == 1 || type == 2) {
            CarViewHolder carViewHolder = (CarViewHolder) holder;
            final CarItem car = cars.get(position);
            // A price of zero or less shows "---" instead of a formatted number, and null name or
            // feature keys are translated as an empty string.
            carViewHolder.marketPriceTV.setText(car.getMarketPrice() > 0 ? PriceFormatter.format(car.getMarketPrice()) : "---");
            carViewHolder.agencyPriceTV.setText(car.getAgencyPrice() > 0 ? PriceFormatter.format(car.getAgencyPrice()) : "---");
            carViewHolder.nameTV.setText(TextHelper.translate(translations, car.getNameKey() == null ? "" : car.getNameKey()));
            if (carViewHolder instanceof FeaturedViewHolder)
                ((FeaturedViewHolder) carViewHolder).featureTV.setText(TextHelper.translate(translations, car.getFeatureKey() == null ? "" : car.getFeatureKey()));
            // Recommended cars get the lighter primary background and all others the card color.
            // The color is set on every bind, so a recycled row never keeps the previous item's
            // color.
            carViewHolder.container.setBackgroundColor(ContextCompat.getColor(AppUtils.context,car.isRecommended() ? R.color.primary_so_light : R.color.card_foreground));
        }
        else if(type==5){
            bindCompanyView(holder, position);
        }
        else if (type==4){
            bindNativeAdView(holder);
        } else {
            bindAdView(holder, position);
        }
    }

    private void bindCompanyView(com.h6ah4i.android.widget.advrecyclerview.d.a_2 holder, int position) {
        CompanyViewHolder vh = (CompanyViewHolder)holder;
        // The entry's date string is parsed and then formatted again through AdConfig before it is
        // placed into the updated-date text.
        CarItem team = cars.get(position);
        vh.companyTV.setText(team.getText());
        vh.dateTV.setText(AppUtils.context.getString(R.string.updated_date_value, AdConfig.formatDate(AdConfig.parseDate(team.getDateString())).toString()));
    }

    private void bindAdView(com.h6ah4i.android.widget.advrecyclerview.d.a_2 holder, int position) {
        final MyAdViewHolder adHolder = (MyAdViewHolder) holder;
        final CarItem item = cars.get(position);
        // Recorded before any icon loading starts, so the listener below can tell whether this
        // holder still shows the same item.
        adHolder.boundItem = item;
        adHolder.adTitleTV.setText(TextHelper.translate(translations, item.getNameKey() == null ? "" : item.getNameKey()));
        adHolder.adContentTV.setText(TextHelper.translate(translations, item.getFeatureKey() == null ? "" : item.getFeatureKey()));
        // Empty or null text falls back to the more-info label read in the constructor.
        adHolder.adCallToAction.setText(TextUtils.isEmpty(item.getText()) ? moreInfoLabel : item.getText());
        // Without a URL, the icon is read from a local file named by the field id under
        // AdManager.adDirectory. If that file is missing, a grey placeholder is shown, a listener
        // is registered and the download is started. With a URL, the image is loaded from that
        // URL.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            File file = AppUtils.getFile(AdManager.adDirectory + item.getFieldId());
            if (file.exists())
                t.a(activity).a(file).a(adHolder.adIcon);
            else {
                adHolder.adIcon.setImageResource(R.drawable.icon_grey);
                AdManager.getInstance().addAdLoadedListener(new AdManager.AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        File file = AppUtils.getFile(AdManager.adDirectory + item.getFieldId());
                        // Both checks are needed: the file for this item may still be absent when
                        // the listener fires, and the holder may by then be showing a different
                        // item.
                        if (file.exists() && adHolder.boundItem == item)
                            t.a(activity).a(file).a(adHolder.adIcon);
                    }
                });
                AdManager.getInstance().downloadAd(item.getFieldId());
            }
        } else {
            t.a(activity).a(item.getIconUrl()).a(adHolder.adIcon);
        }
        // Each bind replaces the previous click listener, so a click opens the item the row
        // currently shows.
        adHolder.adCallToAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRecommendation(item);
            }
        });
        adHolder.nativeAdContainer.setBackgroundColor(ContextCompat.getColor(AppUtils.context, item.isRecommended() ? R.color.primary_so_light : R.color.card_foreground));

        // Show recommendation
        Analytics.logEvent("Ads", "Show Recommendation", "FieldId: " + item.getFieldId(), 0);
    }

    private void bindNativeAdView(com.h6ah4i.android.widget.advrecyclerview.d.a_2 holder) {
        final NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
        // Math.random returns a value in [0, 1), so a chance of 0.3 sends about 30% of binds to
        // the Magnet ad and the rest to the Tapsell banner. A chance of 1 or more always picks
        // Magnet, and 0 or less always picks Tapsell.
        if (Math.random() < AppConfig.getInstance().getNativeAdChance()) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The ad view is inflated without a parent and handed to the binder built in the
            // constructor, and the load then targets the holder's container.
            ViewGroup nativeAdView = (ViewGroup) inflater.inflate(R.layout.native_ad, null);
            MagnetNativeContentAd nativeAd = MagnetNativeContentAd.create(activity);
            nativeAd.buildNativeAdView(nativeAdView, nativeBinder);
            AdManager.getInstance();
            nativeAd.load("YOUR_MAGNET_AD_UNIT_ID", adHolder.nativeAdContainer);
        }
        else{
            tapsellBanner.loadAd(activity, "YOUR_TAPSELL_ZONE_ID", adHolder.nativeAdContainer, new ir.tapsell.sdk.nativeads.TapsellNativeBannerAdLoadListener() {
                @Override
                public void onRequestFilled(android.view.View adView, android.view.ViewGroup viewGroup) {
                    // The container stays with the holder when it is recycled, so any earlier
                    // content is removed before the new ad view is added.
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                }

                @Override
                public void onNoAdAvailable() {
                    Log.d("Tapsell","No Native Banner Ad Available");
                }

                @Override
                public void onError(String message){
                    Log.d("Tapsell","Error: " + message);
                }
            });
        }
    }

    private void openRecommendation(CarItem item) {
        // clicked recommendation
        Analytics.logEvent("Ads", "Click Recommendation", "FieldId: " + item.getFieldId(), 1);
        // The intent is built by HomeFragment.buildUpdateIntent from the item's package name and
        // version name.
        activity.startActivity(HomeFragment.buildUpdateIntent(activity, item.getPackageName(), item.getVersionName()));
    }

    /**
     * Prepares everything the bind methods read: the data list, the default row code, the
     * more-info label, the Magnet binder and Tapsell builder used by bindNativeAdView, and the row
     * heights.
     */
    public NewCarAdapter(AbstractMainActivity activity, ArrayList<CarItem> cars, int defaultViewType) {
        this.cars = cars;
        this.activity = activity;
        this.defaultViewType = defaultViewType;
        a(true);
        moreInfoLabel = activity.getString(R.string.more_info);
        buildNativeBinder();
        buildTapsellBanner();

        // Converted once from dp: 109 for car rows, 141 for featured rows and 68 for company rows.
        // The recommended-app and native ad slots reuse the featured height.
        carHeight = (int) PriceFormatter.dpToPx(this.activity, 109);
        featuredHeight = (int) PriceFormatter.dpToPx(this.activity, 141);
        companyHeight = (int) PriceFormatter.dpToPx(this.activity, 68);
        sponsoredHeight = featuredHeight;
        nativeAdHeight = featuredHeight;
    }

    @Override
    public long b(int position) {
        CarItem car = cars.get(position);
        // Null ad slots get -position as their id; for example, position 7 gives -7.
        return car != null ? car.getId() : -position;
    }

    @Override
    public int a(int position) {
        CarItem car = cars.get(position);
        // The checks run in order, so a null entry is always 4, a package name takes priority over
        // a missing name key (3 before 5), and only the remaining entries use defaultViewType.
        return car == null ? 4 :
                !TextUtils.isEmpty(car.getPackageName()) ? 3 :
                        car.getNameKey()== null ? 5
                                : defaultViewType;
    }

    @Override
    public int a() {
        return cars.size();
    }

    static class CarViewHolder extends com.h6ah4i.android.widget.advrecyclerview.d.a_2 {

        @BindView(R.id.container)
        View container;
        @BindView(R.id.marketPriceTV)
        TextView marketPriceTV;
        @BindView(R.id.agencyPriceTV)
        TextView agencyPriceTV;
        @BindView(R.id.nameTV)
        TextView nameTV;

        CarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FeaturedViewHolder extends CarViewHolder {
        @BindView(R.id.featureTV)
        TextView featureTV;

        /**
         * The CarViewHolder constructor calls ButterKnife.bind(this, view) with this being the
         * featured holder, so the featured binding runs; it fills the car fields and featureTV,
         * and no second bind is needed.
         */
        FeaturedViewHolder(View view) {
            super(view);
        }
    }

    static class CompanyViewHolder extends com.h6ah4i.android.widget.advrecyclerview.d.a_2 {
        /**
         * Bound from the nameTV id, and bindCompanyView fills it with the entry's raw text rather
         * than a translated key.
         */
        @BindView(R.id.nameTV)
        TextView companyTV;
        @BindView(R.id.dateTV)
        TextView dateTV;

        CompanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
