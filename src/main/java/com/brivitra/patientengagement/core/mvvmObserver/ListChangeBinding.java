/*
 * Binding between an observer and a ListObserver that carries four dispatchers, one per kind of
 * list change, each bound weakly to the same observer. PEListObservable fires the dispatcher that
 * matches the change with the matching event object, and that dispatcher's callback unpacks the
 * object into the ListObserver method of the same kind. The event classes just hold the old list,
 * the new list and the affected ranges.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.model.IntRange2;

import java.util.List;

/**
 * Class to bind list change data from view model
 */
public final class ListChangeBinding extends WeakOwnerBinding {
    /**
     * Fired with ListChangeEventChanged when the whole list is swapped or first delivered.
     */
    public final CallbackDispatcher changeDispatcher;
    public final CallbackDispatcher changeInsertDispatcher;
    public final CallbackDispatcher changeDeleteDispatcher;
    public final CallbackDispatcher changeReplaceDispatcher;

    /**
     * To initialize change dispatchers for binding
     */
    public ListChangeBinding(Object obj, final ListObserver listener) {
        super(obj);
        changeDispatcher = new CallbackDispatcher();
        changeInsertDispatcher = new CallbackDispatcher();
        changeDeleteDispatcher = new CallbackDispatcher();
        changeReplaceDispatcher = new CallbackDispatcher();

        // Each callback casts the payload to its own event type, so a dispatcher must be fired
        // with the matching class or the cast throws ClassCastException; a null payload fails on
        // the field read.
        changeDispatcher.setCallback(obj, new CallbackDispatcher.ValueCallback() {
            @Override
            public void onCallback(@NonNull Object sender, Object val) {
                // oldItems may be null here, since bindAndFire sends an initial change with no
                // previous list.
                ListChangeEventChanged e = (ListChangeEventChanged) val;
                listener.onChange(sender, e.oldItems, e.newItems);
            }
        });

        changeInsertDispatcher.setCallback(obj, new CallbackDispatcher.ValueCallback() {
            @Override
            public void onCallback(@NonNull Object sender, Object val) {
                ListChangeEventInsert e = (ListChangeEventInsert) val;
                listener.onInsert(sender, e.oldItems, e.newItems, e.insertRange);
            }
        });

        changeDeleteDispatcher.setCallback(obj, new CallbackDispatcher.ValueCallback() {
            @Override
            public void onCallback(@NonNull Object sender, Object val) {
                // For removeAll, oldItems holds everything that was cleared and newItems is the
                // emptied list.
                ListChangeEventDelete e = (ListChangeEventDelete) val;
                listener.onDelete(sender, e.oldItems, e.newItems, e.deleteRange);
            }
        });

        changeReplaceDispatcher.setCallback(obj, new CallbackDispatcher.ValueCallback() {
            @Override
            public void onCallback(@NonNull Object sender, Object val) {
                // oldRange is the span replaced in oldItems and newRange the span its replacement
                // occupies in newItems; they share a start but can differ in length.
                ListChangeEventReplace ev = (ListChangeEventReplace) val;
                listener.onReplace(sender, ev.oldItems, ev.newItems, ev.oldRange, ev.newRange);
            }
        });
    }

    /**
     * List change event class
     */
    public static class ListChangeEventChanged {
        public List oldItems;
        public List newItems;

        public ListChangeEventChanged(List o, List n) {
            this.oldItems = o;
            this.newItems = n;
        }
    }

    /**
     * List change insert event class
     */
    public static class ListChangeEventInsert {
        public List oldItems;
        public List newItems;
        public IntRange2 insertRange;

        public ListChangeEventInsert(List o, List n, IntRange2 r) {
            this.oldItems = o;
            this.newItems = n;
            this.insertRange = r;
        }
    }

    /**
     * List change delete event class
     */
    public static class ListChangeEventDelete {
        public List oldItems;
        public List newItems;
        public IntRange2 deleteRange;

        public ListChangeEventDelete(List o, List n, IntRange2 r) {
            this.oldItems = o;
            this.newItems = n;
            this.deleteRange = r;
        }
    }

    /**
     * List replace event class
     */
    public static class ListChangeEventReplace {
      public List oldItems;
      public List newItems;
      public IntRange2 oldRange;
      public IntRange2 newRange;

        public ListChangeEventReplace(List oldItems, List newItems, IntRange2 oldRange, IntRange2 newRange) {
          this.oldItems = oldItems;
          this.newItems = newItems;
          this.newRange = newRange;
          this.oldRange = oldRange;
        }
    }
}
