/*
 * Builds an Intent for the native provider message screen from a patient, a Context and a
 * MessagesComponent.MessageRecipient.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.core.session.PatientContext;

public interface ProviderMessageComponent extends Component {
    Intent getNativeProviderMessageIntent(PatientContext patientContext, Context context, MessagesComponent.MessageRecipient recipient);
}
