/*
 * Static helpers and process-wide settings: resources, preferences, the text-to-speech engine, and
 * flags that turn toasts and speech off. Toasts go through styleText, which enlarges the text and
 * also speaks it for bottom toasts, so showToast reads messages aloud while showToastAt and
 * showEllipsisToast stay silent. resources, packageName and prefs must be set before
 * getStringByName, forceMenuIcons or saveLaunchStats run.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import brabelio.mathlite.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class AppUtils {

	public static Resources resources;

	public static AssetManager assets;
	public static String packageName = null;
	public static TextToSpeech tts;
	public static int ttsLanguageStringId = 0;

	static {
		new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	}

	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
			Locale.US);
	/**
	 * Handler() with no looper binds to the thread that loads this class, so that thread must have
	 * a looper.
	 */
	public static Handler mainHandler = new Handler();
	public static final Random random = new Random();

	public static SharedPreferences prefs;
	public static int sampleRate = 44100;
	public static int bufferSize = 1024;

	public static long firstLaunch = 0;
	public static long launchCount = 0;
	public static boolean ttsEnabled = true;
	public static boolean toastsEnabled = true;

	public static String shareText = null;
	public static String feedbackText = null;
	public static String helpText = null;

	public static void showToastAt(Activity activity, CharSequence message, int duration,
			View v) {
		if (!toastsEnabled) {
			return;
		}
		int[] xy = new int[2];
		v.getLocationOnScreen(xy);
		Toast.makeText(activity, styleText(message, false), duration).show();
	}

	public static void showToast(Activity activity, CharSequence message, int duration) {
		if (!toastsEnabled) {
			return;
		}
		final Toast toast = Toast.makeText(activity, styleText(message, true), duration);
		toast.getView();
		toast.show();
	}

	public static SpannableStringBuilder styleText(CharSequence message, boolean isAtBottom) {
		// QUEUE_ADD reads messages in order instead of cutting each other off.
		if (isAtBottom && ttsEnabled && tts != null) {
			tts.speak(message, TextToSpeech.QUEUE_ADD, null, null);
		}
		SpannableStringBuilder styledMessage = new SpannableStringBuilder(message);
		styledMessage.setSpan(new RelativeSizeSpan(1.15f), 0, message.length(), 0);
		return styledMessage;
	}

	/** Converts a two-letter country code to its flag emoji. */
	public static String flagEmoji(String oriValue) {
		int first = Character.codePointAt(oriValue, 0);
		int second = Character.codePointAt(oriValue, 1);
		// Shifts each letter into the regional indicator symbols, where 'A' maps to U+1F1E6, so
		// "US" becomes U+1F1FA U+1F1F8; the input needs two uppercase letters.
		first -= 'A' - 0x1F1E6;
		second -= 'A' - 0x1F1E6;
		return new String(Character.toChars(first)) + new String(Character.toChars(second));
	}

	/** Reference to Android string resources by their name. */
	public static String getStringByName(String name) {
		final int resourceId = resources.getIdentifier(name, "string", packageName);
		// getIdentifier returns 0 when no such string exists, and then the name itself is
		// returned.
		return resourceId > 0? resources.getString(resourceId) : name;
	}

	public static void showEllipsisToast(Activity activity, View view) {
		final TextView textView = (TextView) view;
		Layout textLayout = textView.getLayout();
		// The full text is toasted only when the first line was cut off by an ellipsis; a view not
		// yet laid out has no layout and shows nothing.
		if (textLayout != null && textLayout.getEllipsisCount(0) > 0) {
			CharSequence description = textView.getText();
			if (toastsEnabled) {
				Toast.makeText(activity, styleText(description, false), Toast.LENGTH_LONG).show();
			}
		}
	}

	public static void forceMenuIcons(Activity activity, PopupMenu menu) {
		// Enable the menu icons via reflection, then show the menu
		try {
			// If reflection can't find this field or method it throws, and the catch shows a toast
			// instead of the menu.
			Field popupField = PopupMenu.class.getDeclaredField("mPopup");
			popupField.setAccessible(true);
			Object menuPopupHelper = popupField.get(menu);
			Method setForceShowIcon = MenuPopupHelper.class.getDeclaredMethod(
					"setForceShowIcon", boolean.class);
			setForceShowIcon.setAccessible(true);
			setForceShowIcon.invoke(menuPopupHelper, true);
			// tryShow returns false when the popup has no anchor view; the throw sends that case
			// to the same toast.
			if (!((MenuPopupHelper) menuPopupHelper).tryShow()) {
				throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
			}
		} catch (Exception e) {
			showToast(activity, resources.getString(R.string.popup_menu), Toast.LENGTH_SHORT);
			e.printStackTrace();
		}
	}

	public static void saveLaunchStats() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("FIRST_LAUNCH", firstLaunch);
		editor.putLong("LAUNCH_COUNT", launchCount);
		editor.apply();
	}
}
