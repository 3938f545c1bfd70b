/*
 * Drives the app through Host commands and checks the ad flow by reading the rendered screen text
 * and counting B4A log lines about failed full-screen ads.
 */
package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Consent, banner and interstitial run through the stand-ins; the ad label and open-app button ask first. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Counts over the whole log of the test, so each asserted value is a running total.
	 */
	static long failedAds() {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("Failed to load full screen ad")).count();
	}

	@Test
	public void adsRunThroughStandIns() throws Exception {
		String out = Host.start();
		assertEquals("NOT_REQUIRED", main.mostCurrent._ads._getconsentstatus());
		assertTrue(out, out.contains("pnl_bannerads: panel\n  text \"Ad\""));
		assertEquals(1, failedAds());
		out = Host.run("click lblfakeads", "dialog Cancel");
		assertTrue(out, out.contains("dialog \"View interesting ads\": My app is free so a little ads will help me more, thank you [Yes] [Cancel]"));
		// Cancel leaves the count at 1 and Yes raises it to 2, so only confirming the dialog
		// starts another full-screen load.
		assertEquals(1, failedAds());
		Host.run("click lblfakeads", "dialog Yes");
		assertEquals(2, failedAds());
		out = Host.run("click cmd_openapp");
		assertTrue(out, out.contains("dialog \"More apps\": View can find more our interesting apps from Store [Yes] [Cancel]"));
	}
}
