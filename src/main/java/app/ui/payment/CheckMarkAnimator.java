package app.ui.payment;

import android.content.res.Resources;

import com.telnono.lib.mpl.view.CheckMarkView;

/**
 * Restarts the check-mark animation from zero, scaled to the view's width.
 */
public final class CheckMarkAnimator implements Runnable
{
    public CheckMarkView checkMarkView;

    public CheckMarkAnimator(CheckMarkView view)
    {
        this.checkMarkView = view;
    }

    public final void run()
    {
        checkMarkView.progress = 0;
        // step size depends on the view width in dp
        checkMarkView.step = 5.0F / (int) (checkMarkView.getWidth() / Resources.getSystem().getDisplayMetrics().density);

        checkMarkView.animateStep();
    }
}
