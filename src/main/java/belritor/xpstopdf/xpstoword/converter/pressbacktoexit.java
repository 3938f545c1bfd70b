/*
 * Implements press-twice-to-exit: _taptoclose compares the current time with the time of the last
 * press that showed the message. _initialize must run first to create the BA and store the toast
 * text.
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pressbacktoexit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.pressbacktoexit");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _message = "";
/**
 * Time in milliseconds of the last press that showed the toast; starting at 0 makes the first
 * press always show it.
 */
public long _lastpress = 0L;
public String  _class_globals() throws Exception{
_message = "";
_lastpress = 0L;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _msg) throws Exception{
innerInitialize(_ba);
_message = _msg;
return "";
}
/**
 * The first press shows the message; another press within two seconds closes the activity.
 */
public String  _taptoclose() throws Exception{
// Example: a toast at t, then a press at t+1500 gives 1500 < 2000 and finishes; a press at t+2500
// shows the toast again and restarts the window. A finishing press leaves _lastpress unchanged.
if (anywheresoftware.b4a.keywords.DateTime.getNow()-_lastpress<2000) { 
ba.currentActivity().finish();
 }else {
_lastpress = anywheresoftware.b4a.keywords.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
