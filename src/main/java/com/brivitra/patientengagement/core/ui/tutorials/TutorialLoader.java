/*
 * Turns a tutorial JSON raw resource into a PETutorialUIModel. loadTutorialFromJsonRes opens the
 * resource and closes it after parsing. parseTutorial decodes the UTF-8 JSON with the shared Gson
 * instance, then attaches the patient context and, when one is given, the substitution map to
 * every step.
 */
package com.brivitra.patientengagement.core.ui.tutorials;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.GsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

public abstract class TutorialLoader {

	public static TutorialLoader getInstance() {
		return null;
	}

	public static void registerTutorial(PETutorialUIModel tutorial, Fragment fragment) {
		getInstance();
	}

	public static void unregisterTutorial(PETutorialUIModel tutorial) {
		getInstance();
	}

	@Nullable
	public static PETutorialUIModel loadTutorialFromJsonRes(@Nullable Context context, @RawRes int resId, @Nullable PatientContext patientContext, @Nullable HashMap<String, CharSequence> substitutions) {

		// A null context gives null without touching resources.
		if (context == null) {
			return null;
		}

		Resources resources = context.getResources();
		// An unknown resId makes openRawResource throw Resources.NotFoundException before the try
		// block, so there is no stream to close.
		InputStream inputStream = resources.openRawResource(resId);
		try {
			return parseTutorial(context, inputStream, patientContext, substitutions);
		} finally {
			try {
				inputStream.close();
			} catch (IOException ignored) {
			}
		}
	}

	public static PETutorialUIModel parseTutorial(Context context, InputStream inputStream, PatientContext patientContext, HashMap substitutions) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
		PETutorialUIModel tutorial = GsonUtil.getGson().fromJson(reader, PETutorialUIModel.class);
		// Gson returns null for an empty stream, in which case null is returned with no context
		// set.
		if (tutorial != null) {
			tutorial.setPatientContext(patientContext);

			if (substitutions != null) {
				List<PETutorialStepUIModel> steps = tutorial.getTutorialSteps();
				for (PETutorialStepUIModel stepUIModel : steps) {
					stepUIModel.setSubstitutions(substitutions);
				}
			}
		}
		return tutorial;
	}

	/**
	 * Same as the four-argument form with no substitutions, so every step keeps a null
	 * substitution map.
	 */
	public static PETutorialUIModel loadTutorialFromJsonRes(@Nullable Context context, @RawRes int resId, @Nullable PatientContext patientContext) {
		return loadTutorialFromJsonRes(context, resId, patientContext, null);
	}

}
