/*
 * Builds an H2g error DialogFragment from a list of PEOrganizationInfo and the selected
 * organization link id.
 */
package com.brivitra.patientengagement.core.component;

import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;

import java.util.List;

public interface H2gErrorComponent extends Component {

    DialogFragment getH2gErrorPopup(List<PEOrganizationInfo> peOrganizationInfoList, String selectedOrganizationLinkId);

    /**
     * This overload adds the isFromSettingsScreen flag.
     */
    DialogFragment getH2gErrorPopup(List<PEOrganizationInfo> peOrganizationInfoList, String selectedOrganizationLinkId, boolean isFromSettingsScreen);

}
