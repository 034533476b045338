/*
 * Declares the single injection entry point for GetAdviceActivity fields.
 */
package org.kp.m.getadvice.di;

import org.kp.m.getadvice.GetAdviceActivity;

public interface GetAdviceInjector {
    void inject(GetAdviceActivity getAdviceActivity);
}
