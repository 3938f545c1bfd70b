// Stand-in for the B4A runtime's ViewWrapper: the members that the app calls on every view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Makes the view (when not yet made) and raises <eventName>_Click on a click when the module has that sub. */
	public void Initialize(final BA ba, String eventName) {
		if (getObject() == null)
			setObject(createView(ba.context));
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(click)) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, click);
				}
			});
		}
	}

	protected T createView(Context context) {
		throw new UnsupportedOperationException(getClass().getName() + " is made by its own Initialize");
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (!(lp instanceof BALayout.LayoutParams)) {
			lp = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
			getObject().setLayoutParams(lp);
		}
		return (BALayout.LayoutParams) lp;
	}

	/**
	 * The duration is ignored and the new layout is set at once, unlike B4A, which animates the
	 * view to the new position and size over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setLeft(int left) {
		params().left = left;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getWidth() {
		return params().width >= 0 ? params().width : getObject().getWidth();
	}

	public int getHeight() {
		return params().height >= 0 ? params().height : getObject().getHeight();
	}
}
