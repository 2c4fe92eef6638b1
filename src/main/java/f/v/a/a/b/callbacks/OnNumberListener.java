package f.v.a.a.b.callbacks;

/**
 * Receives two price strings and an int code, plus a changed price.
 */
public interface OnNumberListener
{
    void onNumberEntered(String price1, String price2, int comCode);
    void onNumberChanged(int itemIndex, Integer price);
}
