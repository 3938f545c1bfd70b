// Stand-in for the TastyToast library: success and error toasts, shown as plain toasts.
package tastytoastwrapper;

import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class tastytoastWrapper {
	public void Initialize(BA ba) {
	}

	public void showSuccessToast(String message) {
		Toast.makeText(BA.applicationContext, message, Toast.LENGTH_LONG).show();
	}

	public void showErrorToast(String message) {
		Toast.makeText(BA.applicationContext, message, Toast.LENGTH_LONG).show();
	}
}
