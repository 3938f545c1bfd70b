// Stand-in for the B4A runtime's RuntimePermissions: checks and asks for permissions through the activity.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** Raises Activity_PermissionResult at once when granted; else the system asks the user and the activity raises it. */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission))
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
		else
			ba.currentActivity().requestPermissions(new String[] {permission}, 1);
	}

	/** The app's own folder on the external storage, which needs no permission. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
		dir.mkdirs();
		return dir.getPath();
	}
}
