package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertTrue;

import host.Host;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the update flag (line 1) set, the config's message is shown, its link opened and the app closed. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUpdateTest {
	@Test
	public void updateFlagOpensTheNewVersion() throws Exception {
		System.setProperty("config.file", Files.writeString(Files.createTempFile("config", ".txt"), "Pub\n1\nhttps://store.example/new\nVersion 2 is out\n0\n\n\n\n\nhttps://up.example\nhttps://down.example").toString());
		String out = Host.start("until Update new version", "dialog OK");
		assertTrue(out, out.contains("dialog \"Update new version\": Version 2 is out [OK]\n"));
		assertTrue(out, out.endsWith("(the app is closed)\nintent: android.intent.action.VIEW https://store.example/new\n"));
		assertTrue(main._linkuploadsrv.equals("https://up.example") && main._linkdownloadsrv.equals("https://down.example"));
	}
}
