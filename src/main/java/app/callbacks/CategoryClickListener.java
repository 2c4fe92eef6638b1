/*
 * Click listener bound to one category's title and uuid; a tap opens the activity's vehicle screen
 * for that category.
 */
package app.callbacks;

import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

public class CategoryClickListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final String title;
    public final String uuid;

    public CategoryClickListener(MainActivity activity, String title, String uuid)
    {
        this.activity = activity;
        this.title = title;
        this.uuid = uuid;
    }

    @Override
    public void onClick(View v)
    {
        // Passes the booleans as true and false, the same way the main-buttons "Category" command
        // does.
        activity.openVehicleFragment(title, true, uuid, false);
    }
}
