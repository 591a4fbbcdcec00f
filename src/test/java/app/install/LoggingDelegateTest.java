/*
 * Runs under Robolectric to check LoggingDelegate: the target tag is prefixed with the process uid
 * and pid, messages are formatted as "tag : message", and each log method writes at its own level
 * under one fixed log tag.
 */
package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Process;
import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingDelegateTest {
	@Test
	public void prefixesTheTagWithTheIds() {
		// Two spaces separate the uid part from PID, and the prefix ends with a space.
		String prefix = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ";
		assertEquals(prefix + "Tag", new LoggingDelegate("Tag").target);
		// An empty tag leaves just the prefix.
		assertEquals(prefix, new LoggingDelegate("").target);
	}

	@Test
	public void formatsTheMessageAfterTheTag() {
		assertEquals("tag : 3 packs", LoggingDelegate.formatMessage("tag", "%d packs", 3));
		// Without arguments nothing is formatted.
		assertEquals("tag : 100%", LoggingDelegate.formatMessage("tag", "100%"));
		// A bad format keeps the raw message and appends the arguments.
		assertEquals("tag : %d packs [x, y]", LoggingDelegate.formatMessage("tag", "%d packs", "x", "y"));
	}

	@Test
	public void logsUnderPlayCoreAtTheLevelOfTheMethod() {
		// Clears ShadowLog so entries from earlier tests are not counted.
		ShadowLog.clear();
		LoggingDelegate logger = new LoggingDelegate("Tag");
		String tag = (String) logger.target;
		Exception failure = new Exception("boom");
		logger.logInfo("info %s", "a");
		logger.logWarning("warn");
		logger.logError("error %d", 1);
		logger.logErrorWithThrowable(failure, "failed(%s)", "b");
		// All four calls go under the fixed tag; the delegate's target only appears inside the
		// message.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PlayCore");
		assertEquals(4, logs.size());
		assertEquals(Log.INFO, logs.get(0).type);
		assertEquals(tag + " : info a", logs.get(0).msg);
		assertEquals(Log.WARN, logs.get(1).type);
		assertEquals(tag + " : warn", logs.get(1).msg);
		assertEquals(Log.ERROR, logs.get(2).type);
		assertEquals(tag + " : error 1", logs.get(2).msg);
		assertEquals(tag + " : failed(b)", logs.get(3).msg);
		assertSame(failure, logs.get(3).throwable);
	}
}
