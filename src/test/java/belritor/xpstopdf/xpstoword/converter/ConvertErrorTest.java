package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Host;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file that the service cannot convert, a failed upload, status check or download gives the error dialog, then the screen is reset. */
@RunWith(RobolectricTestRunner.class)
public class ConvertErrorTest {
	@Test
	public void brokenFileGivesTheErrorAndResets() throws Exception {
		File broken = new File(Files.createTempDirectory("samples").toFile(), "broken.xps");
		Files.write(broken.toPath(), "not a document".getBytes());
		String start = Samples.lastScreen(Host.start());
		String out = Host.run("click btn_downloadmain", "pick " + broken, "wait 0.5", "click btn_convert", "until Sorry has an error", "dialog OK");
		assertTrue(out, out.contains("dialog \"Error\": Sorry has an error when upload. Please connect to Internet and try again! [OK]"));
		assertEquals(start, Samples.lastScreen(out));
		assertEquals(0, new File(starter._thumucluu).list().length);

		anywheresoftware.b4a.objects.collections.Map lost = new anywheresoftware.b4a.objects.collections.Map();
		lost.Initialize();
		lost.Put("linktai", "https://www.convertonmac.com/download-file/none/lost.pdf");
		lost.Put("filename", "lost.pdf");
		main._day_ra_tai(lost);
		out = Host.run("until Sorry has an error", "dialog OK");
		assertTrue(out, out.contains("dialog \"Error\": Sorry has an error when upload."));
		assertEquals(start, Samples.lastScreen(out));
		assertEquals(0, new File(starter._thumucluu).list().length);

		File oxps = Samples.document("summary.oxps", "Annual summary");
		String docx = Samples.lastScreen(Host.run("segment 1"));
		Host.run("click btn_downloadmain", "pick " + oxps, "wait 0.5", "click btn_convert", "until processing");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("redirect.hosts", "www.convertonmac.com=http://127.0.0.1:" + closed.getLocalPort());
		}
		out = Host.run("until Sorry has an error", "dialog OK");
		assertTrue(out, out.contains("dialog \"Error\": Sorry has an error when upload."));
		assertEquals(docx, Samples.lastScreen(out));
		out = Host.run("click btn_downloadmain", "pick " + oxps, "wait 0.5", "click btn_convert", "until Sorry has an error", "dialog OK");
		assertTrue(out, out.contains("dialog \"Error\": Sorry has an error when upload."));
		assertEquals(docx, Samples.lastScreen(out));
	}
}
