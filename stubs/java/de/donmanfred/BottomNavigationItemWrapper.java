// Stand-in for the BottomNavigation library's item: a tab with its title over its icon.
package de.donmanfred;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BottomNavigationItemWrapper extends AbsObjectWrapper<TextView> {
	/**
	 * The color argument is unused in this stub; the library's item keeps it for its
	 * coloured-background mode.
	 */
	public void Initialize(BA ba, String title, int color, String drawableName) {
		TextView tab = new TextView(ba.context);
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		Drawable icon = ba.context.getDrawable(ba.context.getResources().getIdentifier(drawableName, "drawable", ba.context.getPackageName()));
		tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
		setObject(tab);
	}
}
