package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import app.prefs.PrefsHelper;

import d.o.a;
import d.o.q;
import d.o.s;
import d.o.t;

import java.io.File;

import javax.inject.Inject;

import k.b0;
import k.v;
import k.w;

/**
 * This view model is injected from its constructor through the application component, so it only
 * works when the Application is a MainApp.
 */
public class ProfileViewModel extends a {

    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    public boolean isLogin;

    public final q<GeneralResponseObject> registerUserLiveData = new q<>();
    public final q<GeneralResponseObject> loginUserLiveData = new q<>();
    public final q<GeneralResponseObject> loginUserByPassLiveData = new q<>();
    public final q<GeneralResponseObject> forgetPassLiveData = new q<>();
    public final q<GeneralResponseObject> changePassLiveData = new q<>();
    public final q<UserResponseObject> userProfileLiveData = new q<>();
    public final q<UserResponseObject> setUserProfileLiveData = new q<>();
    public final q<VehicleResponseObject> getVehiclesLiveData = new q<>();
    public final q<CompaniesCarResponseObject> getAllVehiclesLiveData = new q<>();

    public ProfileViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    public s<GeneralResponseObject> getChangePassLiveData() {
        return changePassLiveData;
    }

    public s<GeneralResponseObject> getForgetPassLiveData() {
        return forgetPassLiveData;
    }

    public s<GeneralResponseObject> getLoginUserByPassLiveData() {
        return loginUserByPassLiveData;
    }

    public s<GeneralResponseObject> getRegisterUserLiveData() {
        return registerUserLiveData;
    }

    public s<GeneralResponseObject> getLoginUserLiveData() {
        return loginUserLiveData;
    }

    public s<UserResponseObject> getUserProfileLiveData() {
        return userProfileLiveData;
    }

    public s<UserResponseObject> setUserProfileLiveData() {
        return setUserProfileLiveData;
    }

    public s<VehicleResponseObject> getUserVehiclesLiveData() {
        return getVehiclesLiveData;
    }

    public s<CompaniesCarResponseObject> getAllVehicleLiveData() {
        return getAllVehiclesLiveData;
    }

    public boolean isUserRegistered() {
        // This is true only when the stored login type is exactly "logged_in". A null or any other
        // value gives false, and the result is also stored in isLogin.
        isLogin = TextUtils.equals("logged_in", PrefsHelper.getLoginType());
        return isLogin;
    }

    public void registerUser(MainRequestBody body) {
        // Each call attaches a new repository source. The source detaches itself after its first
        // value, so sources from repeated calls do not pile up.
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.registerUser(body);

        registerUserLiveData.a(repoLiveData, new t<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                // The value is published before the source is removed, so observers see exactly
                // one result per request.
                registerUserLiveData.b(aBoolean);
                // Removing the source means later emissions from the same repository LiveData are
                // ignored.
                registerUserLiveData.a(repoLiveData);
            }
        });
    }

    public void loginUser(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.loginUser(body);

        loginUserLiveData.a(repoLiveData, new t<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                loginUserLiveData.b(aBoolean);
                loginUserLiveData.a(repoLiveData);
            }
        });
    }

    public void forgetPass(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.forgetPass(body);

        forgetPassLiveData.a(repoLiveData, new t<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                forgetPassLiveData.b(aBoolean);
                forgetPassLiveData.a(repoLiveData);
            }
        });
    }

    public void loginUserByPass(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.loginUserByPass(body);

        loginUserByPassLiveData.a(repoLiveData, new t<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                loginUserByPassLiveData.b(aBoolean);
                loginUserByPassLiveData.a(repoLiveData);
            }
        });
    }

    public void changePass(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.changePass(body);

        changePassLiveData.a(repoLiveData, new t<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                changePassLiveData.b(aBoolean);
                changePassLiveData.a(repoLiveData);
            }
        });
    }

    public void getUserProfile() {
        final LiveData<UserResponseObject> repoLiveData = repoRepository.getUserProfile();

        userProfileLiveData.a(repoLiveData, new t<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                userProfileLiveData.b(aBoolean);
                userProfileLiveData.a(repoLiveData);
            }
        });
    }

    /**
     * Sends the avatar and the profile fields as a single multipart form request.
     */
    public void setUserProfile(UserModel_Save saveModel, File file) {
        b0 requestFile =
                b0.create(
                        v.b("multipart/form-data"), file);

        w.a builder = new w.a();

        // The form type must be set before the parts are added so that the body is encoded as
        // multipart/form-data.
        builder.a(w.f);

        // The file's own name is sent as the upload filename, and the part name "avatar" is what
        // the request expects.
        builder.a("avatar", file.getName(), requestFile);

        // Each text field is sent as a plain-text part with no filename. Field names must match
        // the request exactly, for example "drive_license_number".
        builder.a("name", null, b0.create(v.b("text/plain"), saveModel.getName()));
        builder.a("last_name", null, b0.create(v.b("text/plain"), saveModel.getLast_name()));
        builder.a("latitude", null, b0.create(v.b("text/plain"), saveModel.getLatitude()));
        builder.a("longitude", null, b0.create(v.b("text/plain"), saveModel.getLongitude()));
        builder.a("sex", null, b0.create(v.b("text/plain"), saveModel.getSex()));
        builder.a("email", null, b0.create(v.b("text/plain"), saveModel.getEmail()));
        builder.a("bio", null, b0.create(v.b("text/plain"), saveModel.getBio()));
        builder.a("drive_license_number", null, b0.create(v.b("text/plain"), saveModel.getDrive_licence_number()));
        builder.a("birthday", null, b0.create(v.b("text/plain"), saveModel.getBirthday()));
        builder.a("education", null, b0.create(v.b("text/plain"), saveModel.getEducation()));


        w body = builder.a();
        final LiveData<UserResponseObject> repoLiveData = repoRepository.setUserProfile(body);

        setUserProfileLiveData.a(repoLiveData, new t<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                setUserProfileLiveData.b(aBoolean);
                setUserProfileLiveData.a(repoLiveData);
            }
        });
    }

    /**
     * This overload hands the model straight to the repository without building multipart parts.
     */
    public void setUserProfile(UserModel_Save saveModel) {
        final LiveData<UserResponseObject> repoLiveData = repoRepository.setUserProfile(saveModel);

        setUserProfileLiveData.a(repoLiveData, new t<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                setUserProfileLiveData.b(aBoolean);
                setUserProfileLiveData.a(repoLiveData);
            }
        });
    }

    /**
     * This overload uploads only the avatar and sends no text fields.
     */
    public void setUserProfile(File file) {
        b0 requestFile =
                b0.create(
                        v.b("multipart/form-data"), file);

        w.a builder = new w.a();

        builder.a(w.f);

        builder.a("avatar", file.getName(), requestFile);

        w body = builder.a();
        final LiveData<UserResponseObject> repoLiveData = repoRepository.setUserProfile(body);

        setUserProfileLiveData.a(repoLiveData, new t<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                setUserProfileLiveData.b(aBoolean);
                setUserProfileLiveData.a(repoLiveData);
            }
        });
    }

    public void getUserVehicles() {
        final LiveData<VehicleResponseObject> repoLiveData = repoRepository.getUserVehicles();

        getVehiclesLiveData.a(repoLiveData, new t<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject aBoolean) {

                getVehiclesLiveData.b(aBoolean);
                getVehiclesLiveData.a(repoLiveData);
            }
        });
    }

    public void getAllVehicle() {
        final LiveData<CompaniesCarResponseObject> repoLiveData = repoRepository.getAllVehicleList();

        getAllVehiclesLiveData.a(repoLiveData, new t<CompaniesCarResponseObject>() {
            @Override
            public void onChanged(CompaniesCarResponseObject aBoolean) {

                getAllVehiclesLiveData.b(aBoolean);
                getAllVehiclesLiveData.a(repoLiveData);
            }
        });
    }

}
