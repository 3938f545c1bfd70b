// Stand-in for the B4A runtime's modal message boxes: the dialog is shown and a nested message loop runs
// on the main thread until a button closes it.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Shows the dialog built by the builder and returns the DialogResponse of the button pressed. */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] result = {Integer.MIN_VALUE};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		addButtons(builder, positive, cancel, negative, l);
		builder.setCancelable(false);
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (result[0] == Integer.MIN_VALUE)
					result[0] = DialogInterface.BUTTON_NEUTRAL;
			}
		});
		AlertDialog previous = current;
		current = builder.show();
		try {
			runUntil(() -> result[0] != Integer.MIN_VALUE);
		} finally {
			current = previous;
		}
		return result[0];
	}

	/** The buttons whose text is not empty: positive, cancel (neutral) and negative. */
	public static void addButtons(AlertDialog.Builder builder, String positive, String cancel, String negative, DialogInterface.OnClickListener l) {
		if (positive.length() > 0) builder.setPositiveButton(positive, l);
		if (cancel.length() > 0) builder.setNeutralButton(cancel, l);
		if (negative.length() > 0) builder.setNegativeButton(negative, l);
	}

	/** A nested message loop: dispatches the main thread's messages until the condition holds. */
	public static void runUntil(BooleanSupplier done) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done.getAsBoolean()) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw BA.asRuntime(e);
		}
	}

	/** Closes the open modal dialog, as when its activity pauses. */
	public static void dismiss(boolean onlyMessageBoxes) {
		if (current != null)
			current.dismiss();
	}
}
