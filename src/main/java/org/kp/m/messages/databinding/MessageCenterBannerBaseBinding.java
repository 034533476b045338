package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

/**
 * Base binding of the message center's dual-choice banner (the mailbox includes it as its error
 * layout): a heading, a description with more/less buttons, an info icon and a find-a-doctor
 * button above a divider. MessageCenterBannerBinding implements it.
 */
public abstract class MessageCenterBannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final TextView lessButton;
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final TextView searchDoctorButton;

    @Nullable
    public MessageCenterMailboxViewModel mViewModel;

    public MessageCenterBannerBaseBinding(Object bindingComponent, View root, int localFieldCount, View dividerView,
            TextView descriptionText, TextView headingText, ImageView infoButton, TextView lessButton, TextView moreButton,
            TextView searchDoctorButton) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.descriptionText = descriptionText;
        this.headingText = headingText;
        this.infoButton = infoButton;
        this.lessButton = lessButton;
        this.moreButton = moreButton;
        this.searchDoctorButton = searchDoctorButton;
    }

    public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel);
}
