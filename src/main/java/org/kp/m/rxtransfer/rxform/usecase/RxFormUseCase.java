/*
 * Declares access to the form content and whether refills remaining should be shown.
 */
package org.kp.m.rxtransfer.rxform.usecase;

import org.kp.m.rxtransfer.data.model.aem.RxFormContent;

public interface RxFormUseCase {
    RxFormContent aemContent();

    boolean showRefillsRemaining();
}
