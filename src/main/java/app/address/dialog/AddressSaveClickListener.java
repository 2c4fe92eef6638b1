/*
 * Handles the save button of the add or edit address dialog. The first click after a hint only
 * hides the hint card and relabels the button. Later clicks validate the form, build a new
 * AddressModel_Save from the inputs and send it to the view model as an add or an edit, depending
 * on mode. A progress dialog is shown before the request is sent.
 */
package app.address.dialog;
import app.util.StringUtils;

import app.util.AppUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.util2.ToastUtils;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;

public class AddressSaveClickListener implements View.OnClickListener {
    public final AddAddressDialog owner;

    public AddressSaveClickListener(AddAddressDialog addAddressDialog) {
        this.owner = addAddressDialog;
    }

    @Override
    public void onClick(View view) {
        boolean validateForm = true;
        // hintShown makes the button two-stage: while the hint card is up, a click only closes it
        // and sets the button text for edit or add mode, without saving.
        if (this.owner.hintShown) {
            this.owner.hintShown = false;
            this.owner.binding.mainCard.startAnimation(AnimationUtils.loadAnimation(this.owner.activity, R.anim.fast_fade_out));
            this.owner.binding.mainCard.setVisibility(View.GONE);
            if (this.owner.mode.equalsIgnoreCase("edit")) {
                this.owner.binding.addAddressButton.setText("ویرایش آدرس");
            } else {
                this.owner.binding.addAddressButton.setText("افزودن آدرس");
            }
        } else {
            // Checks run in order and stop at the first failure, so only one error is shown per
            // click: title, full address, a city list with at least one entry, then a map
            // location.
            if (StringUtils.isEmpty(this.owner.binding.addressTitleEditText)) {
                this.owner.binding.addressTitleEditText.setError("عنوان نمی تواند خالی باشد");
                ToastUtils.show("عنوان نمی تواند خالی باشد");
                validateForm = false;
            } else if (StringUtils.isEmpty(this.owner.binding.addressEditText)) {
                this.owner.binding.addressEditText.setError("آدرس نمی تواند خالی باشد");
                ToastUtils.show("آدرس نمی تواند خالی باشد");
                validateForm = false;
            } else if (this.owner.binding.citySpinner.getAdapter() == null || this.owner.binding.citySpinner.getAdapter().getCount() <= 0) {
                ToastUtils.show("شهر و استان نمی تواند خالی باشد");
                validateForm = false;
            } else if (this.owner.selectedLatLng == null) {
                ToastUtils.show("مکان آدرس را در نقشه انتخاب نمایید");
                validateForm = false;
            }
            if (validateForm) {
                if (AppUtils.isNetworkAvailable(this.owner.activity)) {
                    // A new model is built each time, even in edit mode; the edited record is
                    // identified only by addressToEdit's id.
                    this.owner.addressModel = new AddressModel_Save();
                    this.owner.addressModel.setTitle(AppUtils.toStringOrEmpty(this.owner.binding.addressTitleEditText.getText()));
                    // Province and city are taken from the spinners' selected items as text.
                    this.owner.addressModel.setProvince(this.owner.binding.provinceSpinner.getSelectedItem().toString());
                    this.owner.addressModel.setCity(this.owner.binding.citySpinner.getSelectedItem().toString());
                    this.owner.addressModel.setFullAddress(AppUtils.toStringOrEmpty(this.owner.binding.addressEditText.getText()));
                    this.owner.addressModel.setDescription(AppUtils.toStringOrEmpty(this.owner.binding.addressShortEditText.getText()));
                    this.owner.addressModel.setPostal_code(AppUtils.toStringOrEmpty(this.owner.binding.postalCodeEditText.getText()));
                    if (this.owner.selectedLatLng != null) {
                        this.owner.addressModel.setLatitude(this.owner.selectedLatLng.latitude);
                        this.owner.addressModel.setLongitude(this.owner.selectedLatLng.longitude);
                    } else {
                        this.owner.addressModel.setLatitude(0.0d);
                        this.owner.addressModel.setLongitude(0.0d);
                    }
                    // reverseGeocodedAddress is stored as given, whatever value the dialog last
                    // set.
                    this.owner.addressModel.setGoogle_address(this.owner.reverseGeocodedAddress);
                    this.owner.progressDialog = AppUtils.createProgressDialog(this.owner.activity, this.owner.getString(R.string.pleaseWaitText));
                    this.owner.progressDialog.show();
                    // mode is compared ignoring case, and any value other than edit is treated as
                    // an add.
                    if (this.owner.mode.equalsIgnoreCase("edit")) {
                        this.owner.viewModel.editAddress(this.owner.addressToEdit.getId(), this.owner.addressModel);
                        return;
                    } else {
                        this.owner.viewModel.addAddress(this.owner.addressModel);
                        return;
                    }
                } else {
                    ToastUtils.show("برای انجام عملیات باید به اینترنت متصل شوید");
                    return;
                }
            } else {
                return;
            }
        }
    }
}
