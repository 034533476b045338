/*
 * Restricts edits to a numeric text field. For each edit it checks the text outside the replaced
 * range for an existing separator and for a leading minus sign. It then keeps only the inserted
 * characters that still fit, and returns the trimmed text whenever any were dropped.
 */
package epic.mychart.android.library.utilities;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class DecimalInputFilter implements InputFilter {
    /**
     * Only this character counts as the decimal point, so the caller must pass the locale's comma
     * or period.
     */
    final char separator;

    public DecimalInputFilter(char separator) {
        this.separator = separator;
    }

    // Accepts digits, a single decimal separator and a single leading minus sign; returns null to keep the input unchanged.
    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned destination, int destinationStart, int destinationEnd) {
        // Only text outside destinationStart..destinationEnd counts, because the replaced range is
        // about to disappear; replacing all of "1.5" with "2.5" is therefore allowed.
        boolean hasSeparatorBefore = false;
        for (int i = 0; i < destinationStart; i++) {
            if (destination.charAt(i) == separator) {
                hasSeparatorBefore = true;
                break;
            }
        }

        boolean hasSeparatorAfter = false;
        if (!hasSeparatorBefore) {
            for (int i = destinationEnd; i < destination.length(); i++) {
                if (destination.charAt(i) == separator) {
                    hasSeparatorAfter = true;
                    break;
                }
            }
        }

        boolean hasNegativeSign = destination.length() > 0 && destination.charAt(0) == '-';
        boolean valid = true;
        StringBuilder filtered = new StringBuilder();
        for (int i = sourceStart; i < sourceEnd; i++) {
            char character = source.charAt(i);
            // Example with '.' as separator, pasting "-1.2.3" into an empty field: '-', "1", the
            // first '.' and "2" are kept, the second '.' is dropped and "3" is kept, giving
            // "-1.23". Digits typed in front of an existing leading '-' are dropped.
            if (character == separator && !hasSeparatorBefore && !hasSeparatorAfter) {
                filtered.append(character);
                hasSeparatorBefore = true;
            } else if (character == '-' && destinationStart == 0 && filtered.length() == 0 && !hasNegativeSign) {
                filtered.append(character);
                hasNegativeSign = true;
            } else if (Character.isDigit(character)
                    && !(destinationEnd == 0 && destination.length() > 0 && destination.charAt(0) == '-')) {
                filtered.append(character);
            } else {
                valid = false;
            }
        }

        // A single rejected character makes the edit insert only the kept characters, which may be
        // none.
        if (!valid) {
            if (source instanceof Spanned) {
                SpannableString spannableString = new SpannableString(filtered);
                TextUtils.copySpansFrom((Spanned) source, sourceStart, sourceStart + filtered.length(), null, spannableString, 0);
                return spannableString;
            }
            return filtered;
        }
        return null;
    }
}
