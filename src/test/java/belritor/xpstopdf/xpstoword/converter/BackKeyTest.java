/*
 * Sends two back presses in a row through Host, well inside the two-second window, and checks the
 * toast, the still-running activity and then the closed-app marker.
 */
package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first back press asks for another, which closes the app. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void secondBackCloses() throws Exception {
		Host.start();
		String out = Host.run("back");
		assertTrue(out, out.contains("toast: Press Back again to exit"));
		// Proves the first press only warned and did not finish main.
		assertFalse(main.mostCurrent.isFinishing());
		assertTrue(Host.run("back").contains("(the app is closed)"));
	}
}
