/*
 * Declares one lookup that returns the AboutKpPageModels items as a list.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.repository;

import java.util.List;

public interface AboutKpRepository {
    List<AboutKpPageModels> getPageItems();
}
