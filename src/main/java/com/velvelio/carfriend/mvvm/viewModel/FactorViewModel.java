/*
 * Backs an invoice screen: it fetches the invoice tag list used for titles and can record a seen
 * event. Both requests follow one pattern. A LiveData from MainRepository is added as a source of
 * a MediatorLiveData, its first value is copied across, and the source is removed. The screen
 * observes the channel that the accessor returns. The repository fields are filled by the
 * application's component inside the constructor.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.InvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class FactorViewModel extends AndroidViewModel {
    //region variables
    //region Repository
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    //endregion
    public final MediatorLiveData<InvoiceResponseObject> getFactorTitleLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> addSeenLiveData = new MediatorLiveData<>();
    //endregion
    public FactorViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region api request
    public void addSeen(Integer BlogID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addSeen(BlogID);
        // The observer detaches this source after one value, so a later emission from the same
        // repository LiveData never reaches addSeenLiveData.
        addSeenLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                addSeenLiveData.setValue(dynamicDetailResponseObject);
                addSeenLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> addSeenLiveData() {
        return addSeenLiveData;
    }

    /**
     * Reads getInvoiceTagList from the repository. The result is an InvoiceResponseObject, kept
     * apart from the seen channel's DynamicDetailResponseObject.
     */
    public void getFactorTitle() {
        LiveData repoLiveData;
        repoLiveData = repoRepository.getInvoiceTagList();
        getFactorTitleLiveData.addSource(repoLiveData, new Observer<InvoiceResponseObject>() {
            @Override
            public void onChanged(InvoiceResponseObject invoiceResponseObject) {
                // The response is copied once per call. Calling again adds a new source and
                // produces another value on the same channel, so an observer sees every completed
                // fetch.
                getFactorTitleLiveData.setValue(invoiceResponseObject);
                getFactorTitleLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<InvoiceResponseObject> getFactorTitleLiveData() {
        return getFactorTitleLiveData;
    }
    //endregion
}
