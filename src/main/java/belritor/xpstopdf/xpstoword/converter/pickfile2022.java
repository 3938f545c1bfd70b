/*
 * Builds Android intents that let the user pick one document or a whole folder through the system
 * picker. _initialize first runs innerInitialize, which sets up the BA context and runs
 * class_globals. It then wraps this instance in _nt_openfile. _open_file reaches momotfileonly
 * through that wrapper's RunMethod and returns the resulting intent as an IntentWrapper.
 * openfolder stands alone and needs no initialization.
 */
package belritor.xpstopdf.xpstoword.converter;

import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pickfile2022 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table filled by the first instance that initializes, then shared by every
     * later instance through this static field.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.pickfile2022");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        // Either way it resets _nt_openfile to a plain JavaObject.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belritor.xpstopdf.xpstoword.converter.pickfile2022.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _nt_openfile = null;
public belritor.xpstopdf.xpstoword.converter.main _main = null;
public belritor.xpstopdf.xpstoword.converter.starter _starter = null;
public belritor.xpstopdf.xpstoword.converter.downloadservice _downloadservice = null;
public belritor.xpstopdf.xpstoword.converter.hu2s _hu2s = null;
public belritor.xpstopdf.xpstoword.converter.sharelib _sharelib = null;
public belritor.xpstopdf.xpstoword.converter.statemanager _statemanager = null;
public belritor.xpstopdf.xpstoword.converter.upload_multipart _upload_multipart = null;
public belritor.xpstopdf.xpstoword.converter.hu2s_uploadmultipart _hu2s_uploadmultipart = null;
public belritor.xpstopdf.xpstoword.converter.b4xcollections _b4xcollections = null;
public belritor.xpstopdf.xpstoword.converter.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_nt_openfile = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// innerInitialize must run before the wrap below, because class_globals replaces _nt_openfile with
// a fresh unwrapped JavaObject and would undo it.
innerInitialize(_ba);
// wrap this instance so momotfileonly can be reached through RunMethod
_nt_openfile = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
return "";
}
public anywheresoftware.b4a.objects.IntentWrapper  _open_file() throws Exception{
String[] _arrtype = null;
_arrtype = new String[(int) (1)];
java.util.Arrays.fill(_arrtype,"");
// With exactly one type, momotfileonly on API 19 and later sets this type directly and also passes
// the one-element array as the MIME_TYPES extra.
_arrtype[(int) (0)] = "application/octet-stream";
anywheresoftware.b4a.keywords.Common.LogImpl("833095696","Can phai test voi api moi",0);
return (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_nt_openfile.RunMethod("momotfileonly",new Object[]{(Object)(_arrtype)})));
}
/**
 * Stores the sender, then reports every sub name as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public android.content.Intent  momotfileonly(String[] _mimetypes) {
android.content.Intent _intent = null;
_intent = new android.content.Intent("android.intent.action.OPEN_DOCUMENT");
if (Build.VERSION.SDK_INT>=19) { 
_intent.setType(_mimetypes.length==1?_mimetypes[(int) (0)]:"*/*");
if (_mimetypes.length>0) { 
_intent.putExtra("android.intent.extra.MIME_TYPES",_mimetypes);
 };
 }else {
// Below API 19 the action becomes GET_CONTENT and the types are packed into one type string
// instead of an extra.
_intent.setAction("android.intent.action.GET_CONTENT");
String _t = "";
String _x = "";
// join the types with "|" into a single type string
{
final String[] types = _mimetypes;
final int typesLen = types.length
;int index = 0;
;
for (; index < typesLen;index++){
_x = types[index];
_t = _t+_x+"|";
 }
};
// Drops the trailing separator: {"a/b","c/d"} builds "a/b|c/d|", which becomes "a/b|c/d".
_intent.setType(_t.substring((int) (0),(int) (_t.length()-1)));
 };
// Allows a single selection only; the OPENABLE category limits results to items that can be opened
// as a stream.
_intent.putExtra("android.intent.extra.ALLOW_MULTIPLE",false);
_intent.addCategory("android.intent.category.OPENABLE");
_intent.putExtra("android.content.extra.SHOW_ADVANCED",true);
_intent.putExtra("android.content.extra.FANCY",true);
_intent.putExtra("android.content.extra.SHOW_FILESIZE",true);
return _intent;
}
public android.content.Intent  openfolder() {
android.content.Intent _intent = null;
// Asks the user to choose a directory tree rather than a single file.
_intent = new android.content.Intent("android.intent.action.OPEN_DOCUMENT_TREE");
_intent.addCategory("android.intent.category.DEFAULT");
return _intent;
}
}
