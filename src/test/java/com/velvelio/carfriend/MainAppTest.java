package com.velvelio.carfriend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.viewModel.MaintenanceViewModel;

import app.prefs.PrefsHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    private static String vmName;

    // Retrofit picks its answer thread once per test sandbox, when the first API is built; seeing
    // Android's VM there keeps answers on the main thread, as on a device and as the server tests
    // that share the sandbox expect.
    @BeforeClass
    public static void androidVm() {
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void restoreVm() {
        System.setProperty("java.vm.name", vmName);
    }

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
