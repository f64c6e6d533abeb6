/*
 * Implements cipher block chaining over one block cipher with a 16-byte block. init loads the IV
 * into feedbackBlock and initializes the cipher, so it must run before encrypt or decrypt. After
 * each block, feedbackBlock holds that block's ciphertext. Consecutive calls therefore continue a
 * single chain instead of restarting from the IV. Data is handled in whole blocks only.
 */
package unnamed;

import java.security.InvalidKeyException;

public class CipherMode {

    public final int blockSize;
    public byte[] iv;
    public byte[] pendingBlock;
    public byte[] keystreamBlock;
    public byte[] feedbackBlock;
    public final BlockCipher cipher;

    public CipherMode(BlockCipher c) {
        this.cipher = c;
        c.getBlockSize();
        // Fixed at 16 bytes whatever getBlockSize reports, so the IV check and every loop step use
        // 16.
        this.blockSize = 16;
        this.pendingBlock = null;
        this.keystreamBlock = new byte[this.blockSize];
        this.feedbackBlock = new byte[this.blockSize];
    }

    public void init(boolean encrypt,
              String algorithm,
              byte[] key,
              byte[] iv) throws InvalidKeyException {
        // A null key, a null IV or an IV that is not exactly 16 bytes is rejected with
        // InvalidKeyException before any state changes.
        if ((key != null) && (iv != null) && (iv.length == this.blockSize)) {
            this.iv = iv;
            System.arraycopy(this.iv, 0,
                    this.feedbackBlock, 0,
                    this.blockSize);
            this.cipher.init(encrypt, key);
        } else {
            throw new InvalidKeyException("Internal error");
        }
    }

    /**
     * CBC 模式解密
     */
    public void decrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset) {
        byte[] tmpBlock = null;
        int endIndex = inOffset + len;

        // A copy is needed when writing output would overwrite ciphertext that still has to become
        // feedback. For example, with in == out, inOffset 8 and outOffset 0, writing out[0..15]
        // overwrites in[8..15] before it is copied. Equal offsets overlap the same way; a gap of
        // 16 or more does not.
        if ((in == out) && (inOffset >= outOffset)
                && (inOffset - outOffset < this.blockSize)) {
            // clone the input in case crypto transform is done in place
            tmpBlock = (byte[]) in.clone();
        }

        // Assumes len is a multiple of 16, because each pass consumes a full block even if fewer
        // bytes remain before endIndex.
        while (inOffset < endIndex) {
            this.cipher.decryptBlock(in, inOffset, this.keystreamBlock, 0);
            for (int i = 0; i < this.blockSize; i++) {
                out[outOffset + i] = (byte) (this.keystreamBlock[i]
                        ^ this.feedbackBlock[i]);
            }
            // set the feedback block and adjust the in/out pointers
            if (tmpBlock == null) {
                // The ciphertext just decrypted becomes the chaining value XORed into the next
                // block's output.
                System.arraycopy(in, inOffset,
                        this.feedbackBlock, 0,
                        this.blockSize);
            } else {
                System.arraycopy(tmpBlock, inOffset,
                        this.feedbackBlock, 0,
                        this.blockSize);
            }
            outOffset += this.blockSize;
            inOffset += this.blockSize;
        }
    }

    /**
     * CBC 模式加密
     */
    public void encrypt(byte[] in,
                 int inOffset,
                 int len,
                 byte[] out,
                 int outOffset) {
        int endIndex = inOffset + len;

        while (inOffset < endIndex) {
            // XORs the plaintext with the IV or the previous ciphertext block before encryption.
            for (int i = 0; i < this.blockSize; i++) {
                this.keystreamBlock[i] = (byte) (in[inOffset + i]
                        ^ this.feedbackBlock[i]);
            }
            this.cipher.encryptBlock(this.keystreamBlock, 0,
                    out, outOffset);
            // The ciphertext is read back from out so the next block chains on it, and so the next
            // call does too.
            System.arraycopy(out, outOffset,
                    this.feedbackBlock, 0,
                    this.blockSize);
            inOffset += this.blockSize;
            outOffset += this.blockSize;
        }
    }
}
