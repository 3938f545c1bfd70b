// Stand-in for the B4A runtime's BALayout: a panel that places each child at its own left, top, width
// and height (a negative width or height fills the rest of the panel).
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.measure(MeasureSpec.makeMeasureSpec(lp.width < 0 ? Math.max(0, w - lp.left) : lp.width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(lp.height < 0 ? Math.max(0, h - lp.top) : lp.height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, -1, -1);
	}
}
