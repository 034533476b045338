/*
 * Base for the observables: keeps a list of weakly owned bindings, prunes those whose owner was
 * collected, and runs a caller-supplied action on each live one. Adding or removing a binding also
 * records or drops the owner and observable pair in BindingRegistry, keeping the two in step.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingObservable {
    public List<WeakOwnerBinding> bindings = new ArrayList<>();

    /**
     * For dispatch event and trigger actions from binding observable
     */
    public void dispatch(Action action) {
        // Prunes bindings whose owner was collected, so actions only run for owners alive at this
        // point.
        bindings = CollectionUtil.filter(bindings, new CollectionUtil.Predicate<WeakOwnerBinding>() {
            @Override
            public boolean apply(WeakOwnerBinding binding) {
                return binding.hasOwner();
            }
        });

        if(bindings == null) {
            bindings = new ArrayList<>();
        }

        for(WeakOwnerBinding o : bindings) {
            action.performAction(o);
        }
    }

    public void addBinding(WeakOwnerBinding b) {
        final Object owner = b.getOwner();
        // A binding whose owner is null or already collected is neither stored nor registered.
        if(owner == null) {
            return;
        }

        // Drops any earlier binding with the same owner, so binding one observer twice keeps only
        // the newest, and prunes dead bindings too.
        bindings = CollectionUtil.filter(bindings, new CollectionUtil.Predicate<WeakOwnerBinding>() {
            @Override
            public boolean apply(WeakOwnerBinding binding) {
                Object aOwner = binding.getOwner();
                return aOwner != null && aOwner != owner;
            }
        });
        if(bindings == null) {
            bindings = new ArrayList<>();
        }

        bindings.add(b);
        BindingRegistry.bind(owner, this);
    }

    public void removeObserver(@NonNull final Object observer) {
        bindings = CollectionUtil.filter(bindings, new CollectionUtil.Predicate<WeakOwnerBinding>() {
            @Override
            public boolean apply(WeakOwnerBinding binding) {
                return !binding.isOwner(observer);
            }
        });

        BindingRegistry.unbind(observer, this);
    }

    public interface Action {
        void performAction(Object o);
    }
}
