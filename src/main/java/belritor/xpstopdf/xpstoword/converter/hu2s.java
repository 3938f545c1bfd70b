package belritor.xpstopdf.xpstoword.converter;

public class hu2s {
private static hu2s mostCurrent = new hu2s();
		public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sends a download job with a counting stream, so downloadservice can report its progress.
 */
public static String  _submitjob(hj _job) throws Exception{
_job._cout = new anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput();
httputils2service._submitjob(_job);
return "";
}
}
