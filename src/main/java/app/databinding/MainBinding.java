/*
 * Holds typed references to the views of the main screen layout, for a subclass to fill in. The
 * constructor takes every view as an argument in a fixed order and stores each one in a final
 * field. It then stores twelve of those same cards a second time under action names. The only
 * layout variable is the expanded flag, whose setter is left abstract. Because every field is
 * final and set only here, a view passed as null stays null for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.velvelio.carfriend.utils.CustomViewPager;
import com.velvelio.carfriend.utils.ExtendedBottomNavigationView;
import com.velvelio.carfriend.utils.uiUtil.MarqueeView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class MainBinding extends ViewDataBinding {
  /**
   * Layout variable whose setter, setExpanded, is abstract. Nothing in this class writes it, so it
   * starts as false.
   */
  public boolean expanded;

  public final FrameLayout panelFrame;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final ImageView firstIcon;

  /**
   * The constructor also stores this same view as adminFrame.
   */
  public final MaterialCardView thirdCard;

  public final CardView fourthCard;

  public final RoundedImageView avatarImage;

  public final TextView nameText;

  public final MaterialCardView fifthCard;

  public final ConstraintLayout headerLayout;

  /**
   * The constructor also stores this same view as pricingFrame.
   */
  public final MaterialCardView sixthCard;

  public final ImageView secondIcon;

  public final MaterialCardView seventhCard;

  public final ImageView thirdIcon;

  public final TextView titleText;

  /**
   * Also reachable as lastVioBtn; both fields hold one view.
   */
  public final CardView eighthCard;

  public final MaterialCardView ninthCard;

  public final FrameLayout secondFrame;

  public final CardView tenthCard;

  public final MaterialCardView eleventhCard;

  public final ImageView fourthIcon;

  public final ConstraintLayout contentLayout;

  public final RecyclerView itemList;

  public final FrameLayout thirdFrame;

  public final MaterialCardView twelfthCard;

  public final DrawerLayout drawerLayout;

  public final ImageView menuIcon;

  /**
   * A com.rey.material Button, not android.widget.Button; the import decides which class this
   * field holds.
   */
  public final Button actionButton;

  public final LinearLayout bottomLayout;

  public final CardView thirteenthCard;

  public final FrameLayout fourthFrame;

  public final ImageView fifthIcon;

  public final FrameLayout fifthFrame;

  public final MaterialCardView fourteenthCard;

  public final ImageView sixthIcon;

  public final View dividerView;

  public final CardView fifteenthCard;

  public final ImageView seventhIcon;

  public final View secondDivider;

  public final PageIndicatorView pageIndicator;

  /**
   * The constructor also stores this same view as khalafiBtn.
   */
  public final CardView sixteenthCard;

  /**
   * The constructor also stores this same view as khalafiFragFrame.
   */
  public final CardView seventeenthCard;

  /**
   * The constructor also stores this same view as buyCarFrame.
   */
  public final MaterialCardView eighteenthCard;

  public final TextView footerText;

  /**
   * One of two NavigationView fields, along with secondNavigation. Their constructor positions are
   * far apart, and the compiler cannot catch them being swapped.
   */
  public final NavigationView navigationView;

  public final FrameLayout sixthFrame;

  /**
   * The constructor also stores this same view as payBtn.
   */
  public final CardView nineteenthCard;

  public final ImageView eighthIcon;

  public final View thirdDivider;

  public final NavigationView secondNavigation;

  /**
   * The constructor also stores this same view as maintenanceBtn.
   */
  public final CardView twentiethCard;

  public final MaterialCardView twentyFirstCard;

  public final ImageView ninthIcon;

  public final CardView twentySecondCard;

  public final TextView badgeText;

  public final RecyclerView secondList;

  public final View fourthDivider;

  /**
   * Typed as the app's ExtendedBottomNavigationView rather than the Material base class, so a
   * subclass must pass that exact type.
   */
  public final ExtendedBottomNavigationView bottomNavigation;

  public final MaterialCardView twentyThirdCard;

  /**
   * The constructor also stores this same view as notifFrame.
   */
  public final MaterialCardView twentyFourthCard;

  public final CustomViewPager viewPager;

  /**
   * The constructor also stores this same view as carPriceBtn.
   */
  public final CardView twentyFifthCard;

  /**
   * The constructor also stores this same view as khalafiFrame.
   */
  public final MaterialCardView twentySixthCard;

  public final FrameLayout seventhFrame;

  public final RecyclerView thirdList;

  public final LinearLayout footerLayout;

  public final FrameLayout eighthFrame;

  public final FrameLayout ninthFrame;

  public final SlidingUpPanelLayout slidingPanel;

  public final MaterialCardView twentySeventhCard;

  public final FloatingActionButton fab;

  public final FrameLayout tenthFrame;

  public final TextView balanceText;

  public final LinearLayout summaryLayout;

  /**
   * totalText, discountText and payableText are separated in the parameter list by a LinearLayout
   * and several Guidelines, so their positions in a subclass's call need care.
   */
  public final TextView totalText;

  public final TextView discountText;

  public final TextView payableText;

  public final MaterialCardView twentyEighthCard;

  /**
   * The constructor also stores this same view as vendorFrame.
   */
  public final MaterialCardView twentyNinthCard;

  public final LinearLayout buttonLayout;

  // Click views of the dashboard and the end drawer, under the ids MainActivity.onClick switches on.
  public final MaterialCardView buyCarFrame;

  public final MaterialCardView khalafiFrame;

  public final MaterialCardView pricingFrame;

  public final CardView khalafiFragFrame;

  public final CardView khalafiBtn;

  public final CardView carPriceBtn;

  public final CardView maintenanceBtn;

  public final CardView payBtn;

  public final CardView lastVioBtn;

  public final MaterialCardView vendorFrame;

  public final MaterialCardView adminFrame;

  public final MaterialCardView notifFrame;

  public final TextView vehicleNameText;

  public final ImageView companyLogo;

  /**
   * overlay and the fields after it are typed as plain View, so callers get only View methods
   * unless they cast.
   */
  public final View overlay;

  public final View firstPostHint;

  public final View firstPostHintOverlay;

  public final View messageLayout;

  public final View adsLayout;

  public final View onlineStatusView;

  public final View vehicleInfoLayout;

  /**
   * Takes every view by position. Many neighbouring parameters share a type, such as the runs of
   * MaterialCardView, CardView, FrameLayout and Guideline, so a subclass that passes two of them
   * swapped still compiles but wires the wrong view into each field.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout panelFrame, MaterialCardView firstCard, MaterialCardView secondCard,
      ImageView firstIcon, MaterialCardView thirdCard, CardView fourthCard,
      RoundedImageView avatarImage, TextView nameText, MaterialCardView fifthCard,
      ImageView unusedImage1, ConstraintLayout headerLayout, MaterialCardView sixthCard,
      ImageView secondIcon, FrameLayout unusedFrame0, MaterialCardView seventhCard,
      ImageView thirdIcon, TextView titleText, CardView eighthCard, MaterialCardView ninthCard,
      FrameLayout secondFrame, CardView tenthCard, MaterialCardView eleventhCard,
      ImageView fourthIcon, ConstraintLayout contentLayout, ImageView unusedImage0,
      RecyclerView itemList, TextView unusedText1, FrameLayout thirdFrame,
      MaterialCardView twelfthCard, ImageView unusedImage2, ProgressView unusedProgress,
      TextView unusedText2, DrawerLayout drawerLayout, ImageView menuIcon, View unusedView1,
      Button actionButton, LinearLayout bottomLayout, CardView thirteenthCard,
      FrameLayout fourthFrame, ImageView fifthIcon, FrameLayout fifthFrame, TextView unusedText3,
      Guideline unusedGuide1, Guideline unusedGuide2, Guideline unusedGuide3,
      Guideline unusedGuide4, MaterialCardView fourteenthCard, MarqueeView unusedMarquee,
      ImageView sixthIcon, View dividerView, CardView fifteenthCard, ImageView seventhIcon,
      View secondDivider, PageIndicatorView pageIndicator, CardView sixteenthCard,
      CardView seventeenthCard, MaterialCardView eighteenthCard, TextView footerText,
      NavigationView navigationView, FrameLayout sixthFrame, CardView nineteenthCard,
      ImageView eighthIcon, View thirdDivider, NavigationView secondNavigation,
      FrameLayout unusedFrame1, CardView twentiethCard, MaterialCardView twentyFirstCard,
      ImageView ninthIcon, CardView twentySecondCard, TextView badgeText, RecyclerView secondList,
      TextView unusedText4, CardView unusedCard1, View fourthDivider,
      ExtendedBottomNavigationView bottomNavigation, MaterialCardView twentyThirdCard,
      MaterialCardView twentyFourthCard, CustomViewPager viewPager, CardView twentyFifthCard,
      TextView unusedText5, MaterialCardView twentySixthCard, TextView unusedText6,
      FrameLayout seventhFrame, RecyclerView thirdList, LinearLayout footerLayout,
      FrameLayout eighthFrame, FrameLayout ninthFrame, SlidingUpPanelLayout slidingPanel,
      MaterialCardView twentySeventhCard, FloatingActionButton fab, FrameLayout tenthFrame,
      TextView balanceText, LinearLayout summaryLayout, TextView totalText,
      LinearLayout unusedLayout1, TextView discountText, Guideline unusedGuide5,
      Guideline unusedGuide6, Guideline unusedGuide7, Guideline unusedGuide8,
      Guideline unusedGuide9, Guideline unusedGuide10, Guideline unusedGuide11,
      TextView payableText, MaterialCardView twentyEighthCard, MaterialCardView twentyNinthCard,
      TextView unusedText7, LinearLayout buttonLayout, TextView vehicleNameText,
      ImageView companyLogo, View overlay, View firstPostHint, View firstPostHintOverlay,
      View messageLayout, View adsLayout, View onlineStatusView, View vehicleInfoLayout) {
    // Hands the component, root and local field count to ViewDataBinding before any field is set,
    // since Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.panelFrame = panelFrame;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstIcon = firstIcon;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.fifthCard = fifthCard;
    this.headerLayout = headerLayout;
    this.sixthCard = sixthCard;
    this.secondIcon = secondIcon;
    this.seventhCard = seventhCard;
    this.thirdIcon = thirdIcon;
    this.titleText = titleText;
    this.eighthCard = eighthCard;
    this.ninthCard = ninthCard;
    this.secondFrame = secondFrame;
    this.tenthCard = tenthCard;
    this.eleventhCard = eleventhCard;
    this.fourthIcon = fourthIcon;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.thirdFrame = thirdFrame;
    this.twelfthCard = twelfthCard;
    this.drawerLayout = drawerLayout;
    this.menuIcon = menuIcon;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.thirteenthCard = thirteenthCard;
    this.fourthFrame = fourthFrame;
    this.fifthIcon = fifthIcon;
    this.fifthFrame = fifthFrame;
    this.fourteenthCard = fourteenthCard;
    this.sixthIcon = sixthIcon;
    this.dividerView = dividerView;
    this.fifteenthCard = fifteenthCard;
    this.seventhIcon = seventhIcon;
    this.secondDivider = secondDivider;
    this.pageIndicator = pageIndicator;
    this.sixteenthCard = sixteenthCard;
    this.seventeenthCard = seventeenthCard;
    this.eighteenthCard = eighteenthCard;
    this.footerText = footerText;
    this.navigationView = navigationView;
    this.sixthFrame = sixthFrame;
    this.nineteenthCard = nineteenthCard;
    this.eighthIcon = eighthIcon;
    this.thirdDivider = thirdDivider;
    this.secondNavigation = secondNavigation;
    this.twentiethCard = twentiethCard;
    this.twentyFirstCard = twentyFirstCard;
    this.ninthIcon = ninthIcon;
    this.twentySecondCard = twentySecondCard;
    this.badgeText = badgeText;
    this.secondList = secondList;
    this.fourthDivider = fourthDivider;
    this.bottomNavigation = bottomNavigation;
    this.twentyThirdCard = twentyThirdCard;
    this.twentyFourthCard = twentyFourthCard;
    this.viewPager = viewPager;
    this.twentyFifthCard = twentyFifthCard;
    this.twentySixthCard = twentySixthCard;
    this.seventhFrame = seventhFrame;
    this.thirdList = thirdList;
    this.footerLayout = footerLayout;
    this.eighthFrame = eighthFrame;
    this.ninthFrame = ninthFrame;
    this.slidingPanel = slidingPanel;
    this.twentySeventhCard = twentySeventhCard;
    this.fab = fab;
    this.tenthFrame = tenthFrame;
    this.balanceText = balanceText;
    this.summaryLayout = summaryLayout;
    this.totalText = totalText;
    this.discountText = discountText;
    this.payableText = payableText;
    this.twentyEighthCard = twentyEighthCard;
    this.twentyNinthCard = twentyNinthCard;
    this.buttonLayout = buttonLayout;
    // The next twelve lines give already stored cards a second name. Each alias has the same
    // declared type as its source, MaterialCardView or CardView, and refers to the very same view
    // object. A listener or visibility change made through either field therefore affects both.
    this.buyCarFrame = eighteenthCard;
    this.khalafiFrame = twentySixthCard;
    this.pricingFrame = sixthCard;
    this.khalafiFragFrame = seventeenthCard;
    this.khalafiBtn = sixteenthCard;
    this.carPriceBtn = twentyFifthCard;
    // maintenanceBtn, payBtn and lastVioBtn point at cards stored above under ordinal names.
    // Changing which argument fills twentiethCard, nineteenthCard or eighthCard changes which view
    // these buttons are.
    this.maintenanceBtn = twentiethCard;
    this.payBtn = nineteenthCard;
    this.lastVioBtn = eighthCard;
    this.vendorFrame = twentyNinthCard;
    this.adminFrame = thirdCard;
    this.notifFrame = twentyFourthCard;
    // The last nine parameters, from vehicleNameText onward, are stored directly with no second
    // name.
    this.vehicleNameText = vehicleNameText;
    this.companyLogo = companyLogo;
    this.overlay = overlay;
    this.firstPostHint = firstPostHint;
    this.firstPostHintOverlay = firstPostHintOverlay;
    this.messageLayout = messageLayout;
    this.adsLayout = adsLayout;
    this.onlineStatusView = onlineStatusView;
    this.vehicleInfoLayout = vehicleInfoLayout;
  }

  /**
   * Abstract: the subclass decides how a new value reaches expanded and the views. MainBinding
   * itself neither stores the value nor requests a rebind.
   */
  public abstract void setExpanded(boolean expanded);
}
