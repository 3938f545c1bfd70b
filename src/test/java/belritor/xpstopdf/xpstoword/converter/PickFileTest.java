package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Host;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picker's .xps is copied to the cache and becomes the file to convert. */
@RunWith(RobolectricTestRunner.class)
public class PickFileTest {
	@Test
	public void picksAnXpsFile() throws Exception {
		File xps = Samples.document("report.xps", "Quarterly report");
		Host.start();
		String screen = Host.run("click btn_downloadmain", "pick " + xps, "wait 0.5");
		assertTrue(screen, screen.contains("intent: android.intent.action.OPEN_DOCUMENT type=application/octet-stream category=android.intent.category.OPENABLE"));
		assertTrue(screen, screen.contains("lbl_filenamesize: text \"report.xps\""));
		assertTrue(screen, screen.contains("btn_convert: button"));
		assertFalse(screen.substring(screen.lastIndexOf("> wait")), screen.substring(screen.lastIndexOf("> wait")).contains("btn_downloadmain"));
		File copy = new File(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(), "report.xps");
		assertArrayEquals(Files.readAllBytes(xps.toPath()), Files.readAllBytes(copy.toPath()));
	}
}
