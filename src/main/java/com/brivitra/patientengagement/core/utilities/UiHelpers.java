package com.brivitra.patientengagement.core.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Helper class to help with the view
 */

public abstract class UiHelpers {

    /** Converts a drawable resource into a Drawable of type Bitmap*/
    @Nullable
    public static BitmapDrawable drawableToBitmapDrawable(@NonNull Context context, @DrawableRes int id){
        //Possible that the drawable requested does not exist and getDrawable will throw an exception
        try {
            return drawableToBitmapDrawable(context, context.getResources().getDrawable(id));
        }
        catch (Resources.NotFoundException e)
        {
            return null;
        }
    }

    /** Converts a drawable into a Drawable of type Bitmap*/
    public static BitmapDrawable drawableToBitmapDrawable(@NonNull Context context, Drawable drawable){
        if(drawable instanceof BitmapDrawable)
            return (BitmapDrawable)drawable;
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bmp);
    }

    /** Colorifies the given drawable to the current theme color*/
    public static void colorifyDrawable(Context context, Drawable drawable){
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            colorifyDrawable(drawable, theme.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR));
        }
    }

    /** Colorifies the given drawable with the given color*/
    public static void colorifyDrawable(Drawable drawable, @ColorInt int color) {
        if(drawable == null){
            return;
        }
        PorterDuffColorFilter faceFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        drawable.mutate();
        drawable.setColorFilter(faceFilter);
    }

    /**
     * Class for representing a color
     */
    public static class ColorValue {
        public int color = 0;
        public ColorStateList colorStateList = null;

        public int getColor() {
            return color;
        }

        public ColorStateList getColorStateList() {
            return colorStateList;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setColorStateList(ColorStateList colorStateList) {
            this.colorStateList = colorStateList;
        }
    }

    /**
     * Resolves the attribute of the given Context object at the given resource ID into the given ColorValue
     *
     * @param resId    attribute to retrieve the Color from
     * @param outColor receives the color, or the color state list if the attribute refers to one
     */
    public static void applyColorAttribute(Context context, @AttrRes int resId, ColorValue outColor) {
        if (outColor == null) {
            return;
        }

        TypedValue colorAttributeTypedValue = getAttributeTypedValue(context, resId);
        if (colorAttributeTypedValue.type == TypedValue.TYPE_STRING) {
            outColor.setColorStateList(getColorStateList(context, colorAttributeTypedValue.resourceId));
        } else {
            outColor.setColor(colorAttributeTypedValue.data);
        }
    }

    public static void applyColorToCheckbox(CheckBox checkBox, @ColorInt int color) {
        if (checkBox == null) {
            return;
        }

        int[][] checkBoxStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                Color.LTGRAY,
                color,
                Color.LTGRAY
        };

        ColorStateList colorStateList = new ColorStateList(checkBoxStates, colors);

        checkBox.setButtonTintList(colorStateList);
    }

    public static void applyColorToSwitch(SwitchCompat switchView, @ColorInt int color) {
        if (switchView == null) {
            return;
        }

        int[][] switchStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] trackColors = new int[]{
                ColorUtils.setAlphaComponent(Color.LTGRAY, 128),
                ColorUtils.setAlphaComponent(color, 64),
                ColorUtils.setAlphaComponent(Color.LTGRAY, 128)
        };

        int[] thumbColors = new int[]{
                Color.LTGRAY,
                color,
                Color.LTGRAY
        };


        ColorStateList switchThumbColorStateList = new ColorStateList(switchStates, thumbColors);
        DrawableCompat.setTintList(switchView.getThumbDrawable(), switchThumbColorStateList);

        ColorStateList switchTrackColorStateList = new ColorStateList(switchStates, trackColors);

        DrawableCompat.setTintList(switchView.getTrackDrawable(), switchTrackColorStateList);
    }

    /**
     * Resolves the attribute of the given Context object at the given resource ID
     *
     * @param resId attribute to resolve
     * @return The resolved TypedValue of the attribute
     */
    @NonNull
    public static TypedValue getAttributeTypedValue(Context context, @AttrRes int resId) {
        TypedValue colorTypedValue = new TypedValue();
        context.getTheme().resolveAttribute(resId, colorTypedValue, true);
        return colorTypedValue;
    }

    /**
     * Assuming that the attribute corresponds to a color int will return that color attribute.
     *
     * @param context The Context where the color or color state list is located.
     * @param resId   The attribute to retrieve from the given Context.
     * @return An integer representing the color attribute at the given attribute integer
     */
    @ColorInt
    public static int getColorFromAttribute(Context context, @AttrRes int resId) {
        ColorValue colorValue = new ColorValue();
        applyColorAttribute(context, resId, colorValue);
        return colorValue.getColorStateList() != null ? colorValue.getColorStateList().getDefaultColor() : colorValue.getColor();
    }

    public static ColorStateList getColorStateList(Context context, int colorRes){
        return context.getColorStateList(colorRes);
    }

    public static void applyThemeToMenuItems(Context context, Menu menu, IPETheme theme){
        if (context == null || menu == null || theme == null) {
            return;
        }
        for (int x = 0; x < menu.size(); x++) {
            MenuItem item = menu.getItem(x);
            int color = theme.getBrandedColor(context, IPETheme.BrandedColor.BAR_BUTTON_COLOR);
            if(item.getIcon() != null) {
                colorifyDrawable(item.getIcon(), color);
                if(!item.isEnabled()){
                    item.getIcon().setAlpha(85);
                }
            }

        }
    }

    @Nullable
    public static BitmapDrawable loadDrawableByName(Context context, String imageName) {
        int id;
        if (!StringUtils2.isNullOrWhiteSpace(imageName) && context != null) {
            id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

            if (id != 0) {
                return drawableToBitmapDrawable(context, id);
            }
        }
        return null;
    }

    /**
     * Get image from descriptor.
     *
     * @param imageDescriptor A URL, a "~/" relative path or a drawable name
     * @param pnUrl           The base url that "~/" relative paths are appended to
     * @param imageName       The drawable name to fall back on if the descriptor names no drawable
     * @param colorId         The id for the color you wish to use for tinting
     * @return An ImageSource that allows for loading the image, or null if no image could be found.
     */
    @Nullable
    public static ImageSource getImageDataSourceFromImageDescriptor(@NonNull Context context,
                                                                             @NonNull String imageDescriptor,
                                                                             @Nullable final String pnUrl,
                                                                             @Nullable String imageName,
                                                                             @ColorRes int colorId) {
        if (StringUtils2.isNullOrWhiteSpace(imageDescriptor) || context == null) {
            return null;
        }

        if (imageDescriptor.length() > 4 && "http".equalsIgnoreCase(imageDescriptor.substring(0,4))) {
            final String url = (".png".equalsIgnoreCase(imageDescriptor.substring(imageDescriptor.length() - 4, imageDescriptor.length()))) ? imageDescriptor : imageDescriptor + ".png";
            return new ImageDataSource() {
                @Override
                @NonNull
                public String getImageURL() {
                    return url;
                }
            };
        }
        else if (imageDescriptor.length() > 2 && "~/".equalsIgnoreCase(imageDescriptor.substring(0, 2))) {
            if (pnUrl == null) {
                return null;
            }

            final String url = (".png".equalsIgnoreCase(imageDescriptor.substring(imageDescriptor.length() - 4, imageDescriptor.length()))) ?
                    pnUrl + imageDescriptor.substring(2) :
                    pnUrl + imageDescriptor.substring(2) + ".png";
            return new ImageDataSource() {
                @Override
                @NonNull
                public String getImageURL() {
                    return url;
                }
            };
        }else {
            BitmapDrawable d = loadDrawableByName(context, imageDescriptor);
            if (d != null) {
                if(colorId!=0){
                    d.mutate().setTint(context.getResources().getColor(colorId));
                }
                return new LocalDrawableImage(d);
            } else if (imageName != null) {
                BitmapDrawable drawable = loadDrawableByName(context, imageName);
                if (drawable != null) {
                    if(colorId!=0){
                        drawable.mutate().setTint(context.getResources().getColor(colorId));
                    }
                    return new LocalDrawableImage(drawable);
                }
            } else {
                return null;
            }
        }
        return null;
    }

    @Nullable
    public static Drawable getWindowDrawableForImage(Activity activity, Bitmap image, @ColorInt int backgroundColor) {
        if (activity != null && image != null) {
            DisplayMetrics displaySize = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaySize);

            int height = displaySize.heightPixels;
            int width = displaySize.widthPixels;

            Bitmap bitmapToDraw = null;
            try {
                bitmapToDraw = Bitmap.createBitmap(width, height, image.getConfig());
            } catch (OutOfMemoryError ex) {
                return null;
            }
            Canvas canvas = new Canvas(bitmapToDraw);

            canvas.drawColor(backgroundColor);


            double ratioWidth = (double) width / (double) image.getWidth();
            double ratioHeight = (double) height / (double) image.getHeight();
            double ratio = Math.max(ratioWidth, ratioHeight);
            int newWidth = (int) Math.round(image.getWidth() * ratio);
            int newHeight = (int) Math.round(image.getHeight() * ratio);

            canvas.drawBitmap(image,
                    null,
                    new Rect((width - newWidth) / 2,
                            (height - newHeight) / 2,
                            (width - newWidth) / 2 + newWidth,
                            (height - newHeight) / 2 + newHeight),
                    null);

            return new BitmapDrawable(activity.getResources(), bitmapToDraw);
        }
        return null;
    }

    public static float convertDPtoPX(Context context, float DP) {
        if (context != null) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    DP, context.getResources().getDisplayMetrics());
        } else {
            return DP * 2;
        }
    }

    public static float convertPXtoDP(Context context, float PX) {
        if (context != null) {
            return PX / context.getResources().getDisplayMetrics().density;
        } else {
            return PX / 2;
        }
    }

    /**
     * Takes an array of list of strings to format and inserts them into the given String resource
     * @param context - context to get the resource from if a Resources object is unavailable
     * @param editableStrings - the list of strings to be edited and inserted into the resource
     * @param stringFormatResource - the string format resource that the strings will be inserted into
     * @param stylesForEditableStrings - a 2D array of CharacterStyles to be applied to the editableStrings parameter
     * @return the resource string with the strings from editableStrings inserted at their corresponding index
     */
    public static CharSequence formatStrings(Context context, String[] editableStrings, int stringFormatResource, CharacterStyle[][] stylesForEditableStrings) {
        int editStringsLength = editableStrings.length;
        String[] replacementStrings = new String[editStringsLength];
        char[] controlChars = new char[editStringsLength];
        for(int x=0;x<editStringsLength; x++){

            if(!StringUtils2.isNullOrWhiteSpace(editableStrings[x])) {
                controlChars[x] = (char)(x+1);
                char currentChar = controlChars[x];
                String reformattedString =  Character.toString(currentChar) +
                        editableStrings[x] +
                        Character.toString(currentChar);

                replacementStrings[x] = reformattedString;
            }
        }

        String template = context.getString(stringFormatResource, (Object[])replacementStrings);

        return formatStringsWithControlChars(controlChars, template, stylesForEditableStrings);
    }

    /**
     * Takes a list of special control characters found within a template string and takes those found sections of text
     * and removes the control characters and applies a style. This will eventually strip the control characters from the entire string
     * leaving only the stylized results.
     *
     * There is an assumption in this method that each control character will have it's couple within the string and the string will
     * not contain any other instance of that control character.
     *
     * @param controlCharacters A set of characters that are expected to be found surrounding stylized text.
     * @param formattedString   The string to reformat.
     * @param stylesForControlCharacters An array of arrays of CharacterStyles to apply to the region around the control characters.
     * @return A CharSequence that is a reformatted version of templateString eliminating the control characters and including stylized styling.
     */
    public static CharSequence formatStringsWithControlChars(char[] controlCharacters, CharSequence formattedString, CharacterStyle[][] stylesForControlCharacters) {
        int numberOfControlCharacters = controlCharacters.length;
        SpannableStringBuilder styledString = new SpannableStringBuilder(formattedString);

        String currentString = formattedString.toString();
        ArrayList<Pair<Integer, Integer>> controlCharacterPositions = new ArrayList<>(numberOfControlCharacters);

        for (int i = 0; i < numberOfControlCharacters; i++) {
            char temp = controlCharacters[i];
            int firstOccurrence = currentString.indexOf(temp);
            int secondOccurrence = currentString.indexOf(temp, firstOccurrence + 1);

            if (firstOccurrence >= 0 && secondOccurrence >= 0) {
                controlCharacterPositions.add(new Pair<>(firstOccurrence, secondOccurrence));

                if (stylesForControlCharacters != null && (i < stylesForControlCharacters.length) && stylesForControlCharacters[i] != null) {
                    for (CharacterStyle style : stylesForControlCharacters[i]) {
                        styledString.setSpan(style, firstOccurrence, secondOccurrence, 0);
                    }
                }
            }
        }
        Collections.sort(controlCharacterPositions, new Comparator<Pair<Integer, Integer>>() {
            @Override
            public int compare(Pair<Integer, Integer> lhs, Pair<Integer, Integer> rhs) {
                if (lhs.equals(rhs)) {
                    return 0;
                }
                if (lhs.second > rhs.second) {
                    return -1;
                }
                return 1;
            }
        });
        for (Pair<Integer, Integer> controlCharPair : controlCharacterPositions) {
            styledString.delete(controlCharPair.second, controlCharPair.second + 1);
            styledString.delete(controlCharPair.first, controlCharPair.first + 1);
        }

        return styledString;
    }

    /**
     * Takes a given bitmap and draws it to black and white
     * @param srcImage The image to convert to grayscale
     * @return The grayscaled image
     */
    public static Bitmap toGrayscale(Bitmap srcImage)
    {
        int width, height;
        height = srcImage.getHeight();
        width = srcImage.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(srcImage, 0, 0, paint);
        return bmpGrayscale;
    }

    public static Bitmap getImageWithInitials(Context context, Bitmap uncroppedImage, @ColorInt int messageAndProviderRGB, CharSequence initialAcquiringText, int finalImageSize) {
        //Make a square image filled with the given color, showing either the image or the first initial
        Bitmap newBitmap = Bitmap.createBitmap(finalImageSize, finalImageSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(messageAndProviderRGB);

        if (uncroppedImage != null) {
            //We have an image so draw its centered square to our canvas
            RectF destinationRectangle = new RectF(0, 0, finalImageSize, finalImageSize);
            int originalBitmapBoundsSize = Math.min(uncroppedImage.getWidth(), uncroppedImage.getHeight());
            int bitmapXBounds = (uncroppedImage.getWidth() - originalBitmapBoundsSize) / 2;
            int bitmapYBounds = (uncroppedImage.getHeight() - originalBitmapBoundsSize) / 2;
            canvas.drawBitmap(uncroppedImage, new Rect(bitmapXBounds, bitmapYBounds, uncroppedImage.getWidth() - bitmapXBounds, uncroppedImage.getHeight() - bitmapYBounds), destinationRectangle, null);

        } else if (!StringUtils2.isNullOrWhiteSpace(initialAcquiringText)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xEEFFFFFF);
            paint.setTextSize(newBitmap.getHeight() / 2);


            Rect boundingRectangle = new Rect();
            String initial = "" + initialAcquiringText.charAt(0);
            paint.getTextBounds(initial, 0, 1, boundingRectangle);

            float textHeight = boundingRectangle.height();

            canvas.drawText(initial, 0,
                    1, newBitmap.getWidth() / 2,
                    (newBitmap.getHeight() / 2) + (textHeight / 2), paint);
        }

        return newBitmap;
    }

    /**
     * Gets a value indicating if a textView is truncated or not
     * @param textView The textView to check if it's been truncated
     */
    public static boolean isTextViewTruncated(@NonNull TextView textView){
        Layout textViewLayout = textView.getLayout();
        if (textViewLayout == null) {
            return false;
        }
        int textViewLayoutLineCount = textViewLayout.getLineCount();
        if (textViewLayoutLineCount == 0){
            return false;
        }
        return textViewLayout.getEllipsisCount(textViewLayoutLineCount - 1) > 0;
    }
}
