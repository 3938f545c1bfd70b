// Stand-in for the B4A runtime's BA, written for this project from the generated code's calls: each
// module's sub table, events by lower-case name, Wait For and resumable subs, delayed calls to
// activities and services, and results of activities started for a result.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static final Locale cul = Locale.US;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	/** A sub that can stop at Sleep or Wait For and go on from its state when resumed. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static class Waiting {
		final String event; final BA ba; final ResumableSub sub; final Object sender;
		Waiting(String event, BA ba, ResumableSub sub, Object sender) {
			this.event = event; this.ba = ba; this.sub = sub; this.sender = sender;
		}
	}

	private static final ArrayList<Waiting> waiting = new ArrayList<Waiting>();
	private static final ArrayList<Object[]> pendingCalls = new ArrayList<Object[]>();
	private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
	private static int lastRequestCode;

	public final Context context;
	public final Activity activity;
	public final ViewGroup vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	public final Object instance;
	public HashMap<String, Method> htSubs;
	public Service service;
	private Exception lastException;

	/** A module's BA (processBA null) or an activity's BA, which shares its module's sub table. */
	public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.className = className;
		this.instance = null;
		if (processBA != null)
			htSubs = processBA.htSubs;
	}

	/** The BA of a class instance, whose subs are called on that instance. */
	public BA(BA ba, Object instance, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.activity = ba.activity;
		this.vg = ba.vg;
		this.processBA = ba.processBA == null ? ba : ba.processBA;
		this.sharedProcessBA = ba.sharedProcessBA;
		this.className = className;
		this.instance = instance;
		this.htSubs = htSubs;
	}

	/** Every method named _sub of the class, and of its superclasses in the same package, is the sub "sub". */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Class<?> c = cls; c != null && c.getPackage() == cls.getPackage(); c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				String sub = m.getName().substring(1).toLowerCase(cul);
				if (m.getName().startsWith("_") && !htSubs.containsKey(sub))
					htSubs.put(sub, m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	/** The activity shown for this module, for dialogs and started activities. */
	public Activity currentActivity() {
		if (activity != null)
			return activity;
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes a sub waiting for the event, or else calls the module's sub of that name. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// This stub never drops an event and never fails on a missing sub: it ignores
		// allowDuringPause and throwErrorIfMissingSub. B4A's own BA skips an event raised while
		// the activity is paused unless allowDuringPause is set, and throws when
		// throwErrorIfMissingSub is set and no sub has the event's name.
		event = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		if (resumeWaiting(event, sender, params))
			return null;
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (instance instanceof SubDelegator) {
				Object r = ((SubDelegator) instance).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null)
				return null;
			return m.invoke(instance, coerce(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (Exception e) {
			throw asRuntime(e);
		} finally {
			senderHolder.set(prev);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public static RuntimeException asRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	/** Numbers passed to a sub take the sub's numeric parameter types. */
	public static Object[] coerce(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return args;
		Object[] out = args.clone();
		for (int i = 0; i < types.length; i++) {
			if (out[i] instanceof Number) {
				Number n = (Number) out[i];
				if (types[i] == int.class) out[i] = n.intValue();
				else if (types[i] == long.class) out[i] = n.longValue();
				else if (types[i] == double.class) out[i] = n.doubleValue();
				else if (types[i] == float.class) out[i] = n.floatValue();
			}
		}
		return out;
	}

	public static void addWaiting(String event, BA ba, ResumableSub sub, Object sender) {
		if (sender instanceof AbsObjectWrapper)
			sender = ((AbsObjectWrapper<?>) sender).getObject();
		waiting.add(new Waiting(event.toLowerCase(cul), ba, sub, sender));
	}

	/** A waiting sub takes the event when it names no sender or its sender raised (or is the first parameter of) the event. */
	public static boolean resumeWaiting(String event, Object sender, Object[] params) {
		for (Iterator<Waiting> it = waiting.iterator(); it.hasNext();) {
			Waiting w = it.next();
			if (w.event.equals(event) && (w.sender == null || w.sender == sender || (params.length > 0 && w.sender == params[0]))) {
				it.remove();
				try {
					w.sub.resume(w.ba, params);
				} catch (Exception e) {
					throw asRuntime(e);
				}
				return true;
			}
		}
		return false;
	}

	/** Calls a sub of a module (given by its class) or of a class instance; a service that is not running is started first. */
	public static Object callSub(Object target, String sub, Object[] args) {
		BA ba;
		if (target instanceof B4AClass) {
			ba = ((B4AClass) target).getBA();
		} else {
			Class<?> cls = (Class<?>) target;
			ba = moduleBA(cls);
			if (Service.class.isAssignableFrom(cls) && (ba == null || ba.service == null)) {
				pendingCalls.add(new Object[] {target, sub, args});
				applicationContext.startService(new Intent(applicationContext, cls));
				return null;
			}
		}
		return ba == null ? null : ba.raiseEvent2(null, true, sub, false, args);
	}

	public static void callSubDelayed(final Object target, final String sub, final Object... args) {
		handler.post(new Runnable() {
			public void run() {
				callSub(target, sub, args);
			}
		});
	}

	/** Delivers the delayed calls that waited for their service to start. */
	public static void runPendingCalls() {
		ArrayList<Object[]> calls = new ArrayList<Object[]>(pendingCalls);
		pendingCalls.clear();
		for (Object[] c : calls)
			callSubDelayed(c[0], (String) c[1], (Object[]) c[2]);
	}

	static BA moduleBA(Class<?> cls) {
		try {
			Field f = cls.getField("processBA");
			return (BA) f.get(null);
		} catch (Exception e) {
			throw asRuntime(e);
		}
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = ++lastRequestCode;
		resultCallbacks.put(code, callback);
		currentActivity().startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = resultCallbacks.remove(requestCode);
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	/**
	 * Always false in this stub, so no hook sub of a module ever runs. B4A's own runHook calls the
	 * module's sub of that name, when one exists, and returns what it returns.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/**
	 * Empty in this stub, so the paused state is never kept. B4A's own BA records it, and
	 * raiseEvent2 then uses it to skip events.
	 */
	public void setActivityPaused(boolean value) {
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setLastException(Exception e) {
		(processBA == null ? this : processBA).lastException = e;
	}

	public Exception getLastException() {
		return (processBA == null ? this : processBA).lastException;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(double d) {
		return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	public static String NumberToString(long l) {
		return String.valueOf(l);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static long ObjectToLongNumber(Object o) {
		return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw asRuntime(e);
			}
		}
		return sb.append(']').toString();
	}
}
