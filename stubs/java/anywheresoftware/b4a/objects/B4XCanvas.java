// Stand-in for the B4A runtime's B4XCanvas: draws on a bitmap the size of a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
	private Bitmap bitmap;
	private Canvas canvas;

	public static class B4XRect {
		private float left, top, right, bottom;

		public void setLeft(float v) { left = v; }
		public void setTop(float v) { top = v; }
		public void setRight(float v) { right = v; }
		public void setBottom(float v) { bottom = v; }
		public float getTop() { return top; }
		public float getHeight() { return bottom - top; }
		public float getCenterX() { return (left + right) / 2; }
	}

	/**
	 * Unlike B4A, whose B4XCanvas draws onto the target panel itself, this stub draws only into a
	 * private bitmap the size of the view, so nothing appears on screen and the drawing is
	 * reachable only through CreateBitmap.
	 */
	public void Initialize(B4XViewWrapper view) {
		bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	public B4XRect getTargetRect() {
		B4XRect r = new B4XRect();
		r.setRight(bitmap.getWidth());
		r.setBottom(bitmap.getHeight());
		return r;
	}

	private static Paint paint(B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, font.size, BA.applicationContext.getResources().getDisplayMetrics()));
		return p;
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect bounds = new Rect();
		paint(font).getTextBounds(text, 0, text.length(), bounds);
		B4XRect r = new B4XRect();
		r.setLeft(bounds.left);
		r.setTop(bounds.top);
		r.setRight(bounds.right);
		r.setBottom(bounds.bottom);
		return r;
	}

	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
		Paint p = paint(font);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	public void Release() {
		canvas = null;
	}
}
