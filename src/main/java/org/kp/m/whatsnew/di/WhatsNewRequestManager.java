/*
 * Makes this request manager hand out WhatsNewRequestBuilder instead of the plain builder, and
 * keeps its stored default options as WhatsNewRequestOptions. as() is the one place that creates
 * builders; asBitmap(), asDrawable() and the load methods go through the parent, which builds via
 * as(), so their casts hold.
 */
package org.kp.m.whatsnew.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class WhatsNewRequestManager extends RequestManager {

    public WhatsNewRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                           @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> WhatsNewRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passes this manager as the builder's owner, so requests started from the builder follow
        // this manager's lifecycle.
        return new WhatsNewRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<Bitmap> asBitmap() {
        return (WhatsNewRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<Drawable> asDrawable() {
        return (WhatsNewRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Wraps options of other types in {@link WhatsNewRequestOptions} before storing them.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // For example, a plain RequestOptions with centerCrop set is copied by apply() onto a new
        // WhatsNewRequestOptions, so the stored options can always be cast to this module's type.
        if (requestOptions instanceof WhatsNewRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new WhatsNewRequestOptions().apply(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<Drawable> load(@Nullable String string) {
        // Loads start as Drawable builders, matching the parent's default of asDrawable().
        return (WhatsNewRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (WhatsNewRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public WhatsNewRequestBuilder<Drawable> load(@Nullable Object model) {
        return (WhatsNewRequestBuilder<Drawable>) super.load(model);
    }
}
