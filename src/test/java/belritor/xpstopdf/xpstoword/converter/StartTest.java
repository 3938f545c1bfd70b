package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command opens the Convert screen, with the save folder, config and ads set up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void opensTheConvertScreen() throws Exception {
		String screen = Host.start();
		assertTrue(screen, screen.contains("lbl_titleapp: text \"XPS Converter\""));
		assertTrue(screen, screen.contains("text \"To PDF\" (selected)\n    text \"To DOC\"\n"));
		assertTrue(screen, screen.contains("lbl_status_convert: text \"Convert XPS to PDF\""));
		assertTrue(screen, screen.contains("btn_downloadmain: button"));
		assertTrue(screen, screen.contains("text \"Convert\" (selected)\n  text \"Files\"\n"));
		assertFalse(screen, screen.contains("btn_convert") || screen.contains("progress"));
		assertTrue(screen, screen.contains("pnl_bannerads: panel\n  text \"Ad\""));
		assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath(), starter._thumucluu);
		assertEquals("Example+Publisher", main._link_dev_app);
		assertEquals("https://www.convertonmac.com/upload-files", main._linkuploadsrv);
	}
}
