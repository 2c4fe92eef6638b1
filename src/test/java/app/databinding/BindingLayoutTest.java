package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar));
    }

    @Test
    public void dialogLayoutInflatesToTheMappedBindingWithItsViews() {
        // AvarezListDialog inflates its layout the same way.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater(), R.layout.avarez_dialog_frag, null, false);

        assertTrue(binding instanceof AvarezBindingImpl);
        AvarezBindingImpl avarez = (AvarezBindingImpl) binding;
        assertNotNull(avarez.amountText);
        assertNotNull(avarez.titleText);
        assertNotNull(avarez.loader);
        assertNotNull(avarez.okButton);
        assertNotNull(avarez.recycler);
        assertSame(avarez.avarezFrame, binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void addressRowShowsTheAddressItIsGiven() {
        // AddressListAdapter inflates its rows through the base class and sets each address.
        AddressRowBinding binding = AddressRowBinding.inflate(inflater(), null, false);
        AddressModel_Save address = new AddressModel_Save();
        address.setFullAddress("12 Garden Street");
        address.setTitle("Home");
        address.setCity("Tabriz");

        binding.setAddress(address);
        binding.executePendingBindings();

        assertEquals("12 Garden Street", binding.nameText.getText().toString());
        assertEquals("Home", binding.phoneText.getText().toString());
        assertEquals("Tabriz", binding.cityText.getText().toString());

        // each icon answers to the callback set under its own name
        List<String> taps = new ArrayList<>();
        binding.setAddressCallback(a -> taps.add("edit " + a.getTitle()));
        binding.setSecondCallback(a -> taps.add("delete " + a.getTitle()));
        ((AddressItemBinding) binding).leftIcon.performClick();
        ((AddressItemBinding) binding).rightIcon.performClick();
        assertEquals(Arrays.asList("edit Home", "delete Home"), taps);
    }
}
