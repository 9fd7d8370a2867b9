/*
 * Converts a string to toneless lowercase pinyin with pinyin4j. Each character above 0x80 is
 * replaced by its first reading and every other character is copied unchanged. The result is built
 * in a shared static buffer that each call clears first.
 */
package com.torterex.enterprise.utils;

public class PinyinUtil {
    public static StringBuffer buffer = new StringBuffer();

    public static String toPinyin(String input) {
        buffer.setLength(0);

        char[] inputCharacters = input.toCharArray();
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);

        for (char character : inputCharacters) {
            if (character > 0x80) {
                try {
                    // Only the first of several readings is used; a character whose lookup or
                    // indexing throws is left out of the result.
                    buffer.append(net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(character, defaultFormat)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else // non-chinese characters:
                buffer.append(character);
        }
        return buffer.toString();
    }
}
