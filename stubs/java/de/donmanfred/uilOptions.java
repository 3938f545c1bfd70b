// Stand-in for the UniversalImageLoader wrapper's display options, over the real library's builder.
package de.donmanfred;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class uilOptions {
	private DisplayImageOptions.Builder builder;

	public void Initialize(BA ba) {
		builder = new DisplayImageOptions.Builder();
	}

	public uilOptions bitmapConfig565() { builder.bitmapConfig(Bitmap.Config.RGB_565); return this; }
	public uilOptions cacheInMemory(boolean b) { builder.cacheInMemory(b); return this; }
	public uilOptions cacheOnDisc(boolean b) { builder.cacheOnDisk(b); return this; }
	public uilOptions delayBeforeLoading(int ms) { builder.delayBeforeLoading(ms); return this; }
	public uilOptions RoundedBitmapDisplayer(int radius, int margin) { builder.displayer(new RoundedBitmapDisplayer(radius, margin)); return this; }
	public uilOptions CircleBitmapDisplayer(int strokeColor, float strokeWidth) { builder.displayer(new CircleBitmapDisplayer(strokeColor, strokeWidth)); return this; }
	public uilOptions showImageForEmptyUri(Drawable d) { builder.showImageForEmptyUri(d); return this; }
	public uilOptions showImageOnLoading(Drawable d) { builder.showImageOnLoading(d); return this; }
	public uilOptions showImageOnFail(Drawable d) { builder.showImageOnFail(d); return this; }

	public DisplayImageOptions build() {
		return builder.build();
	}
}
