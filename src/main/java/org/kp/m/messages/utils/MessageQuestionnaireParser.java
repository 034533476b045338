package org.kp.m.messages.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.messages.data.model.MessageQuestionnaireInfo;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Utility class used to build the questionnaire list from the delimited questionnaire string.
 */
public abstract class MessageQuestionnaireParser {

	/**
	 * Parses the delimited string list of questionnaires and returns a list
	 * of MessageQuestionnaireInfo items to be displayed for the provided messageId
	 *
	 * @param questionnaireListCapsule a delimited representation of the available questionnaires
	 * @param messageId associates the questionnaire list to a particular message
	 * @param completedStatus used to populate the status field in {@link MessageQuestionnaireInfo}
	 * @param incompleteStatus used to populate the status field in {@link MessageQuestionnaireInfo}
	 *
	 * @return a nonnull ArrayList of {@link MessageQuestionnaireInfo}
	 */
	@NonNull
	public static List<MessageQuestionnaireInfo> buildQuestionnaireList(@Nullable String questionnaireListCapsule,
																   @Nullable String messageId,
																	@Nullable String completedStatus,
																	@Nullable String incompleteStatus,
																	KaiserDeviceLog log) {

		List<MessageQuestionnaireInfo> questionnaireList = new ArrayList<>();

		// Null input yields an empty list, never null.
		if (questionnaireListCapsule == null) {
			return questionnaireList;
		}

		// Capsules are comma-separated, and each one is "complete~formId~title~formType". A title
		// containing "," or "~" breaks this split.
		String[] splitQuestionnairesArray = questionnaireListCapsule.split(",");

		for (String capsule : splitQuestionnairesArray) {
			MessageQuestionnaireInfo newInfoItem = parseQuestionnaire(capsule,log);

			if (newInfoItem == null) {
				continue;
			}
			// The status is left null when the matching status argument is null.
			String status = newInfoItem.isCompleted() ? completedStatus : incompleteStatus;
			newInfoItem.setStatus(status);
			newInfoItem.setMessageId(messageId);
			questionnaireList.add(newInfoItem);
		}

		return questionnaireList;
	}

	@VisibleForTesting
	@Nullable
	public static MessageQuestionnaireInfo parseQuestionnaire(@Nullable String capsule, KaiserDeviceLog log) {

		MessageQuestionnaireInfo newInfoItem = null;

		// A null capsule, fewer than four fields, or non-numeric ids throw. These are logged, and
		// the method returns null so the item is skipped. Fields beyond the fourth are ignored.
		try {
			// array for splitting the element
			// into survey details
			String[] splitItem = capsule.split("~");

			// get the details
			String title = splitItem[2];
			// Any value other than "true", in any case, counts as incomplete. "true~12~Intake~2"
			// is completed, with formId 12.
			boolean complete = splitItem[0].equalsIgnoreCase("true");
			int formId = Integer.parseInt(splitItem[1]);
			int formType = Integer.parseInt(splitItem[3]);

			// only recognized items will be added to the questionnaire list
			if ((formType == 2) || (formType == 3) || (formType == 100)) {
				// Only form types 2, 3 and 100 produce an item. Any other type returns null.
				newInfoItem = new MessageQuestionnaireInfo(title, complete, formType, formId);
			}
		} catch (Exception ex) {
			log.d("Messages:MessageQuestionnaireBuilder","Exception while parsing questionnaire", ex);
		}
		return newInfoItem;
	}

}
