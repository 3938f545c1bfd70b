package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;

import host.Host;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another type of file, or cancelling the picker, gives the error toast and changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class PickRefusedTest {
	@Test
	public void refusesOtherFilesAndCancel() throws Exception {
		File txt = new File(Files.createTempDirectory("samples").toFile(), "notes.txt");
		Files.write(txt.toPath(), "text".getBytes());
		String start = Samples.lastScreen(Host.start());
		for (String answer : new String[] {"pick " + txt, "cancel"}) {
			String screen = Host.run("click btn_downloadmain", answer, "wait 0.5");
			assertEquals(screen, 1, screen.split("toast: Please select XPS/OXPS file to convert", -1).length - 1);
			assertEquals(start, Samples.lastScreen(screen));
		}
	}
}
