/*
 * Wraps the different ways a piece of UI text can be supplied, so callers can hold one value and
 * resolve it later against a Context. Each subclass implements getString for its source: a fixed
 * string, a string resource with optional format arguments, a CustomStrings type, or a provider
 * callback. getText returns the same value as getString except in CharSequenceTextSource, which
 * overrides it to return the provider's CharSequence unconverted, so any styling it carries
 * survives.
 */
package epic.mychart.android.library.customobjects;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.general.CustomStrings;

public abstract class DisplayText {
    /**
     * Used by every subclass except CharSequenceTextSource; it returns the plain string, so text
     * from these sources carries no spans.
     */
    @Nullable public CharSequence getText(Context context) {
        return getString(context);
    }
    @Nullable public abstract String getString(Context context);

    public static class LiteralText extends DisplayText {

        @Nullable private String text;

        public LiteralText(@Nullable String text) {
            this.text = text;
        }

        @Override
        public String getString(@NonNull Context context) {
            // The context is ignored; the stored value, which may be null, is returned as is.
            return text;
        }
    }

    public static class FormattedResourceText extends DisplayText {

        private int resId;
        @Nullable private Object[] formatArgs;

        public FormattedResourceText(int resId) {
            this.resId = resId;
        }

        public FormattedResourceText(int resId, @NonNull Object... formatArgs) {
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public String getString(@NonNull Context context) {
            // A resource id of 0 is treated as no text and yields null without any lookup.
            if(this.resId == 0) {
                return null;
            }
            // Without arguments the resource is fetched plainly; a non-empty argument array goes
            // to the formatting overload.
            if(this.formatArgs == null || this.formatArgs.length == 0) {
                return context.getString(resId);
            }
            return context.getString(resId, formatArgs);
        }
    }

    public static class ResourceStringText extends DisplayText {
        @NonNull private CustomStrings.StringType stringType;

        public ResourceStringText(@NonNull CustomStrings.StringType stringType) {
            this.stringType = stringType;
        }

        @Override
        public String getString(@NonNull Context context) {
            return CustomStrings.getString(context, stringType);
        }
    }

    public static class StringTextSource extends DisplayText {
        public interface StringProvider {
            @Nullable String provideString(@NonNull Context context);
        }

        @NonNull private StringProvider provider;

        public StringTextSource(@NonNull StringProvider provider) {
            this.provider = provider;
        }

        @Override
        public String getString(@NonNull Context context) {
            // The provider is called on every request, so nothing is cached and the result can
            // change between calls.
            return provider.provideString(context);
        }
    }

    public static class CharSequenceTextSource extends DisplayText {
        public interface CharSequenceProvider {
            @Nullable CharSequence provideText(@NonNull Context context);
        }

        @NonNull private CharSequenceProvider provider;

        public CharSequenceTextSource(@NonNull CharSequenceProvider provider) {
            this.provider = provider;
        }

        @Override
        public CharSequence getText(Context context) {
            return provider.provideText(context);
        }

        @Override
        public String getString(@NonNull Context context) {
            // Calls the provider again rather than reusing getText, then drops any styling through
            // toString; a null result stays null.
            CharSequence text = provider.provideText(context);
            return text == null ? null : text.toString();
        }
    }
}
