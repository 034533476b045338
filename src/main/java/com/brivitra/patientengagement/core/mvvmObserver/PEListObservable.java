/*
 * Observable list that keeps its own copy of the items and, on each mutation, sends bound
 * ListChangeBinding observers an event for the kind of change, with a snapshot of the list before
 * it, the live list after it and the affected ranges. appendList fires an insert, removeAll a
 * delete, replace and replaceRange a replace, and setList or bindAndFire a whole-list change.
 * Reads go straight to the live list.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.IntRange2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ViewModel list Observable
 */
public class PEListObservable<T> extends BindingObservable implements Iterable<T> {

    public PEListObservable(@NonNull final List<T> initialList) {
        // Copies the given list, so later changes to the caller's list are not seen here.
        this.items = new ArrayList<>(initialList);
    }

    public List<T> items;

    public void appendList(@NonNull List<T> items) {
        // Snapshot taken before the change; the event's new list is the live field itself, so
        // observers see later mutations through it.
        final List<T> oldItems = new ArrayList<>(this.items);
        // Built before addAll, so it starts at the old size and spans the appended count: 3 items
        // plus 2 appended gives IntRange2(3, 2).
        final IntRange2 range = new IntRange2(this.items.size(), items.size());
        this.items.addAll(items);

        dispatch(new Action() {
            @Override
            public void performAction(Object o) {
                ((ListChangeBinding) o).changeInsertDispatcher
                                       .fire(new ListChangeBinding.ListChangeEventInsert(oldItems, PEListObservable.this.items, range));
            }
        });
    }

    public <ObserverType> void bindAndFire(@NonNull ObserverType observer, @NonNull ListObserver<ObserverType, T> observerCallback) {
        ListChangeBinding b = new ListChangeBinding(observer, observerCallback);
        addBinding(b);
        // Only the new binding receives this initial event, with no old list.
        b.changeDispatcher.fire(new ListChangeBinding.ListChangeEventChanged(null, this.items));
    }

    @Nullable
    public T get(int index) {
        // Out-of-range indexes give null instead of throwing.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @NonNull
    public List<T> getList() {
        // Returns the live list, so edits made through it send no events.
        return items;
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Nullable
    public T last() {
        if (items.size() == 0) {
            return null;
        }

        return items.get(items.size() - 1);
    }

    public void removeAll() {
        final List<T> oldItems = new ArrayList<>(this.items);
        // Covers all prior items: 4 items gives IntRange2(0, 4).
        final IntRange2 range = new IntRange2(0, this.items.size());
        this.items.clear();

        dispatch(new Action() {
            @Override
            public void performAction(Object o) {
                ((ListChangeBinding) o).changeDeleteDispatcher
                                       .fire(new ListChangeBinding.ListChangeEventDelete(oldItems, items, range));
            }
        });
    }

    public void replace(int index, @Nullable final T item) {
        // Replaces the single item at index; an out-of-range index is ignored without an event.
        replaceRange(new IntRange2(index, 1), new ArrayList<T>() {{
            add(item);
        }});
    }

    public void replaceRange(@NonNull IntRange2 range, @NonNull List<T> items) {
        final List<T> oldItems = new ArrayList<>(this.items);
        // A range outside the list is ignored and no event is sent.
        if (range.getLowerBound() < 0 || range.getUpperBoundExclusive() > this.items.size()) {
            return;
        }

        final IntRange2 oldRange = range;
        // Starts where the old range started and spans the replacement count: replacing
        // IntRange2(2, 3) with 1 item gives a new range of IntRange2(2, 1).
        final IntRange2 newRange = new IntRange2(range.getLowerBound(), items.size());
        // Removes from the top down so lower indexes stay valid: bounds 2 to exclusive 5 remove
        // indexes 4, 3, then 2, and the replacement is inserted at 2. Here items is the
        // replacement parameter and this.items the field.
        for (int i = range.getUpperBoundExclusive() - 1; i >= range.getLowerBound(); i--) {
            this.items.remove(i);
        }
        this.items.addAll(range.getLowerBound(), items);

      dispatch(new Action() {
            @Override
            public void performAction(Object o) {
                ((ListChangeBinding) o).changeReplaceDispatcher
                                       .fire(new ListChangeBinding.ListChangeEventReplace(oldItems, PEListObservable.this.items, oldRange, newRange));
            }
        });
    }

    public void setList(@NonNull List<T> newList) {
        final List<T> oldList = items;
        // The field gets a new copy, so oldList keeps the previous contents untouched for the
        // event.
        this.items = new ArrayList<>(newList);

        dispatch(new Action() {
            @Override
            public void performAction(Object o) {
              ((ListChangeBinding) o).changeDispatcher.fire(new ListChangeBinding.ListChangeEventChanged(oldList, items));
            }
        });
    }

    public int size() {
        return items.size();
    }
}
