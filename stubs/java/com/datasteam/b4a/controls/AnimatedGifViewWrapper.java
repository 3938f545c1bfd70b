// Stand-in for the AnimatedGifView library: shows the GIF's first frame.
package com.datasteam.b4a.controls;

import android.content.Context;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class AnimatedGifViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(Context context) {
		return new ImageView(context);
	}

	/**
	 * fromCache has no effect here, and the view stays still, where the library plays the GIF's
	 * frames.
	 */
	public void Load(String dir, String fileName, boolean fromCache) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		getObject().setImageBitmap(b.getObject());
	}
}
