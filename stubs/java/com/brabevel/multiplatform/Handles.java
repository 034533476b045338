package com.brabevel.multiplatform;

import com.brabevel.core.util.CppSharedPtr;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native library "multiplatform" (not served): the table of objects the stand-in
 * engine hands out as CppSharedPtr handles.
 */
final class Handles {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final ConcurrentHashMap<Long, Object> OBJECTS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Object, CppSharedPtr> HANDLES = new ConcurrentHashMap<>();

    private Handles() {
    }

    /** The handle of the object; the same object always gets the same handle. */
    static CppSharedPtr of(Object object) {
        if (object == null) {
            return null;
        }
        return HANDLES.computeIfAbsent(object, o -> {
            long id = NEXT.getAndIncrement();
            OBJECTS.put(id, o);
            return new CppSharedPtr(id);
        });
    }

    /** The object behind the handle, or null for a null or unknown handle or one of another type. */
    static <T> T get(Object handle, Class<T> type) {
        if (!(handle instanceof CppSharedPtr)) {
            return null;
        }
        Object object = OBJECTS.get(((CppSharedPtr) handle).get());
        return type.isInstance(object) ? type.cast(object) : null;
    }

    static void release(Object handle) {
        if (handle instanceof CppSharedPtr) {
            Object object = OBJECTS.remove(((CppSharedPtr) handle).get());
            if (object != null) {
                HANDLES.remove(object);
            }
        }
    }
}
