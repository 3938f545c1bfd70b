// Stand-in for the B4A runtime's B4XView and XUI: the members that the app calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
	}

	public static class B4XFont {
		public Typeface typeface;
		public float size;
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}

		public B4XFont CreateFont(Typeface typeface, float size) {
			B4XFont f = new B4XFont();
			f.typeface = typeface;
			f.size = size;
			return f;
		}
	}
}
