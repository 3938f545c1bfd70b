// Stand-in for the B4A runtime's File keywords. Folder "AssetsDir" reads the app's assets and folder
// "ContentDir" takes the file name as a content:// uri read through the content resolver.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getPath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).getPath();
	}

	public static long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}

	/**
	 * This checks only the file system, so folder AssetsDir gives false here, unlike B4A, whose
	 * File.Exists also finds files in the assets.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	/**
	 * This reads through java.io.File, so folders AssetsDir and ContentDir fail here, unlike B4A,
	 * which opens them the same way as OpenInput.
	 */
	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, fileName).toPath()), "UTF-8");
	}

	public static long LastModified(String dir, String fileName) {
		return new java.io.File(dir, fileName).lastModified();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static List ListFiles(String dir) {
		List l = new List();
		l.Initialize();
		String[] names = new java.io.File(dir).list();
		for (String n : names == null ? new String[0] : names)
			l.Add(n);
		return l;
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in;
		if (dir.equals("AssetsDir"))
			in = BA.applicationContext.getAssets().open(fileName);
		else if (dir.equals("ContentDir"))
			in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
		else
			in = new FileInputStream(new java.io.File(dir, fileName));
		return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, fileName), append));
	}

	/** Copies the input to its end and closes it; the output stays open. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		try {
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		} finally {
			in.close();
		}
	}

	/** Copies on another thread, then raises Complete(success) with the returned object as sender. */
	public static Object CopyAsync(final BA ba, final String dir, final String fileName, final String targetDir, final String targetFileName) {
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean success = true;
				try {
					OutputStream out = OpenOutput(targetDir, targetFileName, false).getObject();
					Copy2(OpenInput(dir, fileName).getObject(), out);
					out.close();
				} catch (IOException e) {
					ba.setLastException(e);
					success = false;
				}
				ba.raiseEventFromDifferentThread(sender, null, 0, "complete", true, new Object[] {success});
			}
		}).start();
		return sender;
	}
}
