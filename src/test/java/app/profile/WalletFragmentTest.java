package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fenrezo.pricing.R;
import com.telnono.lib.mpl.view.PaymentInitiator;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppUtils;
import server.ServerRule;

/** The wallet shows the user's credit; a top-up the payment screen leaves unpaid adds nothing. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void walletShowsTheCreditAndAnUnpaidTopUpLeavesIt() throws Exception {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09120000041");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(25);
        main.findViewById(R.id.walletBtn).performClick();
        idle(25);
        WalletFragment wallet = (WalletFragment) main.getSupportFragmentManager().findFragmentByTag("walletFrag");
        assertNotNull("the wallet opens", wallet);
        assertEquals(AppUtils.formatFloatWithSeparators(0f, true), wallet.binding.creditText.getText().toString());

        wallet.binding.payButton.performClick();
        idle(25);
        ShadowActivity shadowMain = shadowOf(main);
        Intent pay = shadowMain.getNextStartedActivityForResult().intent;
        assertEquals(PaymentInitiator.class.getName(), pay.getComponent().getClassName());
        assertNotNull("the sale token goes to the payment screen", pay.getStringExtra("Token"));

        Activity payment = Robolectric.buildActivity(PaymentInitiator.class, pay).setup().get();
        shadowMain.receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle(25);
        ProfileViewModel after = new ProfileViewModel(app);
        after.getUserProfile();
        assertEquals("an unpaid top-up adds no credit", "0", await(after.getUserProfileLiveData()).data.get(0).getCredit());
    }
}
