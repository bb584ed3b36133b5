package com.brirolix.atm.utils.common;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilters {

    /** Drops symbol characters and emoji; letters, digits, punctuation and spaces pass. */
    public static final InputFilter symbolFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return strip(source, start, end, true);
        }
    };

    /** Drops line breaks, so the text stays on one line. */
    public static final InputFilter lineBreakFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return strip(source, start, end, false);
        }
    };

    private static CharSequence strip(CharSequence source, int start, int end, boolean symbols) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean drop = symbols ? isSymbol(c) : (c == '\n' || c == '\r');
            if (drop) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the original input unchanged
        return changed ? kept.toString() : null;
    }

    private static boolean isSymbol(char c) {
        // emoji outside the BMP, and the joiner and variation selector that build emoji sequences
        if (Character.isSurrogate(c) || c == '\u200D' || c == '\uFE0F') {
            return true;
        }
        switch (Character.getType(c)) {
            case Character.MATH_SYMBOL:
            case Character.CURRENCY_SYMBOL:
            case Character.MODIFIER_SYMBOL:
            case Character.OTHER_SYMBOL:
                return true;
            default:
                return false;
        }
    }
}
