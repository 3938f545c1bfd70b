/*
 * Looks up a document's display name through Android's content resolver, for a uri passed in as a
 * JavaObject. _initialize must run first. It builds the BA, whose class_globals pass resets _ctxt,
 * and only then stores the context that _getdisplaynamesize casts to android.content.Context.
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class filenamegetter2022 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.filenamegetter2022");
            // htSubs is static, so the sub table is loaded by reflection once per class and reused
            // by every later instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Resets the fields to their declared defaults each time an instance is initialized.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _ctxt = null;
public String  _class_globals() throws Exception{
_ctxt = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _context) throws Exception{
innerInitialize(_ba);
// Set after innerInitialize, because its class_globals pass replaces _ctxt with an empty
// JavaObject.
_ctxt = _context;
return "";
}
/**
 * The document's display name from the content resolver; "ERROR-ERROR" when it cannot be read.
 */
public String  _getdisplaynamesize(anywheresoftware.b4j.object.JavaObject _uri) throws Exception{
try {
android.database.Cursor _c = ((android.content.Context)(_ctxt.getObject())).getContentResolver().query((android.net.Uri)(_uri.getObject()),new String[]{android.provider.OpenableColumns.DISPLAY_NAME},null,null,null);
try {
// A null or empty cursor makes these calls throw, and the outer catch then returns the marker
// string.
_c.moveToFirst();
return _c.getString(0);
} finally {
_c.close();
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "ERROR-ERROR";
 }
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Handles no sub itself; it only records the sender and answers SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
