// Stand-in for the B4A runtime's List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List items) {
		getObject().addAll(items.getObject());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	/** Sorts items of a type by the value of one of their fields. */
	@SuppressWarnings("unchecked")
	public void SortType(String field, final boolean ascending) throws NoSuchFieldException {
		if (getObject().size() < 2)
			return;
		final java.lang.reflect.Field f = getObject().get(0).getClass().getField(field);
		java.util.Collections.sort(getObject(), (a, b) -> {
			try {
				int c = ((Comparable<Object>) f.get(a)).compareTo(f.get(b));
				return ascending ? c : -c;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
	}

	public int getSize() {
		return getObject().size();
	}
}
