// Stand-in for the ColorDialog library: a dialog whose buttons raise <eventName>_Click(buttonText).
package smm.smmcolordialogwrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

public class colordialogwrapper {
	private BA ba;
	private String event;
	private CharSequence title = "", content = "";

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul) + "_click";
	}

	/** The stand-in shows its dialog without animation. */
	public void setAnimationEnable(boolean enable) {
	}

	public void setTitle(CharSequence t) { title = t; }
	public void setContentText(CharSequence t) { content = t; }

	public void Show(final String positive, final String negative) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(content);
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(colordialogwrapper.this, event, which == DialogInterface.BUTTON_POSITIVE ? positive : negative);
			}
		};
		if (positive.length() > 0) b.setPositiveButton(positive, l);
		if (negative.length() > 0) b.setNegativeButton(negative, l);
		b.show();
	}
}
