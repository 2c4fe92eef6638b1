/*
 * Runnable that asks the main activity's view model to fetch categories when it is run.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;

public class CategoriesLoader implements Runnable
{
    public final MainActivity activity;

    public CategoriesLoader(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.viewModel.getCategories();
    }
}
