/*
 * Holds no state or logic: its process globals return an empty string, and getObject always
 * throws.
 */
package belritor.xpstopdf.xpstoword.converter;

public class b4xcollections {
private static b4xcollections mostCurrent = new b4xcollections();
		public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
