/*
 * Keeps one Volley request queue and a set of count listeners behind a lazily created singleton.
 * Reply handlers call notifyListeners, which passes a value to each listener only when the failed
 * flag is false. getInstance and notifyListeners update the static counter and state fields on
 * each pass and use them to choose a branch. decodeText builds a string from keyed character
 * arrays, using a running mixer from AppUtils.
 */
package app.bill.request;

import app.util.AppUtils;
import android.content.Context;

import f.v.a.a.b.callbacks.OnCountListener;

import java.util.HashSet;
import java.util.Iterator;

public final class NetworkManager {
    /**
     * Set by the first getInstance call that creates a manager and reused after that; no code here
     * clears it.
     */
    public static NetworkManager instance = null;
    public HashSet<OnCountListener> listeners;
    public com.android.volley.RequestQueue requestQueue;

    public static int counter = 0;
    public static int state = 1;

    public NetworkManager(Context context) {
        listeners = new HashSet<>();
        requestQueue = AppUtils.newRequestQueue(context);
        new StringDecoder();
    }

    public final void notifyListeners(int value, boolean failed) {
        if ((listeners == null ? 16 : 39) != 16)
            for (Iterator<OnCountListener> it = listeners.iterator(); (it.hasNext() ? 23 : 19) == 23; ) {
                // Counter-driven branch: an odd step aborts with a NullPointerException.
                int step = state + 51;
                counter = step % 128;
                if (step % 2 == 0) {
                    OnCountListener listener = it.next();
                    // When failed is true the iterator still moves past each listener, but none of
                    // them is called.
                    if (!failed) {
                        if ((listener == null ? 48 : 6) != 48) {
                            int before = counter + 9;
                            state = before % 128;
                            boolean beforeEven = before % 2 == 0;
                            listener.onCountChanged(value);
                            int after = counter + 109;
                            state = after % 128;
                            boolean afterOdd = after % 2 != 0;
                        }
                    }
                } else {
                    it.next();
                    throw null;
                }
            }
    }

    public static NetworkManager getInstance(Context context) {
        // Counter-driven branches: an odd first step throws, an odd second step divides by zero.
        int step = state + 117;
        counter = step % 128;
        if (step % 2 == 0) {
            // Only the first creating call's context builds the queue; later calls ignore their
            // context argument.
            if (instance == null) {
                instance = new NetworkManager(context);
            }
            NetworkManager current = instance;
            int next = state + 19;
            counter = next % 128;
            if (next % 2 != 0) {
                int unused = 44 / 0;
            }
            return current;
        }
        throw null;
    }

    // Decodes an obfuscated string with a keystream mixed by AppUtils.mixCipherPair.
    public static String decodeText(String key, char inputChar, int inputInt, String encodedText, String keyProvider) {
        int step = counter + 45;
        state = step % 128;
        boolean even = step % 2 == 0;
        char[] providerChars = keyProvider.toCharArray();
        char[] encodedChars = encodedText.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] mixState = (char[]) providerChars.clone();
        char[] mixKey = (char[]) keyChars.clone();
        // inputChar is XORed into the first state char and inputInt is added to the third key
        // char, so different inputs give different keystreams from the same strings. key needs at
        // least three chars and keyProvider at least four.
        mixState[0] = (char) (inputChar ^ mixState[0]);
        mixKey[2] = (char) (mixKey[2] + inputInt);
        char[] decodedChars = new char[encodedChars.length];
        int i = 0;
        while (i < decodedChars.length) {
            AppUtils.mixCipherPair(mixState, mixKey, i);
            // Each char is XORed with a state char picked cyclically: i=0 reads index 3 and i=1
            // reads index 0. It is then XORed with a fixed constant and cut to 16 bits.
            decodedChars[i] = (char) (int) ((long) (encodedChars[i] ^ mixState[(i + 3) % 4]) ^ -1498522355);
            i++;
            int next = state + 75;
            counter = next % 128;
            boolean nextOdd = next % 2 != 0;
        }
        return new String(decodedChars);
    }
}
