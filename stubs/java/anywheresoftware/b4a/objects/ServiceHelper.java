// Stand-in for the B4A runtime's ServiceHelper: a service's foreground state, and the Starter service's
// rule that activities and other services wait until the Starter service has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(true);
	}

	/** Services here are never put in the foreground automatically, so there is nothing to stop. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();

		public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> baClass) {
			context.startService(intent);
		}

		/** True when the Starter service is already created; else it is started and the runnable waits for it. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable afterStarter, boolean isService) {
			if (starterCreated)
				return true;
			waitForLayout.add(afterStarter);
			try {
				activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		public static boolean startFromServiceCreate(BA ba, boolean isStarter) {
			return starterCreated;
		}

		/** Runs the start at once when the Starter service is created, then the calls that waited for the service. */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			BA.runPendingCalls();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout.add(r);
		}

		public static void removeWaitForLayout() {
			BA.runPendingCalls();
		}

		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waitForLayout)
				BA.handler.post(r);
			waitForLayout.clear();
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
		}
	}
}
