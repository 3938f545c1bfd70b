/*
 * Static helpers shared by other modules: send a feedback email, open a store search for a
 * publisher's apps, and pull the first URL out of a piece of text. The two intent helpers start an
 * activity on the process context when one exists, otherwise on the BA they are given. On any
 * exception they record it as the last exception and show a short toast instead of throwing. The
 * module cannot be used as an object, so getObject always throws.
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.BA;

public class sharelib {
private static sharelib mostCurrent = new sharelib();
		
		public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
		
		 public anywheresoftware.b4a.keywords.Common __c = null;
public belritor.xpstopdf.xpstoword.converter.main _main = null;
public belritor.xpstopdf.xpstoword.converter.starter _starter = null;
public belritor.xpstopdf.xpstoword.converter.downloadservice _downloadservice = null;
public belritor.xpstopdf.xpstoword.converter.hu2s _hu2s = null;
public belritor.xpstopdf.xpstoword.converter.statemanager _statemanager = null;
public belritor.xpstopdf.xpstoword.converter.upload_multipart _upload_multipart = null;
public belritor.xpstopdf.xpstoword.converter.hu2s_uploadmultipart _hu2s_uploadmultipart = null;
public belritor.xpstopdf.xpstoword.converter.b4xcollections _b4xcollections = null;
public belritor.xpstopdf.xpstoword.converter.httputils2service _httputils2service = null;
  public static String _emailfeedback(anywheresoftware.b4a.BA _ba,String _subject,String _body) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
try {
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add((Object)("feedback@mail.example"));
_email.Subject /*String*/  = _subject;
_email.Body /*String*/  = _body;
// The recipient is fixed; the subject and body come straight from the caller.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA==null ? _ba : _ba.processBA,(Object)(_email.GetIntent()));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when send email!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _xemthemapps(anywheresoftware.b4a.BA _ba,String _publishercode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _it = null;
try {
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW","market://search?q=pub:"+_publishercode);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA==null ? _ba : _ba.processBA,(Object)(_it.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to open!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
   public static String extractweburl(String d){
      //Create a new java ArrayList
      java.util.List<String> mods = new java.util.ArrayList<String>();
      
      //Create your regular expression
      String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+\\-=\\\\\\.&]*)";

      java.util.regex.Pattern p=java.util.regex.Pattern.compile(regex,java.util.regex.Pattern.CASE_INSENSITIVE);
      java.util.regex.Matcher m = p.matcher(d);
      while (m.find()) {
          mods.add(d.substring(m.start(0),m.end(0)));
      }
      //mods now holds the 'case insensitive' matched urls in a list.
      if(mods.size()>0){
    	  return mods.get(0);
      }
      else
      {
    	  return "";
      }
   }
}
