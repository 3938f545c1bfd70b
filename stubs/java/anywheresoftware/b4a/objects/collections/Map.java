// Stand-in for the B4A runtime's Map: a map that keeps the order of its keys.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}

	public Object Remove(Object key) {
		return getObject().remove(key);
	}

	public int getSize() {
		return getObject().size();
	}

	public Object GetKeyAt(int index) {
		return new ArrayList<Object>(getObject().keySet()).get(index);
	}

	public Object GetValueAt(int index) {
		return new ArrayList<Object>(getObject().values()).get(index);
	}

	/** A copy of the values, so the map can change while they are walked. */
	public List Values() {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(getObject().values()));
	}
}
