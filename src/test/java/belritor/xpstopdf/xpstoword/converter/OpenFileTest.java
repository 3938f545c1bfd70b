package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import host.Host;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Tapping a row views the file through the app's FileProvider, with its mime type. */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
	@Test
	public void tapViewsTheFile() throws Exception {
		Host.start();
		File pdf = new File(starter._thumucluu, "letter.pdf");
		Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
		Host.run("tab 1", "click pnl_dl_item");
		Intent view = Host.intents.get(Host.intents.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("content://belritor.xpstopdf.xpstoword.converter.provider/files/letter.pdf type=application/pdf", view.getData() + " type=" + view.getType());
		assertArrayEquals(Files.readAllBytes(pdf.toPath()), RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes());
	}
}
