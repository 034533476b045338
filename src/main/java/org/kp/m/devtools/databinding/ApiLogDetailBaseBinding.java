/*
 * Keeps the API log detail screen's toolbar and text views as public final fields, set once by the
 * protected constructor. It also holds the view model variable, which a subclass fills through
 * setViewModel and getViewModel reads back. Some field names differ only in letter case, such as
 * requestHeaderTextView and requestHeaderTextview. They are different views, so a caller must use
 * the exact name.
 */
package org.kp.m.devtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailViewModel;

/**
 * Views of R.layout.activity_api_log_details: the toolbar, the section titles and the texts of one
 * API log that ApiLogDetailBindingImpl fills from the view model's state.
 */
public abstract class ApiLogDetailBaseBinding extends ViewDataBinding {
    public final AppBarLayout appToolbar;
    public final TextView methodTitleTextview;
    public final TextView requestBodyTextView;
    public final TextView requestBodyTitleTextview;
    public final TextView requestHeaderTextView;
    /**
     * Not the same view as requestHeaderTextView above; only the case of the last letters differs.
     */
    public final TextView requestHeaderTextview;
    public final TextView requestParamsTextView;
    /**
     * Not the same view as requestParamsTextView above; the names differ only in case.
     */
    public final TextView requestParamsTextview;
    public final TextView requestTypeTextView;
    public final TextView responseHeaderTitleTextview;
    public final TextView responseHeaderTextView;
    public final TextView responseBodyTextView;
    public final TextView responseStatusTitleTextview;
    public final TextView responseStatusTextView;
    public final TextView responseTitleTextview;
    public final TextView timeStampTextview;
    /**
     * Not the same view as timeStampTextview above; the names differ only in the case of the S and
     * the V.
     */
    public final TextView timestampTextView;
    public final Toolbar toolbar;
    public final TextView urlTitleTextview;
    public final TextView requestUrlTextView;

    /**
     * getViewModel returns this field, so it stays null until a subclass's setViewModel stores a
     * value here.
     */
    protected ApiLogDetailViewModel viewModel;

    /**
     * Eighteen of the parameters are TextViews, so the compiler cannot catch two of them swapped.
     * The argument order must match the concrete binding's call exactly, or texts land in the
     * wrong views.
     */
    protected ApiLogDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appToolbar, TextView methodTitleTextview, TextView requestBodyTextView,
            TextView requestBodyTitleTextview, TextView requestHeaderTextView, TextView requestHeaderTextview,
            TextView requestParamsTextView, TextView requestParamsTextview, TextView requestTypeTextView,
            TextView responseHeaderTitleTextview, TextView responseHeaderTextView, TextView responseBodyTextView,
            TextView responseStatusTitleTextview, TextView responseStatusTextView, TextView responseTitleTextview,
            TextView timeStampTextview, TextView timestampTextView, Toolbar toolbar, TextView urlTitleTextview,
            TextView requestUrlTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.methodTitleTextview = methodTitleTextview;
        this.requestBodyTextView = requestBodyTextView;
        this.requestBodyTitleTextview = requestBodyTitleTextview;
        this.requestHeaderTextView = requestHeaderTextView;
        this.requestHeaderTextview = requestHeaderTextview;
        this.requestParamsTextView = requestParamsTextView;
        this.requestParamsTextview = requestParamsTextview;
        this.requestTypeTextView = requestTypeTextView;
        this.responseHeaderTitleTextview = responseHeaderTitleTextview;
        this.responseHeaderTextView = responseHeaderTextView;
        this.responseBodyTextView = responseBodyTextView;
        this.responseStatusTitleTextview = responseStatusTitleTextview;
        this.responseStatusTextView = responseStatusTextView;
        this.responseTitleTextview = responseTitleTextview;
        this.timeStampTextview = timeStampTextview;
        this.timestampTextView = timestampTextView;
        this.toolbar = toolbar;
        this.urlTitleTextview = urlTitleTextview;
        this.requestUrlTextView = requestUrlTextView;
    }

    /**
     * Nullable because this class never sets the field itself.
     */
    @Nullable
    public ApiLogDetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ApiLogDetailViewModel viewModel);
}
