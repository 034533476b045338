/*
 * Feature module singleton that holds the transfer screens' content and resets transfer session
 * state during cache cleanup.
 */
package org.kp.m.rxtransfer;

import android.content.Context;

import java.util.List;

import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.rxtransfer.data.RxTransferSession;
import org.kp.m.rxtransfer.data.model.aem.RxTransferAemContent;
import org.kp.m.rxtransfer.landingscreen.view.RxTransferLandingScreenActivity;

public final class RxTransferFeature extends BaseFeatureModule {
    /**
     * The field is static, so every RxTransferFeature object, not only instance, reads and writes
     * the same content through the setter and getter below.
     */
    public static RxTransferAemContent aemContent;
    public static final RxTransferFeature instance = new RxTransferFeature();

    @Override
    public String[] getTableNames() {
        return null;
    }

    @Override
    public String[] getViewNames() {
        return null;
    }

    @Override
    public List<String> getCreateTableScripts() {
        return null;
    }

    @Override
    public void cleanupCache(Context context) {
        // Session data and content are dropped before the base cleanup runs. After that,
        // RxTransferContentProvider returns null for every screen until setAemContent is called
        // again.
        clearRxData();
        aemContent = null;
        super.cleanupCache(context);
    }

    public final void clearRxData() {
        RxTransferSession.getInstance().clearData();
    }

    public Class<?> getLaunchActivity() {
        return RxTransferLandingScreenActivity.class;
    }

    public final void setAemContent(RxTransferAemContent content) {
        aemContent = content;
    }

    public final RxTransferAemContent getAemContent() {
        return aemContent;
    }
}
