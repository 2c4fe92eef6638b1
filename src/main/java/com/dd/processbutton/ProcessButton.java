/*
 * Abstract button that maps an integer progress value onto one of four looks: normal, in progress,
 * complete or error, each a text and background pair. Construction loads three rounded
 * GradientDrawables and may override their colors and the state texts from XML attributes.
 * setProgress picks the state and invalidates, and onDraw then asks the subclass's drawProgress to
 * paint only while progress lies strictly between min and max. Progress survives recreation
 * through ProcessButton$SavedState, and restoring reapplies it through setProgress so the text and
 * background match it again.
 */
package com.dd.processbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;

public abstract class ProcessButton extends FlatButton {

    /**
     * Current value, compared against minProgress and maxProgress, which init fixes at 0 and 100.
     */
    private int progress;
    private int maxProgress;
    private int minProgress;

    private GradientDrawable progressDrawable;
    private GradientDrawable completeDrawable;
    private GradientDrawable errorDrawable;

    private CharSequence textProgress;
    private CharSequence textComplete;
    private CharSequence textError;

    public ProcessButton(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext, paramAttributeSet);
    }

    public ProcessButton(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext, paramAttributeSet);
    }

    public ProcessButton(Context paramContext) {
        super(paramContext);
        init(paramContext, null);
    }

    private void init(Context paramContext, AttributeSet paramAttributeSet) {
        this.minProgress = 0;
        this.maxProgress = 100;

        // mutate gives this view its own drawable state, so setting the corner radius or color
        // here does not change other users of the same resource.
        progressDrawable = (GradientDrawable) getDrawable(R.drawable.rect_progress).mutate();
        progressDrawable.setCornerRadius(getCornerRadius());

        completeDrawable = (GradientDrawable) getDrawable(R.drawable.rect_complete).mutate();
        completeDrawable.setCornerRadius(getCornerRadius());

        errorDrawable = (GradientDrawable) getDrawable(R.drawable.rect_error).mutate();
        errorDrawable.setCornerRadius(getCornerRadius());

        // Without an AttributeSet the drawables keep their resource colors and the three state
        // texts stay null, which the show methods treat as keeping the current text.
        if (paramAttributeSet != null) {
            readAttributes(paramContext, paramAttributeSet);
        }
    }

    private void readAttributes(Context paramContext, AttributeSet paramAttributeSet) {
        TypedArray localTypedArray = getTypedArray(paramContext, paramAttributeSet, R.styleable.ProcessButton);
        if (localTypedArray != null) {
            try {
                textProgress = localTypedArray.getString(R.styleable.ProcessButton_pb_textProgress);
                textComplete = localTypedArray.getString(R.styleable.ProcessButton_pb_textComplete);
                textError = localTypedArray.getString(R.styleable.ProcessButton_pb_textError);

                int defaultProgressColor = getColor(R.color.purple_progress);

                int colorProgress = localTypedArray.getColor(R.styleable.ProcessButton_pb_colorProgress, defaultProgressColor);
                progressDrawable.setColor(colorProgress);

                int defaultCompleteColor = getColor(R.color.green_complete);

                int colorComplete = localTypedArray.getColor(R.styleable.ProcessButton_pb_colorComplete, defaultCompleteColor);
                completeDrawable.setColor(colorComplete);

                int defaultErrorColor = getColor(R.color.red_error);

                int colorError = localTypedArray.getColor(R.styleable.ProcessButton_pb_colorError, defaultErrorColor);
                errorDrawable.setColor(colorError);

            } finally {
                // Recycled in finally so the TypedArray is released even if reading a value
                // throws.
                localTypedArray.recycle();
            }
        }
    }

    /**
     * Set the current progress to the specified value.
     */
    public void setProgress(int progress) {
        this.progress = progress;

        // Checks run in this order, so with the range 0 to 100: 0 resets, 100 completes, -5 shows
        // the error and 50 shows progress; a value above 100 also falls to the progress branch.
        if (progress == minProgress) {
            resetState();
        } else if (progress == maxProgress) {
            showComplete();
        } else if (progress < minProgress) {
            showError();
        } else {
            showProgress();
        }
        // Forces a redraw so onDraw re-evaluates whether drawProgress runs for the new value.
        invalidate();
    }

    protected void showError() {
        if (getTextError() != null) {
            setText(getTextError());
        }
        setBackgroundCompat(getErrorDrawable());
    }

    protected void showProgress() {
        if (getTextProgress() != null) {
            setText(getTextProgress());
        }
        setBackgroundCompat(getNormalDrawable());
    }

    protected void showComplete() {
        if (getTextComplete() != null) {
            setText(getTextComplete());
        }
        setBackgroundCompat(getCompleteDrawable());
    }

    protected void resetState() {
        if (getNormalText() != null) {
            setText(getNormalText());
        }
        setBackgroundCompat(getNormalDrawable());
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        // drawProgress runs before the superclass draws, so progress is painted under the text,
        // and only for values strictly inside the range; 0 and 100 draw nothing extra.
        if ((progress > this.minProgress) && (progress < this.maxProgress)) {
            drawProgress(paramCanvas);
        }
        super.onDraw(paramCanvas);
    }

    /**
     * Subclasses paint the progress indicator here; getProgress, getMinProgress, getMaxProgress
     * and getProgressDrawable expose the values and drawable available to it.
     */
    public abstract void drawProgress(Canvas paramCanvas);

    /**
     * Returns the button's current progress.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Returns the button's maximum progress.
     */
    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Returns the button's minimum progress.
     */
    public int getMinProgress() {
        return minProgress;
    }

    /**
     * Returns the drawable shown during the normal progress
     */
    public GradientDrawable getProgressDrawable() {
        return progressDrawable;
    }

    /**
     * Returns the drawable shown on complete
     */
    public GradientDrawable getCompleteDrawable() {
        return completeDrawable;
    }

    /**
     * Returns the text shown during progress
     */
    public CharSequence getTextProgress() {
        return textProgress;
    }

    /**
     * Returns the text shown on complete
     */
    public CharSequence getTextComplete() {
        return textComplete;
    }

    /**
     * Returns the drawable shown on error
     */
    public GradientDrawable getErrorDrawable() {
        return errorDrawable;
    }

    /**
     * Returns the text shown on error
     */
    public CharSequence getTextError() {
        return textError;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ProcessButton$SavedState savedState = new ProcessButton$SavedState(superState);
        // Only progress is stored; the drawables and texts are rebuilt from attributes when the
        // view is constructed again.
        savedState.progress = progress;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable paramParcelable) {
        if (!(paramParcelable instanceof ProcessButton$SavedState)) {
            super.onRestoreInstanceState(paramParcelable);
            return;
        }
        ProcessButton$SavedState localSavedState = (ProcessButton$SavedState) paramParcelable;
        // setProgress runs after the superclass restore, so the state's text and background are
        // applied on top of whatever the superclass restored.
        this.progress = localSavedState.progress;
        super.onRestoreInstanceState(localSavedState.getSuperState());
        setProgress(this.progress);
    }
}
