/*
 * A code module with no state or logic: _process_globals returns an empty string, and getObject
 * always throws.
 */
package belritor.xpstopdf.xpstoword.converter;

public class statemanager {
private static statemanager mostCurrent = new statemanager();
		public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
