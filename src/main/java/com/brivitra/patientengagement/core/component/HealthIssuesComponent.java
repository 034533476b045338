/*
 * Returns the health issues Fragment, and it needs only a Context.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface HealthIssuesComponent extends Component {

    Fragment getHealthIssuesFragment(Context context);
}
