/*
 * Holds exactly one inner button view of the chosen ButtonType and passes every setting on to it.
 * An inner view that is a ButtonView gets the interface's calls; any other inner view is cast to
 * IButton. Some settings exist only on the concrete classes and are dispatched through instanceof
 * checks on StandardButton and ShortcutButton. When setType changes the type, setButton builds a
 * new inner view and copies across the text, tone, orientation, icon colour and icon read from the
 * old one. It then applies the remembered priority, disabled and loading flags, the frame's
 * enabled state, its content description and its click listener. Those values are kept in fields
 * because they must survive the swap.
 */
package com.brivitra.patientengagement.core.ui.buttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ScrollView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;

/**
 * The button used across the library. It holds one button view of the chosen {@link ButtonType}
 * (a standard button by default) and passes its settings on to it.
 */
public class CoreButton extends FrameLayout {

    public enum ButtonType {
        STANDARD,
        LINK,
        SHORTCUT
    }

    /**
     * The constructor builds an inner view of this type; the field initialiser has already run by
     * then, so it is always STANDARD at first.
     */
    private ButtonType type = ButtonType.STANDARD;
    /** A {@link StandardButton}, {@link ShortcutButton} or {@link LinkButton}. */
    private View button;
    /**
     * Kept so the listener can be attached again to each new inner view.
     */
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Null until setPriority is called; only then is a priority pushed onto a new inner view,
     * which otherwise keeps its own default.
     */
    @Nullable
    private ButtonPriority priority;
    /**
     * Remembered, like loading below, so that a type swap carries it over.
     */
    private boolean disabled;
    private boolean loading;

    public CoreButton(@NonNull Context context) {
        this(context, null);
    }

    public CoreButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoreButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field `button` is still null here, so setButton skips the copying step.
        setButton(createButton(type));
    }

    private View createButton(ButtonType buttonType) {
        switch (buttonType) {
            case LINK:
                return new LinkButton(getContext());
            case SHORTCUT:
                return new ShortcutButton(getContext());
            case STANDARD:
            default:
                return new StandardButton(getContext());
        }
    }

    private void setButton(View newButton) {
        View old = button;
        // These values are read before `button` is reassigned, because every getter reads from the
        // current inner view.
        String text = old == null ? null : getButtonText();
        ButtonTone tone = old == null ? null : getButtonTone();
        ButtonOrientation orientation = old == null ? null : getButtonOrientation();
        Integer iconColor = old == null ? null : getIconColor();
        Drawable icon = old == null ? null : getIcon();
        // Assigned before the setters below, since they all dispatch to `button`.
        button = newButton;
        removeAllViews();
        addView(newButton, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (old != null) {
            // A null text from the old view becomes "" through setText.
            setText(text);
            setTone(tone);
            setOrientation(orientation);
            setIconColorOverride(iconColor);
            // An icon is only applied when the old view had one, because setIcon also configures
            // the icon as visible.
            if (icon != null) {
                setIcon(icon);
            }
            if (priority != null) {
                setPriority(priority);
            }
            if (disabled) {
                setDisabled(true);
            }
            if (loading) {
                setLoading(true);
            }
        }
        // The enabled state and content description come from the frame itself, which the
        // overrides below keep mirrored onto the inner view.
        newButton.setEnabled(isEnabled());
        newButton.setContentDescription(getContentDescription());
        if (clickListener != null) {
            // The click is passed on with CoreButton as the source view rather than the inner
            // view.
            newButton.setOnClickListener(v -> clickListener.onClick(CoreButton.this));
        }
    }

    public void setType(@NonNull ButtonType buttonType) {
        // Asking for the current type is a no-op, so the existing inner view and all its settings
        // are kept.
        if (buttonType != type) {
            type = buttonType;
            setButton(createButton(buttonType));
        }
    }

    @NonNull
    public ButtonType getType() {
        return type;
    }

    // The standard and shortcut buttons are ButtonViews, the link button an IButton: the settings go to either.

    private String getButtonText() {
        // Every dispatch below follows this shape, so any inner view must implement ButtonView or
        // IButton, otherwise the cast fails with ClassCastException.
        return button instanceof ButtonView ? ((ButtonView) button).getButtonText() : ((IButton) button).getButtonText();
    }

    private ButtonTone getButtonTone() {
        return button instanceof ButtonView ? ((ButtonView) button).getButtonTone() : ((IButton) button).getButtonTone();
    }

    private ButtonOrientation getButtonOrientation() {
        return button instanceof ButtonView ? ((ButtonView) button).getButtonOrientation() : ((IButton) button).getButtonOrientation();
    }

    private Integer getIconColor() {
        return button instanceof ButtonView ? ((ButtonView) button).getIconColor() : ((IButton) button).getIconColor();
    }

    private ImageLoaderImageView getIconView() {
        return button instanceof ButtonView ? ((ButtonView) button).getIconView() : ((IButton) button).getIconView();
    }

    private TextView getButtonTextView() {
        return button instanceof ButtonView ? ((ButtonView) button).getButtonTextView() : ((IButton) button).getButtonTextView();
    }

    private void configureIcon() {
        if (button instanceof ButtonView) {
            ((ButtonView) button).configureIcon(true);
        } else {
            ((IButton) button).configureIcon(true);
        }
    }

    public void setText(CharSequence text) {
        // Null becomes an empty string before it is passed on.
        String value = text == null ? "" : text.toString();
        if (button instanceof ButtonView) {
            ((ButtonView) button).setButtonText(value);
        } else {
            ((IButton) button).setButtonText(value);
        }
    }

    public void setText(@StringRes int textRes) {
        setText(getContext().getString(textRes));
    }

    public CharSequence getText() {
        return getButtonText();
    }

    public float getTextSize() {
        return button instanceof ButtonView ? ((ButtonView) button).getButtonTextSize() : ((IButton) button).getButtonTextSize();
    }

    public void setTextAlpha(float alpha) {
        getButtonTextView().setAlpha(alpha);
    }

    public boolean textIsMultiline() {
        return button instanceof ButtonView ? ((ButtonView) button).getTextIsMultiline() : ((IButton) button).getTextIsMultiline();
    }

    public boolean textIsEllipsized() {
        return button instanceof ButtonView ? ((ButtonView) button).getTextIsEllipsized() : ((IButton) button).getTextIsEllipsized();
    }

    @Nullable
    public Drawable getIcon() {
        return getIconView().getDrawable();
    }

    public void setIcon(@Nullable Drawable icon) {
        // After the image is set, the inner view is always told to configure its icon as visible,
        // even when the drawable is null.
        getIconView().setImage(icon);
        configureIcon();
    }

    public void setIcon(@DrawableRes int iconRes) {
        setIcon(ContextCompat.getDrawable(getContext(), iconRes));
    }

    /**
     * Loads the icon from the image source.
     *
     * @param showUnread whether the icon stands for something unread (the button shows no extra mark for it)
     */
    public void setIcon(@Nullable ImageSource image, boolean showUnread, @Nullable ImageLoaderImageView.ImageProcessor processor) {
        // The processor goes to the icon view's setImage call, and the icon is then configured as
        // visible in the same way as the drawable overloads.
        getIconView().setImage(image, null, null, null, processor);
        configureIcon();
    }

    public void setIconSize(int size) {
        if (button instanceof ButtonView) {
            ((ButtonView) button).setIconSize(size);
        } else {
            ((IButton) button).setIconSize(size);
        }
    }

    public void setIconColorOverride(@Nullable Integer color) {
        if (button instanceof ButtonView) {
            ((ButtonView) button).setIconColor(color);
        } else {
            ((IButton) button).setIconColor(color);
        }
    }

    public void setTextColorOverride(int color) {
        // Text colour, tone colour, theme, disabled and loading are not part of ButtonView, so
        // they go to the concrete StandardButton or ShortcutButton class, and anything else goes
        // to IButton.
        if (button instanceof StandardButton) {
            ((StandardButton) button).setTextColor(color);
        } else if (button instanceof ShortcutButton) {
            ((ShortcutButton) button).setTextColor(color);
        } else {
            ((IButton) button).setTextColor(color);
        }
    }

    public void setToneColorOverride(int color) {
        if (button instanceof StandardButton) {
            ((StandardButton) button).setToneColor(color);
        } else if (button instanceof ShortcutButton) {
            ((ShortcutButton) button).setToneColor(color);
        } else {
            ((IButton) button).setToneColor(color);
        }
    }

    public void setThemeOverride(@Nullable IPETheme theme) {
        if (button instanceof StandardButton) {
            ((StandardButton) button).setTheme(theme);
        } else if (button instanceof ShortcutButton) {
            ((ShortcutButton) button).setTheme(theme);
        } else {
            ((IButton) button).setTheme(theme);
        }
    }

    public void setPriority(@NonNull ButtonPriority priority) {
        // Stored before it is dispatched, so a later type swap applies the same priority again.
        this.priority = priority;
        if (button instanceof ButtonView) {
            ((ButtonView) button).setButtonPriority(priority);
        } else {
            ((IButton) button).setButtonPriority(priority);
        }
    }

    public void setTone(@NonNull ButtonTone tone) {
        if (button instanceof ButtonView) {
            ((ButtonView) button).setButtonTone(tone);
        } else {
            ((IButton) button).setButtonTone(tone);
        }
    }

    public void setOrientation(@NonNull ButtonOrientation orientation) {
        if (button instanceof ButtonView) {
            ((ButtonView) button).setButtonOrientation(orientation);
        } else {
            ((IButton) button).setButtonOrientation(orientation);
        }
    }

    public void setPutIconAfterText(boolean putIconAfterText) {
        if (button instanceof ButtonView) {
            ((ButtonView) button).setPutIconAfterText(putIconAfterText);
        } else {
            ((IButton) button).setPutIconAfterText(putIconAfterText);
        }
    }

    public void setDisabled(boolean disabled) {
        // Stored in the same way, so a swapped-in view starts disabled too.
        this.disabled = disabled;
        if (button instanceof StandardButton) {
            ((StandardButton) button).setDisabled(disabled);
        } else if (button instanceof ShortcutButton) {
            ((ShortcutButton) button).setDisabled(disabled);
        } else {
            ((IButton) button).setDisabled(disabled);
        }
    }

    /**
     * Private; callers go through startLoading and stopLoading.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        if (button instanceof StandardButton) {
            ((StandardButton) button).setLoading(loading);
        } else if (button instanceof ShortcutButton) {
            ((ShortcutButton) button).setLoading(loading);
        } else {
            ((IButton) button).setLoading(loading);
        }
    }

    public void startLoading(@Nullable String accessibilityAnnouncement) {
        setLoading(true);
        // With a null announcement the button starts loading with nothing announced.
        if (accessibilityAnnouncement != null) {
            announceForAccessibility(accessibilityAnnouncement);
        }
    }

    public void stopLoading() {
        setLoading(false);
    }

    /**
     * A standard button collapses to its icon while the list scrolls.
     */
    public void setRecyclerView(@Nullable RecyclerView recyclerView) {
        // Only a standard button takes the scrolling container; the other types ignore the call.
        if (button instanceof StandardButton) {
            ((StandardButton) button).setRecyclerView(recyclerView);
        }
    }

    /**
     * A standard button collapses to its icon while the view scrolls.
     */
    public void setScrollView(@Nullable ScrollView scrollView) {
        if (button instanceof StandardButton) {
            ((StandardButton) button).setScrollView(scrollView);
        }
    }

    public void setScrollView(@Nullable NestedScrollView scrollView) {
        if (button instanceof StandardButton) {
            ((StandardButton) button).setScrollView(scrollView);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The inner view is null only until the constructor's setButton runs, so an earlier call
        // reaches only the frame; setButton then copies the state across.
        super.setEnabled(enabled);
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        if (button != null) {
            button.setContentDescription(contentDescription);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The listener is stored even when there is no inner view yet, so setButton attaches it
        // later; passing null also clears the inner view's listener.
        clickListener = listener;
        if (button != null) {
            button.setOnClickListener(listener == null ? null : v -> listener.onClick(CoreButton.this));
        }
    }
}
