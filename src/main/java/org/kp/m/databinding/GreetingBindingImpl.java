/*
 * Binds a greeting row: the greeting and the welcome message of an OnPremWithGreeting, taken from
 * a DashboardUiModel.OnPremWithGreetingUiModel, go into two text views. setItem stores the model,
 * marks bit 1 and schedules a rebind, and invalidateAll marks bit 4. executeBindings refreshes
 * both texts when bit 1 or 4 is set, reading the model through a chain of two getters that may
 * each yield null. setViewModel stores its value without scheduling a rebind.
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
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithGreeting;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class GreetingBindingImpl extends HomeOnPremWithGreetingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 3, the background image, has no binding and is found by its id.
        viewsWithIds.put(R.id.background_image, 3);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public GreetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root layout at 0, the greeting and title views at 1 and 2, and
        // the image at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public GreetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (GreetingTextView) bindings[1], (TextView) bindings[2]);
        // invalidateAll below replaces this with 4 before the first pass.
        dirtyFlags = -1L;
        greetingView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        DashboardUiModel.OnPremWithGreetingUiModel item = mGreetingState;
        String greeting = null;
        String welcomeMessage = null;
        OnPremWithGreeting onPremWithGreeting = null;

        // Mask 5 is bits 1 and 4, meaning a new item or a full invalidate.
        if ((dirtyFlagsSnapshot & 5) != 0) {

            // Each link may be null. A null item or a null OnPremWithGreeting leaves both strings
            // null, which clears both text views.
            if (item != null) {
                onPremWithGreeting = item.getOnPremWithGreeting();
            }
            if (onPremWithGreeting != null) {
                greeting = onPremWithGreeting.getGreeting();
                welcomeMessage = onPremWithGreeting.getWelcomeMessage();
            }
        }
        if ((dirtyFlagsSnapshot & 5) != 0) {
            TextViewBindingAdapter.setText(this.greetingView, greeting);
            TextViewBindingAdapter.setText(this.titleView, welcomeMessage);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        // Id 134 takes the greeting model and 282 the view model. Any other id returns false, and
        // a wrong type fails its cast.
        if (134 == variableId) {
            setItem((DashboardUiModel.OnPremWithGreetingUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable DashboardUiModel.OnPremWithGreetingUiModel Item) {
        this.mGreetingState = Item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // This marks no dirty bit and requests no rebind, so setting the view model alone changes
        // no view.
        this.mViewModel = ViewModel;
    }

}
