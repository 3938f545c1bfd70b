/*
 * Runs as the process-wide starter service that sets up the shared BA context, global state and
 * HTTP helpers for other modules. onCreate builds processBA once per process, runs main's process
 * globals, loads the sub table and raises service_create. That event fills the upload header map
 * and picks the storage folder; later starts go through handleStart to service_start. The
 * broadcast receiver only forwards its intent into this service. _getcsrf_token runs as a
 * resumable state machine: it downloads a page with the shared headers, waits for JobDone, and
 * returns the token text or "ERROR".
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // The received intent travels as an extra so that start handling can recover it.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // This guard runs the process-level setup only once, even if the service is recreated; the
        // instance setup below runs on every creation.
        if (processBA == null) {
			processBA = new BA(this, null, null, "belritor.xpstopdf.xpstoword.converter", "belritor.xpstopdf.xpstoword.converter.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Main's process globals must exist before any sub here runs. A failure is
                // rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
        // A new helper is made for each service instance, and _service_start reaches the current
        // one through mostCurrent.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "belritor.xpstopdf.xpstoword.converter.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper cannot handle the start yet, it returns false and the start is queued
    	// until layouts are ready. The queued run raises service_create again before handling the
    	// start.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, after the system kills the process the service is not recreated
		// just to receive a null intent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// _service_start takes an intent parameter, so in this file the first branch runs and
    		// the intent is wrapped.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; processBA and the static state stay in place for the rest of the process.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public belritor.xpstopdf.xpstoword.converter.main _main = null;
public belritor.xpstopdf.xpstoword.converter.downloadservice _downloadservice = null;
public belritor.xpstopdf.xpstoword.converter.hu2s _hu2s = null;
public belritor.xpstopdf.xpstoword.converter.sharelib _sharelib = null;
public belritor.xpstopdf.xpstoword.converter.statemanager _statemanager = null;
public belritor.xpstopdf.xpstoword.converter.upload_multipart _upload_multipart = null;
public belritor.xpstopdf.xpstoword.converter.hu2s_uploadmultipart _hu2s_uploadmultipart = null;
public belritor.xpstopdf.xpstoword.converter.b4xcollections _b4xcollections = null;
public belritor.xpstopdf.xpstoword.converter.httputils2service _httputils2service = null;
public static belritor.xpstopdf.xpstoword.converter.fileprovider _provider = null;
public static String _current_csrf_token = "";
public static anywheresoftware.b4a.objects.collections.Map _mapheaderupload = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Storage folder, chosen in _service_create by SDK level.
 */
public static String _thumucluu = "";
public static String _toformat = "";
  public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static Common.ResumableSubWrapper  _getcsrf_token(String _url) throws Exception{
// The parent is null because the state machine uses only static members. It starts at once and
// runs until its first WaitFor, and the returned wrapper lets callers wait for the result.
ResumableSub_GetCsrf_Token rsub = new ResumableSub_GetCsrf_Token(null,_url);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetCsrf_Token extends BA.ResumableSub {
public ResumableSub_GetCsrf_Token(belritor.xpstopdf.xpstoword.converter.starter parent,String _url) {
this.parent = parent;
this._url = _url;
}
belritor.xpstopdf.xpstoword.converter.starter parent;
String _url;
String _tmpstring = "";
httpjob _j = null;

// state machine: download the page, wait for JobDone, then pull the csrf token out of the html
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 12;
// From here until the catch state, any exception jumps to case 11.
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
_j = new httpjob();
_j._initialize(processBA,"",starter.getObject());
_j._download(_url);
_setheader(_j);
// Suspends here; resume is called again at state 13 with result[0] holding the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 4;
_j = (httpjob) result[0];
_tmpstring = "";
break;

case 4:
//if
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_tmpstring = _j._getstring();
_j._release();
// For content containing csrf-token" content="abc">, the slice runs from the marker to the next ">
// and the marker is then removed, giving abc.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_stmidextract(_tmpstring,"csrf-token"+anywheresoftware.b4a.keywords.Common.QUOTE+" content="+anywheresoftware.b4a.keywords.Common.QUOTE,"\">"));
return;

case 8:
this.state = 9;
_j._release();
// An HTTP failure returns the string ERROR instead of throwing, so callers must check for that
// value.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"ERROR");
return;

case 9:
this.state = 12;
break;

case 11:
//catch
this.state = 12;
this.catchState = 0;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"ERROR");
return;

case 12:
this.state = -1;
this.catchState = 0;
break;
}
        }
        catch (Exception e) {
			// Outside the try region the exception propagates; inside it, the loop continues at
			// the catch state.
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);
        }
    }

}
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
_provider = new belritor.xpstopdf.xpstoword.converter.fileprovider();
_current_csrf_token = "";
_mapheaderupload = new anywheresoftware.b4a.objects.collections.Map();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_thumucluu = "";
_toformat = "PDF";
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_provider._initialize(processBA);
_mapheaderupload.Initialize();
// Replaces the map with a two-entry one holding user-agent and referer headers, which _setheader
// adds to every token download.
_mapheaderupload = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("user-agent"),(Object)("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/102.0.0.0 Safari/537.36"),(Object)("referer"),(Object)("https://www.google.com/")});
_p = new anywheresoftware.b4a.phone.Phone();
// API 29 and later use the app-specific external folder; older versions use a folder under the
// external root named by main._folderapp.
if (_p.getSdkVersion()>=29) { 
_thumucluu = _rp.GetSafeDirDefaultExternal("");
 }else {
_thumucluu = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._main._folderapp /*String*/ ;
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Removes the automatic foreground state that the helper may have applied when the service
// started.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _setheader(httpjob _j) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_mapheaderupload.getSize()-1);
_i = (int) (0) ;
// The upper bound size-1 is inclusive; an empty map gives a limit of -1, so no header is set.
for (;_i <= limit2 ;_i = _i + step2 ) {
_j._getrequest().SetHeader(BA.ObjectToString(_mapheaderupload.GetKeyAt(_i)),BA.ObjectToString(_mapheaderupload.GetValueAt(_i)));
 }
};
return "";
}
public static String  _stmidextract(String _content,String _se,String _en) throws Exception{
int _startindex = 0;
int _endindex = 0;
_startindex = _content.indexOf(_se);
_endindex = _content.indexOf(_en,_startindex);
// Takes the text from the first _se up to the first _en at or after it, then removes _se. For
// example, content x[ab]y with _se "[" and _en "]" yields "ab".
return _content.substring(_startindex,_endindex).replace(_se,"");
}
}
