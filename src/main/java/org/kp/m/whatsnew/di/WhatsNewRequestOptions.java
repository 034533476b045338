/*
 * Request options whose common calls return WhatsNewRequestOptions, so chained calls keep this
 * type. Each override delegates to RequestOptions and casts the result, which holds because the
 * parent returns this object or a clone of it with the same runtime class. WhatsNewRequestManager
 * wraps other option instances into this type before storing them.
 */
package org.kp.m.whatsnew.di;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unused")
public final class WhatsNewRequestOptions extends RequestOptions {

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (WhatsNewRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies the settings of options onto this object, and where both set a value, options
        // wins; WhatsNewRequestManager uses this to convert plain options.
        return (WhatsNewRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public WhatsNewRequestOptions autoClone() {
        // Unlike plain lock(), after autoClone() a modifying call returns a changed copy instead
        // of throwing, leaving this locked object unchanged.
        return (WhatsNewRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions circleCrop() {
        // Crops to a centered circle whose diameter is the shorter side, so a 200 by 100 image
        // becomes a 100-pixel circle.
        return (WhatsNewRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (WhatsNewRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (WhatsNewRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions error(@DrawableRes int errorId) {
        return (WhatsNewRequestOptions) super.error(errorId);
    }

    @Override
    @NonNull
    public WhatsNewRequestOptions lock() {
        // Freezes this object: later changes throw IllegalStateException unless autoClone() was
        // called.
        return (WhatsNewRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions optionalCenterCrop() {
        return (WhatsNewRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions optionalCenterInside() {
        return (WhatsNewRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions optionalFitCenter() {
        return (WhatsNewRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions override(int width, int height) {
        // Target size in pixels, for example override(100, 50) loads at 100 by 50 instead of the
        // view's measured size.
        return (WhatsNewRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions placeholder(@DrawableRes int placeholderId) {
        return (WhatsNewRequestOptions) super.placeholder(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions priority(@NonNull Priority priority) {
        return (WhatsNewRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> WhatsNewRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (WhatsNewRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions signature(@NonNull Key signature) {
        return (WhatsNewRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Allowed range 0 to 1; 0.25 loads at a quarter of the target's width and height, and
        // values outside the range throw IllegalArgumentException.
        return (WhatsNewRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // true makes the request neither read from nor write to the in-memory cache.
        return (WhatsNewRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions theme(@Nullable Resources.Theme theme) {
        return (WhatsNewRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (WhatsNewRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (WhatsNewRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    public WhatsNewRequestOptions clone() {
        // Returns an unlocked copy with its own settings, so it can be changed even when this
        // object is locked.
        return (WhatsNewRequestOptions) super.clone();
    }
}
