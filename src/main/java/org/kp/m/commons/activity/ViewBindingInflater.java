/*
 * Implementers create their view binding from an inflater, a parent ViewGroup and an attach flag.
 */
package org.kp.m.commons.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewBindingInflater {
    void setupBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot);
}
