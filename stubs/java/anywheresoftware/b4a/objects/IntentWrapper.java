// Stand-in for the B4A runtime's Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
	}

	public void AddCategory(String category) {
		getObject().addCategory(category);
	}

	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Boolean)
			getObject().putExtra(name, (Boolean) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}
}
