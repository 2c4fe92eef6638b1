/*
 * Binds a dashboard layout rooted at a DrawerLayout. The public constructor has
 * ViewDataBinding.mapBindings collect the inflated views into a 117-slot array, and the private
 * one casts each slot into the matching MainBinding constructor argument. State lives in
 * mDirtyFlags, guarded by synchronizing on this: setExpanded and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears them in one step. A full rebind
 * gives twelve cards fixed values through CustomBindingAdapter.showHide, and a full rebind or an
 * expanded change makes four more views follow the inherited expanded field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.mvvm.customBinding.CustomBindingAdapter;
import com.velvelio.carfriend.utils.CustomViewPager;
import com.velvelio.carfriend.utils.ExtendedBottomNavigationView;
import com.velvelio.carfriend.utils.uiUtil.MarqueeView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * MainBinding declares the view fields and the expanded value that this class fills and reads.
 */
public class DashboardBinding extends MainBinding {

    /**
     * Maps each view id to its slot in the bindings array that ViewDataBinding.a fills. Slots 0 to
     * 16 hold the tagged views and are absent here, so ids in this table must start at 17. Every
     * slot index must stay below the array size of 117 passed in the constructor.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Slot 17 is the first untagged slot and becomes a ConstraintLayout argument of the super
        // call. SparseIntArray.put replaces the slot when an id is put twice, so each id here must
        // appear once.
        viewIdIndices.put(R.id.container, 17);
        // Slots 18 to 24 hold v7 down to v1. The super call passes them in reverse slot order,
        // bindings[24] first, so moving an entry changes which guideline parameter receives it.
        viewIdIndices.put(com.fenrezo.pricing.R.id.v7, 18);
        viewIdIndices.put(com.fenrezo.pricing.R.id.v6, 19);
        viewIdIndices.put(com.fenrezo.pricing.R.id.v5, 20);
        viewIdIndices.put(com.fenrezo.pricing.R.id.v4, 21);
        viewIdIndices.put(com.fenrezo.pricing.R.id.v3, 22);
        viewIdIndices.put(com.fenrezo.pricing.R.id.v2, 23);
        viewIdIndices.put(com.fenrezo.pricing.R.id.v1, 24);
        viewIdIndices.put(com.fenrezo.pricing.R.id.sliding, 25);
        viewIdIndices.put(com.fenrezo.pricing.R.id.addToShopBtn, 26);
        viewIdIndices.put(com.fenrezo.pricing.R.id.menuBtn, 27);
        viewIdIndices.put(com.fenrezo.pricing.R.id.carFrame, 28);
        viewIdIndices.put(com.fenrezo.pricing.R.id.diagFrame, 29);
        viewIdIndices.put(com.fenrezo.pricing.R.id.diagImage, 30);
        viewIdIndices.put(com.fenrezo.pricing.R.id.diagText, 31);
        viewIdIndices.put(com.fenrezo.pricing.R.id.addKilometerFrame, 32);
        viewIdIndices.put(com.fenrezo.pricing.R.id.kilometerText, 33);
        viewIdIndices.put(com.fenrezo.pricing.R.id.addFuelFrame, 34);
        viewIdIndices.put(com.fenrezo.pricing.R.id.fuelText, 35);
        viewIdIndices.put(com.fenrezo.pricing.R.id.carPositionFrame, 36);
        viewIdIndices.put(com.fenrezo.pricing.R.id.carPositionImage, 37);
        viewIdIndices.put(com.fenrezo.pricing.R.id.carPositionText, 38);
        viewIdIndices.put(com.fenrezo.pricing.R.id.vioText, 39);
        viewIdIndices.put(com.fenrezo.pricing.R.id.pricingText, 40);
        viewIdIndices.put(com.fenrezo.pricing.R.id.pricingCarText, 41);
        viewIdIndices.put(com.fenrezo.pricing.R.id.firstAddVehicleBtn, 42);
        viewIdIndices.put(com.fenrezo.pricing.R.id.middleRecycler, 43);
        viewIdIndices.put(com.fenrezo.pricing.R.id.messageFrame, 44);
        viewIdIndices.put(com.fenrezo.pricing.R.id.horizontalScrollView, 45);
        viewIdIndices.put(com.fenrezo.pricing.R.id.messageText, 46);
        viewIdIndices.put(com.fenrezo.pricing.R.id.recycler, 47);
        viewIdIndices.put(com.fenrezo.pricing.R.id.importantCardFrame, 48);
        viewIdIndices.put(com.fenrezo.pricing.R.id.mainCardBtn, 49);
        viewIdIndices.put(com.fenrezo.pricing.R.id.mainCardIndicator, 50);
        viewIdIndices.put(com.fenrezo.pricing.R.id.importantMsgBtn, 51);
        viewIdIndices.put(com.fenrezo.pricing.R.id.importantMsgIndicator, 52);
        viewIdIndices.put(com.fenrezo.pricing.R.id.importantAdsBtn, 53);
        viewIdIndices.put(com.fenrezo.pricing.R.id.importantAdsIndicator, 54);
        viewIdIndices.put(com.fenrezo.pricing.R.id.indicator, 55);
        viewIdIndices.put(com.fenrezo.pricing.R.id.middleTitle, 56);
        viewIdIndices.put(com.fenrezo.pricing.R.id.card, 57);
        viewIdIndices.put(com.fenrezo.pricing.R.id.dashTextFrame, 58);
        viewIdIndices.put(com.fenrezo.pricing.R.id.dashLogo, 59);
        viewIdIndices.put(com.fenrezo.pricing.R.id.dashText, 60);
        viewIdIndices.put(com.fenrezo.pricing.R.id.btnConstraint, 61);
        // g7, g5, g3 and g1 take slots 62 to 65 and, like the v guidelines, reach MainBinding in
        // reverse, bindings[65] first.
        viewIdIndices.put(com.fenrezo.pricing.R.id.g7, 62);
        viewIdIndices.put(com.fenrezo.pricing.R.id.g5, 63);
        viewIdIndices.put(com.fenrezo.pricing.R.id.g3, 64);
        viewIdIndices.put(com.fenrezo.pricing.R.id.g1, 65);
        viewIdIndices.put(com.fenrezo.pricing.R.id.allReminderFrame, 66);
        viewIdIndices.put(com.fenrezo.pricing.R.id.factorFrame, 67);
        viewIdIndices.put(com.fenrezo.pricing.R.id.certificateVehicleBagFrame, 68);
        viewIdIndices.put(com.fenrezo.pricing.R.id.dashRecycler, 69);
        viewIdIndices.put(com.fenrezo.pricing.R.id.mainFrame, 70);
        viewIdIndices.put(com.fenrezo.pricing.R.id.diagLoader, 71);
        viewIdIndices.put(com.fenrezo.pricing.R.id.bluetoothImage, 72);
        viewIdIndices.put(com.fenrezo.pricing.R.id.drawerArrow, 73);
        viewIdIndices.put(com.fenrezo.pricing.R.id.navCard, 74);
        viewIdIndices.put(com.fenrezo.pricing.R.id.navTopShadow, 75);
        // nav_view's slot 76 is cast to ExtendedBottomNavigationView, while mainDrawer and
        // kyDrawer, slots 81 and 101, are cast to NavigationView.
        viewIdIndices.put(com.fenrezo.pricing.R.id.nav_view, 76);
        viewIdIndices.put(com.fenrezo.pricing.R.id.toolFab, 77);
        viewIdIndices.put(com.fenrezo.pricing.R.id.badgeFrame, 78);
        viewIdIndices.put(com.fenrezo.pricing.R.id.badgeCount, 79);
        viewIdIndices.put(com.fenrezo.pricing.R.id.buyFab, 80);
        viewIdIndices.put(com.fenrezo.pricing.R.id.mainDrawer, 81);
        viewIdIndices.put(com.fenrezo.pricing.R.id.drawerShadowView, 82);
        viewIdIndices.put(com.fenrezo.pricing.R.id.certificateBagBtn, 83);
        viewIdIndices.put(com.fenrezo.pricing.R.id.settingFrame, 84);
        viewIdIndices.put(com.fenrezo.pricing.R.id.favFrame, 85);
        viewIdIndices.put(com.fenrezo.pricing.R.id.shareAppFrame, 86);
        viewIdIndices.put(com.fenrezo.pricing.R.id.rateAppFrame, 87);
        viewIdIndices.put(com.fenrezo.pricing.R.id.aboutKyFrame, 88);
        viewIdIndices.put(com.fenrezo.pricing.R.id.kyIntroFrame, 89);
        viewIdIndices.put(com.fenrezo.pricing.R.id.exitFrame, 90);
        viewIdIndices.put(com.fenrezo.pricing.R.id.userLinear, 91);
        viewIdIndices.put(com.fenrezo.pricing.R.id.avatarImage, 92);
        viewIdIndices.put(com.fenrezo.pricing.R.id.userFrame, 93);
        viewIdIndices.put(com.fenrezo.pricing.R.id.userFullName, 94);
        viewIdIndices.put(com.fenrezo.pricing.R.id.username, 95);
        viewIdIndices.put(com.fenrezo.pricing.R.id.registerFrame, 96);
        viewIdIndices.put(com.fenrezo.pricing.R.id.enterBtn, 97);
        viewIdIndices.put(com.fenrezo.pricing.R.id.walletBtn, 98);
        viewIdIndices.put(com.fenrezo.pricing.R.id.userCreditFrame, 99);
        viewIdIndices.put(com.fenrezo.pricing.R.id.userCreditText, 100);
        viewIdIndices.put(com.fenrezo.pricing.R.id.kyDrawer, 101);
        viewIdIndices.put(com.fenrezo.pricing.R.id.mapFrame, 102);
        viewIdIndices.put(com.fenrezo.pricing.R.id.newsFrame, 103);
        viewIdIndices.put(com.fenrezo.pricing.R.id.channelFrame, 104);
        viewIdIndices.put(com.fenrezo.pricing.R.id.studyFrame, 105);
        viewIdIndices.put(com.fenrezo.pricing.R.id.vehiclePriceFrame, 106);
        viewIdIndices.put(com.fenrezo.pricing.R.id.guideFrame, 107);
        viewIdIndices.put(com.fenrezo.pricing.R.id.vehicleNameText, 108);
        viewIdIndices.put(com.fenrezo.pricing.R.id.companyLogo, 109);
        // Slots 110 to 116, overlay through vehicleInfoLayout, are cast only to View, so these ids
        // may sit on any view type without a cast failure.
        viewIdIndices.put(com.fenrezo.pricing.R.id.overlay, 110);
        viewIdIndices.put(com.fenrezo.pricing.R.id.firstPostHint, 111);
        viewIdIndices.put(com.fenrezo.pricing.R.id.firstPostHintOverlay, 112);
        viewIdIndices.put(com.fenrezo.pricing.R.id.messageLayout, 113);
        viewIdIndices.put(com.fenrezo.pricing.R.id.adsLayout, 114);
        viewIdIndices.put(com.fenrezo.pricing.R.id.onlineStatusView, 115);
        viewIdIndices.put(com.fenrezo.pricing.R.id.vehicleInfoLayout, 116);
    }

    // bit 1: expanded state changed, bit 4: full rebind requested
    public long mDirtyFlags = -1L;

    /**
     * The 117 must equal the highest slot used in the table or the cast list plus one (116 + 1).
     * With a smaller size the constructor's index reads overrun the array.
     */
    public DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings puts tagged views in slots 0 to 16 and views whose ids are in viewIdIndices
        // in the slot the table gives. The null argument maps no included layouts. A listed id
        // missing from the tree leaves its slot null, and the cast of null succeeds, so the gap
        // shows up later as a null field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 117, null, viewIdIndices));
    }

    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is one slot cast to the type at that position of MainBinding's
        // constructor. A slot holding a view of another type throws ClassCastException here,
        // during inflation. Slot 0, the root, becomes the DrawerLayout argument.
        super(bindingComponent, root, 0, (FrameLayout) bindings[88], (MaterialCardView) bindings[34], (MaterialCardView) bindings[32], (ImageView) bindings[26], (MaterialCardView) bindings[15], (CardView) bindings[66], (RoundedImageView) bindings[92], (TextView) bindings[79], (MaterialCardView) bindings[78], (ImageView) bindings[72], (ConstraintLayout) bindings[61], (MaterialCardView) bindings[5], (ImageView) bindings[80], (FrameLayout) bindings[28], (MaterialCardView) bindings[36], (ImageView) bindings[37], (TextView) bindings[38], (CardView) bindings[12], (MaterialCardView) bindings[57], (FrameLayout) bindings[83], (CardView) bindings[68], (MaterialCardView) bindings[104], (ImageView) bindings[1], (ConstraintLayout) bindings[17], (ImageView) bindings[59], (RecyclerView) bindings[69], (TextView) bindings[60], (FrameLayout) bindings[58], (MaterialCardView) bindings[29], (ImageView) bindings[30], (ProgressView) bindings[71], (TextView) bindings[31], (DrawerLayout) bindings[0], (ImageView) bindings[73], (View) bindings[82], (Button) bindings[97], (LinearLayout) bindings[90], (CardView) bindings[67], (FrameLayout) bindings[85], (ImageView) bindings[42], (FrameLayout) bindings[6], (TextView) bindings[35], (Guideline) bindings[65], (Guideline) bindings[64], (Guideline) bindings[63], (Guideline) bindings[62], (MaterialCardView) bindings[107], (MarqueeView) bindings[45], (ImageView) bindings[53], (View) bindings[54], (CardView) bindings[48], (ImageView) bindings[51], (View) bindings[52], (PageIndicatorView) bindings[55], (CardView) bindings[8], (CardView) bindings[7], (MaterialCardView) bindings[3], (TextView) bindings[33], (NavigationView) bindings[101], (FrameLayout) bindings[89], (CardView) bindings[11], (ImageView) bindings[49], (View) bindings[50], (NavigationView) bindings[81], (FrameLayout) bindings[70], (CardView) bindings[10], (MaterialCardView) bindings[102], (ImageView) bindings[27], (CardView) bindings[44], (TextView) bindings[46], (RecyclerView) bindings[43], (TextView) bindings[56], (CardView) bindings[74], (View) bindings[75], (ExtendedBottomNavigationView) bindings[76], (MaterialCardView) bindings[103], (MaterialCardView) bindings[16], (CustomViewPager) bindings[13], (CardView) bindings[9], (TextView) bindings[41], (MaterialCardView) bindings[4], (TextView) bindings[40], (FrameLayout) bindings[87], (RecyclerView) bindings[47], (LinearLayout) bindings[96], (FrameLayout) bindings[84], (FrameLayout) bindings[86], (SlidingUpPanelLayout) bindings[25], (MaterialCardView) bindings[105], (FloatingActionButton) bindings[77], (FrameLayout) bindings[99], (TextView) bindings[100], (LinearLayout) bindings[93], (TextView) bindings[94], (LinearLayout) bindings[91], (TextView) bindings[95], (Guideline) bindings[24], (Guideline) bindings[23], (Guideline) bindings[22], (Guideline) bindings[21], (Guideline) bindings[20], (Guideline) bindings[19], (Guideline) bindings[18], (TextView) bindings[2], (MaterialCardView) bindings[106], (MaterialCardView) bindings[14], (TextView) bindings[39], (LinearLayout) bindings[98], (TextView) bindings[108], (ImageView) bindings[109], (View) bindings[110], (View) bindings[111], (View) bindings[112], (View) bindings[113], (View) bindings[114], (View) bindings[115], (View) bindings[116]);
        // Clears the plain tags on the 17 views in slots 0 to 16, which mapBindings used to find
        // them. The root's keyed tag set below is separate and stays in place.
        this.thirdCard.setTag(null);
        this.sixthCard.setTag(null);
        this.eighthCard.setTag(null);
        this.fourthIcon.setTag(null);
        this.drawerLayout.setTag(null);
        this.fifthFrame.setTag(null);
        this.sixteenthCard.setTag(null);
        this.seventeenthCard.setTag(null);
        this.eighteenthCard.setTag(null);
        this.nineteenthCard.setTag(null);
        this.twentiethCard.setTag(null);
        this.twentyFourthCard.setTag(null);
        this.viewPager.setTag(null);
        this.twentyFifthCard.setTag(null);
        this.twentySixthCard.setTag(null);
        this.payableText.setTag(null);
        this.twentyNinthCard.setTag(null);
        // This keyed tag lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with a full rebind: mDirtyFlags goes from its initial -1 to 4, so the first
        // executeBindings applies both the fixed card values and the expanded-dependent ones.
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The field is written outside the lock, and the bit is set without comparing to the old
        // value. Every call, even with an unchanged value, therefore schedules a rebind of the
        // four expanded-dependent views.
        this.expanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Raises property id 37 for listeners. The views themselves change later, when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under. It is true right after construction,
        // because invalidateAll leaves 4, and false once executeBindings has taken the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing, so a pending 1 from setExpanded is overwritten.
            // Nothing is lost, because mask 5 in executeBindings also matches 4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setExpanded that arrives while views
        // are being updated therefore sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. A concurrent setExpanded may already be visible here,
        // and its own bit still forces one more pass with the final value.
        boolean drwExpanded = expanded;
        boolean drwExpandedJavaLangBooleanFalse = false;
        // Mask 5 covers bits 1 and 4. For example, flags 1 after setExpanded(false) gives 1 & 5 =
        // 1, so the inverse becomes true and fifthFrame gets true below.
        if ((dirtyFlags & 5L) != 0) {
            drwExpandedJavaLangBooleanFalse = !drwExpanded;
        }
        if ((dirtyFlags & 4L) != 0) {
            if ((dirtyFlags & 4L) != 0) {
                dirtyFlags |= 8L;
            }
        }

        // Only a full rebind reaches these constant values. After setExpanded alone, flags 1 gives
        // 1 & 4 = 0 and the twelve cards are skipped. Five cards get true and seven get false.
        if ((dirtyFlags & 4L) != 0) {
            CustomBindingAdapter.showHide(this.thirdCard, false);
            CustomBindingAdapter.showHide(this.sixthCard, true);
            CustomBindingAdapter.showHide(this.eighthCard, true);
            CustomBindingAdapter.showHide(this.sixteenthCard, true);
            CustomBindingAdapter.showHide(this.seventeenthCard, false);
            CustomBindingAdapter.showHide(this.eighteenthCard, false);
            CustomBindingAdapter.showHide(this.nineteenthCard, false);
            CustomBindingAdapter.showHide(this.twentiethCard, true);
            CustomBindingAdapter.showHide(this.twentyFourthCard, false);
            CustomBindingAdapter.showHide(this.twentyFifthCard, false);
            CustomBindingAdapter.showHide(this.twentySixthCard, true);
            CustomBindingAdapter.showHide(this.twentyNinthCard, false);
        }
        // With expanded true, fourthIcon, viewPager and payableText get true and fifthFrame gets
        // false. With expanded false, all four values flip.
        if ((dirtyFlags & 5L) != 0) {
            CustomBindingAdapter.showHide(this.fourthIcon, drwExpanded);
            CustomBindingAdapter.showHide(this.fifthFrame, drwExpandedJavaLangBooleanFalse);
            CustomBindingAdapter.showHide(this.viewPager, drwExpanded);
            CustomBindingAdapter.showHide(this.payableText, drwExpanded);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled, so no field change marks anything dirty or
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic variable setter changes nothing here.
        // expanded can be set only through setExpanded.
        return false;
    }
}
