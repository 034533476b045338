package epic.mychart.android.library.shared.ViewModels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.ui.UnreadIndicatorView;

import epic.mychart.android.library.customobjects.DisplayText;

/**
 * Holds display state for an icon-and-text button: text that becomes a string only when a Context
 * is supplied, an icon given as a drawable resource id or as a bitmap, an unread flag and an
 * optional unread indicator style. Each constructor fills a different subset and leaves the rest
 * null or false.
 */
public class IconTextButtonViewModel
{
    @Nullable
    private DisplayText text;
    /**
     * Boxed so that null means no resource icon, in which case getIconDrawable returns null
     * instead of loading anything.
     */
    @Nullable
    private Integer iconResId;
    @Nullable
    private Bitmap icon;
    private boolean unread = false;
    @Nullable
    private UnreadIndicatorView.UnreadIndicatorStyle unreadStyle;

    public IconTextButtonViewModel()
    {
        // Empty constructor
    }

    public void setText(@Nullable DisplayText text)
    {
        this.text = text;
    }

    @Nullable
    public String getText(Context context)
    {
        // Resolved at read time with the caller's Context; returns null when no text was set.
        return text == null ? null : text.getString(context);
    }

    @Nullable
    public Drawable getIconDrawable(Context context)
    {
        return iconResId == null ? null : context.getDrawable(iconResId);
    }

    public boolean isUnread()
    {
        return unread;
    }

    public IconTextButtonViewModel(@Nullable DisplayText text, @Nullable Integer iconResId)
    {
        setText(text);
        setIconResId(iconResId);
    }

    public void setIconResId(@Nullable Integer iconResId)
    {
        this.iconResId = iconResId;
    }

    @Nullable
    public Bitmap getIcon()
    {
        return icon;
    }

    public void setIcon(@Nullable Bitmap icon)
    {
        this.icon = icon;
    }

    public void setUnread(boolean unread)
    {
        this.unread = unread;
    }

    /**
     * Sets the bitmap and the unread flag but no resource id, so getIconDrawable returns null for
     * models built this way.
     */
    public IconTextButtonViewModel(@Nullable DisplayText text, @Nullable Bitmap icon, boolean unread)
    {
        setText(text);
        setIcon(icon);
        setUnread(unread);
    }

    /**
     * Only the text and style are set; unread stays false and both icons stay null unless their
     * setters are called later.
     */
    public IconTextButtonViewModel(@Nullable DisplayText text, @Nullable UnreadIndicatorView.UnreadIndicatorStyle unreadStyle)
    {
        setText(text);
        this.unreadStyle = unreadStyle;
    }

    @Nullable
    public UnreadIndicatorView.UnreadIndicatorStyle getUnreadStyle()
    {
        return unreadStyle;
    }
}
