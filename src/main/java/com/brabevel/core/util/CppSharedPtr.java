package com.brabevel.core.util;

/**
 * Handle of an object that lives in the native core. The native side keeps the object alive while a
 * handle refers to it; the Java side only passes the handle back into native calls.
 */
public final class CppSharedPtr {
    /** The handle of no object. */
    public static final CppSharedPtr NULL = new CppSharedPtr(0L);

    private final long pointer;

    public CppSharedPtr(long pointer) {
        this.pointer = pointer;
    }

    /** The raw handle value. */
    public long get() {
        return pointer;
    }

    public long getPointer() {
        return pointer;
    }

    public boolean isNull() {
        return pointer == 0L;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CppSharedPtr && ((CppSharedPtr) other).pointer == pointer;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(pointer);
    }

    @Override
    public String toString() {
        return "CppSharedPtr[" + pointer + "]";
    }
}
