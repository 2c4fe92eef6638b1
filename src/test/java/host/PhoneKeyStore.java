package host;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableEntryException;

import javax.crypto.SecretKey;

import org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The phone's key store. On a phone KeyStore.getDefaultType() is "BKS" (Bouncy Castle's store), and
 * Android's KeyStoreSpi stores a secret key entry given no password and hands it back when asked with
 * none; the JVM's default is PKCS12, and the JVM's KeyStoreSpi refuses both, whatever the type.
 * Bouncy Castle comes with Robolectric. Set up with each test's device (for the tests and the start
 * command alike), registered in META-INF/services.
 */
public final class PhoneKeyStore implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Security.removeProvider("Phone");
        Provider phone = new Provider("Phone", "1", "the phone's BKS key store") {
        };
        phone.put("KeyStore.BKS", Spi.class.getName());
        Security.insertProviderAt(phone, 1);
        Security.setProperty("keystore.type", "BKS");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12"); // the JVM's own trust store for TLS (a phone has its own)
    }

    /** Bouncy Castle's BKS store, with a secret key entry kept and read without a password as on a phone. */
    public static class Spi extends BcKeyStoreSpi.Std {

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection) throws KeyStoreException {
            if (protection == null && entry instanceof KeyStore.SecretKeyEntry) {
                engineSetKeyEntry(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey(), null, null);
            } else {
                super.engineSetEntry(alias, entry, protection);
            }
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
            Key key = protection == null ? engineGetKey(alias, null) : null;
            return key instanceof SecretKey ? new KeyStore.SecretKeyEntry((SecretKey) key) : super.engineGetEntry(alias, protection);
        }
    }
}
