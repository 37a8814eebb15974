/*
 * Counts of 10000 and up are divided by 10000 and shown to one decimal, so 12345 gives 1.2万.
 * Locale.US keeps the dot as the decimal separator.
 */
package com.zalrito.ZAKER_Phone.view.post;

import java.util.Locale;

public class CountFormatter {

    public static String formatCount(int count) {
        return count < 10000 ? String.valueOf(count) : String.format(Locale.US, "%.1f万", count / 10000f);
    }
}
