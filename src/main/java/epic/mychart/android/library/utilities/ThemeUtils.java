/*
 * Static helpers for the library's themed UI: per-account colors, paints, avatars, tinted
 * drawables, and small view, window, animation and message utilities. Account colors are kept in
 * PrefsStore under keys that Logger2 builds from the account id. A stored value is either an
 * opaque color written by storeColor or an index into the R.array.wp_proxy_colors palette, which
 * getColorForKey resolves through resolveColorIndex and getProxyColor. Avatars flow from
 * createPatientAvatar through createAvatarWithPhoto to createAvatar, returning one drawable at
 * once and, if a photo loads later, a rebuilt one through AvatarCallback. Branded colors come from
 * the current organization's theme and are skipped when there is none.
 */
package epic.mychart.android.library.utilities;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.locales.NumberFormatUtil;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.color.ColorHelper;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.customobjects.InitialsAvatarDrawable;
import epic.mychart.android.library.general.PatientAccess;

public final class ThemeUtils {
    /**
     * Receives the avatar that createAvatarWithPhoto rebuilds once a photo finishes loading; it is
     * not called when loading fails.
     */
    public interface AvatarCallback {
        void onAvatarReady(InitialsAvatarDrawable avatar);
    }

    // Replaces the alpha byte of the color with the given alpha value.
    /**
     * A colour the server writes as hex text ("#RRGGBB", "RRGGBB" or with alpha); 0 when it can't be read.
     */
    @ColorInt
    public static int parseColor(@Nullable String colorText) {
        if (colorText == null || colorText.trim().isEmpty()) {
            return 0;
        }
        String text = colorText.trim();
        try {
            // Color.parseColor requires the '#', so "1A2B3C" becomes "#1A2B3C". A fully
            // transparent black "#00000000" also yields 0 and cannot be told apart from unreadable
            // text.
            return android.graphics.Color.parseColor(text.startsWith("#") ? text : "#" + text);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * Keeps the color's RGB bits and uses the low eight bits of alpha as the new alpha: alpha 0x80
     * with color 0xFF123456 gives 0x80FFFFFF & 0xFF123456 = 0x80123456.
     */
    public static int blendAlpha(int alpha, int color) {
        return (alpha << 24 | 0x00ffffff) & (color | 0xff000000);
    }

    /**
     * A stored value with full alpha, as written by storeColor, is used directly; anything else,
     * such as index 3, is looked up in the palette.
     */
    public static int getColorForKey(Context context, String key) {
        int color = resolveColorIndex(context, key);
        // Stored values without a full alpha byte are indexes into the proxy color array.
        if ((color & 0xff000000) != 0xff000000) {
            color = getProxyColor(context, color);
        }
        // Palette entries are forced opaque as well, so callers always get alpha 0xFF.
        return color | 0xff000000;
    }

    /**
     * Reverse of getProxyColor: each palette entry is made opaque before comparing, so only an
     * opaque argument can match. No match returns 0, the same result as a match on the first
     * entry. The TypedArray is recycled on both return paths.
     */
    public static int indexOfProxyColor(@NonNull Context context, @ColorInt int color) {
        TypedArray colors = getProxyColorArray(context);
        for (int index = 0; index < colors.length(); index++) {
            if ((colors.getColor(index, Color.TRANSPARENT) | 0xff000000) == color) {
                colors.recycle();
                return index;
            }
        }
        colors.recycle();
        return 0;
    }

    public static Paint createColorPaint(Context context, @ColorRes int colorId) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, colorId));
        return paint;
    }

    /**
     * Indexes 0, 1 and 2 follow the order of the attribute array. A style lacking them gives size
     * 0, a normal typeface and black text.
     */
    public static TextPaint createTextPaint(Context context, @StyleRes int textStyleId) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(
            textStyleId,
            new int[]{android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor}
        );
        paint.setTextSize(typedArray.getDimensionPixelSize(0, 0));
        Typeface baseTypeface = Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(baseTypeface, typedArray.getInt(1, Typeface.NORMAL)));
        paint.setColor(typedArray.getColor(2, Color.BLACK));
        typedArray.recycle();
        return paint;
    }

    public static int getResolvedColor(Context context, int patientIndex) {
        return getColorForKey(context, SessionUtil.getAccountIdAt(patientIndex));
    }

    /**
     * Without a context it assumes a density of 2, so 8 dp becomes 16 px.
     */
    public static float dpToPx(Context context, float dp) {
        if (context != null) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
        return dp * 2.0f;
    }

    public static void showTalkToServerToast(Context context) {
        Toast.makeText(context, R.string.wp_generic_toast_talktoserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns an avatar at once from whatever photo getPhoto returns now, or from the initial
     * letter when that is null. If the image loads later, a second avatar with the photo is built
     * and handed to the callback. With a null callback or a failed load, no second avatar is made.
     */
    public static InitialsAvatarDrawable createAvatarWithPhoto(final Context context, final Person person, @Nullable
    final AvatarCallback callback) {
        Bitmap photo = person.getPhoto(context, true, new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable bitmapDrawable, @Nullable ImageSource imageSource) {
                if (callback != null) {
                    callback.onAvatarReady(createAvatar(context, bitmapDrawable.getBitmap(), person.getColor(context), person.getNickname()));
                }
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource imageSource) {
            }
        });
        return createAvatar(context, photo, person.getColor(context), person.getNickname());
    }

    /**
     * Follows attribute references recursively until it reaches a dimension, so an attribute
     * pointing to another attribute that points to a dimension resource still resolves. Any other
     * value type gives 0.
     */
    public static float getAttributeDimension(Context context, @AttrRes int attributeId) {
        TypedValue value = UiHelpers.getAttributeTypedValue(context, attributeId);
        switch (value.type) {
            case TypedValue.TYPE_ATTRIBUTE:
                return getAttributeDimension(context, value.resourceId);
            case TypedValue.TYPE_DIMENSION:
                return context.getResources().getDimension(value.resourceId);
            default:
                break;
        }
        return 0.0f;
    }

    /**
     * Returns null when the current organization has no theme; each call builds a new
     * ColorDrawable.
     */
    public static Drawable getBrandedBarTintDrawable(Context context) {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            return null;
        }
        return new ColorDrawable(
            theme.getBrandedColor(context, IPETheme.BrandedColor.BAR_TINT_COLOR)
        );
    }

    /**
     * Same pattern as the bar tint drawable, using the branded background color.
     */
    public static Drawable getBrandedBackgroundDrawable(Context context) {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            return null;
        }
        return new ColorDrawable(
            theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR)
        );
    }

    /**
     * Without a patient access at the patient's index, the avatar shows initials only and the
     * callback is never called; otherwise the access's photo is loaded.
     */
    public static InitialsAvatarDrawable createPatientAvatar(Context context, IWPPatient patient, @Nullable AvatarCallback avatarCallback) {
        PatientAccess patientAccess = SessionUtil.getPatientAccess(SessionUtil.indexOfPatient(patient));
        if (patientAccess == null) {
            return createAvatar(context, null, patient.getColor(context), patient.getNickname());
        }
        return createAvatarWithPhoto(context, patientAccess, avatarCallback);
    }

    /**
     * Grows the view to 110% and fades it to 20% opacity, then back again, at the animator's
     * default duration.
     */
    public static void animatePulse(View view) {
        animateScaleAlpha(view, 1.1f, 0.2f);
    }

    /**
     * Button height plus the general margin above and below, rounded to whole pixels: a 48 px
     * button with 16 px margins gives 80.
     */
    public static int getBottomButtonHeight(Context context) {
        return Math.round(
            context.getResources().getDimension(R.dimen.wp_general_bottom_button_height) +
                context.getResources().getDimension(R.dimen.wp_general_margin) * 2.0f
        );
    }

    public static int getDefaultThemeColor(Context context) {
        return getColorForKey(context, SessionUtil.getCurrentAccountId());
    }

    /**
     * The same color fills both color arguments of the drawable. A photo takes precedence; without
     * one the nickname's first character is shown, so the nickname must then be non-empty.
     */
    public static InitialsAvatarDrawable createAvatar(Context context, Bitmap photo, @ColorInt int color, CharSequence nickname) {
        InitialsAvatarDrawable avatar = new InitialsAvatarDrawable(context, color, color);
        if (photo != null) {
            avatar.setBitmap(photo);
        } else {
            avatar.setLetter(nickname.charAt(0));
        }
        return avatar;
    }

    /**
     * The key listener accepts a sign and a decimal point for the current locale, and
     * setSingleLine keeps the field to one line.
     */
    public static void configureDecimalInput(TextView textView) {
        NumberFormatUtil.getDecimalSeparator();
        textView.setKeyListener(DigitsKeyListener.getInstance(LocaleUtil.getCurrentLocale(), true, true));
        textView.setSingleLine();
    }

    /**
     * A value of -1 marks a key with nothing stored. In that case the palette size and the patient
     * accesses are passed to Logger2.reportCount, and the key is read again with default 0, so an
     * account that still has nothing stored falls back to the first palette entry.
     */
    private static int resolveColorIndex(Context context, String key) {
        String preferenceKey = Logger2.toSafeKey(key);
        int storedIndex = PrefsStore.getInt(preferenceKey, -1);
        if (storedIndex < 0) {
            TypedArray colors = getProxyColorArray(context);
            int colorCount = colors.length();
            colors.recycle();
            Logger2.reportCount(SessionUtil.getPatientAccesses(), colorCount);
            storedIndex = PrefsStore.getInt(preferenceKey, 0);
        }
        return storedIndex;
    }

    /**
     * Wraps indexes past the end: with eight palette colors, index 10 gives entry 2.
     */
    public static int getProxyColor(Context context, int index) {
        TypedArray colors = getProxyColorArray(context);
        int color = colors.getColor(index % colors.length(), Color.TRANSPARENT);
        colors.recycle();
        return color;
    }

    /**
     * Callers own the returned TypedArray and must recycle it after reading, as the methods here
     * do.
     */
    public static TypedArray getProxyColorArray(Context context) {
        return context.getResources().obtainTypedArray(R.array.wp_proxy_colors);
    }

    /**
     * Returns false without storing anything when the account id is empty. Otherwise the URI is
     * saved, copied into the session at profileIndex, and that profile's photo cache is cleared so
     * the next photo request sees the new image.
     */
    public static boolean storeUri(Uri uri, String accountId, int profileIndex) {
        if (TextHelper.isEmpty(accountId)) {
            return false;
        }
        PrefsStore.putString(Logger2.toUriKey(accountId), uri.toString());
        SessionUtil.setPhotoUri(profileIndex, uri);
        SessionUtil.getPatientAccess(profileIndex).clearPhotoCache();
        return true;
    }

    /**
     * Removes the saved URI and clears the profile's photo cache; an empty account id gives false
     * and changes nothing.
     */
    public static boolean clearStoredValue(String accountId, int profileIndex) {
        if (TextHelper.isEmpty(accountId)) {
            return false;
        }
        PrefsStore.remove(Logger2.toUriKey(accountId));
        SessionUtil.getPatientAccess(profileIndex).clearPhotoCache();
        return true;
    }

    /**
     * Stores the value under a key that Logger2.toKeyName derives from the account id; returns
     * false when the account id is empty.
     */
    public static boolean storeValue(String value, String accountId) {
        if (TextHelper.isEmpty(accountId)) {
            return false;
        }
        PrefsStore.putString(Logger2.toKeyName(accountId), value);
        return true;
    }

    /**
     * Stored with full alpha so getColorForKey reads it as a color rather than a palette index:
     * 0x336699 is saved as 0xFF336699.
     */
    public static boolean storeColor(@ColorInt int color, String accountId) {
        if (TextHelper.isEmpty(accountId)) {
            return false;
        }
        PrefsStore.putInt(Logger2.toSafeKey(accountId), color | 0xff000000);
        return true;
    }

    public static TextView createListHeader(LayoutInflater inflater, ViewGroup container, int titleResId) {
        // Index -1 makes addView append the header after the container's existing children.
        return createListHeaderAt(inflater, container, titleResId, -1);
    }

    public static TextView createListHeaderAt(LayoutInflater inflater, ViewGroup container, int titleResId, int index) {
        // Inflated without attaching so that addView can place it at the requested index.
        TextView header = (TextView) inflater.inflate(R.layout.wp_list_header, container, false);
        header.setText(titleResId);
        applyHeaderTheme(header);
        container.addView(header, index);
        return header;
    }

    /**
     * Snackbar counterpart of showServerErrorToast, shown on the given view.
     */
    public static void showServerErrorSnackbar(View view) {
        Snackbar.make(view, R.string.wp_generic_servererror, BaseTransientBottomBar.LENGTH_SHORT).show();
    }

    public static void applyHeaderTheme(TextView header) {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            header.setBackgroundColor(
                theme.getBrandedColor(header.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR)
            );
            header.setTextColor(
                theme.getBrandedColor(header.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR)
            );
        }
    }

    public static void setStatusBarColorCompat(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the system-bar-backgrounds flag is set because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // Status bar icons turn dark when ColorHelper reports that dark text contrasts with the
        // color.
        controller.setAppearanceLightStatusBars(ColorHelper.isContrastingTextColorDark(activity, color));
    }

    // Returns white for empty, unparsable or black input.
    @ColorInt
    public static int parseHexColor(String hexColor) {
        if (TextHelper.isEmpty(hexColor)) {
            return Color.WHITE;
        }
        String trimmedColor = hexColor.trim();
        if (trimmedColor.startsWith("#")) {
            trimmedColor = trimmedColor.substring(1);
        }
        int parsedColor = Color.WHITE;
        try {
            parsedColor = Integer.parseInt(trimmedColor, 16);
            // Six digits carry no alpha, so "336699" parses to 0x336699 and becomes 0xFF336699; an
            // explicit alpha byte of 00 is treated as opaque in the same way.
            if ((parsedColor & 0xff000000) == 0) {
                parsedColor |= 0xff000000;
            }
        } catch (NumberFormatException ignored) {
        }
        return parsedColor != Color.BLACK ? parsedColor : Color.WHITE;
    }

    /**
     * Each property runs from start to peak and back to start, so the view ends at full size and
     * opacity.
     */
    private static void animateScaleAlpha(View view, float maxScale, float minAlpha) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, maxScale, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, maxScale, 1.0f),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, minAlpha, 1.0f)
        ).start();
    }

    /**
     * The icon goes in the top slot above the text, and the text takes the tint color.
     */
    public static void setDrawableTextIcon(Context context, TextView textView, int drawableId, int sizePx, int tintColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(0, 0, sizePx, sizePx);
        UiHelpers.colorifyDrawable(drawable, tintColor);
        textView.setTextColor(tintColor);
        textView.setCompoundDrawablesRelative(null, drawable, null, null);
    }

    /**
     * Puts the tinted icon at the start of the text, at the given size; the text keeps its color.
     */
    public static void setTintedStartIcon(Context context, TextView textView, int drawableId, int sizePx, int tintColor) {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        drawable.setBounds(0, 0, sizePx, sizePx);
        UiHelpers.colorifyDrawable(drawable, tintColor);
        textView.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /**
     * Returns the drawable to use: the original LayerDrawable with its tinted layer swapped for a
     * tinted wrapper, or else the tinted wrapper itself. Callers must use the return value rather
     * than the argument.
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        LayerDrawable layerDrawable = null;
        // Only the dedicated tinted layer is tinted when the layer drawable has one.
        if (drawable instanceof LayerDrawable) {
            LayerDrawable candidateLayers = (LayerDrawable) drawable;
            if (candidateLayers.getNumberOfLayers() > 1) {
                Drawable tintedLayer = candidateLayers.findDrawableByLayerId(R.id.wp_drawable_tintedlayer);
                if (tintedLayer != null) {
                    layerDrawable = candidateLayers;
                    drawable = tintedLayer;
                }
            }
        }
        // The wrapper is mutated before tinting so the tint stays off other users of the same
        // drawable state.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        wrapped.mutate();
        DrawableCompat.setTint(wrapped, color);
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.wp_drawable_tintedlayer, wrapped);
            return layerDrawable;
        }
        return wrapped;
    }

    /**
     * When an equal share of maxWidth per column, minus half a pixel, exceeds minWidth, it returns
     * that share or minWidth depending on snapToWidth: maxWidth 1000, minWidth 200 and 4 columns
     * give 249.5 or 200.
     */
    public static float computeColumnWidth(float maxWidth, float minWidth, int columns, boolean snapToWidth) {
        float itemWidth = maxWidth / columns - 0.5f;
        if (itemWidth > minWidth) {
            return snapToWidth ? itemWidth : minWidth;
        }
        // Too narrow: fit as many columns of at least minWidth as possible, leaving room for a partial one.
        int fittedColumns = (int) (Math.floor(maxWidth / minWidth - 0.5f) + 0.5);
        return maxWidth / (fittedColumns + 0.5f);
    }

    public static void hideKeyboard(@NonNull Activity activity) {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    public static void showServerErrorToast(Context context) {
        Toast.makeText(context, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
    }
}
