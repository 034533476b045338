package epic.mychart.android.library.api.interfaces;

import com.brivitra.patientengagement.core.component.MessagesComponent;

/**
 * A provider of the patient's care team, as the library's API and its message component see it.
 */
public interface IWPProvider extends MessagesComponent.MessageRecipient {
}
