/*
 * Switches the segmented control by index through Host and checks both the status label text and
 * the shared starter._toformat value.
 */
package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The segmented control sets the output format. */
@RunWith(RobolectricTestRunner.class)
public class ChooseOutputTest {
	@Test
	public void segmentsSetTheFormat() throws Exception {
		Host.start();
		String screen = Host.run("segment 1");
		assertTrue(screen, screen.contains("lbl_status_convert: text \"Convert XPS to DOCX\""));
		// Index 1 maps to DOCX and index 0 to PDF. Running 1 before 0 proves the format switches
		// back, not just away from the start value.
		assertEquals("DOCX", starter._toformat);
		screen = Host.run("segment 0");
		assertTrue(screen, screen.contains("lbl_status_convert: text \"Convert XPS to PDF\""));
		assertEquals("PDF", starter._toformat);
	}
}
