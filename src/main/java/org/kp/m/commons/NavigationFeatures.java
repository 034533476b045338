/*
 * Constant list of three navigation feature names; Arrays.asList makes it fixed-size.
 */
package org.kp.m.commons;

import java.util.Arrays;
import java.util.List;

public interface NavigationFeatures {
    public static List features = Arrays.asList(
            "VirtualCare#",
            "CareCompanion",
            "VirtualCare#Tasks");
}
