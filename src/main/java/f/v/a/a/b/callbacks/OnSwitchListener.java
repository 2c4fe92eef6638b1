package f.v.a.a.b.callbacks;

/**
 * Reports a switch result carrying a click count, and an index change.
 */
public interface OnSwitchListener
{
    void onSwitchResult(String mprefix, String item, int return_clicks);
    void onSwitchChanged(int index);
}
