/*
 * Maps Android layout resource ids to the data binding classes built for them, for the data
 * binding runtime. A static table turns each R.layout id into a dense local number from 1 to 144.
 * getDataBinder looks up that number, checks the tag on the inflated root view, and constructs the
 * one binding class paired with that layout and tag. It splits the numbers into three ranges and
 * hands the last range to getDataBinderForThirdBlock. getLayoutId runs the other way, from a root
 * tag back to a layout id, through reflection on R.layout and the same table, which is filled once
 * at class load and only read after that.
 */
package app.pricing.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;

import app.databinding.ImageTextItemBindingImpl;
import app.databinding.CompaniesCarBindingImpl;
import app.databinding.PlayerItemBindingImpl;
import app.databinding.AvarezBindingImpl;
import app.databinding.AddImageBindingImpl;
import app.databinding.AudioLinkBindingImpl;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.CarCardBindingImpl;
import app.databinding.DownloadItemBindingImpl;
import app.databinding.VoiceItemBindingImpl;
import app.databinding.PaymentDetailBindingImpl;
import app.databinding.StoreAddressRowBindingImpl;
import app.databinding.TabbedListBindingImpl;
import app.databinding.WalletBindingImpl;
import app.databinding.VehicleFormBindingImpl;
import app.databinding.RulesDialogBinding;
import app.databinding.PagerBinding;
import app.databinding.BubbleBinding;
import app.databinding.CardPostBindingImpl;
import app.databinding.GridTileBindingImpl;
import app.databinding.AudioPlayerBinding;
import app.databinding.ValueNameBinding;
import app.databinding.CartItemBinding;
import app.databinding.SettingsBinding2;
import app.databinding.ProfileEditBinding;
import app.databinding.CarEditBinding;
import app.databinding.InsuranceBinding;
import app.databinding.PaymentPageBinding;
import app.databinding.DynamicDetailBinding;
import app.databinding.ImageCardBinding;
import app.databinding.FactorRowBinding;
import app.databinding.PriceCardBinding;
import app.databinding.DashboardBinding;
import app.databinding.ProductCardBinding;
import app.databinding.PhotoBinding;
import app.databinding.FactorListBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.FineInquiryBinding;
import app.databinding.ReceiptBinding;
import app.databinding.ThumbNameBinding;
import app.databinding.ItemCardBinding;
import app.databinding.FactorItemBinding2;
import app.databinding.DiscountItemBinding;
import app.databinding.AddAddressDialogBinding;
import app.databinding.ProductCardBinding2;
import app.databinding.VehicleCardBinding;
import app.databinding.MessageBinding;
import app.databinding.CarParamsBinding;
import app.databinding.InquiryBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.NameThumbBinding;
import app.databinding.DownloadCardBinding;
import app.databinding.FactorItemBinding3;
import app.databinding.DiscountCardBinding;
import app.databinding.SplashBinding;
import app.databinding.ValueNameBindingImpl;
import app.databinding.ToolbarRecyclerBindingImpl;
import app.databinding.PinVehicleBindingImpl;
import app.databinding.MediaContentBindingImpl;
import app.databinding.ChartRecyclerBindingImpl;
import app.databinding.NotificationFormBindingImpl;
import app.databinding.DateStickyHeaderBindingImpl;
import app.databinding.RowDynamicLinkBindingImpl;
import app.databinding.RowHistoryLogBindingImpl;
import app.databinding.RemindBindingImpl;
import app.databinding.DayReminderBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.AddressFormBinding;
import app.databinding.FrameBinding;
import app.databinding.PagerBinding2;
import app.databinding.KilometerFormBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.RadioRowBinding;
import app.databinding.MainFrameCardBinding;
import app.databinding.ImageTitleCardBinding;
import app.databinding.VehicleSummaryBinding;
import app.databinding.VehicleItemBinding;
import app.databinding.TechnicalTitleBinding;
import app.databinding.AddVehicleBinding;
import app.databinding.VehiclePagerBinding;
import app.databinding.MediaItemBinding;
import app.databinding.RecyclerBinding;
import app.databinding.ReminderSettingsBinding;
import app.databinding.VideoPlayerBinding2;
import app.databinding.CardItemBinding;
import app.databinding.FileImageBinding;
import app.databinding.DynamicItemBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.MainScrollBinding;
import app.databinding.PricingFormBinding;
import app.databinding.CarPartsBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.MapFilterBinding;
import app.databinding.ReportBinding;
import app.databinding.RoundedItemBinding;
import app.databinding.CardTitleBinding;
import app.databinding.TitleDescBinding;
import app.databinding.BannerBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.ScheduleBinding;
import app.databinding.MessageLayoutBinding;
import app.databinding.CarDoorsBinding;
import app.databinding.FavoritesBinding;
import app.databinding.CaptchaInquiryBindingImpl;
import app.databinding.ListingFormBindingImpl;
import app.databinding.ImageListItemBindingImpl;
import app.databinding.TitleCardBindingImpl;
import app.databinding.ThumbCardBindingImpl;
import app.databinding.CircleImageBindingImpl;
import app.databinding.CircleCardBinding;
import app.databinding.ViolationDetailBinding;
import app.databinding.ViolationDetailBinding2;
import app.databinding.SearchBinding;
import app.databinding.FactorManagementBinding;
import app.databinding.CarDiagramBinding;
import app.databinding.WebPageBinding;
import app.databinding.PaymentBinding;
import app.databinding.AddressItemBinding;
import app.databinding.CardItemBinding3;
import app.databinding.ImageTitleRowBinding;
import app.databinding.TimeKilometerRowBinding;
import app.databinding.MainSliderBinding;
import app.databinding.VioInquiryDetailBinding;
import app.databinding.RowPriceBinding;
import app.databinding.ReminderListBinding;
import app.databinding.CarHealthBinding;
import app.databinding.FactorFormBinding;
import app.databinding.ListToolbarBinding;
import app.databinding.RowAmountBinding;
import app.databinding.RowImageCardBinding;
import app.databinding.CardItemBinding4;
import app.databinding.CircleItemBinding;
import app.databinding.TextItemBinding;
import app.databinding.ListScreenBinding;
import app.databinding.DynamicDetailBinding3;
import app.databinding.VideoBinding;
import app.databinding.CarFormBinding;
import app.databinding.FuelFormBinding;
import app.databinding.ReceiptBinding2;
import app.databinding.ProductDetailBinding2;
import app.databinding.MainCardBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.CircleImageTextBinding;
import app.databinding.PricingBindingImpl;
import app.databinding.MainMenuBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every lookup in this mapper goes through INTERNAL_LAYOUT_ID_LOOKUP. A layout id absent from that
 * table gets null from getDataBinder and 0 from getLayoutId rather than an exception; exceptions
 * are thrown only for a known layout whose root view has no tag or the wrong tag.
 */
public class PricingDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local numbers that the switch cases use.
   * SparseIntArray.get returns 0 for a missing key, so 0 is never used as a local number and every
   * caller treats only a value above 0 as a hit. The initial capacity of 144 equals the number of
   * entries put below, so filling it needs no regrowth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(144);

  static {
    // Numbers run from 1 to 144, one per layout, with no gaps or repeats. Adding a layout needs
    // both an entry here and a case in the matching range. Without the case, getDataBinder finds
    // the number but matches no case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_pricing, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_khalafi, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_printed_vio_colored_bg, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_address_frag, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_car_frag, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_to_shop_dialog_frag, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_frag, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_factor_frag, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_reminder_frag, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_view, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avarez_dialog_frag, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avarez_frag, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_user_info_frag, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_basket_frag, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_list_frag, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_position_dialog_frag, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_price_body_back_frag, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_price_body_frag, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_price_body_front_frag, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_price_body_left_frag, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_price_body_right_frag, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_price_complete_frag, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_price_general_frag, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certificate_bag_frag, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_pay_type_dialog_frag, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_car_info_frag, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_frag, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_dialog_frag, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_frag, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_gallery, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_content_gallery_frag, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_detail_frag, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_fav_frag, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_frag, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.factor_frag, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_dialog_frag, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_detail_frag, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_frag, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_frag, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.khalafi_frag, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.khalafi_history_frag, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kilometer_detail_dialog_frag, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kilometer_dialog_frag, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maintenance_frag, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maps_fragment, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minus_score_frag, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.past_pay_frag, 50);
    // 51 is the first number of the second range, so payment_frag and the layouts listed after it
    // up to 100 are built by the second switch in getDataBinder, not the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_frag, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_status_frag, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_view, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_value, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_pay_frag, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_vio_inquiry_frag, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_frag, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_dialog_frag, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_frag, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_frag, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_frag, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_to_buy_dialog_frag, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_address, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_amount_list, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_basket_list, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_adapter, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_category_adapter, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_post_adapter, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_color_spinner, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_color_spinner_base, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_date_stickyheader, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_deliver_time, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_item, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_detail_grid, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_detail_grid3, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_detail_list3, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_detail_list4_thumb, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_detail_with_thumb, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_download, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_grid_icon, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_grid_tdi, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_grid_tdp, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_image, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_link, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_list, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_list_tci, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_list_tcp, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_list_td, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_list_tdi, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_list_tdp, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_text, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_video, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_voice, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_factor_custom, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_factor_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_factor_tag, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_history_log, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_vertical, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_important_log, 100);
    // 101 starts the third range, so from row_item_adapter onward bindings are built by
    // getDataBinderForThirdBlock after getDataBinder has checked the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_adapter, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_kilometer_detail, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_button_box, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_button_circle, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_bill, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_price_info, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_grid, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_list_tcp, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_list_tp, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_remind_list, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_item, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_roadmap_tag, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shop_banner, 113);
    // row_shop_circle is the one layout in this table whose case accepts two tags. Case 114
    // chooses a binding class by which resource-folder variant's tag the root view carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shop_circle, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shop_slider, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_simple_list, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spinner_pelak, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_store_address, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_store_basket, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_store_invoice, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_store_list, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_technical_props, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_timeline_day, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vehicle, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vehicle_price, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vehicle_price_header, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vio_inquiry, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vio_inquiry_activity, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vprice, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vprice_detail, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_time_dialog_frag, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_frag, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_image_frag, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_vehicle_frag, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_fav_frag, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_frag, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technical_info_dialog_frag, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technical_info_frag, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_frag, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_price_frag, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_show_price_dialog_frag, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_dialog_frag, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_frag, 143);
    // 144 is the highest number in the table. getDataBinderForThirdBlock has cases up to 144, so
    // although the range test in getDataBinder admits up to 150, no number from 145 to 150 can
    // come out of this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_frag, 144);
  }

  // Handles the third block of layouts (ids 101 to 150).
  public final ViewDataBinding getDataBinderForThirdBlock(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Expects a local number already taken from INTERNAL_LAYOUT_ID_LOOKUP and a tag already
    // checked for null by getDataBinder; it repeats neither step. A direct caller passing a null
    // tag gets IllegalArgumentException from the case rather than the RuntimeException
    // getDataBinder throws. A number from 101 to 144 either returns a new binding or throws; any
    // other number matches no case.
    switch(localizedLayoutId) {

      // Each case has the same shape: compare the tag with the layout's expected root tag, return
      // a new binding over the given view on a match, otherwise throw. equals is called on the
      // string literal, so a tag object that is not a String never matches and goes to the throw.
      case 101: {
        // The expected tag is "layout/" plus the layout name plus "_0". Only a tag of exactly this
        // form matches; a root tagged for a different layout fails even if that tag is valid
        // elsewhere in this table.
        if("layout/row_item_adapter_0".equals(tag)) {
          // The class built is fixed by this case and does not follow from the layout name:
          // row_item_adapter yields ThumbCardBindingImpl. Look up the case for a layout instead of
          // inferring the class from its name.
          return new ThumbCardBindingImpl(bindingComponent, view);
        }
        // String concatenation renders the tag through its toString, so the message shows what the
        // root actually carried, whatever its type.
        throw new IllegalArgumentException("The tag for row_item_adapter is invalid. Received: " + tag);
      }
      case 102: {
        if("layout/row_kilometer_detail_0".equals(tag)) {
          return new TimeKilometerRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_kilometer_detail is invalid. Received: " + tag);
      }
      case 103: {
        if("layout/row_main_button_box_0".equals(tag)) {
          return new CircleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_main_button_box is invalid. Received: " + tag);
      }
      case 104: {
        if("layout/row_main_button_circle_0".equals(tag)) {
          return new CircleImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_main_button_circle is invalid. Received: " + tag);
      }
      case 105: {
        if("layout/row_payment_bill_0".equals(tag)) {
          return new PaymentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_bill is invalid. Received: " + tag);
      }
      // row_price_info, number 106, builds ValueNameBinding. Case 122 builds the separately
      // imported ValueNameBindingImpl for row_technical_props, so the two similar names are two
      // different classes.
      case 106: {
        if("layout/row_price_info_0".equals(tag)) {
          return new ValueNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_price_info is invalid. Received: " + tag);
      }
      case 107: {
        if("layout/row_product_grid_0".equals(tag)) {
          return new PriceCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_product_grid is invalid. Received: " + tag);
      }
      case 108: {
        if("layout/row_product_list_tcp_0".equals(tag)) {
          return new DiscountItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_product_list_tcp is invalid. Received: " + tag);
      }
      case 109: {
        if("layout/row_product_list_tp_0".equals(tag)) {
          return new DiscountCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_product_list_tp is invalid. Received: " + tag);
      }
      case 110: {
        if("layout/row_remind_list_0".equals(tag)) {
          return new RemindBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_remind_list is invalid. Received: " + tag);
      }
      case 111: {
        if("layout/row_report_item_0".equals(tag)) {
          return new VehicleSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_report_item is invalid. Received: " + tag);
      }
      case 112: {
        if("layout/row_roadmap_tag_0".equals(tag)) {
          return new DynamicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_roadmap_tag is invalid. Received: " + tag);
      }
      case 113: {
        if("layout/row_shop_banner_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_shop_banner is invalid. Received: " + tag);
      }
      // Worked case: R.layout.row_shop_circle maps to 114. A root tagged
      // "layout-v21/row_shop_circle_0", from the layout-v21 resource folder that Android selects
      // on API level 21 and above, gets CircleCardBinding. One tagged "layout/row_shop_circle_0"
      // gets CircleImageBindingImpl. Any other tag throws.
      case 114: {
        // The two accepted tags differ only in their folder prefix, so at most one can equal a
        // given tag and the order of these two checks does not change the result.
        if("layout-v21/row_shop_circle_0".equals(tag)) {
          return new CircleCardBinding(bindingComponent, view);
        }
        if("layout/row_shop_circle_0".equals(tag)) {
          return new CircleImageBindingImpl(bindingComponent, view);
        }
        // Reached only when neither variant's tag matched. A root inflated from some other layout,
        // or carrying no layout tag, ends here with the received tag in the message.
        throw new IllegalArgumentException("The tag for row_shop_circle is invalid. Received: " + tag);
      }
      case 115: {
        if("layout/row_shop_slider_0".equals(tag)) {
          return new MainSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_shop_slider is invalid. Received: " + tag);
      }
      case 116: {
        if("layout/row_simple_list_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_simple_list is invalid. Received: " + tag);
      }
      case 117: {
        if("layout/row_spinner_pelak_0".equals(tag)) {
          return new ImageTextItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_spinner_pelak is invalid. Received: " + tag);
      }
      case 118: {
        if("layout/row_store_address_0".equals(tag)) {
          return new StoreAddressRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_store_address is invalid. Received: " + tag);
      }
      case 119: {
        if("layout/row_store_basket_0".equals(tag)) {
          return new CartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_store_basket is invalid. Received: " + tag);
      }
      case 120: {
        if("layout/row_store_invoice_0".equals(tag)) {
          return new ProductCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_store_invoice is invalid. Received: " + tag);
      }
      case 121: {
        if("layout/row_store_list_0".equals(tag)) {
          return new ProductCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_store_list is invalid. Received: " + tag);
      }
      // row_technical_props, number 122, builds ValueNameBindingImpl, which is a different class
      // from the ValueNameBinding built for row_price_info in case 106.
      case 122: {
        if("layout/row_technical_props_0".equals(tag)) {
          return new ValueNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_technical_props is invalid. Received: " + tag);
      }
      case 123: {
        if("layout/row_timeline_day_0".equals(tag)) {
          return new DayReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_timeline_day is invalid. Received: " + tag);
      }
      case 124: {
        if("layout/row_vehicle_0".equals(tag)) {
          return new VehicleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vehicle is invalid. Received: " + tag);
      }
      case 125: {
        if("layout/row_vehicle_price_0".equals(tag)) {
          return new ButtonCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vehicle_price is invalid. Received: " + tag);
      }
      case 126: {
        if("layout/row_vehicle_price_header_0".equals(tag)) {
          return new ImageCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vehicle_price_header is invalid. Received: " + tag);
      }
      case 127: {
        if("layout/row_vio_inquiry_0".equals(tag)) {
          return new VioInquiryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vio_inquiry is invalid. Received: " + tag);
      }
      case 128: {
        if("layout/row_vio_inquiry_activity_0".equals(tag)) {
          return new ViolationDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vio_inquiry_activity is invalid. Received: " + tag);
      }
      case 129: {
        if("layout/row_vprice_0".equals(tag)) {
          return new ListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vprice is invalid. Received: " + tag);
      }
      // Worked case: R.layout.row_vprice_detail maps to 130, which is above 100, so getDataBinder
      // delegates and this case builds CompaniesCarBindingImpl for a root tagged
      // "layout/row_vprice_detail_0".
      case 130: {
        if("layout/row_vprice_detail_0".equals(tag)) {
          return new CompaniesCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vprice_detail is invalid. Received: " + tag);
      }
      case 131: {
        if("layout/send_time_dialog_frag_0".equals(tag)) {
          return new TabbedListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for send_time_dialog_frag is invalid. Received: " + tag);
      }
      case 132: {
        if("layout/setting_frag_0".equals(tag)) {
          return new SettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_frag is invalid. Received: " + tag);
      }
      case 133: {
        if("layout/show_image_frag_0".equals(tag)) {
          return new PhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for show_image_frag is invalid. Received: " + tag);
      }
      case 134: {
        if("layout/show_vehicle_frag_0".equals(tag)) {
          return new VehicleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for show_vehicle_frag is invalid. Received: " + tag);
      }
      case 135: {
        if("layout/store_fav_frag_0".equals(tag)) {
          return new ToolbarRecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_fav_frag is invalid. Received: " + tag);
      }
      case 136: {
        if("layout/store_frag_0".equals(tag)) {
          return new SearchScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_frag is invalid. Received: " + tag);
      }
      case 137: {
        if("layout/technical_info_dialog_frag_0".equals(tag)) {
          return new TechnicalTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for technical_info_dialog_frag is invalid. Received: " + tag);
      }
      case 138: {
        if("layout/technical_info_frag_0".equals(tag)) {
          return new MainScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for technical_info_frag is invalid. Received: " + tag);
      }
      case 139: {
        if("layout/timeline_frag_0".equals(tag)) {
          return new ScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timeline_frag is invalid. Received: " + tag);
      }
      case 140: {
        if("layout/vehicle_price_frag_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_price_frag is invalid. Received: " + tag);
      }
      case 141: {
        if("layout/vehicle_show_price_dialog_frag_0".equals(tag)) {
          return new RowPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_show_price_dialog_frag is invalid. Received: " + tag);
      }
      case 142: {
        if("layout/vendor_dialog_frag_0".equals(tag)) {
          return new DynamicDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vendor_dialog_frag is invalid. Received: " + tag);
      }
      // video_player_frag, number 143, builds PlayerItemBindingImpl, while player_view, number 53
      // in the second range, builds VideoPlayerBindingImpl; the class names do not mirror the
      // layout names.
      case 143: {
        if("layout/video_player_frag_0".equals(tag)) {
          return new PlayerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_player_frag is invalid. Received: " + tag);
      }
      // Worked case: R.layout.wallet_frag maps to 144, the last number in the table. getDataBinder
      // passes 144 here, and a root tagged "layout/wallet_frag_0" yields WalletBindingImpl; any
      // other tag throws.
      case 144: {
        if("layout/wallet_frag_0".equals(tag)) {
          return new WalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above, which means a number outside 101 to 144.
    // Returning null tells the caller that this mapper built no binding.
    return null;
  }

  /**
   * Resolves a binding for one inflated root view. The layout id is first mapped to its local
   * number; an unknown id yields 0 and the method returns null without reading the view. For a
   * known id the root's tag is required. The number then selects a range: 1 to 50 in the first
   * switch, 51 to 100 in the second, and 101 to 150 delegated to getDataBinderForThirdBlock.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_splash maps to 5, so the first switch runs case 5. A layout id
    // that is not in the table, such as one from another module, maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the id is not in the table. The view's tag is then never read, so an untagged view
    // from an unknown layout returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by all three ranges and by the delegate, so every
      // comparison sees the same value.
      final Object tag = view.getTag();
      // A tagged root is a precondition for every known layout. An untagged view fails here with
      // RuntimeException before any case runs, while a view with a wrong tag fails later in its
      // case with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 50 either returns or throws, so control leaves this switch normally
      // only for numbers above 50.
      switch(localizedLayoutId) {
  
        // Worked case: R.layout.activity_car_pricing maps to 1, and a root tagged
        // "layout/activity_car_pricing_0" yields PricingBindingImpl.
        case 1: {
          if("layout/activity_car_pricing_0".equals(tag)) {
            return new PricingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_pricing is invalid. Received: " + tag);
        }
        // A valid tag for a different layout does not match here. A root tagged
        // "layout/activity_main_0" but passed with the id of activity_khalafi throws in this case,
        // because the tag must agree with the layout id the runtime passed in.
        case 2: {
          if("layout/activity_khalafi_0".equals(tag)) {
            return new MainMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_khalafi is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/activity_main_0".equals(tag)) {
            return new DashboardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_maps, number 4, builds AddAddressDialogBinding; the pairing comes only from
        // this case, not from the layout name.
        case 4: {
          if("layout/activity_maps_0".equals(tag)) {
            return new AddAddressDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/adapter_printed_vio_colored_bg_0".equals(tag)) {
            return new ViolationDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_printed_vio_colored_bg is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/add_address_frag_0".equals(tag)) {
            return new AddressFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_address_frag is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/add_car_frag_0".equals(tag)) {
            return new AddVehicleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_car_frag is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/add_to_shop_dialog_frag_0".equals(tag)) {
            return new PricingFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_to_shop_dialog_frag is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/address_frag_0".equals(tag)) {
            return new MessageLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for address_frag is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/all_factor_frag_0".equals(tag)) {
            return new FactorManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for all_factor_frag is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/all_reminder_frag_0".equals(tag)) {
            return new ReminderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for all_reminder_frag is invalid. Received: " + tag);
        }
        // audio_player_view, number 13, builds VideoBinding. The layout row_dynamic_voice, number
        // 93, is the one that builds AudioPlayerBinding.
        case 13: {
          if("layout/audio_player_view_0".equals(tag)) {
            return new VideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_view is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/avarez_dialog_frag_0".equals(tag)) {
            return new AvarezBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for avarez_dialog_frag is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/avarez_frag_0".equals(tag)) {
            return new VehicleFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for avarez_frag is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/base_user_info_frag_0".equals(tag)) {
            return new ProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_user_info_frag is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/buy_basket_frag_0".equals(tag)) {
            return new FactorListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for buy_basket_frag is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/car_list_frag_0".equals(tag)) {
            return new MessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_list_frag is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/car_position_dialog_frag_0".equals(tag)) {
            return new PinVehicleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_position_dialog_frag is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/car_price_body_back_frag_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_price_body_back_frag is invalid. Received: " + tag);
        }
        case 21: {
          if("layout/car_price_body_frag_0".equals(tag)) {
            return new VehiclePagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_price_body_frag is invalid. Received: " + tag);
        }
        case 22: {
          if("layout/car_price_body_front_frag_0".equals(tag)) {
            return new CarPartsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_price_body_front_frag is invalid. Received: " + tag);
        }
        case 23: {
          if("layout/car_price_body_left_frag_0".equals(tag)) {
            return new CarDoorsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_price_body_left_frag is invalid. Received: " + tag);
        }
        case 24: {
          if("layout/car_price_body_right_frag_0".equals(tag)) {
            return new CarDiagramBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_price_body_right_frag is invalid. Received: " + tag);
        }
        case 25: {
          if("layout/car_price_complete_frag_0".equals(tag)) {
            return new CarHealthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_price_complete_frag is invalid. Received: " + tag);
        }
        case 26: {
          if("layout/car_price_general_frag_0".equals(tag)) {
            return new CarFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_price_general_frag is invalid. Received: " + tag);
        }
        case 27: {
          if("layout/certificate_bag_frag_0".equals(tag)) {
            return new AddImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for certificate_bag_frag is invalid. Received: " + tag);
        }
        case 28: {
          if("layout/choose_pay_type_dialog_frag_0".equals(tag)) {
            return new RulesDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for choose_pay_type_dialog_frag is invalid. Received: " + tag);
        }
        case 29: {
          if("layout/complete_car_info_frag_0".equals(tag)) {
            return new CarEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for complete_car_info_frag is invalid. Received: " + tag);
        }
        case 30: {
          if("layout/day_frag_0".equals(tag)) {
            return new RecyclerTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for day_frag is invalid. Received: " + tag);
        }
        case 31: {
          if("layout/diag_dialog_frag_0".equals(tag)) {
            return new CarParamsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for diag_dialog_frag is invalid. Received: " + tag);
        }
        // dynamic_content_frag, number 32, builds MediaContentBindingImpl. The gallery layouts
        // that follow, 33 and 34, build PagerBinding2 and MediaItemBinding.
        case 32: {
          if("layout/dynamic_content_frag_0".equals(tag)) {
            return new MediaContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_content_frag is invalid. Received: " + tag);
        }
        case 33: {
          if("layout/dynamic_content_gallery_0".equals(tag)) {
            return new PagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_content_gallery is invalid. Received: " + tag);
        }
        case 34: {
          if("layout/dynamic_content_gallery_frag_0".equals(tag)) {
            return new MediaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_content_gallery_frag is invalid. Received: " + tag);
        }
        case 35: {
          if("layout/dynamic_detail_frag_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_detail_frag is invalid. Received: " + tag);
        }
        case 36: {
          if("layout/dynamic_fav_frag_0".equals(tag)) {
            return new FavoritesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_fav_frag is invalid. Received: " + tag);
        }
        case 37: {
          if("layout/dynamic_frag_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_frag is invalid. Received: " + tag);
        }
        case 38: {
          if("layout/factor_frag_0".equals(tag)) {
            return new FactorFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for factor_frag is invalid. Received: " + tag);
        }
        case 39: {
          if("layout/fuel_dialog_frag_0".equals(tag)) {
            return new FuelFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fuel_dialog_frag is invalid. Received: " + tag);
        }
        case 40: {
          if("layout/guide_detail_frag_0".equals(tag)) {
            return new AudioLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guide_detail_frag is invalid. Received: " + tag);
        }
        case 41: {
          if("layout/guide_frag_0".equals(tag)) {
            return new PagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guide_frag is invalid. Received: " + tag);
        }
        case 42: {
          if("layout/insurance_frag_0".equals(tag)) {
            return new InsuranceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for insurance_frag is invalid. Received: " + tag);
        }
        case 43: {
          if("layout/khalafi_frag_0".equals(tag)) {
            return new FineInquiryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for khalafi_frag is invalid. Received: " + tag);
        }
        case 44: {
          if("layout/khalafi_history_frag_0".equals(tag)) {
            return new InquiryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for khalafi_history_frag is invalid. Received: " + tag);
        }
        case 45: {
          if("layout/kilometer_detail_dialog_frag_0".equals(tag)) {
            return new ChartRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for kilometer_detail_dialog_frag is invalid. Received: " + tag);
        }
        case 46: {
          if("layout/kilometer_dialog_frag_0".equals(tag)) {
            return new KilometerFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for kilometer_dialog_frag is invalid. Received: " + tag);
        }
        case 47: {
          if("layout/maintenance_frag_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for maintenance_frag is invalid. Received: " + tag);
        }
        case 48: {
          if("layout/maps_fragment_0".equals(tag)) {
            return new MapFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for maps_fragment is invalid. Received: " + tag);
        }
        case 49: {
          if("layout/minus_score_frag_0".equals(tag)) {
            return new CaptchaInquiryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for minus_score_frag is invalid. Received: " + tag);
        }
        // 50 is the last number handled by the first switch; past_pay_frag builds PaymentBinding
        // here, and payment_frag, numbered 51, is handled in the second switch.
        case 50: {
          if("layout/past_pay_frag_0".equals(tag)) {
            return new PaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for past_pay_frag is invalid. Received: " + tag);
        }
      }
      // Because every case from 1 to 50 returns or throws, any number reaching this test is
      // already above 50. The upper bound of 100 keeps third-range numbers out of this switch so
      // they fall through to the delegate below.
      if(localizedLayoutId > 50 && localizedLayoutId <= 100) {
        switch(localizedLayoutId) {
  
          // Worked case: R.layout.payment_frag maps to 51, the first number in this range, and a
          // root tagged "layout/payment_frag_0" yields ListToolbarBinding.
          case 51: {
            if("layout/payment_frag_0".equals(tag)) {
              return new ListToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_frag is invalid. Received: " + tag);
          }
          case 52: {
            if("layout/payment_status_frag_0".equals(tag)) {
              return new ReceiptBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_status_frag is invalid. Received: " + tag);
          }
          case 53: {
            if("layout/player_view_0".equals(tag)) {
              return new VideoPlayerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for player_view is invalid. Received: " + tag);
          }
          case 54: {
            if("layout/popup_value_0".equals(tag)) {
              return new BubbleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for popup_value is invalid. Received: " + tag);
          }
          case 55: {
            if("layout/pre_pay_frag_0".equals(tag)) {
              return new PaymentPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pre_pay_frag is invalid. Received: " + tag);
          }
          case 56: {
            if("layout/print_vio_inquiry_frag_0".equals(tag)) {
              return new ReceiptBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for print_vio_inquiry_frag is invalid. Received: " + tag);
          }
          case 57: {
            if("layout/profile_frag_0".equals(tag)) {
              return new ProfileFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for profile_frag is invalid. Received: " + tag);
          }
          case 58: {
            if("layout/push_dialog_frag_0".equals(tag)) {
              return new NotificationFormBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for push_dialog_frag is invalid. Received: " + tag);
          }
          case 59: {
            if("layout/receipt_frag_0".equals(tag)) {
              return new RecyclerScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for receipt_frag is invalid. Received: " + tag);
          }
          case 60: {
            if("layout/reminder_frag_0".equals(tag)) {
              return new ReminderSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for reminder_frag is invalid. Received: " + tag);
          }
          case 61: {
            if("layout/report_frag_0".equals(tag)) {
              return new ReportBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for report_frag is invalid. Received: " + tag);
          }
          case 62: {
            if("layout/request_to_buy_dialog_frag_0".equals(tag)) {
              return new ListingFormBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for request_to_buy_dialog_frag is invalid. Received: " + tag);
          }
          case 63: {
            if("layout/row_address_0".equals(tag)) {
              return new AddressItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_address is invalid. Received: " + tag);
          }
          case 64: {
            if("layout/row_amount_list_0".equals(tag)) {
              return new RowAmountBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_amount_list is invalid. Received: " + tag);
          }
          case 65: {
            if("layout/row_basket_list_0".equals(tag)) {
              return new ProductDetailBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_basket_list is invalid. Received: " + tag);
          }
          case 66: {
            if("layout/row_card_adapter_0".equals(tag)) {
              return new CarCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_card_adapter is invalid. Received: " + tag);
          }
          case 67: {
            if("layout/row_card_category_adapter_0".equals(tag)) {
              return new CardPostBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_card_category_adapter is invalid. Received: " + tag);
          }
          case 68: {
            if("layout/row_card_post_adapter_0".equals(tag)) {
              return new DynamicDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_card_post_adapter is invalid. Received: " + tag);
          }
          case 69: {
            if("layout/row_color_spinner_0".equals(tag)) {
              return new NameThumbBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_color_spinner is invalid. Received: " + tag);
          }
          case 70: {
            if("layout/row_color_spinner_base_0".equals(tag)) {
              return new ThumbNameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_color_spinner_base is invalid. Received: " + tag);
          }
          case 71: {
            if("layout/row_date_stickyheader_0".equals(tag)) {
              return new DateStickyHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_date_stickyheader is invalid. Received: " + tag);
          }
          case 72: {
            if("layout/row_deliver_time_0".equals(tag)) {
              return new RadioRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_deliver_time is invalid. Received: " + tag);
          }
          case 73: {
            if("layout/row_detail_item_0".equals(tag)) {
              return new VideoPlayerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_detail_item is invalid. Received: " + tag);
          }
          case 74: {
            if("layout/row_dynamic_detail_grid_0".equals(tag)) {
              return new ImageListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_detail_grid is invalid. Received: " + tag);
          }
          case 75: {
            if("layout/row_dynamic_detail_grid3_0".equals(tag)) {
              return new RoundedItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_detail_grid3 is invalid. Received: " + tag);
          }
          case 76: {
            if("layout/row_dynamic_detail_list3_0".equals(tag)) {
              return new CardItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_detail_list3 is invalid. Received: " + tag);
          }
          case 77: {
            if("layout/row_dynamic_detail_list4_thumb_0".equals(tag)) {
              return new RowImageCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_detail_list4_thumb is invalid. Received: " + tag);
          }
          case 78: {
            if("layout/row_dynamic_detail_with_thumb_0".equals(tag)) {
              return new MainCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_detail_with_thumb is invalid. Received: " + tag);
          }
          case 79: {
            if("layout/row_dynamic_download_0".equals(tag)) {
              return new DownloadItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_download is invalid. Received: " + tag);
          }
          case 80: {
            if("layout/row_dynamic_grid_icon_0".equals(tag)) {
              return new GridTileBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_grid_icon is invalid. Received: " + tag);
          }
          case 81: {
            if("layout/row_dynamic_grid_tdi_0".equals(tag)) {
              return new ImageCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_grid_tdi is invalid. Received: " + tag);
          }
          case 82: {
            if("layout/row_dynamic_grid_tdp_0".equals(tag)) {
              return new ItemCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_grid_tdp is invalid. Received: " + tag);
          }
          case 83: {
            if("layout/row_dynamic_image_0".equals(tag)) {
              return new DownloadCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_image is invalid. Received: " + tag);
          }
          case 84: {
            if("layout/row_dynamic_link_0".equals(tag)) {
              return new RowDynamicLinkBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_link is invalid. Received: " + tag);
          }
          case 85: {
            if("layout/row_dynamic_list_0".equals(tag)) {
              return new MainFrameCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_list is invalid. Received: " + tag);
          }
          case 86: {
            if("layout/row_dynamic_list_tci_0".equals(tag)) {
              return new CardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_list_tci is invalid. Received: " + tag);
          }
          case 87: {
            if("layout/row_dynamic_list_tcp_0".equals(tag)) {
              return new CardTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_list_tcp is invalid. Received: " + tag);
          }
          case 88: {
            if("layout/row_dynamic_list_td_0".equals(tag)) {
              return new TitleCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_list_td is invalid. Received: " + tag);
          }
          case 89: {
            if("layout/row_dynamic_list_tdi_0".equals(tag)) {
              return new ImageTitleRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_list_tdi is invalid. Received: " + tag);
          }
          case 90: {
            if("layout/row_dynamic_list_tdp_0".equals(tag)) {
              return new CardItemBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_list_tdp is invalid. Received: " + tag);
          }
          case 91: {
            if("layout/row_dynamic_text_0".equals(tag)) {
              return new SingleTextBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_text is invalid. Received: " + tag);
          }
          // row_dynamic_video, number 92, builds VoiceItemBindingImpl, while row_dynamic_voice,
          // number 93, builds AudioPlayerBinding; the class names do not mirror these layout
          // names.
          case 92: {
            if("layout/row_dynamic_video_0".equals(tag)) {
              return new VoiceItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_video is invalid. Received: " + tag);
          }
          case 93: {
            if("layout/row_dynamic_voice_0".equals(tag)) {
              return new AudioPlayerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_dynamic_voice is invalid. Received: " + tag);
          }
          case 94: {
            if("layout/row_factor_custom_0".equals(tag)) {
              return new FactorRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_factor_custom is invalid. Received: " + tag);
          }
          case 95: {
            if("layout/row_factor_item_0".equals(tag)) {
              return new FactorItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_factor_item is invalid. Received: " + tag);
          }
          case 96: {
            if("layout/row_factor_tag_0".equals(tag)) {
              return new FactorItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_factor_tag is invalid. Received: " + tag);
          }
          case 97: {
            if("layout/row_history_log_0".equals(tag)) {
              return new RowHistoryLogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_history_log is invalid. Received: " + tag);
          }
          case 98: {
            if("layout/row_image_0".equals(tag)) {
              return new ImageTitleCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_image is invalid. Received: " + tag);
          }
          case 99: {
            if("layout/row_image_vertical_0".equals(tag)) {
              return new FileImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_image_vertical is invalid. Received: " + tag);
          }
          // 100 is the last number in this range. Every case from 51 to 100 returns or throws, so
          // a number that leaves this switch normally is at least 101.
          case 100: {
            if("layout/row_important_log_0".equals(tag)) {
              return new TitleDescBinding(bindingComponent, view);
            }
            // A known layout with a wrong tag is treated as an error rather than as a miss, so the
            // IllegalArgumentException propagates to the caller instead of letting another mapper
            // try.
            throw new IllegalArgumentException("The tag for row_important_log is invalid. Received: " + tag);
          }
        }
      }
      // Numbers 101 to 150 are passed on with the tag already checked for null. Every number from
      // 1 to 144 in the table has a case in one of the three ranges, so for a known layout the
      // result is always a binding or an exception.
      if(localizedLayoutId > 100 && localizedLayoutId <= 150) {
        return getDataBinderForThirdBlock(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not in the table, because a known number always returns or
    // throws in one of the ranges above.
    return null;
  }

  /**
   * Handles a layout inflated as several root views, judged by the first of them. For a known
   * layout id the first view must carry a tag, or a RuntimeException is thrown, matching the
   * single-view method's precondition. Otherwise the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no first view to read, so the method returns null before views[0]
    // could throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an id unknown to this mapper returns null
    // without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to an R.layout id. Example: "layout/wallet_frag_0" passes the
   * prefix and suffix test. The text between the first '/' and the trailing "_0" is "wallet_frag".
   * Reflection reads R.layout.wallet_frag, and because the table maps that id to 144, the id
   * itself is returned.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root tag "layout/<name>_0" names its layout; 0 means not a layout of this module.
    if(tag == null || !tag.startsWith("layout") || !tag.endsWith("_0")) {
      // Rejects null and any tag that is not a root layout tag. The prefix test is only "layout",
      // so folder-qualified tags such as "layout-v21/row_shop_circle_0" also pass through to the
      // name extraction.
      return 0;
    }
    try {
      // The '/' cannot lie inside the trailing "_0", so the start index never passes the end index
      // and substring cannot throw. A tag with no '/' makes indexOf return -1, so the name starts
      // at index 0 and keeps the prefix: "layout_x_0" gives "layout_x". For
      // "layout-v21/row_shop_circle_0" the first '/' is at index 10, leaving "row_shop_circle".
      // getInt(null) reads the static int field.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      // A name can exist as an R.layout field without being in this table. Checking the table
      // keeps this method consistent with getDataBinder, which returns null for such an id, so
      // both report layouts outside this mapper the same way.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // getField throws NoSuchFieldException when no layout has the extracted name, and getInt can
      // throw IllegalAccessException. Both are ReflectiveOperationException, so a malformed or
      // unknown name yields 0 instead of an exception.
      return 0;
    }
  }

  /**
   * Example: 0 yields "_all"; any other id, such as 1, yields null, because 0 is the only id this
   * mapper names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so BR holds only _all.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Returns the mappers this one depends on. Its single entry is the androidx data binding base
   * adapters mapper, so the runtime consults that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
