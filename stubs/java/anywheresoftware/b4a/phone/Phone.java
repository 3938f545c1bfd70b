// Stand-in for the B4A runtime's Phone library: the SDK version, e-mail and browser intents, the partial
// wake lock and the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class Email {
		public List To = new List();
		public String Subject = "", Body = "";

		public Email() {
			To.Initialize();
		}

		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			i.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock partial;

		public void PartialLock(BA ba) {
			if (partial == null)
				partial = ((PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "b4a:partial");
			if (!partial.isHeld())
				partial.acquire();
		}

		public void ReleasePartialLock() {
			if (partial != null && partial.isHeld())
				partial.release();
		}
	}

	/** Lets the user choose a document; raises <eventName>_Result(success, dir, fileName) with dir "ContentDir". */
	public static class ContentChooser {
		private String event;

		public void Initialize(String eventName) {
			event = eventName.toLowerCase(BA.cul) + "_result";
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
					ba.raiseEvent(this, event, ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : "");
				}
			}, Intent.createChooser(i, title));
		}
	}
}
