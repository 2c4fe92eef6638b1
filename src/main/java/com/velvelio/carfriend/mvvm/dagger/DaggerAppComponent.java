/*
 * Wires the app's view models to two collaborators: one shared MainRepository, and a
 * RepoRepositoryNetwork that is built new for each view model. A Builder takes an AppModule, the
 * private constructor runs initialize, and initialize wraps the module's two factories in
 * DoubleCheck. As a result, the API interface and the repository are each created once, on first
 * use, and then reused. Each view-model inject overload hands its argument to a private helper.
 * That helper calls the type's MembersInjector twice, first with the cached repository and then
 * with a freshly built network object.
 */
package com.velvelio.carfriend.mvvm.dagger;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.MainAPIInterface;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;
import com.velvelio.carfriend.mvvm.viewModel.AddAddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AddAddressViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.AddCarViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AddCarViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.AddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AddressViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.AllFactorViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AllFactorViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.AllReminderViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AllReminderViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.AvarezFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.AvarezFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.BaseInfoFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.BaseInfoFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.BuyBasketViewModel;
import com.velvelio.carfriend.mvvm.viewModel.BuyBasketViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.CarListViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CarListViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.CarPriceGeneralViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CarPriceGeneralViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.CarPricingViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CarPricingViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.CertificateBagViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CertificateBagViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.CompleteCarInfoViewModel;
import com.velvelio.carfriend.mvvm.viewModel.CompleteCarInfoViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.DynamicContentFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.DynamicDetailFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.DynamicDetailFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.DynamicFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.DynamicFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.FactorViewModel;
import com.velvelio.carfriend.mvvm.viewModel.FactorViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.GuideDetailFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.GuideDetailFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.InsuranceViewModel;
import com.velvelio.carfriend.mvvm.viewModel.InsuranceViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiHistoryFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiHistoryFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiViewModel;
import com.velvelio.carfriend.mvvm.viewModel.KhalafiViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.MaintenanceViewModel;
import com.velvelio.carfriend.mvvm.viewModel.MaintenanceViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.MapsFragmentViewModel;
import com.velvelio.carfriend.mvvm.viewModel.MapsFragmentViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.PastPayViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PastPayViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.PaymentFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PaymentFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.PaymentStatusViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PaymentStatusViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.PrePayViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PrePayViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.PrintVioViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PrintVioViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.PushNotifViewModel;
import com.velvelio.carfriend.mvvm.viewModel.PushNotifViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.ReceiptFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ReceiptFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.ReminderFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ReminderFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.SettingFragViewModel;
import com.velvelio.carfriend.mvvm.viewModel.SettingFragViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.ShowImageViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ShowImageViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.ShowVehicleViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ShowVehicleViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.SplashViewModel;
import com.velvelio.carfriend.mvvm.viewModel.SplashViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.StoreFavViewModel;
import com.velvelio.carfriend.mvvm.viewModel.StoreFavViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.StoreViewModel;
import com.velvelio.carfriend.mvvm.viewModel.StoreViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.TechnicalInfoViewModel;
import com.velvelio.carfriend.mvvm.viewModel.TechnicalInfoViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.VehiclePriceViewModel;
import com.velvelio.carfriend.mvvm.viewModel.VehiclePriceViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.VendorDialogViewModel;
import com.velvelio.carfriend.mvvm.viewModel.VendorDialogViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.VideoPlayerViewModel;
import com.velvelio.carfriend.mvvm.viewModel.VideoPlayerViewModel_MembersInjector;
import com.velvelio.carfriend.mvvm.viewModel.WalletViewModel;
import com.velvelio.carfriend.mvvm.viewModel.WalletViewModel_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Component behind AppComponent. Instances exist only through Builder.build(), because the
 * constructor is private, so both provider fields have been assigned by initialize before any
 * caller holds a reference.
 */
public final class DaggerAppComponent extends AppComponent {

    /**
     * Cached source of the MainAPIInterface. After initialize it is a DoubleCheck wrapper: the
     * first get() asks the module's factory for the instance, and every later get() on this
     * component returns that same object. It is read by getRepoRepositoryNetwork and also handed
     * to the repository factory.
     */
    public Provider<MainAPIInterface> providesApiProvider;

    /**
     * Cached source of the MainRepository given to each view model. DoubleCheck makes it lazy and
     * single-instance per component. If AddressViewModel and then WalletViewModel are injected,
     * both receive the very same repository object, and only the first of those calls pays for
     * creating it.
     */
    public Provider<MainRepository> providesGithubRepositoryProvider;

    /**
     * Only reachable from Builder.build(), which has already checked that appModule is set.
     * initialize then reads builder.appModule without a null check of its own.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starting point for creating the component: callers chain appModule(...) and build() on the
     * returned Builder. Each call returns a new, independent Builder, so two components built this
     * way hold separate DoubleCheck providers and separate cached instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike the repository, this object is not cached: every call constructs a new
     * RepoRepositoryNetwork. Its argument comes from the DoubleCheck provider, so all these
     * network objects are built around one MainAPIInterface. For example, injecting
     * ProfileViewModel and then MainViewModel creates two distinct RepoRepositoryNetwork objects
     * that were both given the same API instance.
     */
    private RepoRepositoryNetwork getRepoRepositoryNetwork() {
        return new RepoRepositoryNetwork(providesApiProvider.get());
    }

    /**
     * Builds the two providers from the builder's module and stores them in the fields. The order
     * matters because the repository factory takes providesApiProvider as an argument. Assigning
     * that field first means the factory receives the wrapped provider rather than null. The
     * annotation silences unchecked-generic warnings in this method only.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Nothing is created on this line. DoubleCheck defers the factory call until the first
        // get(), so building the component does not construct the API object.
        this.providesApiProvider = DoubleCheck.provider(AppModule_ProvidesApiFactory.create(builder.appModule));
        // The same AppModule instance backs both factories. The second factory is handed the
        // already-wrapped API provider rather than the raw API factory, so any get() it makes on
        // that provider yields the cached API object.
        this.providesGithubRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesGithubRepositoryFactory.create(builder.appModule, providesApiProvider));
    }

    @Override
    public void inject(MainApp mainApp) {

    }

    /**
     * Public injection point for AddressViewModel. The helper's return value is dropped, because
     * the members are set on the very object the caller passed in.
     */
    @Override
    public void inject(AddressViewModel addressViewModel) {
        injectAddressViewModel(addressViewModel);
    }

    /**
     * Populates the view model's two injected members and returns the same instance. The helpers
     * below follow this exact pattern and differ only in which MembersInjector class they call.
     */
    private AddressViewModel injectAddressViewModel(AddressViewModel instance) {
        // The first helper run on a component triggers creation of the repository at this get().
        // Every later helper receives the stored object from the same call.
        AddressViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        // A new network object is made for this view model alone, so AddressViewModel never shares
        // it with another view model, even though all of them were built around the same API
        // object.
        AddressViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        // The instance returned is the argument itself, not a copy or a new object.
        return instance;
    }

    /**
     * The overloads differ only in parameter type. Java chooses the overload from the static type
     * at the call site, so a view model referenced through a supertype would not reach this one.
     */
    @Override
    public void inject(AddAddressViewModel addAddressViewModel) {
        injectAddAddressViewModel(addAddressViewModel);
    }

    /**
     * Same two-step injection as AddressViewModel. Both view models end up holding one repository
     * object but two separate network objects.
     */
    private AddAddressViewModel injectAddAddressViewModel(AddAddressViewModel instance) {
        AddAddressViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        AddAddressViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
        injectProfileViewModel(profileViewModel);
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
        ProfileViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        ProfileViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(MainViewModel mainViewModel) {
        injectMainViewModel(mainViewModel);
    }

    /**
     * Reuses the cached repository. If AddressViewModel was injected earlier on this component,
     * MainViewModel receives that same MainRepository object here.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
        MainViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        MainViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(MaintenanceViewModel maintenanceViewModel) {
        injectMaintenanceViewModel(maintenanceViewModel);
    }

    private MaintenanceViewModel injectMaintenanceViewModel(MaintenanceViewModel instance) {
        MaintenanceViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        MaintenanceViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(AddCarViewModel addCarViewModel) {
        injectAddCarViewModel(addCarViewModel);
    }

    private AddCarViewModel injectAddCarViewModel(AddCarViewModel instance) {
        AddCarViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        AddCarViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(CarListViewModel carListViewModel) {
        injectCarListViewModel(carListViewModel);
    }

    /**
     * Two view models in use at once, say CarListViewModel and AddCarViewModel, therefore share
     * their repository but each hold their own network object.
     */
    private CarListViewModel injectCarListViewModel(CarListViewModel instance) {
        CarListViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        CarListViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(CompleteCarInfoViewModel completeCarInfoViewModel) {
        injectCompleteCarInfoViewModel(completeCarInfoViewModel);
    }

    private CompleteCarInfoViewModel injectCompleteCarInfoViewModel(CompleteCarInfoViewModel instance) {
        CompleteCarInfoViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        CompleteCarInfoViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(TechnicalInfoViewModel technicalInfoViewModel) {
        injectTechnicalInfoViewModel(technicalInfoViewModel);
    }

    private TechnicalInfoViewModel injectTechnicalInfoViewModel(TechnicalInfoViewModel instance) {
        TechnicalInfoViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        TechnicalInfoViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(InsuranceViewModel insuranceViewModel) {
        injectInsuranceViewModel(insuranceViewModel);
    }

    private InsuranceViewModel injectInsuranceViewModel(InsuranceViewModel instance) {
        InsuranceViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        InsuranceViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(DynamicFragViewModel dynamicFragViewModel) {
        injectDynamicFragViewModel(dynamicFragViewModel);
    }

    private DynamicFragViewModel injectDynamicFragViewModel(DynamicFragViewModel instance) {
        DynamicFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        DynamicFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(DynamicDetailFragViewModel dynamicDetailFragViewModel) {
        injectDynamicDetailFragViewModel(dynamicDetailFragViewModel);
    }

    private DynamicDetailFragViewModel injectDynamicDetailFragViewModel(DynamicDetailFragViewModel instance) {
        DynamicDetailFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        DynamicDetailFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(ShowVehicleViewModel showVehicleViewModel) {
        injectShowVehicleViewModel(showVehicleViewModel);
    }

    private ShowVehicleViewModel injectShowVehicleViewModel(ShowVehicleViewModel instance) {
        ShowVehicleViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        ShowVehicleViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(MapsFragmentViewModel mapsFragmentViewModel) {
        injectMapsFragmentViewModel(mapsFragmentViewModel);
    }

    private MapsFragmentViewModel injectMapsFragmentViewModel(MapsFragmentViewModel instance) {
        MapsFragmentViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        MapsFragmentViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(BaseInfoFragViewModel baseInfoFragViewModel) {
        injectBaseInfoFragViewModel(baseInfoFragViewModel);
    }

    private BaseInfoFragViewModel injectBaseInfoFragViewModel(BaseInfoFragViewModel instance) {
        BaseInfoFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        BaseInfoFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(VideoPlayerViewModel videoPlayerViewModel) {
        injectVideoPlayerViewModel(videoPlayerViewModel);
    }

    private VideoPlayerViewModel injectVideoPlayerViewModel(VideoPlayerViewModel instance) {
        VideoPlayerViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        VideoPlayerViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(DynamicContentFragViewModel dynamicContentFragViewModel) {
        injectDynamicContentFragViewModel(dynamicContentFragViewModel);
    }

    private DynamicContentFragViewModel injectDynamicContentFragViewModel(DynamicContentFragViewModel instance) {
        DynamicContentFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        DynamicContentFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(ShowImageViewModel showImageViewModel) {
        injectShowImageViewModel(showImageViewModel);
    }

    private ShowImageViewModel injectShowImageViewModel(ShowImageViewModel instance) {
        ShowImageViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        ShowImageViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(ReminderFragViewModel reminderFragViewModel) {
        injectReminderFragViewModel(reminderFragViewModel);
    }

    private ReminderFragViewModel injectReminderFragViewModel(ReminderFragViewModel instance) {
        ReminderFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        ReminderFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(AllReminderViewModel allReminderViewModel) {
        injectAllReminderViewModel(allReminderViewModel);
    }

    private AllReminderViewModel injectAllReminderViewModel(AllReminderViewModel instance) {
        AllReminderViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        AllReminderViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(KhalafiViewModel khalafiViewModel) {
        injectKhalafiViewModel(khalafiViewModel);
    }

    private KhalafiViewModel injectKhalafiViewModel(KhalafiViewModel instance) {
        KhalafiViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        KhalafiViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(KhalafiFragViewModel khalafiFragViewModel) {
        injectKhalafiFragViewModel(khalafiFragViewModel);
    }

    private KhalafiFragViewModel injectKhalafiFragViewModel(KhalafiFragViewModel instance) {
        KhalafiFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        KhalafiFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(KhalafiHistoryFragViewModel khalafiHistoryFragViewModel) {
        injectKhalafiHistoryFragViewModel(khalafiHistoryFragViewModel);
    }

    private KhalafiHistoryFragViewModel injectKhalafiHistoryFragViewModel(KhalafiHistoryFragViewModel instance) {
        // The repository is fetched through the provider on each helper call rather than copied
        // into a field of this class. That is what keeps its creation deferred until some view
        // model actually asks for it.
        KhalafiHistoryFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        KhalafiHistoryFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(PaymentFragViewModel paymentFragViewModel) {
        injectPaymentFragViewModel(paymentFragViewModel);
    }

    private PaymentFragViewModel injectPaymentFragViewModel(PaymentFragViewModel instance) {
        PaymentFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        PaymentFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(PrintVioViewModel printVioViewModel) {
        injectPrintVioViewModel(printVioViewModel);
    }

    private PrintVioViewModel injectPrintVioViewModel(PrintVioViewModel instance) {
        PrintVioViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        PrintVioViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(FactorViewModel factorViewModel) {
        injectFactorViewModel(factorViewModel);
    }

    private FactorViewModel injectFactorViewModel(FactorViewModel instance) {
        FactorViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        FactorViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(AllFactorViewModel allFactorViewModel) {
        injectAllFactorViewModel(allFactorViewModel);
    }

    private AllFactorViewModel injectAllFactorViewModel(AllFactorViewModel instance) {
        AllFactorViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        AllFactorViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(VendorDialogViewModel vendorDialogViewModel) {
        injectVendorDialogViewModel(vendorDialogViewModel);
    }

    private VendorDialogViewModel injectVendorDialogViewModel(VendorDialogViewModel instance) {
        VendorDialogViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        VendorDialogViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(SplashViewModel splashViewModel) {
        injectSplashViewModel(splashViewModel);
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
        // If SplashViewModel is the first view model injected on a fresh component, this get() is
        // what first creates the shared repository. The next line then makes the first network
        // object.
        SplashViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        SplashViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(VehiclePriceViewModel vehiclePriceViewModel) {
        injectVehiclePriceViewModel(vehiclePriceViewModel);
    }

    private VehiclePriceViewModel injectVehiclePriceViewModel(VehiclePriceViewModel instance) {
        VehiclePriceViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        VehiclePriceViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(SettingFragViewModel settingFragViewModel) {
        injectSettingFragViewModel(settingFragViewModel);
    }

    private SettingFragViewModel injectSettingFragViewModel(SettingFragViewModel instance) {
        // Nothing here inspects the view model passed in. The helper only calls the two injectors,
        // so whatever argument arrives, including null, is passed straight through to them.
        SettingFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        SettingFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(CarPricingViewModel carPricingViewModel) {
        injectCarPricingViewModel(carPricingViewModel);
    }

    private CarPricingViewModel injectCarPricingViewModel(CarPricingViewModel instance) {
        CarPricingViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        CarPricingViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(CertificateBagViewModel certificateBagViewModel) {
        injectCertificateBagViewModel(certificateBagViewModel);
    }

    private CertificateBagViewModel injectCertificateBagViewModel(CertificateBagViewModel instance) {
        CertificateBagViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        CertificateBagViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(AvarezFragViewModel avarezFragViewModel) {
        injectAvarezFragViewModel(avarezFragViewModel);
    }

    private AvarezFragViewModel injectAvarezFragViewModel(AvarezFragViewModel instance) {
        AvarezFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        AvarezFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(CarPriceGeneralViewModel carPriceGeneralViewModel) {
        injectCarPriceGeneralViewModel(carPriceGeneralViewModel);
    }

    private CarPriceGeneralViewModel injectCarPriceGeneralViewModel(CarPriceGeneralViewModel instance) {
        CarPriceGeneralViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        CarPriceGeneralViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(GuideDetailFragViewModel guideDetailFragViewModel) {
        injectGuideDetailFragViewModel(guideDetailFragViewModel);
    }

    private GuideDetailFragViewModel injectGuideDetailFragViewModel(GuideDetailFragViewModel instance) {
        GuideDetailFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        GuideDetailFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(StoreViewModel storeViewModel) {
        injectStoreViewModel(storeViewModel);
    }

    private StoreViewModel injectStoreViewModel(StoreViewModel instance) {
        StoreViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        StoreViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(BuyBasketViewModel buyBasketViewModel) {
        injectBuyBasketViewModel(buyBasketViewModel);
    }

    private BuyBasketViewModel injectBuyBasketViewModel(BuyBasketViewModel instance) {
        BuyBasketViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        BuyBasketViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(PrePayViewModel prePayViewModel) {
        injectPrePayViewModel(prePayViewModel);
    }

    private PrePayViewModel injectPrePayViewModel(PrePayViewModel instance) {
        PrePayViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        PrePayViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(WalletViewModel walletViewModel) {
        injectWalletViewModel(walletViewModel);
    }

    private WalletViewModel injectWalletViewModel(WalletViewModel instance) {
        // Injecting the same WalletViewModel object a second time passes it the same repository
        // object again, together with a further new RepoRepositoryNetwork.
        WalletViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        WalletViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(StoreFavViewModel storeFavViewModel) {
        injectStoreFavViewModel(storeFavViewModel);
    }

    private StoreFavViewModel injectStoreFavViewModel(StoreFavViewModel instance) {
        StoreFavViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        StoreFavViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(PastPayViewModel pastPayViewModel) {
        injectPastPayViewModel(pastPayViewModel);
    }

    private PastPayViewModel injectPastPayViewModel(PastPayViewModel instance) {
        // getRepoRepositoryNetwork is evaluated as the argument, so its new object exists before
        // this MembersInjector call begins. The repository call on the line above has already
        // completed by then.
        PastPayViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        PastPayViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(ReceiptFragViewModel receiptFragViewModel) {
        injectReceiptFragViewModel(receiptFragViewModel);
    }

    private ReceiptFragViewModel injectReceiptFragViewModel(ReceiptFragViewModel instance) {
        ReceiptFragViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        ReceiptFragViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(PaymentStatusViewModel paymentStatusViewModel) {
        injectPaymentStatusViewModel(paymentStatusViewModel);
    }

    private PaymentStatusViewModel injectPaymentStatusViewModel(PaymentStatusViewModel instance) {
        PaymentStatusViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        PaymentStatusViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    @Override
    public void inject(PushNotifViewModel pushNotifViewModel) {
        injectPushNotifViewModel(pushNotifViewModel);
    }

    private PushNotifViewModel injectPushNotifViewModel(PushNotifViewModel instance) {
        // DoubleCheck synchronises the first creation. Even if two threads inject view models at
        // once, they receive one repository instance, and the network objects built for each still
        // share one API object.
        PushNotifViewModel_MembersInjector.injectRepoRepository(instance, providesGithubRepositoryProvider.get());
        PushNotifViewModel_MembersInjector.injectRepoRepositoryNetwork(instance, getRepoRepositoryNetwork());
        return instance;
    }

    /**
     * Collects the single required module before the component is created. The module is validated
     * at two points: appModule(...) rejects null immediately, and build() rejects a builder on
     * which appModule(...) was never called.
     */
    public static final class Builder {
        /**
         * Read by initialize through the builder reference. It stays null until appModule(...)
         * succeeds.
         */
        public AppModule appModule;

        /**
         * Private, so DaggerAppComponent.builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Fluent setter. Calling it twice keeps the later module, and returning this lets build()
         * be chained.
         */
        public Builder appModule(AppModule appModule) {
            // A null module is refused at once with a bare NullPointerException, rather than
            // surfacing later from build() or initialize.
            if (appModule == null) {
                throw new NullPointerException();
            }
            this.appModule = appModule;
            return this;
        }

        /**
         * Declared to return AppComponent, so callers see only that type while receiving a
         * DaggerAppComponent. Each call constructs a new component with its own DoubleCheck
         * providers, so instances cached by one component are not seen by another, even when both
         * came from the same Builder.
         */
        public AppComponent build() {
            // For example, builder().build() with no appModule(...) call throws an
            // IllegalStateException. Its message is the module's canonical class name followed by
            // " must be set".
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // At this point appModule is non-null, which initialize relies on when it creates both
            // factories.
            return new DaggerAppComponent(this);
        }
    }


}
