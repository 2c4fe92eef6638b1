package app.ui.payment;

import android.content.res.Resources;

import com.telnono.lib.mpl.view.ErrorMarkView;

/**
 * Restarts the error-mark animation from zero, scaled to the view's width.
 */
public final class ErrorMarkAnimator implements Runnable
{
    public ErrorMarkView errorMarkView;

    public ErrorMarkAnimator(ErrorMarkView view)
    {
        this.errorMarkView = view;
    }

    public final void run()
    {
        errorMarkView.progress = 0;
        // step size depends on the view width in dp
        errorMarkView.step = 5.0F / (int) (errorMarkView.getWidth() / Resources.getSystem().getDisplayMetrics().density);

        errorMarkView.animateStep();
    }
}
