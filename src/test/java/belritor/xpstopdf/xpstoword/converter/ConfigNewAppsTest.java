package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertTrue;

import host.Host;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the new-apps flag (line 4) set, OK on the config's message opens its link. */
@RunWith(RobolectricTestRunner.class)
public class ConfigNewAppsTest {
	@Test
	public void newAppsFlagAsksAndOpens() throws Exception {
		System.setProperty("config.file", Files.writeString(Files.createTempFile("config", ".txt"), "Pub\n0\n\n\n1\nSee our new apps\nhttps://store.example/apps\n\n\nhttps://up.example\nhttps://down.example").toString());
		String out = Host.start("until New Interesred Apps", "dialog OK");
		assertTrue(out, out.contains("dialog \"New Interesred Apps\": See our new apps [OK] [Cancel]\n"));
		assertTrue(out, out.endsWith("(the app is closed)\nintent: android.intent.action.VIEW https://store.example/apps\n"));
	}
}
