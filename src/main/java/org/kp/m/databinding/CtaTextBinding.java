/*
 * Holds a call-to-action text view, a spacer and an icon, plus a nullable font size and text that
 * reach the binding only through the abstract setters a concrete subclass supplies. Unlike most
 * bindings in this package it offers no inflate method.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CtaTextBinding extends ViewDataBinding {
    public Float currentFontSize;
    public String ctaText;
    public final TextView ctaView;
    public final Space spaceView;
    public final AppCompatImageView iconView;
    public CtaTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ctaView, Space spaceView, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaView = ctaView;
        this.spaceView = spaceView;
        this.iconView = iconView;
    }
    /**
     * Both setters accept null, so the implementing subclass must handle an unset size or text.
     */
    public abstract void setCurrentFontSize(@Nullable Float CurrentFontSize);
    public abstract void setCtaText(@Nullable String CtaText);
}
