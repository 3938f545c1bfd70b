package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import anywheresoftware.b4a.keywords.DateTime;
import host.Host;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Files tab lists the save folder, newest first, with time, date and a thumbnail by extension. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
	@Test
	public void listsTheSaveFolder() throws Exception {
		Host.start();
		long now = System.currentTimeMillis() / 1000 * 1000;
		File old = new File(starter._thumucluu, "old.pdf"), recent = new File(starter._thumucluu, "new.docx");
		Files.write(old.toPath(), "pdf".getBytes());
		Files.write(recent.toPath(), "docx".getBytes());
		old.setLastModified(now - 3600000);
		recent.setLastModified(now);
		String out = Host.run("tab 1");
		assertTrue(out, out.contains("pnl_album: panel\n  xclv: panel\n"
				+ "    pnl_dl_item: panel\n      dl_img_thumb: image\n      dl_lbl_title: text \"new.docx\"\n      dl_lbl_des: text \"" + DateTime.Time(now) + " - " + DateTime.Date(now) + "\"\n      dl_btn_menu: button \"Menu\"\n"
				+ "    pnl_dl_item: panel\n      dl_img_thumb: image\n      dl_lbl_title: text \"old.pdf\"\n      dl_lbl_des: text \"" + DateTime.Time(now - 3600000) + " - " + DateTime.Date(now - 3600000) + "\"\n"));
		Bitmap pdfIcon = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("pdf.png"));
		assertEquals(pdfIcon.getPixel(35, 35), ((BitmapDrawable) main.mostCurrent._dl_img_thumb.getObject().getDrawable()).getBitmap().getPixel(35, 35));
		out = Host.run("tab 0");
		assertTrue(out, Samples.lastScreen(out).contains("pnl_download: panel") && !Samples.lastScreen(out).contains("pnl_album"));
	}
}
