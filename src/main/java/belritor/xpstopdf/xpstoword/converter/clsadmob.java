// Plain stand-in for the ads and consent class: no network, no consent form and no ads. Consent
// information always comes back as not required.
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The consent status reads "UNKNOWN" after _initialize and "NOT_REQUIRED" once consent information
 * has been requested; no consent form is ever available, and the ad subs do nothing.
 */
public class clsadmob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is made once per instance, while the sub table is loaded once per class and shared
     * through htSubs; class_globals is raised on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.clsadmob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _consentstatus = "";
public String  _class_globals() throws Exception{
_consentstatus = "UNKNOWN";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _getconsentstatus() throws Exception{
return _consentstatus;
}
public boolean  _getconsentformavailable() throws Exception{
return anywheresoftware.b4a.keywords.Common.False;
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _requestconsentinformation(boolean _testmode) throws Exception{
// The status is set before the sub completes, so a caller waiting on the result then reads
// "NOT_REQUIRED".
_consentstatus = "NOT_REQUIRED";
return _done(anywheresoftware.b4a.keywords.Common.True);
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showconsentform() throws Exception{
return _done(anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Completes at once, since the sub resumes here and returns its flag without waiting, so both
 * consent subs report right away.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _done(boolean _success) throws Exception{
ResumableSub_Done rsub = new ResumableSub_Done(_success);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Done extends BA.ResumableSub {
boolean _success;
public ResumableSub_Done(boolean _success) {
this._success = _success;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
// Hands the flag to whatever waits for this sub.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_success));
}
}
public String  _fetchopenad(String _adunit,Object _target,String _eventname) throws Exception{
return "";
}
public String  _showopenadifavailable(int _minimumseconds) throws Exception{
return "";
}
public String  _background() throws Exception{
return "";
}
/**
 * Decodes nothing: the stand-in needs no ad unit.
 */
public String  _decrypt(String _text,long _key) throws Exception{
return "";
}
/**
 * No sub is served by name: the sender is stored and every call answers SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
