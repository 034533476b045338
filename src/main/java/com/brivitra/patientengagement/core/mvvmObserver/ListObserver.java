package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.IntRange2;

import java.util.List;

/**
 * ViewModel list Observer
 */
public interface ListObserver {
    /**
     * oldItems is null only on the first call from bindAndFire; newItems is the observable's live
     * list.
     */
    void onChange(@NonNull Object sender, @Nullable List<Object> oldItems, @NonNull List<Object> newItems);
    void onInsert(@NonNull Object sender, @NonNull List<Object> oldItems, @NonNull List<Object> newItems, @NonNull IntRange2 range);
    /**
     * From removeAll, newItems is the live list, already empty.
     */
    void onDelete(@NonNull Object sender, @NonNull List<Object> oldItems, @NonNull List<Object> newItems, @NonNull IntRange2 range);
    /**
     * Both ranges start at the same index; rangeOld spans the removed count and rangeNew the
     * inserted count.
     */
    void onReplace(@NonNull Object sender, @NonNull List<Object> oldItems, @NonNull List<Object> newItems, @NonNull IntRange2 rangeOld, @NonNull IntRange2 rangeNew);
}
