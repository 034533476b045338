/*
 * The home-page header contract: besides the action-listener callbacks, it takes the person to
 * show and can be refreshed.
 */
package com.brivitra.patientengagement.homepage.header;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.HomePageActionListener;

public interface HomePageHeader extends HomePageActionListener {
    void setPerson(Person person);

    void refresh();
}
