/*
 * Runnable that finishes the activity held by the given SplashCompaniesCallback.
 */
package app.callbacks;

public class LeaveActivityTask implements Runnable
{
    public final SplashCompaniesCallback holder;

    public LeaveActivityTask(SplashCompaniesCallback holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        holder.activity.finish();
    }
}
