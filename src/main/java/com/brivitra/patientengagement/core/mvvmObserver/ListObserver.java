/*
 * Callbacks for list changes: a whole-list change plus insert, delete and replace, each with the
 * list before and after and the ranges involved; only onChange allows the old list to be absent.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.IntRange2;

import java.util.List;

/**
 * ViewModel list Observer
 */
public interface ListObserver<S, T> {
    void onChange(@NonNull S sender, @Nullable List<T> oldItems, @NonNull List<T> newItems);
    void onInsert(@NonNull S sender, @NonNull List<T> oldItems, @NonNull List<T> newItems, @NonNull IntRange2 range);
    void onDelete(@NonNull S sender, @NonNull List<T> oldItems, @NonNull List<T> newItems, @NonNull IntRange2 range);
    void onReplace(@NonNull S sender, @NonNull List<T> oldItems, @NonNull List<T> newItems, @NonNull IntRange2 rangeOld, @NonNull IntRange2 rangeNew);
}
