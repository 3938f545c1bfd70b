// Stand-in for the xCustomListView class: a vertical scrolling list of panels; a click on an item raises
// <eventName>_ItemClick(index, value).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class customlistview implements LayoutBuilder.CustomView {
	private BA ba;
	private String event;
	private ViewGroup base;
	private ScrollView scroll;
	private LinearLayout items;
	private final ArrayList<Object> values = new ArrayList<Object>();

	public void DesignerCreateView(BA ba, String eventName, ViewGroup base) {
		this.ba = ba;
		this.base = base;
		event = eventName.toLowerCase(BA.cul) + "_itemclick";
		scroll = new ScrollView(ba.context);
		items = new LinearLayout(ba.context);
		items.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(items);
		base.addView(scroll, new ViewGroup.LayoutParams(-1, -1));
	}

	public B4XViewWrapper _asview() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}

	public String _clear() {
		items.removeAllViews();
		values.clear();
		return "";
	}

	public String _add(B4XViewWrapper pnl, Object value) {
		View v = (View) pnl.getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		// Items are stacked with no divider between them and no pressed colour, both of which the
		// library can draw.
		items.addView(v, new LinearLayout.LayoutParams(lp.width, lp.height));
		values.add(value);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				int index = items.indexOfChild(clicked);
				ba.raiseEvent(customlistview.this, event, index, values.get(index));
			}
		});
		return "";
	}

	public int _getsize() {
		return values.size();
	}

	public String _jumptoitem(int index) {
		scroll.scrollTo(0, items.getChildAt(index).getTop());
		return "";
	}
}
