package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import host.Host;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The upload service ignores a duplicate url and cancels an upload, before or while it sends. */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {
	public static BA processBA;
	static final List<String> events = new ArrayList<String>();

	public static void _up_progress(long sent, long total) {
		events.add("progress " + (sent == total));
	}

	public static void _up_complete(httpjob_upload_multipart_data job) {
		events.add("complete " + job._success);
	}

	static String upload(File file, String url) {
		upload_multipart._upload_multipart_data d = new upload_multipart._upload_multipart_data();
		d.Initialize();
		d.url = url;
		d.folder = file.getParent();
		d.filename = file.getName();
		d.Target = UploadServiceTest.class;
		d.EventName = "up";
		Common.CallSubDelayed2(processBA, upload_multipart.getObject(), "StartUpload_MultiPart_PDF", d);
		return url;
	}

	@Test
	public void ignoresDuplicatesAndCancels() throws Exception {
		Host.start();
		processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "", UploadServiceTest.class.getName());
		processBA.loadHtSubs(UploadServiceTest.class);
		File xps = Samples.document("a.xps", "A");
		upload(xps, upload(xps, "https://www.convertonmac.com/upload-files"));
		Host.loop(() -> events.contains("complete true"), 60);
		Host.run("wait 0.5");
		assertEquals("[progress true, complete true]", events.toString());
		assertEquals(1, ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals("Ignoring duplicate request.")).count());

		events.clear();
		String waiting = upload(xps, "https://www.convertonmac.com/upload-files?waiting");
		Host.loop(() -> upload_multipart._jobs.ContainsKey(waiting), 30);
		Common.CallSubDelayed2(processBA, upload_multipart.getObject(), "CancelUpload", waiting);
		Host.loop(() -> events.contains("complete false"), 60);

		String sending = upload(xps, "https://www.convertonmac.com/upload-files?sending");
		Host.loop(() -> upload_multipart._jobs.ContainsKey(sending) && ((httpjob_upload_multipart_data) upload_multipart._jobs.Get(sending))._cin.IsInitialized(), 30);
		upload_multipart._cancelupload(sending);
		Host.loop(() -> events.size() == 2, 60);
		assertEquals("[complete false, complete false]", events.toString());
		assertEquals(0, upload_multipart._jobs.getSize());
		assertFalse(upload_multipart._timer1.getEnabled());
	}
}
