package f.v.a.a.b.callbacks;

/**
 * Receives two phone strings and an int code, plus an index.
 */
public interface OnPhoneListener
{
    void onPhoneEntered(String phone1, String phone2, int comCode);
    void onPhoneIndex(int index);

}
