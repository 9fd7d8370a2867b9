/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters; a null input, or a runtime without MD5, gives null.
 */
package com.torterex.enterprise.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 转换为MD5字符串
 */
public class Md5Util {

    private static final char HEX_DIGITS[] =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * @param	s源字符串
     * @return	md5result 返回转换后的字符串
     */
    public static String md5(String s) {
        String md5result = null;
        if (s != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");

                // 使用指定的字节更新摘要
                byte[] bytes = null;
                try {
                    bytes = s.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    // If UTF-8 were unsupported, the digest of an empty input would be returned
                    // instead.
                    bytes = new byte[0];
                    e.printStackTrace();
                }
                messageDigest.update(bytes);

                // 完成哈希计算，获得密文
                byte[] md = messageDigest.digest();

                // 密文转换为十六进制的字符串形式
                md5result = toHex(md);
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return md5result;
    }


    private static String toHex(byte[] bytes) {

        StringBuilder ret = new StringBuilder(bytes.length * 2);

        for (byte aByte : bytes) {

            // The mask is needed because a negative byte sign-extends: for byte 0xAB (-85), -85 >>
            // 4 is -6, and & 0x0f gives 10 ('a'); the low nibble, -85 & 0x0f, gives 11 ('b').
            ret.append(HEX_DIGITS[(aByte >> 4) & 0x0f]);

            ret.append(HEX_DIGITS[aByte & 0x0f]);
        }
        return ret.toString();
    }
}
