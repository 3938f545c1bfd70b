package belritor.xpstopdf.xpstoword.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import host.Host;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The storage permission is asked for after its dialog; granted, the folder XPS-Converter is made. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
	static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

	@Test
	public void asksThenMakesTheFolder() throws Exception {
		Host.start();
		main._dialog_request_permission();
		String out = Host.run("wait 0.1", "dialog OK");
		assertTrue(out, out.contains("dialog \"Please allow permission to save file\": Because app need to save converted file on your phone!"));
		assertArrayEquals(new String[] {WRITE}, shadowOf(main.mostCurrent).getLastRequestedPermission().requestedPermissions);

		main.mostCurrent.onRequestPermissionsResult(1, new String[] {WRITE}, new int[] {-1});
		assertTrue(Host.run("wait 0.2").contains("dialog \"Please allow permission to save file\""));
		File folder = new File(Environment.getExternalStorageDirectory(), "XPS-Converter");
		assertFalse(folder.exists());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
		main.mostCurrent.onRequestPermissionsResult(1, new String[] {WRITE}, new int[] {0});
		Host.run("wait 0.2");
		assertTrue(folder.isDirectory());
	}
}
