/*
 * Lists the reminders of the currently chosen vehicle. When the view is created, it starts a
 * database load task keyed by the chosen vehicle's UUID. On the result, it either fills the
 * RecyclerView through ReminderAdapter or shows an empty-state message inside the divider view.
 * Tapping a listed reminder passes it to ReminderSaveTask. The binding from BindingFragment is
 * copied into reminderBinding before loading, and the task is kept so it can be cancelled on
 * detach.
 */
package app.reminder;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.AllReminderViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;


import app.adapter.ReminderAdapter;
import app.base.BindingFragment;
import app.databinding.ReminderListBinding;
import app.prefs.PrefsHelper;

import java.util.List;

public class AllReminderFragment extends BindingFragment<ReminderListBinding, AndroidViewModel> {

    public AllReminderViewModel viewModel;
    public ReminderListBinding reminderBinding;
    /**
     * Held so onDetach can cancel it; null until loadReminders runs.
     */
    public ReminderDatabaseHandler.getAllVehicleReminders loadTask;

    public ReminderCallback reminderCallback = new ReminderCallback() {
        @Override
        public void onReceive(ReminderModel_Save reminder) {
            // Tapping a reminder starts ReminderSaveTask with the host activity.
            new ReminderSaveTask(activity, reminder).execute();
        }
    };

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(AllReminderViewModel.class);
        return viewModel;
    }

    public final void loadReminders() {

        // The header is a fixed prefix followed by the chosen vehicle's name.
        String title = "\u06cc\u0627\u062f\u0622\u0648\u0631\u0647\u0627\u06cc \u062e\u0648\u062f\u0631\u0648 " + PrefsHelper.getChosenVehicleName();
        reminderBinding.emptyText.setText(title);
        // The progress view spins until the result callback stops it, on both the list and the
        // empty path.
        reminderBinding.progressView.start();
        loadTask = new ReminderDatabaseHandler.getAllVehicleReminders(PrefsHelper.getChosenVehicleUuid(), new ReminderListCallback() {
            @Override
            public void onReceive(List<ReminderModel_Save> reminders) {

                reminderBinding.progressView.stop();
                // A null result is handled the same as an empty list.
                if (reminders != null && reminders.size() > 0) {
                    // The divider view holds the empty-state message, so it is hidden whenever
                    // reminders exist.
                    if (reminderBinding.divider.getVisibility() == View.VISIBLE)
                        reminderBinding.divider.setVisibility(View.GONE);

                    ReminderAdapter reminderAdapter = new ReminderAdapter(reminders, reminderCallback);
                    reminderBinding.recyclerView.setAdapter(reminderAdapter);
                }else {
                    String text = getResources().getString(R.string.noReminderExistMessage);

                    // Fades in only when the view goes from hidden to visible, so a repeated empty
                    // result does not replay the animation.
                    if (reminderBinding.divider.getVisibility() != View.VISIBLE)
                    {
                        reminderBinding.divider.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity(),android.R.anim.fade_in);
                        reminderBinding.divider.startAnimation(animation);
                    }

                    // The message text and image are looked up inside the divider view, not the
                    // fragment root.
                    TextView textView = reminderBinding.divider.findViewById(R.id.messageText);
                    textView.setText(text);

                    ImageView messageImage = reminderBinding.divider.findViewById(R.id.messageImage);
                    messageImage.setImageResource(R.drawable.empty_item);
                }
            }
        });
        loadTask.execute();
    }

    public final void setupClickListeners() {
        reminderBinding.emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).openVehicleFragment("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u06cc\u0627\u062f\u0622\u0648\u0631\u0647\u0627", false,
                        getString(R.string.reminderHelpUUID), false);
            }
        });
        reminderBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        reminderBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).showReminderDialog(PrefsHelper.getLastCustomNotifId(), "", true, false);
            }
        });
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
        // Asks the load task to stop, allowing interruption, once the fragment leaves its
        // activity.
        if (loadTask != null)
            loadTask.cancel(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.all_reminder_frag;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The alias must be set before loadReminders and setupClickListeners, since both go
            // through reminderBinding.
            reminderBinding = binding;
            loadReminders();
            setupClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
