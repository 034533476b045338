/*
 * Declares the two injection entry points, one for the fragment and one for the activity.
 */
package org.kp.m.whatsnew.di;

import org.kp.m.whatsnew.view.WhatsNewActivity;
import org.kp.m.whatsnew.view.WhatsNewFragment;

public interface WhatsNewComponent {

    void inject(WhatsNewFragment whatsNewFragment);

    void inject(WhatsNewActivity whatsNewActivity);
}
