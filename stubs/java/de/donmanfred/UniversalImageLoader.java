// Stand-in for the UniversalImageLoader wrapper: sets up the real image loader (one for the app) with
// these default options.
package de.donmanfred;

import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UniversalImageLoader {
	public void Initialize(BA ba, String eventName, DisplayImageOptions options) {
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(BA.applicationContext).defaultDisplayImageOptions(options).build());
	}
}
