package epic.mychart.android.library.messages;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import androidx.annotation.Nullable;

/**
 * Limits a text field to a number of characters, and tells the user (with the message given) when
 * input was cut to fit.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    @Nullable
    private final Context context;
    @Nullable
    private final String message;

    public MaxLengthFilter(@Nullable Context context, int maxLength, @Nullable String message) {
        super(maxLength);
        this.context = context;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null && context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return result;
    }
}
