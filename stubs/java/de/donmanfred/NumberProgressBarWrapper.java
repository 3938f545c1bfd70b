// Stand-in for the NumberProgressBar wrapper library, over the real com.daimajia NumberProgressBar view.
package de.donmanfred;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;

public class NumberProgressBarWrapper extends ViewWrapper<NumberProgressBar> {
	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_onprogresschange";
		getObject().setOnProgressBarListener(new OnProgressBarListener() {
			public void onProgressChange(int current, int max) {
				ba.raiseEvent(getObject(), event, current, max);
			}
		});
	}

	@Override
	protected NumberProgressBar createView(Context context) {
		return new NumberProgressBar(context);
	}

	public void setProgressTextSize(float size) {
		getObject().setProgressTextSize(getObject().sp2px(size));
	}

	public void setReachedBarHeight(float height) {
		getObject().setReachedBarHeight(height);
	}

	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}

	public void setSuffix(String suffix) {
		getObject().setSuffix(suffix);
	}

	public void setProgressTextVisible(boolean visible) {
		getObject().setProgressTextVisibility(visible ? NumberProgressBar.ProgressTextVisibility.Visible : NumberProgressBar.ProgressTextVisibility.Invisible);
	}
}
