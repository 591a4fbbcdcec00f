/*
 * Picks the speech language once the text-to-speech engine is ready, and AppUtils.tts and
 * ttsLanguageStringId must already be set. It keeps the device locale unless the engine rejects it
 * or the app's strings are not translated into it. In either case it falls back to US English,
 * then speaks a blank to start the engine.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
	public final Activity activity;

	public TtsInitListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInit(int status) {
		final Configuration usConfiguration = new Configuration(AppUtils.resources.getConfiguration());
		usConfiguration.setLocale(Locale.US);
		final Context context = activity.createConfigurationContext(usConfiguration);
		final Resources usResources = context.getResources();
		if (status != TextToSpeech.ERROR) {
			final Locale defaultLocale = Locale.getDefault();
			boolean ttsTranslated = AppUtils.tts.setLanguage(defaultLocale) == TextToSpeech.LANG_NOT_SUPPORTED;
			boolean sourceEnglish = defaultLocale.getLanguage().equals("en");

			// Loading the same string under a US locale and under the current one shows whether
			// the app has its own translation; equal text means the current locale fell back to
			// the default.
			String ttsLanguage = usResources.getString(AppUtils.ttsLanguageStringId);

			// Fall back to US English if the language is not supported, or if the app
			// has no translation for it
			if (ttsTranslated || !sourceEnglish && ttsLanguage.equals(
					AppUtils.resources.getString(AppUtils.ttsLanguageStringId))) {
				AppUtils.tts.setLanguage(Locale.US);
			}
			if (AppUtils.ttsEnabled) {
				final TextToSpeech tts = AppUtils.tts;
				if (tts != null) {
					// dummy utterance to speak immediately
					tts.speak(" ", TextToSpeech.QUEUE_ADD, null, null);
				}
			}
		}
	}
}
