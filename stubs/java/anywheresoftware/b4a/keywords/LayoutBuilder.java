// Stand-in for the B4A runtime's layout loader. A layout is assets/<name>.json: a list of views, each
// {"name", "parent" (optional), "left", "top", "width", "height" (dip; -1 fills the rest of the parent),
// "text", "textSize", "textColor", "color", "visible"}. Each view is made new, from the type of the
// module's field of the same name, bound to that field, gets the events of its name, and the designer
// script (designerscripts.LS_<name>) runs last.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Scanner;
import java.util.WeakHashMap;

public class LayoutBuilder {
	/** A view that builds itself inside the panel the layout gives it. */
	public interface CustomView {
		void DesignerCreateView(BA ba, String eventName, ViewGroup base);
	}

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw;

		ViewWrapperAndAnchor(View v) {
			vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
		}
	}

	/** The designer name of each view that a layout made. */
	public static final WeakHashMap<View, String> names = new WeakHashMap<View, String>();
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales positions, sizes and text by 1 + rate x (screen width + height in dip over 320 + 480, less 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / 800.0 - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			View v = a.vw.getObject();
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			lp.left = (int) Math.round(lp.left * s);
			lp.top = (int) Math.round(lp.top * s);
			lp.width = (int) Math.round(lp.width * s);
			lp.height = (int) Math.round(lp.height * s);
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * s));
		}
	}

	static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams && (width ? lp.width : lp.height) >= 0)
			return width ? lp.width : lp.height;
		return width ? v.getWidth() : v.getHeight();
	}

	public static void loadLayout(String name, BA ba, ViewGroup root) throws Exception {
		InputStream in = BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul) + ".json");
		JSONArray specs = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		in.close();
		Object module = ba.instance != null ? ba.instance : ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < specs.length(); i++) {
			JSONObject s = specs.getJSONObject(i);
			String n = s.getString("name");
			Field f = module.getClass().getField("_" + n);
			Object w = f.getType().getDeclaredConstructor().newInstance();
			f.set(module, w);
			ViewGroup parent = s.has("parent") ? (ViewGroup) views.get(s.getString("parent")).vw.getObject() : root;
			View v;
			if (w instanceof CustomView) {
				v = new BALayout(ba.context);
			} else {
				((ViewWrapper<?>) w).Initialize(ba, n);
				v = ((ViewWrapper<?>) w).getObject();
			}
			int left = Common.DipToCurrent(s.optInt("left")), top = Common.DipToCurrent(s.optInt("top"));
			int width = s.getInt("width") < 0 ? size(parent, true) - left : Common.DipToCurrent(s.getInt("width"));
			int height = s.getInt("height") < 0 ? size(parent, false) - top : Common.DipToCurrent(s.getInt("height"));
			parent.addView(v, new BALayout.LayoutParams(left, top, width, height));
			if (w instanceof CustomView)
				((CustomView) w).DesignerCreateView(ba, n, (ViewGroup) v);
			if (v instanceof TextView) {
				TextView t = (TextView) v;
				t.setText(s.optString("text"));
				t.setTextSize((float) s.optDouble("textSize", 14));
				if (s.has("textColor"))
					t.setTextColor(Color.parseColor(s.getString("textColor")));
			}
			if (s.has("color"))
				v.setBackgroundColor(Color.parseColor(s.getString("color")));
			v.setVisibility(s.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
			names.put(v, n);
			views.put(n, new ViewWrapperAndAnchor(v));
		}
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class.forName(pkg + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, size(root, true), size(root, false), Common.Density);
	}
}
