// Stand-in for the AlertDialog builder library: a dialog whose buttons raise <eventName>_OnClick(which, which)
// with which a DialogResponse value, and whose cancel raises <eventName>_OnCancel.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class AlertDialogBuilder implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	private BA ba;
	private String event;
	private AlertDialog.Builder builder;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul);
		builder = new AlertDialog.Builder(ba.currentActivity()).setOnCancelListener(this);
	}

	public void onClick(DialogInterface d, int which) {
		ba.raiseEvent(this, event + "_onclick", which, which);
	}

	public void onCancel(DialogInterface d) {
		ba.raiseEvent(this, event + "_oncancel");
	}

	public AlertDialogBuilder setCancelable(boolean b) { builder.setCancelable(b); return this; }
	public AlertDialogBuilder setPositiveButton(CharSequence text) { builder.setPositiveButton(text, this); return this; }
	public AlertDialogBuilder setNegativeButton(CharSequence text) { builder.setNegativeButton(text, this); return this; }
	public AlertDialogBuilder setNeutralButton(CharSequence text) { builder.setNeutralButton(text, this); return this; }
	public AlertDialogBuilder setIcon2(Drawable icon) { builder.setIcon(icon); return this; }
	public AlertDialogBuilder setTitle(CharSequence title) { builder.setTitle(title); return this; }
	public AlertDialogBuilder setMessage(CharSequence message) { builder.setMessage(message); return this; }

	public void show() {
		builder.show();
	}
}
