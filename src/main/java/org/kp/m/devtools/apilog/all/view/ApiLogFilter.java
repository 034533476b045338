/*
 * Single-method contract through which a chosen ApiFilterType is applied to the API log.
 */
package org.kp.m.devtools.apilog.all.view;

public interface ApiLogFilter {
    void filterApiLog(ApiFilterType apiFilterType);
}
