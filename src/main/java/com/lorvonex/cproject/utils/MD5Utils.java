/*
 * Hashes text with MD5 and renders the 16-byte digest as 32 lowercase hex characters. getMd5 uses
 * the platform default charset, while MD5Encode can take a named charset and formats the digest
 * through byteArrayToHexString.
 */
package com.lorvonex.cproject.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String getMd5(String psd) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(psd.getBytes());
            byte[] b = messageDigest.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < b.length; i++) {
                int a = b[i];
                // Bytes are signed, so -1 becomes 255 here and prints as "ff". Values under 16 get
                // a leading zero, so 10 prints as "0a" rather than "a".
                if (a < 0) {
                    a += 256;
                }
                if (a < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(a));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if MD5 is unavailable; a null psd throws a NullPointerException, which is
        // not caught.
        return null;
    }


    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0) {
            n += 256;
        }
        // Splits a value from 0 to 255 into two nibbles; for example, 171 gives 10 and 11, written
        // "ab".
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;

        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset falls back to the default charset. Any exception is
            // swallowed: a null origin returns null, and an unsupported charset returns the
            // unhashed input text.
            if (charsetname == null || "".equals(charsetname)) {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
            }

        } catch (Exception exception) {


        }


        return resultString;
    }


}
