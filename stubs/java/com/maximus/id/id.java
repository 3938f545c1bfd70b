// Stand-in for the "id" dialogs library: a modal list that returns the index chosen, or -1 when none is.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	public int InputList1(List items, String title, BA ba) {
		final int[] chosen = {-1};
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				chosen[0] = which;
			}
		});
		Msgbox.showModal(b, "", "Cancel", "");
		return chosen[0];
	}
}
