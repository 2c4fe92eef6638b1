/*
 * Drives the account and profile screens: sign-up, the two login paths, password recovery and
 * change, reading and saving the profile, and listing vehicles. Each request method asks the
 * injected MainRepository for a LiveData and attaches it to the matching MediatorLiveData that a
 * screen observes. The first value that arrives is copied across and the source is detached, so
 * one call puts at most one result on its output. All three setUserProfile overloads report into
 * the same output.
 */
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
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.File;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class ProfileViewModel extends AndroidViewModel {

    /**
     * The component's inject call in the constructor sets both fields before any request method
     * can run. Only repoRepository is used by the requests below.
     */
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    /**
     * Holds the answer of the last isUserRegistered call and stays false until that method has
     * run.
     */
    public boolean isLogin;

    /**
     * There is one output per kind of request. Each keeps its latest value, so an observer that
     * subscribes after the reply still receives it.
     */
    public final MediatorLiveData<GeneralResponseObject> registerUserLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<GeneralResponseObject> loginUserLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<GeneralResponseObject> loginUserByPassLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<GeneralResponseObject> forgetPassLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<GeneralResponseObject> changePassLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<UserResponseObject> userProfileLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<UserResponseObject> setUserProfileLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<VehicleResponseObject> getVehiclesLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<CompaniesCarResponseObject> getAllVehiclesLiveData = new MediatorLiveData<>();

    /**
     * The application must be a MainApp, or the cast throws ClassCastException. Injecting here
     * means the repository is ready before any request method is called.
     */
    public ProfileViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    /**
     * Each getter returns its MediatorLiveData typed as MutableLiveData, so a caller can also set
     * a value on it directly rather than only observe it.
     */
    public MutableLiveData<GeneralResponseObject> getChangePassLiveData() {
        return changePassLiveData;
    }

    public MutableLiveData<GeneralResponseObject> getForgetPassLiveData() {
        return forgetPassLiveData;
    }

    public MutableLiveData<GeneralResponseObject> getLoginUserByPassLiveData() {
        return loginUserByPassLiveData;
    }

    public MutableLiveData<GeneralResponseObject> getRegisterUserLiveData() {
        return registerUserLiveData;
    }

    public MutableLiveData<GeneralResponseObject> getLoginUserLiveData() {
        return loginUserLiveData;
    }

    public MutableLiveData<UserResponseObject> getUserProfileLiveData() {
        return userProfileLiveData;
    }

    /**
     * Only returns the output shared by the three setUserProfile overloads. It sends nothing.
     */
    public MutableLiveData<UserResponseObject> setUserProfileLiveData() {
        return setUserProfileLiveData;
    }

    public MutableLiveData<VehicleResponseObject> getUserVehiclesLiveData() {
        return getVehiclesLiveData;
    }

    public MutableLiveData<CompaniesCarResponseObject> getAllVehicleLiveData() {
        return getAllVehiclesLiveData;
    }

    /**
     * Reads the stored login type, keeps the answer in isLogin and also returns it.
     * TextUtils.equals accepts null, so a missing login type gives false rather than throwing, and
     * so does any string other than "logged_in".
     */
    public boolean isUserRegistered() {
        isLogin = TextUtils.equals("logged_in", PrefsHelper.getLoginType());
        return isLogin;
    }

    /**
     * The repository call starts the request, and its reply arrives later through the returned
     * LiveData. While nothing observes registerUserLiveData, the mediator does not listen to the
     * source either, so the value is copied only once an observer is active.
     */
    public void registerUser(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.registerUser(body);

        registerUserLiveData.addSource(repoLiveData, new Observer<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                // The value is forwarded first and the source detached afterwards, so later
                // emissions from this source are ignored. If registerUser is called twice before a
                // reply, two sources are attached and both replies arrive in whatever order they
                // come.
                registerUserLiveData.setValue(aBoolean);
                registerUserLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Uses the same single-shot pattern as registerUser, writing into loginUserLiveData.
     */
    public void loginUser(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.loginUser(body);

        loginUserLiveData.addSource(repoLiveData, new Observer<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                loginUserLiveData.setValue(aBoolean);
                loginUserLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Single-shot request whose reply lands in forgetPassLiveData.
     */
    public void forgetPass(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.forgetPass(body);

        forgetPassLiveData.addSource(repoLiveData, new Observer<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                forgetPassLiveData.setValue(aBoolean);
                forgetPassLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * The reply lands in loginUserByPassLiveData, kept apart from loginUser's output, so each
     * login path is observed on its own output.
     */
    public void loginUserByPass(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.loginUserByPass(body);

        loginUserByPassLiveData.addSource(repoLiveData, new Observer<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                loginUserByPassLiveData.setValue(aBoolean);
                loginUserByPassLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Single-shot request whose reply lands in changePassLiveData.
     */
    public void changePass(MainRequestBody body) {
        final LiveData<GeneralResponseObject> repoLiveData = repoRepository.changePass(body);

        changePassLiveData.addSource(repoLiveData, new Observer<GeneralResponseObject>() {
            @Override
            public void onChanged(GeneralResponseObject aBoolean) {

                changePassLiveData.setValue(aBoolean);
                changePassLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Takes no arguments, so which profile is fetched is decided in the repository. The reply goes
     * to userProfileLiveData, not to the save output.
     */
    public void getUserProfile() {
        final LiveData<UserResponseObject> repoLiveData = repoRepository.getUserProfile();

        userProfileLiveData.addSource(repoLiveData, new Observer<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                userProfileLiveData.setValue(aBoolean);
                userProfileLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Builds one multipart form holding the picture and the text fields, then sends it through the
     * repository overload that takes a MultipartBody. The file's bytes are read from disk when the
     * request body is written, not here.
     */
    public void setUserProfile(UserModel_Save saveModel, File file) {
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        // FORM makes the whole body multipart/form-data instead of the builder's default,
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);

        // The part's filename is only the last path element, so a file at /storage/pics/me.jpg
        // reaches the server as me.jpg.
        builder.addFormDataPart("avatar", file.getName(), requestFile);

        // Each text field is sent as a plain-text part with no filename. Field names must match
        // the request exactly, for example "drive_license_number".
        // A field the user never filled (no location, no sex chosen) goes as an empty part.
        builder.addFormDataPart("name", null, RequestBody.create(MediaType.parse("text/plain"), saveModel.getName()));
        builder.addFormDataPart("last_name", null, RequestBody.create(MediaType.parse("text/plain"), saveModel.getLast_name()));
        builder.addFormDataPart("latitude", null, RequestBody.create(MediaType.parse("text/plain"), AppUtils.nullToEmpty(saveModel.getLatitude())));
        builder.addFormDataPart("longitude", null, RequestBody.create(MediaType.parse("text/plain"), AppUtils.nullToEmpty(saveModel.getLongitude())));
        builder.addFormDataPart("sex", null, RequestBody.create(MediaType.parse("text/plain"), AppUtils.nullToEmpty(saveModel.getSex())));
        builder.addFormDataPart("email", null, RequestBody.create(MediaType.parse("text/plain"), saveModel.getEmail()));
        builder.addFormDataPart("bio", null, RequestBody.create(MediaType.parse("text/plain"), saveModel.getBio()));
        builder.addFormDataPart("drive_license_number", null, RequestBody.create(MediaType.parse("text/plain"), saveModel.getDrive_licence_number()));
        builder.addFormDataPart("birthday", null, RequestBody.create(MediaType.parse("text/plain"), saveModel.getBirthday()));
        builder.addFormDataPart("education", null, RequestBody.create(MediaType.parse("text/plain"), AppUtils.nullToEmpty(saveModel.getEducation())));


        // build throws IllegalStateException when no part has been added. Here the avatar part is
        // always present.
        MultipartBody body = builder.build();
        final LiveData<UserResponseObject> repoLiveData = repoRepository.setUserProfile(body);

        // Replies from this overload and the other two all land in setUserProfileLiveData, so an
        // observer cannot tell which overload produced a value.
        setUserProfileLiveData.addSource(repoLiveData, new Observer<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                setUserProfileLiveData.setValue(aBoolean);
                setUserProfileLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Passes the model itself to the repository's model-taking overload. No picture part is built
     * here.
     */
    public void setUserProfile(UserModel_Save saveModel) {
        final LiveData<UserResponseObject> repoLiveData = repoRepository.setUserProfile(saveModel);

        setUserProfileLiveData.addSource(repoLiveData, new Observer<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                setUserProfileLiveData.setValue(aBoolean);
                setUserProfileLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Uploads the picture alone, with no text fields, through the same multipart overload as the
     * two-argument version.
     */
    public void setUserProfile(File file) {
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("avatar", file.getName(), requestFile);

        MultipartBody body = builder.build();
        final LiveData<UserResponseObject> repoLiveData = repoRepository.setUserProfile(body);

        setUserProfileLiveData.addSource(repoLiveData, new Observer<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject aBoolean) {

                setUserProfileLiveData.setValue(aBoolean);
                setUserProfileLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Single-shot fetch of the user's vehicles into getVehiclesLiveData.
     */
    public void getUserVehicles() {
        final LiveData<VehicleResponseObject> repoLiveData = repoRepository.getUserVehicles();

        getVehiclesLiveData.addSource(repoLiveData, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject aBoolean) {

                getVehiclesLiveData.setValue(aBoolean);
                getVehiclesLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Single-shot fetch of the list from getAllVehicleList, delivered on its own output apart from
     * the user's vehicles.
     */
    public void getAllVehicle() {
        final LiveData<CompaniesCarResponseObject> repoLiveData = repoRepository.getAllVehicleList();

        getAllVehiclesLiveData.addSource(repoLiveData, new Observer<CompaniesCarResponseObject>() {
            @Override
            public void onChanged(CompaniesCarResponseObject aBoolean) {

                getAllVehiclesLiveData.setValue(aBoolean);
                getAllVehiclesLiveData.removeSource(repoLiveData);
            }
        });
    }

}
