/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share the
 * static KEYS map. Each generated key is put under the alias read from its spec, and the KeyStore
 * then finds it there. install must run before the app asks for that provider.
 */
package com.dravelin.standins;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a device's Android Keystore (the "AndroidKeyStore" security provider), which the
 * JVM lacks: it keeps generated AES keys in memory under their alias, so the app's encrypted
 * preferences (androidx.security EncryptedSharedPreferences) can make and use their master key.
 */
public final class AndroidKeyStoreStandIn extends Provider {
  static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  public AndroidKeyStoreStandIn() {
    super("AndroidKeyStore", "1.0", "in-memory stand-in for the Android Keystore");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  public static synchronized void install() {
    if (Security.getProvider("AndroidKeyStore") == null) {
      Security.addProvider(new AndroidKeyStoreStandIn());
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    /**
     * Gives the time of the call, unlike Android's keystore, which gives the time the entry was
     * made.
     */
    @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) {}
    @Override public void engineLoad(InputStream stream, char[] password) {}
    @Override public void engineLoad(KeyStore.LoadStoreParameter param) {}

    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
      Key key = KEYS.get(alias);
      return key instanceof SecretKey ? new KeyStore.SecretKeyEntry((SecretKey) key) : null;
    }
  }

  /** Takes the alias and size from the app's KeyGenParameterSpec (read by name: it is Android's class). */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    private int size = 256;
    private SecureRandom random = new SecureRandom();

    @Override
    protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
      try {
        alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
        int keySize = (Integer) spec.getClass().getMethod("getKeySize").invoke(spec);
        if (keySize > 0) size = keySize;
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("unsupported spec " + spec, e);
      }
      if (random != null) this.random = random;
    }

    @Override protected void engineInit(SecureRandom random) { this.random = random; }
    @Override protected void engineInit(int keySize, SecureRandom random) { size = keySize; this.random = random; }

    @Override
    protected SecretKey engineGenerateKey() {
      byte[] bytes = new byte[size / 8];
      random.nextBytes(bytes);
      // getEncoded returns these bytes, unlike Android keystore keys, which return null.
      SecretKey key = new SecretKeySpec(bytes, "AES");
      if (alias != null) KEYS.put(alias, key);
      return key;
    }
  }
}
