/*
 * Turns doubles into display strings in three ways. One is locale-aware with grouping. One uses
 * English rules with grouping commas stripped. One uses a fixed pattern that drops trailing zero
 * decimals. The first two share formatWithLocale, and the third builds an English DecimalFormat.
 */
package epic.mychart.android.library.utilities;

import epic.mychart.android.library.utilities.LocaleUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtil {

    public static String formatDecimal(double value, int numDecimal) {
        return formatWithLocale(value, numDecimal, true);
    }

    public static String formatPlain(double value, int numDecimal) {
        // The English formatter groups digits with commas, so stripping them gives plain digits:
        // 1234.567 with 2 decimals becomes "1,234.57" and then "1234.57".
        return formatWithLocale(value, numDecimal, false).replace(",", "");
    }

    private static String formatWithLocale(double value, int numDecimal, boolean localeAware) {
        NumberFormat formatter = localeAware ? NumberFormat.getNumberInstance(LocaleUtil.getFormatterLocale().toLocale()) :
                NumberFormat.getNumberInstance(Locale.ENGLISH);

        formatter.setMaximumFractionDigits(numDecimal);
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(value);
    }

    /**
     * For example, max 2 builds "0.##", so 3.10 prints "3.1" and 3.0 prints "3". A max of 0 or
     * less leaves "0", which prints whole numbers only.
     */
    public static String formatWithOptionalDecimals(double value, int max) {
        StringBuilder pattern = new StringBuilder("0");
        if (max > 0) {
            pattern.append(".");
        }
        for (int i = 0; i < max; i++) {
            pattern.append("#");
        }

        return createDecimalFormat(pattern.toString()).format(value);
    }

    private static DecimalFormat createDecimalFormat(String pattern) {
        // Use English formatting symbols so the decimal separator is always '.'
        NumberFormat plainNumberFormatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        if (plainNumberFormatter instanceof DecimalFormat) {
            DecimalFormat plainDecimalFormatter = (DecimalFormat) plainNumberFormatter;
            plainDecimalFormatter.applyPattern(pattern);
            return plainDecimalFormatter;
        } else {
            // The locale is swapped to English only while the DecimalFormat is built, so it picks
            // up English symbols, and is then restored.
            Locale defaultLocale = Locale.getDefault();
            Locale.setDefault(Locale.ENGLISH);
            DecimalFormat formatter = new DecimalFormat(pattern);
            Locale.setDefault(defaultLocale);
            return formatter;
        }
    }
}
