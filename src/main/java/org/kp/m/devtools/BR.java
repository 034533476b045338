package org.kp.m.devtools;

/**
 * Binding variable ids of the developer tools layouts, numbered as in the app's other BR classes.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 134;
    public static final int itemState = 136;
    public static final int listener = 145;
    public static final int logsViewModel = 150;
    public static final int viewModel = 282;
    public static final int viewState = 286;
}
