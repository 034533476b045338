/*
 * Declares the single injection entry point that fills a ContactUsActivity's dependencies.
 */
package org.kp.m.contactus.di;

import org.kp.m.contactus.info.view.ContactUsActivity;

public interface ContactUsComponent {
    void inject(ContactUsActivity target);
}
