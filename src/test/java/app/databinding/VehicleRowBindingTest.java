package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.VehicleModel_Save;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleRowBindingTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void vehicleRowShowsItsVehicleAndHandsItToTheOwnerCallback() {
        // VehicleAdapter2 inflates its rows through the base class, then sets the vehicle and callbacks.
        RowVehicleBinding binding = RowVehicleBinding.inflate(inflater(), null, false);
        assertTrue(binding instanceof VehicleItemBinding);
        assertSame(binding.rootLayout, binding.getRoot());

        VehicleModel_Save vehicle = new VehicleModel_Save();
        vehicle.setName("Pride 131");
        vehicle.setVehicleTitle("Saipa");
        List<VehicleModel_Save> owned = new ArrayList<>();
        binding.setVehicle(vehicle);
        binding.setOwnerCallback(owned::add);
        binding.executePendingBindings();

        assertEquals("Pride 131", binding.detailText.getText().toString());
        assertEquals("Saipa", binding.priceText.getText().toString());
        binding.thumbIcon.performClick();
        assertEquals(1, owned.size());
        assertSame(vehicle, owned.get(0));
    }
}
