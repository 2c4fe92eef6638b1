/*
 * Receives the built timeline rows for a month and shows them in the fragment's timelineRecycler,
 * or an empty message when there are none. It is created by TimelineFragment.loadHistory and reads
 * the fragment's stored month lists and binding directly.
 */
package app.calendar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvelio.carfriend.mvvm.network.apiModel.LogHistoryModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.HistoryCallback;

import app.adapter.HistoryAdapter;
import app.util.recycler.DividerItemDecoration;

import java.util.List;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

public class TimelineLogCallback implements HistoryCallback {
    public final TimelineFragment timelineFragment;

    public TimelineLogCallback(TimelineFragment timelineFragment) {
        this.timelineFragment = timelineFragment;
    }

    @Override
    public void onReceive(List<LogHistoryModel> list) {
        // Null and empty results both take the empty branch, which clears the adapter so no
        // earlier month's rows remain.
        if (list != null && list.size() > 0) {
            // The adapter is built with the fragment's month-level lists as they stand when the
            // result arrives.
            timelineFragment.logAdapter = new HistoryAdapter(list, timelineFragment.factorList, timelineFragment.reminderList, timelineFragment.kilometerList);
            DividerItemDecoration divider = new DividerItemDecoration(timelineFragment.logAdapter);
            timelineFragment.binding.timelineRecycler.addItemDecoration(divider);
            timelineFragment.binding.timelineRecycler.setLayoutManager(new LinearLayoutManager(this.timelineFragment.activity));
            AnimationAdapter animationAdapter = new AlphaInAnimationAdapter(timelineFragment.logAdapter);
            animationAdapter.setDuration(500);
            timelineFragment.binding.timelineRecycler.setAdapter(animationAdapter);
            timelineFragment.binding.emptyTimelineText.setVisibility(View.GONE);
        } else {
            timelineFragment.binding.timelineRecycler.setAdapter(null);
            timelineFragment.binding.emptyTimelineText.setVisibility(View.VISIBLE);
        }

        // Runs in both branches, ending the loader started by the switch or an arrow tap.
        timelineFragment.binding.timelineLoader.stop();
    }
}
