package f.v.a.a.b.callbacks;

/**
 * Receives two code strings together with an int code.
 */
public interface OnCodeListener
{
    void onCodeEntered(String longCode1, String longCode2, int comCode);
}
