/*
 * Submits the buy request from RequestToBuyDialog. A click first checks four form inputs in order.
 * If all pass, it loads the selected vehicle's image through ImageLoader and saves it as a JPEG
 * file. It then copies the form values into the dialog's shared request object and hands that,
 * with the vehicle, to the dialog's callback. The dialog's provinces, cities, vehicles and
 * selectedVehicle must already be filled, because this class reads them by spinner position.
 */
package app.store.basket;
import app.util.StringUtils;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.util.AppUtils;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BuyVehicleClickListener implements View.OnClickListener {

    public final RequestToBuyDialog requestDialog;

    public BuyVehicleClickListener(RequestToBuyDialog requestDialog) {

        this.requestDialog = requestDialog;
    }

    @Override
    public void onClick(View view) {


        // Stays true only when no check below fails; the else-if chain stops at the first failure,
        // so a click shows at most one toast.
        boolean isValid = true;

        if (StringUtils.isBlank(requestDialog.binding.codeEdt)) {
            isValid = false;
            Toast.makeText(requestDialog.getActivity(), "\u0639\u0646\u0648\u0627\u0646 \u0622\u06af\u0647\u06cc \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(requestDialog.binding.editTextStart)) {
            isValid = false;
            Toast.makeText(requestDialog.getActivity(), "\u0642\u06cc\u0645\u062a \u062e\u0648\u062f\u0631\u0648 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
        } else if (requestDialog.binding.modelSpinner.getSelectedItemPosition() == 0) {
            isValid = false;
            Toast.makeText(requestDialog.getActivity(), "\u0627\u0633\u062a\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u0645\u0634\u062e\u0635 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
        } else if (requestDialog.binding.typeSpinner.getSelectedItemPosition() == 0) {
            isValid = false;
            Toast.makeText(requestDialog.getActivity(), "\u0634\u0647\u0631 \u062e\u0648\u062f \u0631\u0627 \u0645\u0634\u062e\u0635 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
        }

        if (isValid) {
            // The loader starts here, while the rest of the work runs asynchronously in the image
            // listener callbacks.
            requestDialog.binding.loader.start();
            // The image URL comes from the vehicle at selectedVehicle, which
            // VehicleSpinnerListener keeps in step with the vehicle spinner.
            ImageLoader.getInstance().loadImage(requestDialog.vehicles.get(requestDialog.selectedVehicle).getVehicleImage(),
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // Load failure, cancellation and a file write error all end with the
                            // same toast, and the callback is not called.
                            Toast.makeText(requestDialog.activity, "\u062f\u0631 \u062b\u0628\u062a \u0622\u06af\u0647\u06cc \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                FileOutputStream outputStream;

                                // The file name is fixed, so each submission overwrites the image
                                // saved by the previous one.
                                File imageFile = new File(AppUtils.getAvatarDirectory(), "buyVehicleAvatar.jpg");

                                outputStream = new FileOutputStream(imageFile.getPath());

                                try {
                                    // Quality 100 is the highest JPEG setting; the finally block
                                    // closes the stream even if compress throws.
                                    loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                } finally {
                                    outputStream.close();
                                }
                                requestDialog.request.setThumbnail(imageFile);

                                // Disabled only after the image is saved, so further clicks cannot
                                // start a second submission.
                                requestDialog.binding.saveBtn.setEnabled(false);

                                requestDialog.request.setUrgent(requestDialog.binding.enableSwitch.isChecked() ? "1" : "0");

                                requestDialog.request.setRequestType("request_to_buy_vehicle");

                                requestDialog.request.setOwnerName(requestDialog.binding.settingsmessageedt.getText().toString());
                                requestDialog.request.setOwnerMobile(requestDialog.binding.addressEdt.getText().toString());
                                // Until the cities request succeeds, both lists are empty and
                                // empty strings are sent for province and city.
                                if (requestDialog.provinces.size() > 0) {

                                    requestDialog.request.setProvince(requestDialog.provinces.get(requestDialog.binding.modelSpinner.getSelectedItemPosition()));
                                } else {
                                    requestDialog.request.setProvince("");
                                }

                                if (requestDialog.cities.size() > 0) {
                                    // cities has no placeholder list of its own, so province
                                    // position p maps to cities index p - 1. With provinces
                                    // [placeholder, A, B], choosing B (2) reads cities.get(1), and
                                    // city position 1 skips that list's placeholder.
                                    requestDialog.request.setCity(requestDialog.cities.get(requestDialog.binding.modelSpinner.getSelectedItemPosition() - 1).get(requestDialog.binding.typeSpinner.getSelectedItemPosition()));
                                } else {
                                    requestDialog.request.setCity("");
                                }
                                requestDialog.request.setTitle(requestDialog.binding.codeEdt.getText().toString());
                                // phoneEdt holds the summary written by showVehicleInfo unless the
                                // user has edited it.
                                requestDialog.request.setContent(requestDialog.binding.phoneEdt.getText().toString());
                                requestDialog.request.setUserDescription(requestDialog.binding.nameEdt.getText().toString());
                                // Parsing to long and back normalises the digits, e.g. "0500" is
                                // sent as "500"; Long.parseLong throws NumberFormatException for
                                // text that is not a plain number.
                                requestDialog.request.setPrice(String.valueOf(Long.parseLong(AppUtils.toStringOrEmpty(requestDialog.binding.editTextStart.getText()))));
                                requestDialog.request.setPrice2(String.valueOf(Long.parseLong(AppUtils.toStringOrEmpty(requestDialog.binding.editTextEnd.getText()))));

                                // The callback gets the filled request and the selected vehicle
                                // model; request is the dialog's single instance and is reused on
                                // every submission.
                                requestDialog.callback.onReceive(requestDialog.request, requestDialog.vehicles.get(requestDialog.selectedVehicle));

                            } catch (IOException e) {
                                Toast.makeText(requestDialog.activity, "\u062f\u0631 \u062b\u0628\u062a \u0622\u06af\u0647\u06cc \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            Toast.makeText(requestDialog.activity, "\u062f\u0631 \u062b\u0628\u062a \u0622\u06af\u0647\u06cc \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }
}
