package com.soltatro.library.util.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/** Splits a text into tokens: Latin letters and digits, Chinese characters (with pinyin), other. */
public final class PinyinHelper {
    private static final PinyinHelper INSTANCE = new PinyinHelper();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
    }

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    public static class PinyinToken {
        public static final int LATIN = 1, PINYIN = 2, UNKNOWN = 3;
        public int type;
        /** Full pinyin of a Chinese character; the text itself otherwise. */
        public String pinyin;
        /** The first letter of pinyin. */
        public String initial;

        PinyinToken(int type, String pinyin) {
            this.type = type;
            this.pinyin = pinyin;
            this.initial = pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
        }
    }

    /** One token per character, except that runs of Latin letters and digits make one token. */
    public ArrayList<PinyinToken> toPinyinList(String text) {
        ArrayList<PinyinToken> out = new ArrayList<>();
        if (text == null) return out;
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                out.add(new PinyinToken(PinyinToken.LATIN, latin.toString()));
                latin.setLength(0);
            }
            String[] py = null;
            try {
                py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (py != null && py.length > 0) out.add(new PinyinToken(PinyinToken.PINYIN, py[0]));
            else out.add(new PinyinToken(PinyinToken.UNKNOWN, String.valueOf(c)));
        }
        if (latin.length() > 0) out.add(new PinyinToken(PinyinToken.LATIN, latin.toString()));
        return out;
    }
}
