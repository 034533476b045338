/*
 * Contract for building the menus request; GeneratedMenuWebServiceAPI.getApi returns its
 * implementation.
 */
package com.brivitra.patientengagement.homepage.menu.webservice;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.List;

public interface IMenuWebServiceAPI {
    WebServiceRequest getMenus(UserContext context, int totalShortcutButtons, List<String> supportedApplications);
}
