package org.kp.consumer.android.ivvsharedlibrary;

/**
 * Binding variable ids of this library's layouts, numbered as in the app's other BR classes.
 */
public class BR {
    public static final int _all = 0;
    public static final int isHCA = 130;
    public static final int item = 134;
}
