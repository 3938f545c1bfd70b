// Stand-in for the B4A runtime's AbsObjectWrapper, written from its callers: a wrapper holding one object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
