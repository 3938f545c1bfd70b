package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** The helpers that other code calls. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	@Test
	public void helpersGiveTheirResults() {
		String text = "See http://a.example/x?id=7&k=v then www.b.example, or <b>bold</b>";
		assertEquals("http://a.example/x?id=7&k=v", sharelib.extractweburl(text));
		assertEquals("", sharelib.extractweburl("no link here"));
		main m = new main();
		assertEquals(Arrays.asList("http://a.example/x?id=7&k=v", "http://www.b.example/"), m.url_detect(text));
		assertEquals("bold", m.strbtw(text, "<b>", "</b>"));
		assertEquals("7", m.getvlurl("http://a.example/x?id=7&k=v", "id"));
		assertEquals("", m.getvlurl("http://a.example/x?id=7", "k"));
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 30);
		ShadowStatFs.registerStats(Environment.getRootDirectory(), 50, 20, 10);
		assertEquals(150L * ShadowStatFs.BLOCK_SIZE, main.totalSpace());
		assertEquals(110L * ShadowStatFs.BLOCK_SIZE, main.busySpace());
		Intent tree = new pickfile2022().openfolder();
		assertEquals("android.intent.action.OPEN_DOCUMENT_TREE {android.intent.category.DEFAULT}", tree.getAction() + " " + tree.getCategories());
	}
}
