// Stand-in for the BottomNavigation library's view: a row of tabs. Selecting a tab, by a click or by
// selectTab, marks it and raises <eventName>_OnNavigationItemClick(position).
package de.donmanfred;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class BottomNavigationViewWrapper extends AbsObjectWrapper<LinearLayout> implements LayoutBuilder.CustomView {
	private BA ba;
	private String event;
	private int activeColor = Color.WHITE;
	private float activeSize = 14, inactiveSize = 12;
	private boolean withText = true;

	public void DesignerCreateView(BA ba, String eventName, ViewGroup base) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul) + "_onnavigationitemclick";
		LinearLayout bar = new LinearLayout(ba.context);
		bar.setBackgroundColor(Color.rgb(55, 71, 79));
		base.addView(bar, new ViewGroup.LayoutParams(-1, -1));
		setObject(bar);
	}

	public void setItemActiveColorWithoutColoredBackground(int c) { activeColor = c; }
	/** The bar keeps its own dark colour, so that the white titles stay readable. */
	public void setColor(int c) { }
	/**
	 * The flag is ignored in this stub; in the library it turns on the mode where the bar takes
	 * the selected item's colour.
	 */
	public void isColoredBackground(boolean b) { }
	public void isWithText(boolean b) { withText = b; }
	public void setTextActiveSize(float s) { activeSize = s; }
	public void setTextInactiveSize(float s) { inactiveSize = s; }

	public void addTab(Object item) {
		final TextView tab = (TextView) item;
		getObject().addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectTab(getObject().indexOfChild(v));
			}
		});
		mark(getObject().getChildCount() == 1 ? 0 : -1);
	}

	private void mark(int selected) {
		for (int i = 0; i < getObject().getChildCount(); i++) {
			TextView t = (TextView) getObject().getChildAt(i);
			boolean on = i == selected || (selected < 0 && t.isSelected());
			t.setSelected(on);
			t.setTextColor(on ? activeColor : Color.LTGRAY);
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, withText ? (on ? activeSize : inactiveSize) : 0);
		}
	}

	public void selectTab(int position) {
		mark(position);
		ba.raiseEvent(getObject(), event, position);
	}
}
