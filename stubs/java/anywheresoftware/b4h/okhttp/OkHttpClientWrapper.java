// Stand-in for the OkHttp wrapper library, handing the HTTP work to okhttp3. The system property
// redirect.hosts ("host1,host2=http://127.0.0.1:8089") sends requests for those hosts to that address,
// keeping path and query; this is how the app's hosts are pointed at the local stand-in server.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class OkHttpClientWrapper {
	private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(redirect(chain.request()))).build();
	private String event;

	static Request redirect(Request r) {
		String setting = System.getProperty("redirect.hosts", "");
		int eq = setting.lastIndexOf('=');
		if (eq < 0 || !Arrays.asList(setting.substring(0, eq).split(",")).contains(r.url().host()))
			return r;
		HttpUrl to = HttpUrl.get(setting.substring(eq + 1));
		return r.newBuilder().url(r.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
	}

	public void Initialize(String eventName) {
		event = eventName.toLowerCase(BA.cul);
	}

	/** Sends the request; raises <eventName>_ResponseSuccess(response, taskId) or _ResponseError(response, reason, statusCode, taskId). */
	public boolean Execute(final BA ba, OkHttpRequest request, final int taskId) {
		OkHttpClient c = client.newBuilder().connectTimeout(request.timeout, TimeUnit.MILLISECONDS)
				.readTimeout(request.timeout, TimeUnit.MILLISECONDS).writeTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
		Request r;
		try {
			r = request.builder.url(request.url).method(request.method, request.body).build();
		} catch (IllegalArgumentException e) {
			error(ba, new OkHttpResponse(null), e.getMessage(), -1, taskId);
			return false;
		}
		c.newCall(r).enqueue(new Callback() {
			public void onResponse(Call call, Response response) throws IOException {
				OkHttpResponse r = new OkHttpResponse(response);
				if (response.isSuccessful()) {
					ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, event + "_responsesuccess", false, new Object[] {r, taskId});
				} else {
					r.errorResponse = response.body().string();
					error(ba, r, response.message() + " (" + response.code() + ")", response.code(), taskId);
				}
			}

			public void onFailure(Call call, IOException e) {
				error(ba, new OkHttpResponse(null), e.toString(), -1, taskId);
			}
		});
		return true;
	}

	private void error(BA ba, OkHttpResponse r, String reason, int statusCode, int taskId) {
		ba.raiseEventFromDifferentThread(this, null, taskId, event + "_responseerror", false, new Object[] {r, reason, statusCode, taskId});
	}

	public static class OkHttpRequest {
		final Request.Builder builder = new Request.Builder();
		String url, method = "GET";
		RequestBody body;
		String contentType = "application/octet-stream";
		int timeout = 30000;

		public void InitializeGet(String url) {
			this.url = url;
		}

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			method = "POST";
			body = new RequestBody() {
				public MediaType contentType() { return MediaType.get(contentType); }
				public long contentLength() { return data.length; }
				public void writeTo(BufferedSink sink) throws IOException { sink.write(data); }
			};
		}

		/** Posts the stream's bytes, read as they are sent. */
		public void InitializePost(String url, final InputStream in, final long length) {
			this.url = url;
			method = "POST";
			body = new RequestBody() {
				public MediaType contentType() { return MediaType.get(contentType); }
				public long contentLength() { return length; }
				public boolean isOneShot() { return true; }
				public void writeTo(BufferedSink sink) throws IOException { sink.writeAll(Okio.source(in)); }
			};
		}

		public void SetHeader(String name, String value) {
			builder.header(name, value);
		}

		public void SetContentType(String type) {
			contentType = type;
		}

		public void setTimeout(int milliseconds) {
			timeout = milliseconds;
		}
	}

	public static class OkHttpResponse {
		private final Response response;
		String errorResponse = "";

		OkHttpResponse(Response response) {
			this.response = response;
		}

		public String getErrorResponse() {
			return errorResponse;
		}

		public long getContentLength() {
			return response.body().contentLength();
		}

		/** Copies the body into the stream on another thread, then raises <eventName>_StreamFinish(success, taskId). */
		public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean close, final int taskId) {
			final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			new Thread(() -> {
				boolean success = true;
				try (InputStream in = response.body().byteStream()) {
					in.transferTo(out);
					if (close)
						out.close();
				} catch (IOException e) {
					ba.setLastException(e);
					success = false;
				}
				ba.raiseEventFromDifferentThread(this, null, taskId, event, true, new Object[] {success, taskId});
			}).start();
		}

		public void Release() {
			if (response != null)
				response.close();
		}
	}
}
