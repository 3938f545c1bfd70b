// Stand-in for the B4A runtime's Canvas library: its Bitmap, loaded from a file.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			InitializeSample(dir, fileName, 0, 0);
		}

		/** Loads the bitmap scaled down by powers of two while it stays at least width x height. */
		public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			if (width > 0) {
				o.inJustDecodeBounds = true;
				decode(dir, fileName, o);
				o.inJustDecodeBounds = false;
				o.inSampleSize = 1;
				while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height)
					o.inSampleSize *= 2;
			}
			setObject(decode(dir, fileName, o));
		}

		private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
			InputStream in = File.OpenInput(dir, fileName).getObject();
			try {
				return BitmapFactory.decodeStream(in, null, o);
			} finally {
				in.close();
			}
		}
	}
}
