package com.velvelio.carfriend.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.ServerRule.await;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.AddCarViewModel;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsHelper;
import server.ServerRule;

/**
 * The account and vehicle jobs through the app's view models, repository and Retrofit interface,
 * against the stand-in server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountVehicleServerTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static MainRequestBody phone(String mobile) {
        MainRequestBody body = new MainRequestBody();
        body.setMobile(mobile);
        return body;
    }

    @Test
    public void registerLogInAddVehicleAndReadItBack() throws Exception {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        ProfileViewModel profile = new ProfileViewModel(app);

        MainRequestBody register = phone("09120000001");
        register.setPassword("secret1");
        profile.registerUser(register);
        assertEquals("success", await(profile.getRegisterUserLiveData()).status);

        MainRequestBody login = phone("09120000001");
        login.setToken(server.server.lastCode("09120000001"));
        profile.loginUser(login);
        GeneralResponseObject loggedIn = await(profile.getLoginUserLiveData());
        assertEquals("success", loggedIn.status);
        // as ProfileFragment.saveLoginInfo stores it
        PrefsHelper.setToken(loggedIn.data.get(0).getToken());

        AddCarViewModel addCar = new AddCarViewModel(app);
        VehicleModel_Save car = new VehicleModel_Save();
        car.setPlaque("12345678");
        car.setKilometer("42000");
        addCar.addVehicle(22, car);
        VehicleResponseObject added = await(addCar.addVehicleLiveData());
        assertEquals("success", added.status);

        profile.getUserVehicles();
        VehicleResponseObject mine = await(profile.getUserVehiclesLiveData());
        assertEquals(1, mine.data.size());
        VehicleModel_Save stored = mine.data.get(0);
        assertEquals(added.data.get(0).getId(), stored.getId());
        assertEquals("12345678", stored.getPlaque());
        assertEquals("42000", stored.getKilometer());
        assertEquals("v-22", stored.getVehicle().getUuid());
    }

    @Test
    public void wrongCodeGivesNoTokenAndTokenlessCallsAreRefused() throws Exception {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        ProfileViewModel profile = new ProfileViewModel(app);
        PrefsHelper.setToken("");

        MainRequestBody register = phone("09120000002");
        profile.registerUser(register);
        await(profile.getRegisterUserLiveData());
        String code = server.server.lastCode("09120000002");

        MainRequestBody login = phone("09120000002");
        login.setToken(code.equals("11111") ? "22222" : "11111");
        profile.loginUser(login);
        GeneralResponseObject refused = await(profile.getLoginUserLiveData());
        assertTrue(refused.status, refused.status.startsWith("failed"));
        assertTrue(refused.data == null || refused.data.isEmpty());

        profile.getUserVehicles();
        assertEquals("failed_401", await(profile.getUserVehiclesLiveData()).status);
    }
}
