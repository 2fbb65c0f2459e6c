/*
 * Encrypts byte arrays with an RSA public key that the constructor builds once from a hard-coded
 * hex modulus and exponent, using PKCS#1 padding. Input longer than the block size is cut into
 * fixed-size chunks. Each chunk is encrypted on its own, and append joins the ciphertexts in
 * order. Failures are logged, not thrown.
 */
package crypto;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import com.badlogic.gdx.Gdx;

public class RsaEncryptor {

    /**
     * Set once in the constructor and null if building the key failed; cipher.init then throws on
     * every encrypt call, which encrypt catches and logs.
     */
    private final Key publicKey;

    /**
     * Largest plaintext slice given to one doFinal call; it decides both whether input is split
     * and how long each chunk is.
     */
    private final int blockSize = 240;


    public RsaEncryptor() {
        this.publicKey = loadPublicKey();
    }

    /**
     * Ceiling division: 500 bytes gives 500 / 240 = 2 full blocks plus a remainder of 20, so 3
     * blocks.
     */
    private int blockCount(byte[] bytes) {
        int count = bytes.length / blockSize;
        if (bytes.length % blockSize > 0) count++;

        return count;
    }

    private PublicKey loadPublicKey() {
        try {
            String hexModulus = "00d48c0b4a96a76ecdcaf83c8b91553ca9ad5dfc8a1eff1249b82499ab6dfc08b38af52af2894256b02dd078dd595bcece0b08cd6de4dfdbc9356033f838f91dc38994a9e1b18dd90318bd7a91a92c9b950f7bdb03fbc2bd0d95eb1ac4d835d83646c71b4bf912cdf4775d8e08f1d5e6aa49b80b7c71d62171403f2b6b6b1d370ea017518817acf125a81e7d091a3e93abccf554e2ede72e9c34783d3ebf048b8e0106c49bb4581be5e8cb089054a81d5fe85e76beed42e1b335cc31adbcf754fbe3af7c03a3fba972259695662a56822bd3e831dc4336f4769d91a4bfdec4b9067d64653b22b48adfb0b53d5552009ec114415434e285720998c11ba16189a2e1";
            String hexExponent = "010001";

            BigInteger modulus = new BigInteger(hexModulus, 16);
            BigInteger exponent = new BigInteger(hexExponent, 16);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);

            // KeyFactory turns the modulus/exponent spec into a PublicKey; any failure, such as a
            // missing algorithm, goes to the catch below.
            return KeyFactory.getInstance("RSA").generatePublic(rsaPublicKeySpec);
        } catch (Exception e) {
            Gdx.app.log("CRYPTO", "( Rsa ) -> getServerPublicKey() " + e);
        }
        // Reached only after an exception, so the key field ends up null.
        return null;
    }

    public byte[] encrypt(byte[] request) {
        // Null or empty input returns a new empty array without touching the cipher.
        if (request == null || request.length == 0) return new byte[0];
        // Starts empty so the chunk loop can keep appending to it; it is also what is returned if
        // the cipher fails before any block is done.
        byte[] encrypted = new byte[0];

        try {
            // A new Cipher is made on each call, so calls share no cipher state.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Input of exactly blockSize bytes still goes through the single doFinal branch; only
            // longer input is split.
            if (request.length > blockSize) {
                int count = blockCount(request);
                for (int i = 0; i < count; i++) {
                    // The last chunk takes what remains: for 500 bytes, chunk 2 starts at 480 and
                    // is 20 bytes long.
                    int length = i == count - 1 ? request.length - i * blockSize : blockSize;
                    byte[] chunk = new byte[length];
                    System.arraycopy(request, i * blockSize, chunk, 0, length);

                    // doFinal resets the cipher for the next chunk; outputs are joined in chunk
                    // order with no length marks between them.
                    encrypted = append(encrypted, cipher.doFinal(chunk));
                }
            } else encrypted = cipher.doFinal(request);
        } catch (Exception e) {
            // After a failure the method returns what it built so far: empty, or the chunks
            // already encrypted.
            Gdx.app.log("CRYPTO", "( Rsa ) -> encryptToServer(): " + e);
        }

        return encrypted;
    }

    /**
     * Returns a new array holding bytes1 followed by bytes2; neither argument may be null.
     */
    public byte[] append(byte[] bytes1, byte[] bytes2) {
        byte[] combined = new byte[bytes1.length + bytes2.length];
        int arrayIndex = 0;

        // Copies bytes1 one byte at a time, which leaves arrayIndex at bytes1.length, the start
        // offset for bytes2.
        if (bytes1.length > 0) for (int i = 0; i < bytes1.length; i++, arrayIndex++) combined[arrayIndex] = bytes1[i];
        if (bytes2.length > 0) System.arraycopy(bytes2, 0, combined, arrayIndex, bytes2.length);

        return combined;
    }
}
