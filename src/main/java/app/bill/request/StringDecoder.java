/*
 * Rebuilds strings from a char table that is loaded once when the class initializes. Each decode
 * call copies a slice of the table and XORs every char with its position times a fixed long key
 * and with a per-call mask char. The constructor makes fourteen decode calls over back-to-back
 * slices and interns each result. The static fields cursor and offset are rewritten on every call.
 */
package app.bill.request;

import java.nio.ByteBuffer;

public final class StringDecoder {

    public static int cursor;
    public static int offset = 1;

    public static char[] table;
    public static long key;

    static {

        try {
            //noinspection CharsetObjectCanBeUsed
            char[] charCodes = new char[682];
            // Chars are read as big-endian byte pairs, so 682 chars take 1364 bytes.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(charCodes, 0, 682);
            table = charCodes;
            key = 514468124885277942L;
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged, so class initialization fails
            // with it.
            throw sneakyThrow(t);
        }
    }

    public StringDecoder() {
        decode(33, '\u13c4', 0).intern();
        decode(43, '\0', 33).intern();
        decode(45, '\u86f0', 76).intern();
        decode(39, '\0', 121).intern();
        decode(41, '\0', 160).intern();
        decode(48, '\ufeae', 201).intern();
        decode(39, '\0', 249).intern();
        decode(38, '\u9c6c', 288).intern();
        decode(41, '\u71f5', 326).intern();
        decode(34, '\uf0c1', 367).intern();
        decode(50, '\0', 401).intern();
        decode(55, '\u70d7', 451).intern();
        // Each slice starts where the previous one ends, for example 506 + 172 = 678, and the last
        // slice ends at 682, the table size.
        decode(172, '\0', 506).intern();
        decode(4, '\ude58', 678).intern();
    }

    // XORs a slice of the table with the index times the key and the given mask
    public static String decode(int characters, char s, int offset) {

        int counter = cursor + 55;
        StringDecoder.offset = counter % 128;
        if (counter % 2 == 0) {}

        char[] cs = new char[characters];
        int i = 0;
        int next = StringDecoder.offset + 65;
        cursor = next % 128;
        int parity = next % 2;

        // The loop runs while i < characters, so zero characters gives an empty string.
        for (; (i < characters ? 23 : 8) != 8; i++) {
            // i * key is a long, so the XOR is done in long and the cast keeps the low 16 bits.
            // offset + characters must stay within the table.
            cs[i] = (char) (table[offset + i] ^ i * key ^ s);
        }
        return new String(cs);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable escapes without being declared.
        throw (T) thrown;
    }
}
