// Plain stand-in for the ads library (banner, interstitial and mobile ads start-up): no network and no ads.
// The banner is a grey box saying "Ad"; the interstitial never becomes ready.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
	public static final Object SIZE_BANNER = "BANNER";
	private BA ba;
	private String event;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul);
		TextView v = new TextView(ba.context);
		v.setText("Ad");
		v.setGravity(Gravity.CENTER);
		v.setBackgroundColor(Color.LTGRAY);
		v.setTextColor(Color.BLACK);
		setObject(v);
	}

	public void LoadAd() {
		ba.raiseEventFromDifferentThread(this, null, 0, event + "_receivead", false, null);
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String event;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			event = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd(BA ba) {
			this.ba.raiseEventFromDifferentThread(this, null, 0, event + "_ready", false, new Object[] {false});
		}

		public boolean getReady() {
			return false;
		}

		public void Show(BA ba) {
		}
	}

	public static class MobileAdsWrapper {
		public Object Initialize(BA ba) {
			ba.raiseEventFromDifferentThread(this, null, 0, "mobileads_ready", false, null);
			return this;
		}
	}
}
