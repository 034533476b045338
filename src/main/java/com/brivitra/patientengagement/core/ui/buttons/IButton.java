/*
 * Describes a button view whose look is set through priority, tone and orientation values plus
 * text, icon, color, size and corner settings, with getters that read most of that state back.
 * Loading and disabled flags switch its state. setIconColor and getIconColor use a boxed Integer,
 * so they can carry null, unlike the int color setters.
 */
package com.brivitra.patientengagement.core.ui.buttons;

import android.widget.TextView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;

public interface IButton {
    /**
     * Read-only text layout states; the interface offers no setters for them.
     */
    boolean getTextIsEllipsized();
    boolean getTextIsMultiline();
    void setLoading(boolean loading);
    void setButtonPriority(ButtonPriority priority);
    void setButtonTone(ButtonTone tone);
    void setButtonOrientation(ButtonOrientation orientation);
    void configureIcon(boolean visible);
    void setButtonText(String text);
    void setPutIconAfterText(boolean putIconAfterText);
    void setCornerRadius(float radius);
    void setToneColor(int toneColor);
    void setTextColor(int textColor);
    void setDisabled(boolean disabled);
    void setButtonTextSize(float buttonTextSize);
    void setIconSize(int iconSize);
    void setIconColor(Integer color);
    void setLogStatementLock(boolean shouldWriteLog);
    void setTheme(IPETheme theme);

    boolean isLoading();
    TextView getButtonTextView();
    ButtonTone getButtonTone();
    ButtonPriority getButtonPriority();
    ButtonOrientation getButtonOrientation();
    float getButtonTextSize();
    String getButtonText();
    boolean getPutIconAfterText();
    ImageLoaderImageView getIconView();
    Integer getIconColor();
    int getIconSize();
}
