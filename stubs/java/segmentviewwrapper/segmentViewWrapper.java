// Stand-in for the SegmentView library: a row of segments; the selected one shows its text in the
// selected colour over a bottom indicator. A click selects a segment and raises <eventName>_Segment_Clicked(index).
package segmentviewwrapper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class segmentViewWrapper extends AbsObjectWrapper<LinearLayout> implements LayoutBuilder.CustomView {
	private BA ba;
	private String event;
	private int borderWidth, borderColor, background, selectedText, unselectedText, indicator, selected;
	private float textSize = 14;

	public void DesignerCreateView(BA ba, String eventName, ViewGroup base) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul) + "_segment_clicked";
		LinearLayout row = new LinearLayout(ba.context);
		base.addView(row, new ViewGroup.LayoutParams(-1, -1));
		setObject(row);
	}

	public void setBorderWidth(int w) { borderWidth = w; }
	public void setBorderColor(int c) { borderColor = c; }
	public void setSegmentTextSize(float s) { textSize = s; }
	public void setSegmentBackgroundColor(int c) { background = c; }
	public void setSelectedTextColor(int c) { selectedText = c; }
	public void setUnselectedTextColor(int c) { unselectedText = c; }
	public void setIndicatorColor(int c) { indicator = c; }

	public void setMenuList(java.util.List<Object> items) {
		getObject().removeAllViews();
		for (Object item : items) {
			TextView t = new TextView(ba.context);
			t.setText(String.valueOf(item));
			t.setGravity(Gravity.CENTER);
			t.setTextSize(textSize);
			t.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setSelectedIndex(getObject().indexOfChild(v));
					ba.raiseEvent(getObject(), event, selected);
				}
			});
			getObject().addView(t, new LinearLayout.LayoutParams(0, -1, 1));
		}
		setSelectedIndex(selected);
	}

	public void setSelectedIndex(int index) {
		selected = index;
		for (int i = 0; i < getObject().getChildCount(); i++) {
			TextView t = (TextView) getObject().getChildAt(i);
			GradientDrawable frame = new GradientDrawable();
			frame.setColor(background);
			frame.setStroke(borderWidth, borderColor);
			LayerDrawable bg = new LayerDrawable(new Drawable[] {frame, new ColorDrawable(i == index ? indicator : 0)});
			bg.setLayerGravity(1, Gravity.BOTTOM);
			bg.setLayerHeight(1, Common.DipToCurrent(4));
			t.setBackground(bg);
			t.setTextColor(i == index ? selectedText : unselectedText);
			t.setSelected(i == index);
		}
	}
}
