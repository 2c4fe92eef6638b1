package pushnotif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.PushNotifBody;
import com.velvelio.carfriend.mvvm.network.apiModel.PushNotifData;
import com.velvelio.carfriend.mvvm.viewModel.PushNotifViewModel;

import app.databinding.SettingsFormBinding;
import app.util2.ToastUtils;

/**
 * The end drawer's notification composer: sends one push message, with the keys the app's own
 * messaging service reads, to the "All" topic every install subscribes to.
 */
public class PushNotifDialog extends DialogFragment {

    public SettingsFormBinding binding;
    public PushNotifViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.push_dialog_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(PushNotifViewModel.class);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(requireContext(), R.layout.row_spinner_base, getResources().getStringArray(R.array.pushNotifTypes));
        typeAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding.spinnerTwo.setAdapter(typeAdapter);
        ArrayAdapter<String> contentAdapter = new ArrayAdapter<>(requireContext(), R.layout.row_spinner_base, getResources().getStringArray(R.array.pushNotifContentTypes));
        contentAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding.spinnerOne.setAdapter(contentAdapter);

        viewModel.getPushLiveData().observe(getViewLifecycleOwner(), new Observer<CompanyModel_Save>() {
            @Override
            public void onChanged(CompanyModel_Save response) {
                binding.button.setEnabled(true);
                if (response != null) {
                    ToastUtils.showToast(getString(R.string.pushNotifSent));
                    dismiss();
                } else {
                    ToastUtils.showToast(getString(R.string.pushNotifNotSent));
                }
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendNotification();
            }
        });
    }

    /**
     * The spinners' positions give the "type" (1 link, 2 message, 3 category) and "catType" (1
     * vehicle page, 2 post, 3 product, 4 store category); the switch sends to every app ("all")
     * or to this one ("pr").
     */
    public void sendNotification() {
        String title = binding.fieldSeven.getText().toString().trim();
        String subtitle = binding.fieldFour.getText().toString().trim();
        if (title.isEmpty() || subtitle.isEmpty()) {
            ToastUtils.showToast(getString(R.string.pushNotifTitleNeeded));
            return;
        }
        PushNotifData data = new PushNotifData();
        data.title = title;
        data.subtitle = subtitle;
        data.message = binding.fieldThree.getText().toString().trim();
        data.type = String.valueOf(binding.spinnerTwo.getSelectedItemPosition() + 1);
        data.catType = String.valueOf(binding.spinnerOne.getSelectedItemPosition() + 1);
        data.app = binding.switchControl.isChecked() ? "all" : "pr";
        data.btnText = binding.fieldTwo.getText().toString().trim();
        data.url = binding.fieldOne.getText().toString().trim();
        data.image = binding.fieldSix.getText().toString().trim();
        data.extra = binding.fieldFive.getText().toString().trim();

        PushNotifBody body = new PushNotifBody();
        body.setTo("/topics/All");
        body.setData(data);

        String apiUrl = System.getProperty(AppModule.API_URL_SETTING);
        binding.button.setEnabled(false);
        viewModel.sendPushNotif(apiUrl != null ? apiUrl + "fcm/send" : getString(R.string.pushNotifUrl),
                "key=" + getString(R.string.pushNotifServerKey), body);
    }
}
