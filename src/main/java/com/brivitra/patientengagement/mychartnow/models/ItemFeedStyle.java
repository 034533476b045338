/*
 * Presents a context reference string through the ItemFeedTheme interface. The constructor
 * resolves the string once to a ContextType. Each colour, icon and image getter then forwards to
 * the matching method of that value and passes on the Context when the getter takes one. The theme
 * therefore depends only on the context type.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI.ItemFeedTheme;

//This corresponds to the ItemFeedTheme API
@SuppressWarnings("unused")
public class ItemFeedStyle implements ItemFeedTheme {

    /**
     * An unrecognised string makes getValueFromString return null, so it is replaced with
     * ContextType.None.
     */
    public ItemFeedStyle(String contextRef) {
        ContextType context = ContextType.getValueFromString(contextRef);
        this.nowContext = context != null ? context : ContextType.None;
    }

    /**
     * The field is final and is never null once the constructor has run, so the getters can call
     * it without a null check.
     */
    public final ContextType nowContext;

    @Override
    @ColorInt
    public int getHeaderTextColor(Context context) {
        return nowContext.getItemFeedHeaderTextColor(context);
    }

    @Override
    @ColorInt
    public int getHeaderBackgroundColor(@Nullable Context context) {
        // The Context may be null here; it is passed on unchanged, and ContextType decides how to
        // handle it.
        return nowContext.getHeaderBackgroundColor(context);
    }

    @Override
    @DrawableRes
    public int getStartDateIcon() {
        return nowContext.getStartDateIcon();
    }

    @Override
    @DrawableRes
    public int getEndDateIcon() {
        return nowContext.getEndDateIcon();
    }

    @Override
    @DrawableRes
    public int getLocationIcon() {
        return nowContext.getItemFeedLocationIcon();
    }

    @Nullable
    @Override
    public Drawable getHeaderBackgroundImage(@Nullable Context context) {
        // May return null, as the Nullable annotation allows, when the context type supplies no
        // header image.
        return nowContext.getItemFeedHeaderBackgroundImage(context);
    }

    @Override
    @DrawableRes
    public int getStartBackgroundImage() {
        return nowContext.getItemFeedStartBackgroundImage();
    }

    @Override
    @DrawableRes
    public int getEndBackgroundImage() {
        return nowContext.getItemFeedEndBackgroundImage();
    }
}
