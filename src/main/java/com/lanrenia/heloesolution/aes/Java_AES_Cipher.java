package com.lanrenia.heloesolution.aes;

/** Key, vector and cipher of the redeem hash code that goes to the web payout page. */
public final class Java_AES_Cipher {
    public static final int keyLength = 16;
    public static final String transformation = "AES/CBC/PKCS5Padding";

    private Java_AES_Cipher() {
    }

    public static String hshkey() {
        return "h4shC0d3K3yH3l0e";
    }

    public static String hshinitVector() {
        return "h4shC0d3Ivect0r1";
    }
}
