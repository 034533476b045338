package com.brivitra.patientengagement.core.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public abstract class CollectionUtil {

    @SuppressWarnings("unused")
    public interface Predicate<T> {
        boolean apply(T item);
    }

    @NonNull
    public static <T> List<T> filter(List<T> list, Predicate<? super T> p) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<T> result = new ArrayList<>();

        for (T item : list) {
            if (p.apply(item)) {
                result.add(item);
            }
        }

        return result;
    }

    public interface Mapper<T, OutputType> {
        OutputType map(T item);
    }

    @NonNull
    public static <T, OutputType> List<OutputType> map(List<T> list, Mapper<? super T, ? extends OutputType> m) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<OutputType> result = new ArrayList<>();

        for (T item : list) {
            result.add(m.map(item));
        }

        return result;
    }

    @Nullable
    public static <T> T firstWhere(List<T> list, Predicate<? super T> p) {
        if (list == null) {
            return null;
        }

        for (T item : list) {
            if (p.apply(item)) {
                return item;
            }
        }

        return null;
    }

    public static <T> boolean containsWhere(List<T> list, Predicate<? super T> p) {
        if (list == null) {
            return false;
        }

        for (T item: list) {
            if (p.apply(item)) {
                return true;
            }
        }

        return false;
    }

    public interface DuplicateChecker {
        boolean isDuplicate(Object item1, Object item2);
    }

    /**
     * Returns list of only the elements from input that contain no duplicates according to the given compare implementation
     * (i.e. the first element of any set of duplicate elements will be included, and the second/third/etc duplicates will be discarded
     *
     * @param inputList         The list to deduplicate
     * @param compare           A compare implementation that returns true if two elements are considered equal/duplicate
     * @param <T>               The type of the input list
     * @return The list with all the duplicates removed
     */
    @NonNull
    public static <T> List<T> removeDuplicates(final @NonNull List<T> inputList, final @NonNull DuplicateChecker compare) {
        boolean contains;
        List<T> noDuplicates = new ArrayList<>();
        for (final T item : inputList) {
            //Includes this item only if it isn't already in noDuplicates list
            contains = containsWhere(noDuplicates, new Predicate() {
                public boolean apply(Object i) {
                    return compare.isDuplicate(item, i);
                }
            });

            if (!contains) {
                noDuplicates.add(item);
            }
        }
        return noDuplicates;
    }
}
