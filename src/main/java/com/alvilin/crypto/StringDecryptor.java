package com.alvilin.crypto;

import com.alvilin.core.util.text.Base64Codec;
import com.alvilin.core.util.text.StringCipher;
import com.alvilin.core.util.text.TextUtil;

public class StringDecryptor {
    /**
     * The literal is only the starting value; the constructor replaces it before any decrypt call
     * uses it.
     */
    private String secret = "XwYp8WL8bm6S2bz2yQQiGOd7IVClMPJthUWrk4ZjHEYrFfu5dYhMKVbLx4cBbuUxxwSfcAXE3YJlCP8j6CYWiI7BartRGS379xrsGk5AVNClugzqwGE9JpBjbCJo90p9M0AkAZWhzXSQAdc3Wdzah9k9fiZqMT0cZmPuVKEsYVzrG5CmdpHDOFioasLkYBpiR8FCyVzqKrzmduznbJLaAcQHraDihVwYEhNhhISaeuOU2HNNiNhDNT76afP6ED5R";

    public StringDecryptor() {
        // the cipher is keyed with the Base64 form of the secret
        secret = Base64Codec.encodeToString(secret.getBytes(), 0);
    }

    /**
     * Returns the cipher output as is, with no Base64 step, unlike decryptSafely.
     */
    public String decrypt(String data) {
        return StringCipher.decrypt(secret, data);
    }

    // decrypts and then Base64-decodes; null when the result is empty or not valid Base64
    public String decryptSafely(String data) {
        String decrypted = StringCipher.decrypt(secret, data);
        if(TextUtil.isEmpty(decrypted)) {
            return null;
        }
        try {
            // An input that is not valid Base64 throws here and is turned into a null result.
            final byte[] decodedBytes = Base64Codec.decode(decrypted, 0);
            return new String(decodedBytes);
        } catch (IllegalArgumentException ignored) {
        }
        return null;
    }


}
