package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.InvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import d.o.q;
import d.o.s;
import d.o.t;

import javax.inject.Inject;

/**
 * Invoice screen state, using the same attach, forward and a(repoLiveData) pattern as the other
 * view models.
 */
public class FactorViewModel extends AndroidViewModel {
    //region variables
    //region Repository
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    //endregion
    public final q<InvoiceResponseObject> getFactorTitleLiveData = new q<>();
    public final q<DynamicDetailResponseObject> addSeenLiveData = new q<>();
    //endregion
    public FactorViewModel(Application application) {
        // The application must be a MainApp, and the repositories are null until inject returns.
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region api request
    public void addSeen(Integer BlogID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addSeen(BlogID);
        addSeenLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                addSeenLiveData.b(dynamicDetailResponseObject);
                addSeenLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> addSeenLiveData() {
        return addSeenLiveData;
    }

    /**
     * Despite its name, this calls getInvoiceTagList in the repository. Each call attaches a new
     * source to getFactorTitleLiveData.
     */
    public void getFactorTitle() {
        LiveData repoLiveData;
        repoLiveData = repoRepository.getInvoiceTagList();
        getFactorTitleLiveData.a(repoLiveData, new t<InvoiceResponseObject>() {
            @Override
            public void onChanged(InvoiceResponseObject invoiceResponseObject) {
                getFactorTitleLiveData.b(invoiceResponseObject);
                getFactorTitleLiveData.a(repoLiveData);
            }
        });
    }

    /**
     * Exposes the q field as the wider s type for observers.
     */
    public s<InvoiceResponseObject> getFactorTitleLiveData() {
        return getFactorTitleLiveData;
    }
    //endregion
}
