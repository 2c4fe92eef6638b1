package f.v.a.a.b.callbacks;

/**
 * Reports an index change and a result carrying a click count.
 */
public interface OnIndexListener
{
    void onIndexChanged(int index);
    void onIndexResult(String prefix, String item, int return_clicks);
}
