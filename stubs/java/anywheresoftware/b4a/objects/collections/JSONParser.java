// Stand-in for the B4A runtime's JSONParser: JSON objects become Maps, arrays become Lists.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		return AbsObjectWrapper.ConvertToWrapper(new Map(), convert(new JSONObject(text)));
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (Iterator<String> it = j.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(j.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				l.add(convert(a.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
