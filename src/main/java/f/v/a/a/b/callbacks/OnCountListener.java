package f.v.a.a.b.callbacks;

/**
 * Reports the number of seconds still remaining.
 */
public interface OnCountListener
{
    void onCountChanged(int remainingSeconds);
}
