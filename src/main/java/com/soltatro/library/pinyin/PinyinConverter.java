/*
 * Converts Chinese text to pinyin initials with pinyin4j, tone marks removed. toPinyin maps each
 * character through toInitial, which returns the first letter of the character's first reading.
 * toInitial returns null for a character with no reading, and toPinyin then keeps the character
 * itself.
 */
package com.soltatro.library.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinConverter {
    private static PinyinConverter INSTANCE = new PinyinConverter();
    private HanyuPinyinOutputFormat format = null;
    /**
     * Holds the readings of the last converted character and is shared by every call on the
     * instance, including calls through the singleton.
     */
    private String[] lastPinyin;

    public PinyinConverter() {
        format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        lastPinyin = null;
    }

    public static PinyinConverter getInstance() {
        return INSTANCE;
    }

    public String toInitial(char ch){
        try {
            lastPinyin = PinyinHelper.toHanyuPinyinStringArray(ch, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        if (lastPinyin == null || lastPinyin.length == 0) {
            return null;
        }
        // For a character with several readings only the first is used. Example: toPinyin of 北京A
        // gives bjA.
        return lastPinyin[0].substring(0, 1);
    }

    public String toPinyin(String hanzi){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hanzi.length(); i++) {
            String tmp = toInitial(hanzi.charAt(i));
            if (tmp == null) {
                sb.append(hanzi.charAt(i));
            } else {
                sb.append(tmp);
            }
        }
        return sb.toString();
    }
}
