// Stand-in for the B4A RandomAccessFile library's CountingStreams: streams that count the bytes they pass.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CountingStreams {
	public static class CountingOutput extends AbsObjectWrapper<OutputStream> {
		private volatile long count;

		public void Initialize(OutputStream out) {
			setObject(new FilterOutputStream(out) {
				@Override
				public void write(int b) throws IOException {
					out.write(b);
					count++;
				}

				@Override
				public void write(byte[] buffer, int offset, int length) throws IOException {
					out.write(buffer, offset, length);
					count += length;
				}
			});
		}

		public long getCount() {
			return count;
		}
	}

	public static class CountingInput extends AbsObjectWrapper<InputStream> {
		private volatile long count;

		public void Initialize(InputStream in) {
			setObject(new FilterInputStream(in) {
				@Override
				public int read() throws IOException {
					int b = super.read();
					if (b >= 0) count++;
					return b;
				}

				@Override
				public int read(byte[] buffer, int offset, int length) throws IOException {
					int n = super.read(buffer, offset, length);
					if (n > 0) count += n;
					return n;
				}
			});
		}

		public long getCount() {
			return count;
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
