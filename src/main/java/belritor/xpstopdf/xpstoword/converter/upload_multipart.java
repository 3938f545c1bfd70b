/*
 * Runs file uploads as an Android service. Callers pass a request record naming a url, a local
 * folder and file, a target object and an event prefix, and each upload becomes an HTTP job stored
 * in a shared map keyed by url. While that map is non-empty, a one-second timer, a foreground
 * notification and a partial wake lock are active, and each tick reports bytes sent against the
 * file size to the target's "_Progress" sub. When a job finishes it is removed, the timer stops
 * once the map is empty, and the target's "_Complete" sub receives the job. The multipart path
 * first waits for a token before posting the form.
 */
package belritor.xpstopdf.xpstoword.converter;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class upload_multipart extends Service {
	/**
	 * Started by a broadcast, it forwards that broadcast to the service and attaches the received
	 * intent under the "b4a_internal_intent" extra so the service start can still read it; a null
	 * intent is not attached.
	 */
	public static class upload_multipart_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (upload_multipart) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, upload_multipart.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _starttimer and _endtimer reach the ServiceHelper
     * through it, so they need a live service instance.
     */
    static upload_multipart mostCurrent;
	/**
	 * Created by the first onCreate in the process and kept across service restarts, so process
	 * globals and the sub table are loaded once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return upload_multipart.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "belritor.xpstopdf.xpstoword.converter", "belritor.xpstopdf.xpstoword.converter.upload_multipart");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals, including this class's _jobs, _timer1 and _pw, are set up
                // through the main class found by reflection; any failure aborts creation with a
                // RuntimeException.
                Class<?> appClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
                appClass.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Builds the name-to-method table that handleStart reads to find "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
          processBA.raiseEvent2(null, true, "CREATE", true, "belritor.xpstopdf.xpstoword.converter.upload_multipart", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // When this returns false, service_create is not raised here; the runnable queued in
        // onStartCommand raises it before the first start is handled.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (upload_multipart) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// This start callback routes through onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter helper cannot run the start at once, the start is deferred until layout
    	// is ready, and service_create runs first inside that same runnable so _jobs and _timer1
    	// are initialized before handleStart.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
		            processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (upload_multipart) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The system does not restart the service on its own after killing it.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (upload_multipart) Start **");
    	// If the sub takes a parameter, the raw intent is wrapped first; when no such sub exists
    	// the start is only logged.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (upload_multipart) Destroy **");
		// service_destroy runs before the service reference and mostCurrent are cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _jobs = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public static String _publicid = "";
public belritor.xpstopdf.xpstoword.converter.main _main = null;
public belritor.xpstopdf.xpstoword.converter.starter _starter = null;
public belritor.xpstopdf.xpstoword.converter.downloadservice _downloadservice = null;
public belritor.xpstopdf.xpstoword.converter.hu2s _hu2s = null;
public belritor.xpstopdf.xpstoword.converter.sharelib _sharelib = null;
public belritor.xpstopdf.xpstoword.converter.statemanager _statemanager = null;
public belritor.xpstopdf.xpstoword.converter.hu2s_uploadmultipart _hu2s_uploadmultipart = null;
public belritor.xpstopdf.xpstoword.converter.b4xcollections _b4xcollections = null;
public belritor.xpstopdf.xpstoword.converter.httputils2service _httputils2service = null;
/**
 * Looks the job up by the same url key the start methods use; an unknown url is only logged and
 * nothing else changes.
 */
public static String  _cancelupload(String _url) throws Exception{
belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data _j = null;
belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag _tag = null;
if (_jobs.ContainsKey((Object)(_url))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("812582914","Ignoring cancel request.",0);
 }else {
_j = (belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data)(_jobs.Get((Object)(_url)));
_tag = (belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag)(_j._tag);
if (_j._cin.IsInitialized()) { 
// closing the stream makes the running job fail
_j._cin.Close();
 }else {
// the upload has not started yet; clearing the url cancels it
_tag.Data.url = "";
 };
 };
return "";
}
public static String  _endtimer() throws Exception{
// Uses the same notification id 1 that _starttimer passed to StartForeground. Disabling the timer
// here lets the next upload start it again, and with it the notification and wake lock.
mostCurrent._service.StopForeground((int)(1));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pw.ReleasePartialLock();
return "";
}
/**
 * Returns the text after the last "/". For "/docs/a.xps" lastIndexOf gives 5, so substring(6) is
 * "a.xps". With no "/" the index is -1 and the whole path is returned; a trailing "/" gives "".
 */
public static String  _getfilename(String _path) throws Exception{
return _path.substring((int)(_path.lastIndexOf("/")+1));
}
/**
 * Builds a string of _length characters, each picked from _chars by a random index; Rnd's upper
 * bound is exclusive, so the index stays between 0 and length minus one. For _length 3 the loop
 * runs i = 0, 1, 2, and a _length of 0 or less gives "".
 */
public static String  _getrandomstring(String _chars,int _length) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step4 = 1;
final int limit4 = (int)(_length-1);
_i = (int)(0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_sb.Append(BA.ObjectToString(_chars.charAt(anywheresoftware.b4a.keywords.Common.Rnd((int)(0),_chars.length()))));
 }
};
return _sb.ToString();
}
public static String  _jobdone(belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data _j) throws Exception{
belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag _tag = null;
// The job is removed by its name, so removal depends on that name matching the url key it was put
// under; when it was the last entry, the timer, notification and wake lock stop.
_jobs.Remove((Object)(_j._jobname));
_tag = (belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag)(_j._tag);
if (_jobs.getSize()==0) { 
_endtimer();
 };
if (_j._success) { 
// On success a final progress event with the counted bytes goes out before Complete, so the
// target's last progress can reach the total. Both are delayed calls that run after the current
// message finishes; for EventName "up" the subs are "up_Progress" and "up_Complete".
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_tag.Data.Target,_tag.Data.EventName+"_Progress",(Object)(_j._cin.getCount()),(Object)(_tag.Total));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_tag.Data.Target,_tag.Data.EventName+"_Complete",(Object)(_j));
 }else {
// Failure still raises Complete with the job, so the target has to check the job's success flag
// itself.
anywheresoftware.b4a.keywords.Common.LogImpl("812713994",_j._errormessage,0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_tag.Data.Target,_tag.Data.EventName+"_Complete",(Object)(_j));
 };
return "";
}
public static String  _process_globals() throws Exception{
// The objects are created here, but the map and timer are initialized only in _service_create.
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_publicid = "";
return "";
}
/**
 * Returns _numberofchar random letters; for 8 the loop runs i = 1 to 8, and zero or less gives "".
 */
public static String  _random_chu(int _numberofchar) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step2 = 1;
final int limit2 = _numberofchar;
_i = (int)(1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// random lowercase letter a..z
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Rnd((int)(97),(int)(123)))));
 }
};
return _sb.ToString();
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
// The "timer1" prefix routes each tick to _timer1_tick, once every 1000 ms while enabled.
_timer1.Initialize(processBA,"timer1",(long)(1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Puts the service in the foreground with a silent notification whose target is the given object,
 * enables the progress timer and takes a partial wake lock so the CPU keeps running during
 * uploads.
 */
public static String  _starttimer(Object _target) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("Reading file..."),BA.ObjectToCharSequence(""),_target);
mostCurrent._service.StartForeground((int)(1),(android.app.Notification)(_n.getObject()));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pw.PartialLock(processBA);
return "";
}
public static String  _startupload(belritor.xpstopdf.xpstoword.converter.upload_multipart._upload_multipart_data _data) throws Exception{
belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data _j = null;
belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag _tag = null;
// The url is the job key, so a second request for a url still in the map is dropped.
if (_jobs.ContainsKey((Object)(_data.url))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("812255234","Ignoring duplicate request.",0);
 }else {
_j = new belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data();
_j._initialize(processBA,_data.url,upload_multipart.getObject());
_tag = new belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag();
_tag.Initialize();
// Total is the file size in bytes and serves as the denominator for all progress events.
_tag.Total = anywheresoftware.b4a.keywords.Common.File.Size(_data.folder,_data.filename);
_tag.Data = _data;
_j._tag = (java.lang.Object)(_tag);
// Registered before posting so that progress ticks and cancel requests can find the job.
_jobs.Put((Object)(_data.url),(Object)(_j));
_j._postfile(_data.url,_data.folder,_data.filename);
// The timer's enabled state shows whether the foreground notification and wake lock are already
// held, so they are set up only for the first active job.
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_starttimer(_data.Target);
 };
 };
return "";
}
public static void  _startupload_multipart_pdf(final belritor.xpstopdf.xpstoword.converter.upload_multipart._upload_multipart_data _data) throws Exception{
// Runs the resumable sub with a null parent; every member it reaches through parent is static, so
// Java resolves them by class and the null reference is never dereferenced.
ResumableSub_StartUpload_MultiPart_PDF rsub = new ResumableSub_StartUpload_MultiPart_PDF(null,_data);
rsub.resume(processBA, null);
}
/**
 * A state machine in which each call to resume continues from the saved state; state 11 is reached
 * only when the awaited "complete" event returns with its result.
 */
public static class ResumableSub_StartUpload_MultiPart_PDF extends BA.ResumableSub {
public ResumableSub_StartUpload_MultiPart_PDF(belritor.xpstopdf.xpstoword.converter.upload_multipart parent,belritor.xpstopdf.xpstoword.converter.upload_multipart._upload_multipart_data _data) {
this.parent = parent;
this._data = _data;
}
belritor.xpstopdf.xpstoword.converter.upload_multipart parent;
belritor.xpstopdf.xpstoword.converter.upload_multipart._upload_multipart_data _data;
belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data _j = null;
belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag _tag = null;
belritor.xpstopdf.xpstoword.converter.httpjob._multipartfiledata _fd = null;
/**
 * Filled from the first value of the awaited event.
 */
String _csrf_token = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;

case 1:
//if
this.state = 4;
// The job enters _jobs before the token wait, so a repeat request for the same url during the wait
// is also dropped.
if (parent._jobs.ContainsKey((Object)(_data.url))) { 
this.state = 3;
}
if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("812451842","Ignoring duplicate request.",0);
// a duplicate request ends the sub here
return;

case 4:
//C
this.state = 5;
_j = new belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data();
_j._initialize(upload_multipart.processBA,_data.url,upload_multipart.getObject());
_tag = new belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag();
_tag.Initialize();
_tag.Total = anywheresoftware.b4a.keywords.Common.File.Size(_data.folder,_data.filename);
_tag.Data = _data;
_j._tag = (java.lang.Object)(_tag);
parent._jobs.Put((Object)(_data.url),(Object)(_j));
_fd = new belritor.xpstopdf.xpstoword.converter.httpjob._multipartfiledata();
_fd.Initialize();
// File part of the multipart body, sent under the form key "file-0".
_fd.KeyName = "file-0";
_fd.Dir = _data.folder;
_fd.FileName = _data.filename;
// Eight random lowercase letters stored on the main module.
parent.mostCurrent._main._tenfilerandomtrenmaychu = _random_chu(8);
// wait for the "complete" event carrying the csrf token
Common.WaitFor("complete", processBA, this, parent.mostCurrent._starter._getcsrf_token("https://www.convertonmac.com"));
// Execution leaves here, and the wait later resumes this object with state 11.
this.state = 11;
return;
case 11:
//C
this.state = 5;
_csrf_token = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("812451867",_csrf_token,0);
parent.mostCurrent._starter._current_csrf_token = _csrf_token;
// The form fields carry the token and the target format from the starter module, with the file
// part alongside.
_j._postmultipart(_data.url,anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("_csrf"),(Object)(_csrf_token),(Object)("toFormat"),(Object)(parent.mostCurrent._starter._toformat)}),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_fd)}));
// The request timeout is given in milliseconds, so 10000000 is about 2.8 hours.
_j._getrequest().setTimeout((int) (10000000));
_j._getrequest().SetHeader("Referer","https://www.google.com/");
_j._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
if (true) break;

case 5:
//if
this.state = 10;
// Same rule as _startupload: only the first active job starts the timer, notification and wake
// lock.
if (parent._timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}
if (true) break;

case 7:
//C
this.state = 10;
_starttimer(_data.Target);
 if (true) break;

case 10:
//C
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Walks the job map's values; each job whose counting input is initialized raises "_Progress" at
 * once with the bytes counted and Total, for example 512000 of 1024000 for a half-sent file. Jobs
 * whose stream is not yet initialized get no progress event.
 */
public static String  _timer1_tick() throws Exception{
belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data _j = null;
anywheresoftware.b4a.BA.IterableList group5;
int index5;
int groupLen5;
belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag _tag = null;
group5 = _jobs.Values();
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_j = (belritor.xpstopdf.xpstoword.converter.httpjob_upload_multipart_data)(group5.Get(index5));
_tag = (belritor.xpstopdf.xpstoword.converter.upload_multipart._uploadjobtag)(_j._tag);
anywheresoftware.b4a.keywords.Common.LogImpl("812648451",BA.NumberToString(_j._cin.getCount()),0);
if (_j._cin.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,_tag.Data.Target,_tag.Data.EventName+"_Progress",(Object)(_j._cin.getCount()),(Object)(_tag.Total));};
index5++;
 }
;
return "";
}
public static void  _complete(String _result) throws Exception{
}
/**
 * Request record in which Target receives the events and EventName is their prefix; Initialize
 * sets empty strings and a placeholder target.
 */
public static class _upload_multipart_data{
public boolean IsInitialized;
public String url;
public String folder;
public String filename;
public Object Target;
public String EventName;
public void Initialize() {
IsInitialized = true;
url = "";
folder = "";
filename = "";
Target = new Object();
EventName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Per-job state kept in the job's tag: the request and the file size.
 */
public static class _uploadjobtag{
public boolean IsInitialized;
public anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput CountingStream;
public long Total;
public belritor.xpstopdf.xpstoword.converter.upload_multipart._upload_multipart_data Data;
public void Initialize() {
IsInitialized = true;
Data = new belritor.xpstopdf.xpstoword.converter.upload_multipart._upload_multipart_data();
CountingStream = new anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput();
Total = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
