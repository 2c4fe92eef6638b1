package f.v.a.a.b.crypto;

import android.util.Base64;

import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Static helpers to RSA-encrypt a string and to read an RSA key's parts from XML.
 */
public final class RsaCrypto
{

    /**
     * Modulus and exponent are Base64 strings. Any failure, including a message too long for one
     * PKCS#1 block, yields "" rather than an exception.
     */
    public static String encryptRsa(String message, String key_modulus, String key_exponent)
    {
        try
        {
            byte[] exponent_binary = Base64.decode(key_exponent, Base64.DEFAULT);
            byte[] modules_binary = Base64.decode(key_modulus, Base64.DEFAULT);

            // Signum 1 reads the bytes as an unsigned big-endian number, so a leading byte of 0x80
            // or more is not taken as negative.
            BigInteger module = new BigInteger(1, modules_binary);
            BigInteger exponent = new BigInteger(1, exponent_binary);

            RSAPublicKeySpec spec = new RSAPublicKeySpec(module, exponent);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // PKCS#1 v1.5 padding takes at most the modulus size minus 11 bytes; a 1024-bit key
            // fits 117 bytes. getBytes() uses the platform default charset.
            byte[] cipherData = cipher.doFinal(message.getBytes());

            // NO_WRAP keeps the output on a single line without line breaks.
            return Base64.encodeToString(cipherData, Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Returns a map holding the "Modulus" and "Exponent" element texts. On a parse error it
     * returns whatever was read before the failure, possibly empty.
     */
    public static HashMap<String, String> parseKeyXml(String xml)
    {
        HashMap<String, String> keyMap = new HashMap<>();

        // XmlPullParserFactory instance
        XmlPullParserFactory parserFactory;

        try
        {
            parserFactory = XmlPullParserFactory.newInstance();

                // get a parser
            XmlPullParser parser = parserFactory.newPullParser();

            // set input
            StringReader sr = new StringReader(xml);

            parser.setInput(sr);

            int event = parser.getEventType();
            String TAG;


            // parse the XML
            while (event != XmlPullParser.END_DOCUMENT)
            {
                TAG = parser.getName();

                switch (event)
                {
                    // Tag names are only read on START_TAG, where getName() is never null. A
                    // repeated element overwrites the earlier value.
                    case XmlPullParser.START_TAG:
                        {
                            if(TAG.equals("Modulus")) keyMap.put("Modulus", parser.nextText());
                            if(TAG.equals("Exponent")) keyMap.put("Exponent", parser.nextText());

                            break;
                        }
                }

                event = parser.next();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return keyMap;
    }


}
