package com.velvelio.carfriend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.viewModel.MaintenanceViewModel;

import app.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    @Test
    public void startBuildsTheDaggerGraphThatViewModelsAreInjectedFrom() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();

        assertSame(app.getApplicationContext(), MainApp.getAppContext());
        assertNotNull(PrefsHelper.prefs);

        MaintenanceViewModel viewModel = new MaintenanceViewModel(app);
        assertNotNull(viewModel.repoRepositoryNetwork.mainAPIInterface);
        assertNotNull(((RepoRepositoryNetwork) viewModel.repoRepository).mainAPIInterface);
    }
}
