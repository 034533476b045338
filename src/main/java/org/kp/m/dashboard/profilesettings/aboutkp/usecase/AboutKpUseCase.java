/*
 * Declares the page item lookup, returning AboutKpPageModels as a list.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.usecase;

import java.util.List;

import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels;

public interface AboutKpUseCase {
   List<AboutKpPageModels> getPageItems();
}
