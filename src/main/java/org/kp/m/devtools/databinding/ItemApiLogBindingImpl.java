/*
 * Binds one API log row: ApiLogItemState supplies the tag, status, URL and timestamp text and the
 * status color, while fixed label strings and two click listeners are set only on a full
 * invalidation. Setters mark bits in dirtyFlags and request a rebind, and executeBindings splits
 * its work by those bits. Taps on the row and on the share icon both arrive in
 * _internalCallbackOnClick, which looks up the current item's ApiLogInfo id and calls the matching
 * ApiLogViewModel handler.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogItemState;
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel;
import org.kp.m.devtools.generated.callback.CallbackClickListener;
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo;

public class ItemApiLogBindingImpl extends ItemApiLogBinding implements CallbackClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views are located without an id map: the ten-slot array holds the root at 0 and the other
     * nine views at slots 1 to 9, taken from tags the constructor clears.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Created with id 2, the share case in _internalCallbackOnClick, and attached to the share
     * icon.
     */
    public final View.OnClickListener shareCallback;
    /**
     * Created with id 1, the row-click case, and attached to the root layout.
     */
    public final View.OnClickListener itemClickCallback;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ItemApiLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    public ItemApiLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: the URL label is slot 1, the share icon 2, the
        // URL value 3, the tag label 4 and the tag value 5, so these indices must stay in step
        // with the layout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[1],
                (TextView) bindings[3]);
        this.shareIcon.setTag(null);
        this.statusLabelTextview.setTag(null);
        this.statusTextview.setTag(null);
        this.tagTextview.setTag(null);
        this.tagLabelTextview.setTag(null);
        this.timeStampLabelTextview.setTag(null);
        this.timeStampTextview.setTag(null);
        this.urlLabelTextview.setTag(null);
        this.urlTextview.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Both listeners exist before invalidateAll, so the first bind, which tests bit 4, can
        // attach them.
        shareCallback = new CallbackClickListener(this, 2);
        itemClickCallback = new CallbackClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the item, bit 2 the view model, bit 4 a full invalidation; only bits 1 and
            // 4 affect views.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ApiLogItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ApiLogViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ApiLogItemState item = this.item;

        CharSequence tag = null;
        CharSequence responseStatus = null;
        CharSequence requestUrl = null;
        CharSequence timeStamp = null;
        int statusCodeTextColor = 0;
        int statusCodeTextColorRoot = 0;

        // Example: a first bind with an item set has flags 5, so values are read and labels set; a
        // later setItem alone gives 1, so only the values and color refresh.
        if ((dirtyFlags & 5L) != 0) {

            if (item != null) {
                tag = item.getTag();
                responseStatus = item.getResponseStatus();
                requestUrl = item.getRequestUrl();
                timeStamp = item.getTimeStamp();
                statusCodeTextColor = item.getStatusCodeTextColor();
                // getStatusCodeTextColor returns a color resource id, resolved here to a color
                // int; with a null item the color stays 0 and every value text is null.
                statusCodeTextColorRoot = getRoot().getContext().getColor(statusCodeTextColor);
            }
        }
        // Static labels and click listeners are bound only on full invalidation.
        if ((dirtyFlags & 4L) != 0) {

            this.shareIcon.setOnClickListener(shareCallback);

            // Label strings come from resources and never depend on the item.
            String roleStatusLabelTextviewGetResources = statusLabelTextview.getResources().getString(R.string.status);
            TextViewBindingAdapter.setText(this.statusLabelTextview, roleStatusLabelTextviewGetResources);

            String roleTagLabelTextviewGetResources = tagLabelTextview.getResources().getString(R.string.tag);
            TextViewBindingAdapter.setText(this.tagLabelTextview, roleTagLabelTextviewGetResources);

            String roleTimeStampLabelTextviewGetResources = timeStampLabelTextview.getResources().getString(R.string.timestamp);
            TextViewBindingAdapter.setText(this.timeStampLabelTextview,
                    roleTimeStampLabelTextviewGetResources);

            String roleUrlLabelTextviewGetResources = urlLabelTextview.getResources().getString(R.string.url_path);
            TextViewBindingAdapter.setText(this.urlLabelTextview, roleUrlLabelTextviewGetResources);

            this.rootLayout.setOnClickListener(itemClickCallback);
        }

        if ((dirtyFlags & 5L) != 0) {

            TextViewBindingAdapter.setText(this.statusTextview, responseStatus);

            this.statusTextview.setTextColor(statusCodeTextColorRoot);

            TextViewBindingAdapter.setText(this.tagTextview, tag);

            TextViewBindingAdapter.setText(this.timeStampTextview, timeStamp);

            TextViewBindingAdapter.setText(this.urlTextview, requestUrl);
        }
    }

    @Override
    public void setViewModel(@Nullable ApiLogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls outside both masks, so a new view model alone redraws nothing; the click
            // handlers read this.viewModel when tapped.
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ApiLogItemState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source 1 is the row and source 2 the share icon; any other id does nothing.
        switch (sourceId) {
            case 1: {
            ApiLogItemState item = this.item;
            ApiLogViewModel viewModel = this.viewModel;

            boolean itemNotNull1 = false;
            boolean apiLogInfoNotNull2 = false;
            ApiLogInfo apiLogInfo = null;
            long apiLogInfoId = 0;

            // A row tap reaches handleItemClick only when the view model, the item and its
            // ApiLogInfo are all non-null; otherwise it is dropped. The value passed is the
            // ApiLogInfo's long id.
            if (viewModel != null) {
                if (item != null) {
                    itemNotNull1 = true;
                }
                if (itemNotNull1) {
                    apiLogInfo = item.getApiLogInfo();

                    if (apiLogInfo != null) {
                        apiLogInfoNotNull2 = true;
                    }
                    if (apiLogInfoNotNull2) {
                        apiLogInfoId = apiLogInfo.getId();
                    }

                    if (apiLogInfoNotNull2) {
                        viewModel.handleItemClick(apiLogInfoId);
                    }
                }
            }
                break;
            }
            case 2: {
            ApiLogItemState item = this.item;
            ApiLogViewModel viewModel = this.viewModel;

            boolean itemNotNull0 = false;
            boolean apiLogInfoNotNull0 = false;
            ApiLogInfo apiLogInfo = null;
            long apiLogInfoId = 0;

            // The share tap runs the same null checks but calls handleShareIconClick with that id.
            if (viewModel != null) {
                if (item != null) {
                    itemNotNull0 = true;
                }
                if (itemNotNull0) {
                    apiLogInfo = item.getApiLogInfo();

                    if (apiLogInfo != null) {
                        apiLogInfoNotNull0 = true;
                    }
                    if (apiLogInfoNotNull0) {
                        apiLogInfoId = apiLogInfo.getId();
                    }

                    if (apiLogInfoNotNull0) {
                        viewModel.handleShareIconClick(apiLogInfoId);
                    }
                }
            }
                break;
            }
        }
    }
}
