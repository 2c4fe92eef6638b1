/*
 * Routes a click on the fragment's help element by helpType. "cat" opens the vehicle fragment with
 * helpTitle and helpUuid, "post" opens a single post with helpUuid, and any other value does
 * nothing; helpType must be set before a click arrives.
 */
package app.dynamic.content;

import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

public class DynamicItemClickListener implements View.OnClickListener {
    public final DynamicFragment fragment;

    public DynamicItemClickListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.helpType.equals("cat"))
            ((MainActivity) fragment.activity).openVehicleFragment(fragment.helpTitle, true, fragment.helpUuid, false);
        else if (fragment.helpType.equals("post"))
            ((MainActivity) fragment.activity).openSinglePost(fragment.helpUuid);
    }
}
