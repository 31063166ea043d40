/*
 * Encrypts UTF-8 text to Base64 and decrypts it back, using one fixed key and vector. Each call
 * builds its own Cipher through cipher(mode), so the two methods share no Cipher object between
 * calls.
 */
package com.lanrenia.heloesolution.aes;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption of every request and reply the app exchanges with its backend: AES in CBC mode
 * with PKCS#5 padding, carried as Base64 text.
 */
public final class Crypto {
    private static final String KEY = "hE1o3S0lUt10nK3y";
    private static final String IV = "1n1tV3ct0rH3l03S";

    private Crypto() {
    }

    public static String encrypt(String plain, Context context) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP puts the whole Base64 text on one line.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String encrypted, Context context) throws Exception {
        // A wrong key, altered text or broken padding makes doFinal throw, and input that is not
        // Base64 throws in decode; both errors reach the caller.
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        // init throws unless the vector is 16 bytes, the AES block size.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
