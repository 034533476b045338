/*
 * Binds a tappable task card: three text views and a badge are refreshed from string and Boolean
 * variables, and a tap on the root layout passes the department id and visit flag to the
 * HomeViewModel. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes the flags and zeroes them under the lock, and updates only
 * the views whose bits, or the all-bindings bit 0x80, are set. The click listener is created once
 * in the constructor and attached only on a full rebind.
 */
package org.kp.m.databinding;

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

import org.kp.app.R;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class HealthTodoItemBinding extends HomeTaskCardBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow image has an id but no binding tag, so this table places it at slot 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.health_right_arrow_imageview, 4);
    }

    public final ConstraintLayout mRootLayout;
    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public HealthTodoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three tagged text views at 1 to 3, and the arrow at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HealthTodoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is not passed to the parent constructor; this class keeps it in
        // mRootLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.headerView.setTag(null);
        this.subHeaderView.setTag(null);
        this.pendingTaskView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; that method ignores it because
        // this is the only listener.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x80, so this flag alone makes every
            // view update on the next pass.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes each variable id to its setter and returns false for any id not handled here; a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (109 == variableId) {
            setHeader((String) variable);
        } else if (64 == variableId) {
            setDeptId((String) variable);
        } else if (132 == variableId) {
            setIsOptimizedVisit((Boolean) variable);
        } else if (28 == variableId) {
            setCanShowBadge((Boolean) variable);
        } else if (250 == variableId) {
            setSubHeader((String) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else if (199 == variableId) {
            setPendingTask((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized (this) {
            // OR keeps the bits of other setters whose values have not been applied yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setDeptId(@Nullable String DeptId) {
        this.mDeptId = DeptId;
        synchronized (this) {
            // Bits 0x2 and 0x4 appear in no mask in executeBindings, because deptId and
            // isOptimizedVisit are only read when the card is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setIsOptimizedVisit(@Nullable Boolean IsOptimizedVisit) {
        this.mIsOptimizedVisit = IsOptimizedVisit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setCanShowBadge(@Nullable Boolean CanShowBadge) {
        this.mCanShowBadge = CanShowBadge;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSubHeader(@Nullable String SubHeader) {
        this.mSubHeader = SubHeader;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is also in no mask; the view model is used only by the click handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setPendingTask(@Nullable String PendingTask) {
        this.mPendingTask = PendingTask;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The setters take the same lock, so a setter that runs during this pass sets a new
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String header = this.mHeader;
        Boolean canShowBadge = this.mCanShowBadge;
        String subHeader = this.mSubHeader;
        String pendingTask = this.mPendingTask;
        // safeUnbox turns null into false. Example: after only setCanShowBadge(null), dirtyFlags
        // is 0x08, 0x08 & 0x88 is non-zero, and false is passed to setBadgeCount.
        boolean canShowBadgeUnboxed = (dirtyFlags & 0x88L) != 0 ? ViewDataBinding.safeUnbox(canShowBadge) : false;

        // 0xc0 is the pendingTask bit 0x40 plus the all-bindings bit 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.headerView, pendingTask);
        }
        // 0x88 is the canShowBadge bit 0x08 plus 0x80.
        if ((dirtyFlags & 0x88L) != 0) {

            DashboardBindingAdapters.setBadgeCount(this.headerView, canShowBadgeUnboxed);
        }
        // 0x90 is the subHeader bit 0x10 plus 0x80.
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.subHeaderView, subHeader);
        }
        // 0x81 is the header bit 0x01 plus 0x80.
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.pendingTaskView, header);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on a full rebind, so the listener is attached after construction and not
            // again on each setter call.
            this.mRootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at tap time, so values set after the last binding pass are still
        // used.
        HomeViewModel viewModel = this.mViewModel;
        Boolean isOptimizedVisit = this.mIsOptimizedVisit;
        String deptId = this.mDeptId;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onHealthTodoClicked(isOptimizedVisit, deptId);
        }
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): deptId
        flag 2 (0x4L): isOptimizedVisit
        flag 3 (0x8L): canShowBadge
        flag 4 (0x10L): subHeader
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): pendingTask
        flag 7 (0x80L): all bindings
    flag mapping end*/
}
