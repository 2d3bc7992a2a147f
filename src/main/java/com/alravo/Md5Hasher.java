/*
 * Computes an MD5 digest of a string's default-charset bytes and returns it hex-encoded, reporting
 * any exception to the default error listener.
 */
package com.alravo;

import com.alvanex.ErrorListener;
import com.alvanex.LogRegistry;

import java.security.MessageDigest;

public class Md5Hasher {
    private static ErrorListener logger = LogRegistry.getDefaultLogger();

    public static String md5(String data)  {
        String md5String = null;
        try {
            md5String = new String(data);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] dataDigest = messageDigest.digest(md5String.getBytes());
            md5String = HexEncoder.toHex(dataDigest);
        } catch(Exception e) {
            logger.onError(e);
        }
        return md5String;
    }
}
