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

/** A row's menu opens, shares, deletes (after Yes only) and saves the file. */
@RunWith(RobolectricTestRunner.class)
public class FileMenuTest {
	@Test
	public void menuActsOnTheRowsFile() throws Exception {
		Host.start();
		File doc = new File(starter._thumucluu, "notes.doc"), pdf = new File(starter._thumucluu, "paper.pdf");
		Files.write(doc.toPath(), "doc bytes".getBytes());
		Files.write(pdf.toPath(), "pdf bytes".getBytes());
		pdf.setLastModified(doc.lastModified() - 60000);
		String uri = "content://belritor.xpstopdf.xpstoword.converter.provider/files/";
		String out = Host.run("tab 1", "click dl_btn_menu 1", "menu Open", "click dl_btn_menu 2", "menu Share");
		assertTrue(out, out.contains("menu: [Open] [Share] [Delete] [Save]"));
		assertTrue(out, out.contains("intent: android.intent.action.VIEW " + uri + "notes.doc type=application/msword\n"));
		assertTrue(out, out.contains("intent: android.intent.action.SEND type=application/pdf STREAM=" + uri + "paper.pdf\n"));

		out = Host.run("click dl_btn_menu 1", "menu Delete", "dialog No");
		assertTrue(out, out.contains("dialog \"Delete?\": Do you want to delete? [Yes] [No]") && doc.exists());
		out = Host.run("click dl_btn_menu 1", "menu Delete", "dialog Yes");
		assertFalse(doc.exists());
		assertFalse(out, Samples.lastScreen(out).contains("notes.doc"));

		File saved = new File(Files.createTempDirectory("saved").toFile(), "copy.pdf");
		out = Host.run("click dl_btn_menu 1", "menu Save", "pick " + saved);
		assertTrue(out, out.contains("intent: android.intent.action.CREATE_DOCUMENT type=application/octet-stream category=android.intent.category.OPENABLE"));
		assertTrue(out, out.contains("TITLE=paper.pdf"));
		assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(saved.toPath()));
	}
}
