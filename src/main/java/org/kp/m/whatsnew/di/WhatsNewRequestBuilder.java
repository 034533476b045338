/*
 * Narrows the return type of the common Glide RequestBuilder calls to WhatsNewRequestBuilder, so a
 * chain of options stays in this type and can end in this type's load methods. Every override
 * calls the parent method and casts its result. The cast holds because instances are created as
 * this class by WhatsNewRequestManager.as(), and the parent returns either the same object or a
 * clone of it, which Object.clone keeps at the same runtime class. No override adds behavior of
 * its own.
 */
package org.kp.m.whatsnew.di;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class WhatsNewRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    public WhatsNewRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                           @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // transcodeClass fixes the resource type the finished request delivers, for example
        // Bitmap.class for a builder that yields bitmaps.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Appends the listener to any already set, whereas listener() below clears them and keeps
        // only the one given.
        return (WhatsNewRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> centerCrop() {
        // @CheckResult means the returned builder must be used: when auto-cloning is enabled,
        // changes land on a copy, and dropping the return value loses them.
        return (WhatsNewRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> error(@DrawableRes int errorId) {
        // errorId here and placeholderId below are drawable resource ids, shown when loading fails
        // and while loading runs.
        return (WhatsNewRequestBuilder<TranscodeType>) super.error(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> lock() {
        // Carries no @CheckResult because it returns this same builder; afterwards, option changes
        // throw IllegalStateException unless auto-cloning was enabled.
        return (WhatsNewRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (WhatsNewRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> optionalCenterInside() {
        return (WhatsNewRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> optionalFitCenter() {
        return (WhatsNewRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> override(int width, int height) {
        // Requests the resource at width by height pixels instead of the target view's measured
        // size.
        return (WhatsNewRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> WhatsNewRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // The value must match the Option's type parameter Y, so a mismatched pair fails to
        // compile.
        return (WhatsNewRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the cache key, so a changed signature loads the resource again
        // instead of reusing a cached copy.
        return (WhatsNewRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The annotation limits the factor to 0 through 1, and Glide throws
        // IllegalArgumentException outside that range; 0.5 loads at half the target's width and
        // height.
        return (WhatsNewRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options onto this builder; settings present in options override the
        // same settings here.
        return (WhatsNewRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    @CheckResult
    public WhatsNewRequestBuilder<TranscodeType> clone() {
        // Returns an independent copy, so later calls on either builder leave the other unchanged.
        return (WhatsNewRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> load(@Nullable String string) {
        // The String, Integer and Object overloads choose the model type; the Integer form takes a
        // drawable or raw resource id, as its annotations state.
        return (WhatsNewRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (WhatsNewRequestBuilder<TranscodeType>) super.load(model);
    }
}
