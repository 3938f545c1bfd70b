// Stand-in for the B4A runtime's keywords (Common), written for this project from the generated code's
// calls: constants, Wait For / Sleep / resumable subs, delayed sub calls, message boxes, toasts, files.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final String QUOTE = "\"";
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Gray = 0xFF888888,
				Magenta = 0xFFFF00FF, Transparent = 0;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = 4;
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	public static class Application {
		public static String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}

		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}

		public static int getVersionCode() throws Exception {
			PackageInfo p = BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
			return p.versionCode;
		}

		public static CanvasWrapper.BitmapWrapper getIcon() {
			android.graphics.drawable.Drawable d = BA.applicationContext.getApplicationInfo().loadIcon(BA.applicationContext.getPackageManager());
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null);
		}
	}

	/** What a resumable sub returns to its caller, who can Wait For its Complete event. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;
	}

	/**
	 * In this stub the id and color arguments are ignored and only the message is passed on,
	 * unlike B4A, where LogColor output keeps its color in the IDE logs.
	 */
	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		BA.addWaiting(event, ba, sub, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (Exception e) {
					throw BA.asRuntime(e);
				}
			}
		}, Math.max(0, milliseconds));
	}

	/** Completes the sub; whoever waits for it gets its Complete event with the value. */
	public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
		sub.completed = true;
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiting("complete", sub, new Object[] {value});
			}
		});
	}

	public static void CallSubDelayed(BA ba, Object target, String sub) {
		BA.callSubDelayed(target, sub);
	}

	public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
		BA.callSubDelayed(target, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		BA.callSubDelayed(target, sub, arg1, arg2);
	}

	public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
		return BA.callSub(target, sub, new Object[] {arg1, arg2});
	}

	public static Map createMap(Object[] pairs) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < pairs.length; i += 2)
			m.Put(pairs[i], pairs[i + 1]);
		return m;
	}

	public static List ArrayToList(Object[] items) {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(items)));
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		LayoutValues v = new LayoutValues();
		v.Width = dm.widthPixels;
		v.Height = dm.heightPixels;
		v.Scale = dm.density;
		return v;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	/** Events already run between messages here, so there is nothing to process at this point. */
	public static void DoEvents() {
	}

	/** No progress dialog is ever shown by this app, so there is none to hide. */
	public static void ProgressDialogHide() {
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeSample(dir, fileName, width, height);
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object target) {
		Activity a = ba.currentActivity();
		// Any target that is not an Intent is cast to Class here, so passing the activity's name
		// as a string fails with a ClassCastException in this stub, unlike B4A, which also accepts
		// the name.
		Intent i = target instanceof Intent ? (Intent) target : new Intent(BA.applicationContext, (Class<?>) target);
		if (a != null) {
			a.startActivity(i);
		} else {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(i);
		}
	}

	private static AlertDialog.Builder dialog(CharSequence message, CharSequence title, Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title);
		if (icon != null)
			b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon));
		return b;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.showModal(dialog(message, title, icon, ba), positive, cancel, negative);
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Shows the dialog and returns at once; the button pressed comes as Msgbox_Result(result). */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder b = dialog(message, title, icon == null ? null : icon.getObject(), ba).setCancelable(cancelable);
		final Object sender = new Object();
		android.content.DialogInterface.OnClickListener l = new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface d, int which) {
				ba.raiseEvent(sender, "msgbox_result", which);
			}
		};
		Msgbox.addButtons(b, positive, cancel, negative, l);
		b.show();
		return sender;
	}
}
