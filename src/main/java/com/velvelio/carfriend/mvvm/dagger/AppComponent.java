/*
 * Dagger component that holds the object graph built from AppModule and fills the @Inject members
 * of the application and of each listed ViewModel. One instance is kept on MainApp and reached
 * through from(), so every ViewModel injected through it shares the same @Singleton values: one
 * MainAPIInterface and one MainRepository backed by it. Unscoped bindings, Retrofit and Context,
 * are asked of the module on each request, but the module hands back the same stored objects.
 */
package com.velvelio.carfriend.mvvm.dagger;

import android.content.Context;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.viewModel.AddAddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AddCarViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AllFactorViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AllReminderViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AvarezFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.BaseInfoFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.BuyBasketViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CarListViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CarPriceGeneralViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CarPricingViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CertificateBagViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CompleteCarInfoViewModel;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.DynamicDetailFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.DynamicFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.FactorViewModel;
import com.velvelio.carfriend.mvvm.viewModel.GuideDetailFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.InsuranceViewModel;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiHistoryFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiViewModel;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.MaintenanceViewModel;
import com.velvelio.carfriend.mvvm.viewModel.MapsFragmentViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PastPayViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PaymentFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PaymentStatusViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PrePayViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PrintVioViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PushNotifViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ReceiptFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ReminderFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.SettingFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ShowImageViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ShowVehicleViewModel;
import com.velvelio.carfriend.mvvm.viewModel.SplashViewModel;
import com.velvelio.carfriend.mvvm.viewModel.StoreFavViewModel;
import com.velvelio.carfriend.mvvm.viewModel.StoreViewModel;
import com.velvelio.carfriend.mvvm.viewModel.TechnicalInfoViewModel;
import com.velvelio.carfriend.mvvm.viewModel.VehiclePriceViewModel;
import com.velvelio.carfriend.mvvm.viewModel.VendorDialogViewModel;
import com.velvelio.carfriend.mvvm.viewModel.VideoPlayerViewModel;
import com.velvelio.carfriend.mvvm.viewModel.WalletViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public abstract class AppComponent {
    // Precondition: the application object must be MainApp, or the cast throws ClassCastException.
    // Any Context, such as an Activity, works because it is first resolved to its application.
    public static AppComponent from(Context context) {
        // No component is created here; this only reads the instance that MainApp holds.
        return ((MainApp) context.getApplicationContext()).appComponent;
    }


    // Fills MainApp's own injected members from the same graph the ViewModels use.
    public abstract void inject(MainApp application);

    // Dagger picks the overload by the argument's static type. A subclass passed through one of
    // these gets only the members declared in the listed class and its supertypes, not those it
    // adds itself.
    public abstract void inject(AddAddressViewModel addAddressVM);

    // Injecting the same object again reassigns its fields, and scoped values come back as the
    // same instances. A type with no overload here cannot be injected through this component.
    public abstract void inject(AddCarViewModel addCarVM);

    public abstract void inject(AddressViewModel addressVM);

    public abstract void inject(AllFactorViewModel allFactorVM);

    public abstract void inject(AllReminderViewModel allReminderVM);

    public abstract void inject(AvarezFragViewModel avarezFragVM);

    public abstract void inject(BaseInfoFragViewModel baseInfoFragVM);

    public abstract void inject(BuyBasketViewModel buyBasketVM);

    public abstract void inject(CarListViewModel carListVM);

    public abstract void inject(CarPriceGeneralViewModel carPriceGeneralVM);

    public abstract void inject(CarPricingViewModel carPricingVM);

    public abstract void inject(CertificateBagViewModel certificateBagVM);

    public abstract void inject(CompleteCarInfoViewModel completeCarInfoVM);

    public abstract void inject(DynamicContentFragViewModel dynamicContentFragVM);

    public abstract void inject(DynamicDetailFragViewModel dynamicDetailFragVM);

    public abstract void inject(DynamicFragViewModel dynamicFragVM);

    public abstract void inject(FactorViewModel factorVM);

    public abstract void inject(GuideDetailFragViewModel guideDetailFragVM);

    public abstract void inject(InsuranceViewModel insuranceVM);

    public abstract void inject(KhalafiFragViewModel khalafiFragVM);

    public abstract void inject(KhalafiHistoryFragViewModel khalafiHistoryFragVM);

    public abstract void inject(KhalafiViewModel khalafiVM);

    public abstract void inject(MainViewModel mainVM);

    public abstract void inject(MaintenanceViewModel maintenanceVM);

    public abstract void inject(MapsFragmentViewModel mapsFragVM);

    public abstract void inject(PastPayViewModel pastPayVM);

    public abstract void inject(PaymentFragViewModel paymentFragVM);

    public abstract void inject(PaymentStatusViewModel paymentStatusVM);

    public abstract void inject(PrePayViewModel prePayVM);

    public abstract void inject(PrintVioViewModel printVioVM);

    public abstract void inject(ProfileViewModel profileVM);

    public abstract void inject(PushNotifViewModel pushNotifVM);

    public abstract void inject(ReceiptFragViewModel receiptFragVM);

    public abstract void inject(ReminderFragViewModel reminderFragVM);

    public abstract void inject(SettingFragViewModel settingFragVM);

    public abstract void inject(ShowImageViewModel showImageVM);

    public abstract void inject(ShowVehicleViewModel showVehicleVM);

    public abstract void inject(SplashViewModel splashVM);

    public abstract void inject(StoreFavViewModel storeFavVM);

    public abstract void inject(StoreViewModel storeVM);

    public abstract void inject(TechnicalInfoViewModel technicalInfoVM);

    public abstract void inject(VehiclePriceViewModel vehiclePriceVM);

    public abstract void inject(VendorDialogViewModel vendorDialogVM);

    // The parameter name plays no part; only its type selects this overload.
    public abstract void inject(VideoPlayerViewModel mainVM);

    public abstract void inject(WalletViewModel walletVM);
}
