package belritor.xpstopdf.xpstoword.converter;

public class hu2s_uploadmultipart {
private static hu2s_uploadmultipart mostCurrent = new hu2s_uploadmultipart();
		public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sends an upload job; its _cin counts the file's bytes as they are sent.
 */
public static String  _submitjob(httpjob_upload_multipart_data _job) throws Exception{
httputils2service._submitjob(_job);
return "";
}
}
