/*
 * Binds a get-care dashboard card: a GetCareUiModel fills an icon, a title, a subtitle, an arrow
 * image, an action text and the container's description, and clicks on three views pass that model
 * to a HomeViewModel. Setters and invalidateAll record pending work as bits in mDirtyFlags under
 * the instance lock and then ask for a rebind. executeBindings takes and clears those bits in one
 * step and updates only the views that the set bits cover. Bit 0x1 marks a new item, 0x2 a new
 * view model, and 0x4 a full refresh that also attaches the click listeners. The click handler
 * reads both fields at the moment of the click.
 */
package org.kp.m.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.home.model.GetCareModel;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.generated.callback.ClickCallback;

public class GetCareBindingImpl extends HomeGetCareBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4 before
     * any pass runs. Because 0x4 & 0x5 = 0x4, the first executeBindings binds the item values and
     * also the listeners.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public GetCareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of six views, indexed 0 to 5, and the second constructor
        // casts them in the order its superclass takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GetCareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed slots this binding registers, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.arrowIcon.setTag(null);
        this.container.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        // Runs after the three listeners are created, so the full refresh it requests has them
        // ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending 0x1 or 0x2 bits are dropped; this loses
            // nothing, because 0x4 falls inside every mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use. Any nonzero value counts as pending,
            // including a lone 0x2 that executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the variable ids this layout declares. Any other id leaves all state
        // unchanged and returns false, so the caller can tell the variable does not belong here.
        if (95 == variableId) {
            setGetCare((org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGetCare(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareUiModel GetCare) {
        // The field is written before the bit is raised, so the pass that this bit triggers sees
        // the new item.
        this.itemState = GetCare;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row collapse into a single pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel viewModel) {
        this.homeViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        // Only 0x2 is raised, and executeBindings tests 0x5 and 0x4, so a new view model alters no
        // view and takes effect at the next click.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardUiModel.GetCareUiModel getCare = this.itemState;
        java.lang.String getCareTitle = null;
        java.lang.String titleViewResourcesGetStringCdwChatSession = null;
        java.lang.String getCareGetCareDescriptionContext_ = null;
        java.lang.String getCareAccessibilityContentDescription = null;
        boolean getCareHasChatWithDoctorUnReadMessage = false;
        Drawable IconViewContextDrawableIf = null;

        GetCareModel getCareGetCareModel = null;
        java.lang.String getCareGetCareModelTitle = null;

        // Mask 0x5 covers a new item (0x1) or a full refresh (0x4). For example, after setGetCare
        // alone dirtyFlags is 0x1, and 0x1 & 0x5 = 0x1, so every item-driven value is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves the defaults in place: null strings, a null nested model and
                // false for the unread flag.
                if (getCare != null) {
                    // read getCare.getCareDescription
                    getCareGetCareDescriptionContext_ = getCare.getGetCareDescription();
                    // read getCare.accessibilityContentDescription
                    getCareAccessibilityContentDescription = getCare.getAccessibilityContentDescription();
                    // read getCare.hasChatWithDoctorUnReadMessage
                    getCareHasChatWithDoctorUnReadMessage = getCare.getHasChatWithDoctorUnReadMessage();
                    // read getCare.getCareModel
                    getCareGetCareModel = getCare.getGetCareModel();
                }
                // read titleView.resources.getString(getCare.hasChatWithDoctorUnReadMessage ? cdw_unread_message : cdw_chat_session)
                titleViewResourcesGetStringCdwChatSession = titleView.getResources().getString(getCareHasChatWithDoctorUnReadMessage ? org.kp.m.memberserviceschat.R.string.cdw_unread_message : org.kp.m.memberserviceschat.R.string.cdw_chat_session);

            if ((dirtyFlags & 0x5L) != 0) {
                if (getCareHasChatWithDoctorUnReadMessage) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // read getCare.hasChatWithDoctorUnReadMessage ? ic_indicator_dot : ic_session_dot
            if (getCareHasChatWithDoctorUnReadMessage) {
                IconViewContextDrawableIf = AppCompatResources.getDrawable(icon.getContext(), org.kp.m.contactus.R.drawable.ic_indicator_dot);
            }
            else {
                IconViewContextDrawableIf = AppCompatResources.getDrawable(icon.getContext(), org.kp.m.memberserviceschat.R.drawable.ic_session_dot);
            }


            if (getCareGetCareModel != null) {
                // read getCare.getCareModel.title
                getCareGetCareModelTitle = getCareGetCareModel.getTitle();
            }
            // The subtitle shows the nested model's title, and stays null when either the item or
            // its nested model is null.
            getCareTitle = getCareGetCareModelTitle;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The background comes from the unread flag: true gives ic_indicator_dot and false
            // gives ic_session_dot, so a null item shows the session dot.
            ViewBindingAdapter.setBackground(this.icon, IconViewContextDrawableIf);
            // The title is not read from the item but picked from resources by the same unread
            // flag: true gives cdw_unread_message and false gives cdw_chat_session, so the title
            // and the icon always agree.
            TextViewBindingAdapter.setText(this.titleView, titleViewResourcesGetStringCdwChatSession);
            TextViewBindingAdapter.setText(this.subtitleView, getCareTitle);
            // The adapter receives the whole nested model, which may be null, and decides the
            // image itself.
            DashboardBindingAdapters.loadIconImageGetCare(this.arrowIcon, getCareGetCareModel);
            // The last four arguments are fixed at null, null, false and false; only the
            // description text changes with the item.
            ViewBindingsKt.setClickEventOnText(this.actionText, getCareGetCareDescriptionContext_, null, null, false, false);

            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.container.setContentDescription(getCareAccessibilityContentDescription);
            }
        }
        // Listeners are attached only on a full refresh. They are created once in the constructor,
        // so item changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleView.setOnClickListener(mCallback2);
            this.container.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback3);
        }
    }

    /**
     * For source ids 1, 2 and 3, the matching branch reads the current item and view model and
     * passes the item, which may be null, to onDataItemClick. If no view model is set, or the id
     * is any other value, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // getCare
                org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareUiModel getCare = this.itemState;
                // viewModel
                org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = this.homeViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDataItemClick(getCare);
                }
                break;
            }
            case 2: {
                // getCare
                org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareUiModel getCare = this.itemState;
                // viewModel
                org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = this.homeViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDataItemClick(getCare);
                }
                break;
            }
            case 3: {
                // getCare
                org.kp.m.dashboard.viewmodel.DashboardUiModel.GetCareUiModel getCare = this.itemState;
                // viewModel
                org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = this.homeViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDataItemClick(getCare);
                }
                break;
            }
        }
    }
}
