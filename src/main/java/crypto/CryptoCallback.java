/*
 * Callback pair; each method receives a message byte array and a key byte array.
 */
package crypto;

public interface CryptoCallback {
     void onEncrypted(byte[] encryptedMessage, byte[] secretKey);
     void onDecrypted(byte[] encryptedMessage, byte[] secretKey);
}
