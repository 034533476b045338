package org.kp.mdk.kpmario.library;

/**
 * Binding variable ids of this library's layouts, numbered as in the app's other BR classes.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickHandler = 39;
    public static final int itemState = 136;
    public static final int state = 249;
    public static final int viewModel = 282;
}
