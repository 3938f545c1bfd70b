// Stand-in for the B4A runtime's Notification: builds an Android notification on a channel of its own.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private Notification.Builder builder;
	private boolean vibrate = true, sound = true, light = true;

	public void Initialize() {
		builder = new Notification.Builder(BA.applicationContext, "default");
	}

	public void setIcon(String drawableName) {
		Context c = BA.applicationContext;
		builder.setSmallIcon(c.getResources().getIdentifier(drawableName, "drawable", c.getPackageName()));
	}

	public void setVibrate(boolean v) { vibrate = v; }
	public void setSound(boolean v) { sound = v; }
	public void setLight(boolean v) { light = v; }

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Context c = BA.applicationContext;
		builder.setContentTitle(title).setContentText(body);
		if (activity instanceof Class)
			builder.setContentIntent(PendingIntent.getActivity(c, 0, new Intent(c, (Class<?>) activity), PendingIntent.FLAG_IMMUTABLE));
	}

	@Override
	public Notification getObject() {
		NotificationChannel ch = new NotificationChannel("default", "Notifications",
				vibrate || sound || light ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
		ch.enableVibration(vibrate);
		ch.enableLights(light);
		if (!sound)
			ch.setSound(null, null);
		BA.applicationContext.getSystemService(NotificationManager.class).createNotificationChannel(ch);
		return builder.build();
	}
}
