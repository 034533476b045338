/*
 * Binds a home header row: a title text view and a menu button that can show an info icon, carries
 * an accessibility label and reports taps to the home view model. Setting the header item or the
 * view model sets a dirty bit under the lock and requests a rebind. When the header-item bit or
 * the invalidate bit is set, executeBindings derives the title, icon drawable, visibility and
 * content description from the header item. It sets the accessibility-heading flag and the click
 * listener only on an invalidate pass. Taps read both fields at click time and reach the view
 * model only when both are set.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class HeaderItemBinding2 extends HomeHeaderBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener onClickListener;

    public HeaderItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 of the mapped array is the root layout, slot 1 the menu button and slot 2 the title.
     */
    public HeaderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.titleText.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than ORing them, so a fresh pass starts from 0x4,
                // which both masks in executeBindings accept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than these two returns false and leaves the state untouched.
            if (110 == variableId) {
            setHeaderItem((org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel) variable);
        }
        else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderItem(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel HeaderItem) {
        this.uiModel = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings, so this rebind changes no view; the
            // click handler reads the view model directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll cause rebinds.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps the bit from a setter running
            // meanwhile for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String uiModelTitleTextOrTitleRes = null;
        android.graphics.drawable.Drawable infoIconDrawable = null;
        int uiModelHeaderTypeAccessLabel = 0;
        java.lang.String accessibilityLabel = null;
        org.kp.m.dashboard.view.viewholder.HeaderType uiModelHeaderType = null;
        boolean uiModelIsInfoIcon = false;
        org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel uiModel = this.uiModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null header item, the title and label stay null and isInfoIcon stays
                // false. The title is then cleared, the button gets no drawable, and false goes to
                // the visibility helper.
                if (uiModel != null) {
                    // read uiModel.isInfoIcon()
                    uiModelIsInfoIcon = uiModel.isInfoIcon();
                    // read uiModel.getTitleTextOrTitleRes(getRoot().Context)
                    uiModelTitleTextOrTitleRes = uiModel.getTitleTextOrTitleRes(getRoot().getContext());
                    // read uiModel.getHeaderType()
                    uiModelHeaderType = uiModel.getHeaderType();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiModelIsInfoIcon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read uiModel.isInfoIcon() ? AppCompatResources.getDrawable(menuButton.getContext(), R.drawable.ic_bill_pay_info_icon) : null
                infoIconDrawable = uiModelIsInfoIcon ? androidx.appcompat.content.res.AppCompatResources.getDrawable(menuButton.getContext(), R.drawable.ic_bill_pay_info_icon) : null;


                // A null header type leaves the access label at 0, which is still passed to the
                // label lookup below.
                if (uiModelHeaderType != null) {
                    // read uiModel.getHeaderType().AccessLabel
                    uiModelHeaderTypeAccessLabel = uiModelHeaderType.getAccessLabel();
                }


                if (uiModel != null) {
                    // read uiModel.getAccessibilityLabelForInfoIcon(uiModel.getHeaderType().AccessLabel, getRoot().Context)
                    accessibilityLabel = uiModel.getAccessibilityLabelForInfoIcon(uiModelHeaderTypeAccessLabel, getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, uiModelTitleTextOrTitleRes);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.menuButton, infoIconDrawable);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.menuButton, uiModelIsInfoIcon);
            // View.setContentDescription exists from API level 4, so the call is skipped on older
            // platforms.
            if(getBuildSdkInt() >= 4) {
                this.menuButton.setContentDescription(accessibilityLabel);
            }
        }
        // The heading flag and the listener depend on no variable, so they are applied only on an
        // invalidate pass, such as the first one after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.enableAccessibilityHeader(this.titleText, true);
            this.menuButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel uiModel = this.uiModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // uiModel != null
        boolean uiModelJavaLangObjectNull = false;
        HomeViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        uiModelJavaLangObjectNull = (uiModel) != (null);
        // Both fields must be set, so a tap before the view model or the header item arrives is
        // ignored; the header type passed on may still be null.
        if (viewModelJavaLangObjectNull && uiModelJavaLangObjectNull) {


            viewModel.onInfoIconClicked(uiModel.getHeaderType());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): uiModel.isInfoIcon() is false
        flag 4 (0x10L): uiModel.isInfoIcon() is true
    flag mapping end*/
}
