// Stand-in for the JavaObject library: calls methods and reads fields by reflection, and makes an
// interface whose calls raise <eventName>_Event(methodName, args).
package anywheresoftware.b4j.object;

import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The module's current activity, or its context when it has none. */
	public JavaObject InitializeContext(BA ba) {
		Context c = ba.currentActivity();
		setObject(c != null ? c : ba.context);
		return this;
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	private Object target() {
		return getObject() instanceof Class ? null : getObject();
	}

	public Object GetField(String name) throws Exception {
		return type().getField(name).get(target());
	}

	public JavaObject GetFieldJO(String name) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), GetField(name));
	}

	private static boolean fits(Class<?> p, Object a) {
		if (a == null)
			return !p.isPrimitive();
		if (p == boolean.class)
			return a instanceof Boolean;
		if (p.isPrimitive())
			return a instanceof Number;
		return p.isInstance(a);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Method m : type().getMethods()) {
			Class<?>[] ps = m.getParameterTypes();
			if (!m.getName().equals(name) || ps.length != args.length)
				continue;
			boolean ok = true;
			for (int i = 0; ok && i < ps.length; i++)
				ok = fits(ps[i], args[i]);
			if (ok) {
				m.setAccessible(true);
				try {
					return m.invoke(target(), BA.coerce(ps, args));
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		// Whether no method has this name or none takes these arguments, this stub throws
		// NoSuchMethodException; the library throws a RuntimeException whose message reads like
		// "Method: name not found in: class".
		throw new NoSuchMethodException(type().getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
	}

	public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn) throws ClassNotFoundException {
		final String event = eventName.toLowerCase(BA.cul) + "_event";
		Class<?> type = Class.forName(interfaceName);
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				if (m.getDeclaringClass() == Object.class)
					return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : event;
				Object r = ba.raiseEvent(proxy, event, m.getName(), args == null ? new Object[0] : args);
				return r == null ? defaultReturn : r;
			}
		});
	}
}
