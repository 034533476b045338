/*
 * Shared base for the message screens: it builds and caches the dependency component, injects the
 * subclass, applies the theme and draws the action bar. The action bar is driven by an integer
 * bitmask held in actionBarState. Each bit value doubles as the menu item id and as the key
 * getIconThrive uses to choose that item's icon. setActionBarState only records the mask, and
 * onCreateOptionsMenu turns it into menu items.
 */
package org.kp.m.messages.presentation.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.app.messages.R;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;

/**
 * Base activity class for the messages
 */
public abstract class MessagesBaseActivity extends BaseActivity {
    /**
     * Built on the first call to buildMessagesComponent and reused after that, so every injection
     * in this activity uses the same component.
     */
    public MessagesComponent2 messagesComponent;

    public final MessagesComponent2 buildMessagesComponent() {
        // The core component is looked up on every call, but it is only used when the cached
        // component is still null.
        CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
        if (messagesComponent == null) {
            messagesComponent = MessagesComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }

        return messagesComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so subclass fields are already filled when the base
        // class lifecycle code runs.
        buildMessagesComponent().inject(this);
        // The theme is set before super.onCreate, because a theme applied after views are inflated
        // would not affect them.
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setActionBarState(int state) {
        actionBarState = state;
    }

    @Override
    public void createActionBarStates(Menu menu, int actionBarState) {
        // Clearing first lets this be called again for a new mask without leaving duplicate items
        // behind.
        menu.clear();

        // Each block checks one bit and adds an item whose id is that same bit. For example, a
        // mask of 384 (128 + 256) adds only the compose and send items.
        if ((actionBarState & 128) > 0) {
            String compose = getString(R.string.action_bar_compose);
            MenuItem composeMessage = menu.add(0, 128, 0, compose);
            setTintForDrawable(composeMessage, 128);
            MenuItemCompat.setShowAsAction(composeMessage, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
        if ((actionBarState & 1024) > 0) {
            String delete = getString(R.string.action_bar_delete);
            MenuItem deleteMessage = menu.add(0, 1024, 0, delete);
            setTintForDrawable(deleteMessage, 1024);
            MenuItemCompat.setShowAsAction(deleteMessage, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
        if ((actionBarState & 4096) > 0) {
            String attach = getString(R.string.action_bar_attachment);
            MenuItem attachMessage = menu.add(0, 4096, 0, attach);
            setTintForDrawable(attachMessage, 4096);
            // The visible title is replaced after adding with the accessibility attach string, so
            // this item does not keep the plain action-bar label.
            attachMessage.setTitle(getResources().getString(R.string.ada_attach_button));
            MenuItemCompat.setShowAsAction(attachMessage, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
        if ((actionBarState & 256) > 0) {
            String send = getString(org.kp.m.commons.R.string.action_bar_send);
            MenuItem sendMessage = menu.add(0, 256, 0, send);
            setTintForDrawable(sendMessage, 256);
            MenuItemCompat.setShowAsAction(sendMessage, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
        if ((actionBarState & 1) > 0) {
            // Unlike the other items, save is neither tinted nor forced onto the bar; it shows
            // only if there is room and gets an explicit content description.
            MenuItem saveMessage = menu.add(0, 1, 0, getString(R.string.action_bar_save));
            MenuItemCompat.setContentDescription(saveMessage, getString(R.string.action_bar_save));
            saveMessage.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public int getIconThrive(int id) {
        // The superclass result is discarded; only the ids below decide the icon.
        super.getIconThrive(id);
        switch (id) {
            case 128:
                return R.drawable.msgs_new_email;
            case 256:
                return org.kp.m.commons.R.drawable.kp_send;
            case 4096:
                return R.drawable.msgs_attachment_icon;
            // Ids without their own icon fall through here, so delete (1024) and save (1) both get
            // the overflow icon.
            default:
                return org.kp.m.commons.R.drawable.kp_overflow_icon;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setSupportProgressBarIndeterminateVisibility(false);
        // The menu is rebuilt from the mask each time and kept in actionMenu so the current menu
        // can be reached later.
        createActionBarStates(menu, actionBarState);
        actionMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }
}
