/*
 * Edit field for bank card numbers that regroups the digits into blocks of four, separated by
 * spaces, while the user types, and can return the number with the spaces removed. A TextWatcher,
 * added after the clear-icon watcher that the parent sets up, rebuilds the whole string on each
 * change that alters the length of a text longer than three characters. It writes the result back
 * with setText and moves the cursor. The formatting flag stops the nested watcher calls caused by
 * that setText from formatting again.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 银行卡EditText
 *
 */

public class BankCardNumEditText extends ClearWriteEditText {

    public BankCardNumEditText(Context context) {
        super(context);
        addTextChangedListener(new BankCardNumTextWatcher());
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new BankCardNumTextWatcher());
    }


    /**
     * 获取不带空格的银行卡号
     */
    public String getTextWithoutSpace() {
        // Every space is removed, wherever it is, so "1234 5678" gives "12345678".
        String text = super.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text.replace(" ", "");
        }

    }


    class BankCardNumTextWatcher implements TextWatcher {
        int beforeLength = 0;
        int afterLength = 0;
        boolean formatting = false;
        int cursorPosition = 0;
        /**
         * Holds the full new text of each change; it is cleared in beforeTextChanged and refilled
         * in onTextChanged, so only the latest text reaches afterTextChanged.
         */
        private final StringBuffer digits = new StringBuffer();
        int spaceCount = 0;
        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {
            beforeLength = s.length();
            //first clear the arrary
            if (digits.length() > 0) {
                digits.delete(0, digits.length());
            }

            // Number of spaces in the old text, compared later with the spaces the regrouping
            // inserts to decide whether the cursor must move.
            spaceCount = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    spaceCount++;
                }
            }


        }

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
            afterLength = s.length();
            digits.append(s.toString());

            // When setText in afterTextChanged fires this again, formatting is already true, so it
            // flips to false and the nested afterTextChanged does nothing, which ends the
            // recursion.
            if ((afterLength != beforeLength) && (s.length() > 3) && !formatting) {
                formatting = true;
            } else {
                formatting = false;
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
            if (formatting) {
                cursorPosition = getSelectionEnd();
                // 更新SPACES来检查是否原始或者新插入了所有的SPACE
                int i = 0;
                // Removes every space first; the index only advances when no char was removed at
                // it.
                while (i < digits.length()) {
                    if (digits.charAt(i) == ' ') {
                        digits.deleteCharAt(i);
                        continue;
                    }
                    i++;
                }
                int sepCount = 0;
                for (int j = 0; j < digits.length(); j++) {
                    // The positions count the spaces already inserted: a space at 4 makes the next
                    // group start at 5, so the next gap falls at 9. Example: "123456789" becomes
                    // "1234 5678 9".
                    if ((j == 4) || (j == 9) || (j == 14) || (j == 19)) {
                        digits.insert(j, ' ');
                        sepCount++;
                    }
                }
                // Example: typing "12345" with the cursor at 5 and no old spaces gives sepCount 1;
                // five digits precede the cursor, and the walk over "1234 5" stops at 6, after the
                // 5.
                if (sepCount > spaceCount) {// 我们已经在光标之前添加SPACE，光标位置需要移动
                    // The cursor is placed right after the same number of digits it followed before.
                    int digitsBeforeCursor = 0;
                    for (int k = 0; k < cursorPosition && k < s.length(); k++) {
                        if (s.charAt(k) != ' ') {
                            digitsBeforeCursor++;
                        }
                    }
                    int pos = 0;
                    for (int seen = 0; pos < digits.length() && seen < digitsBeforeCursor; pos++) {
                        if (digits.charAt(pos) != ' ') {
                            seen++;
                        }
                    }
                    cursorPosition = pos;
                }
                final char[] newChar = new char[digits.length()];
                digits.getChars(0, digits.length(), newChar, 0);
                final String newStr = digits.toString();
                // Clamps the cursor to the new string so setSelection gets a valid index.
                if (cursorPosition > newStr.length()) {// 更新光标位置，这里直接获取
                    cursorPosition = newStr.length();
                } else if (cursorPosition < 0) {
                    cursorPosition = 0;
                }
                setText(newStr);
                Editable editable = getText();
                Selection.setSelection(editable,
                        Math.min(cursorPosition, editable.length()));
                // Cleared here as well, so the next edit by the user starts from the normal state.
                formatting = false;
            }
        }
    }
}
