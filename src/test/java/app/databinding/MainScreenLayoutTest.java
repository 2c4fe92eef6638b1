package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrezo.pricing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenLayoutTest {

    @Test
    public void mainScreenHoldsTheViewsMainActivityDrives() {
        // MainActivity gets its layout the same way, through the mapper, as a DashboardBinding.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MainBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);

        assertTrue(binding instanceof DashboardBinding);
        // menuBtn opens the start drawer, drawerArrow the end drawer.
        assertEquals(Gravity.START, ((DrawerLayout.LayoutParams) binding.secondNavigation.getLayoutParams()).gravity);
        assertEquals(Gravity.END, ((DrawerLayout.LayoutParams) binding.navigationView.getLayoutParams()).gravity);
        assertTrue(binding.contentLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams);
        assertEquals(2, binding.slidingPanel.getChildCount());
        assertNotNull(binding.getRoot().findViewById(R.id.mainFrame));
        assertNotNull(binding.bottomNavigation.getMenu().findItem(R.id.navigation_profile));
        // onClick switches on these ids.
        assertEquals(R.id.khalafiBtn, binding.khalafiBtn.getId());
        assertEquals(R.id.notifFrame, binding.notifFrame.getId());

        binding.setExpanded(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.viewPager.getVisibility());
        assertEquals(View.GONE, binding.fifthFrame.getVisibility());
    }
}
