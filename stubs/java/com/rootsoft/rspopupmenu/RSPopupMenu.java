// Stand-in for the RSPopupMenu library over Android's PopupMenu: a click raises
// <eventName>_MenuItemClick(itemId) and closing raises <eventName>_Dismiss.
package com.rootsoft.rspopupmenu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RSPopupMenu extends AbsObjectWrapper<PopupMenu> {
	public void Initialize(final BA ba, String eventName, ConcreteViewWrapper anchor) {
		final String event = eventName.toLowerCase(BA.cul);
		PopupMenu p = new PopupMenu(ba.context, anchor.getObject());
		p.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				return Boolean.TRUE.equals(ba.raiseEvent(getObject(), event + "_menuitemclick", item.getItemId()));
			}
		});
		p.setOnDismissListener(new PopupMenu.OnDismissListener() {
			public void onDismiss(PopupMenu menu) {
				ba.raiseEvent(menu, event + "_dismiss");
			}
		});
		setObject(p);
	}

	public void Show() {
		getObject().show();
	}
}
