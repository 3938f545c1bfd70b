package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import com.daimajia.numberprogressbar.NumberProgressBar;
import host.Host;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An XPS becomes a PDF and an OXPS a DOCX in the save folder, with progress on the way. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
	final List<String> shown = new ArrayList<String>();

	@Test
	public void convertsThroughTheService() throws Exception {
		File xps = Samples.document("report.xps", "Quarterly report"), oxps = Samples.document("summary.oxps", "Annual summary");
		Host.start();
		main.mostCurrent._lbl_status_convert.getObject().addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
			public void onTextChanged(CharSequence s, int a, int b, int c) {}
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				android.os.Looper.myQueue().addIdleHandler(() -> {
					NumberProgressBar bar = main.mostCurrent._numberprogressbar1.getObject();
					shown.add(text + (bar.getVisibility() == View.VISIBLE ? " [" + bar.getProgress() + "]" : ""));
					return false;
				});
			}
		});
		Host.run("click btn_downloadmain", "pick " + xps, "wait 0.5");
		NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		Host.commands.add("click btn_convert");
		Host.loop(() -> nm.getActiveNotifications().length > 0, 30);
		assertEquals("Reading file...", nm.getActiveNotifications()[0].getNotification().extras.getString("android.title"));
		String out = Host.run("until Rate app");
		assertEquals(0, nm.getActiveNotifications().length);
		assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Reading 100%") && t.endsWith("[100]")));
		assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Saving 100%") && t.endsWith("[100]")));
		assertTrue(out, out.contains("toast: Successfull converting!"));
		assertTrue(out, out.contains("text \"Files\" (selected)") && out.contains("dialog \"Rate app\""));
		assertTrue(Samples.pdfText(new File(starter._thumucluu, "report.pdf")).contains("Quarterly report"));

		out = Host.run("dialog Cancel", "tab 0", "segment 1", "click btn_downloadmain", "pick " + oxps, "wait 0.5", "click btn_convert", "until Rate app", "wait 0.5");
		assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("processing")));
		assertTrue(out, out.contains("dl_lbl_title: text \"summary.docx\""));
		try (ZipFile docx = new ZipFile(new File(starter._thumucluu, "summary.docx"))) {
			assertTrue(new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), "UTF-8").contains("Annual summary"));
		}
	}
}
