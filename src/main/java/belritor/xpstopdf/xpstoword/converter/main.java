/*
 * Hosts the single screen of an XPS/OXPS converter and the process-wide logic behind it. Android
 * lifecycle calls are forwarded to B4A subs through processBA and activityBA, which are created
 * once the first layout pass gives the root view a size. A conversion runs as a chain of subs. A
 * file is picked and copied into the cache (_selectfile or _chonfile, then _nhatduocfile, which
 * stores it on _btn_convert's tag), uploaded by upload_multipart, converted and polled with
 * httpjob requests, then downloaded by downloadservice into starter's save folder and listed in
 * the Files tab. Resumable subs keep their state in nested classes and resume on events such as
 * jobdone, complete and ion_event, while static fields hold the settings these steps share.
 */
package belritor.xpstopdf.xpstoword.converter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import com.datasteam.b4a.controls.AnimatedGifViewWrapper;
import com.linkedin.urls.Url;
import com.linkedin.urls.detection.UrlDetector;
import com.linkedin.urls.detection.UrlDetectorOptions;
import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.donmanfred.BottomNavigationItemWrapper;
import de.donmanfred.BottomNavigationViewWrapper;
import de.donmanfred.NumberProgressBarWrapper;
import de.donmanfred.UniversalImageLoader;
import de.donmanfred.uilOptions;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import segmentviewwrapper.segmentViewWrapper;

import tastytoastwrapper.tastytoastWrapper;

public class main extends AppCompatActivity implements B4AActivity {
    /**
     * 1048576 bytes, i.e. 1024 * 1024, used for the 20 MB and 100 MB size limits.
     */
    private static final long MEGA_BYTE = 1048576L;
	/**
	 * Set once WaitForLayout sees a non-zero width; onCreate clears it again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has run in this process; it becomes the FirstTime
	 * argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so process globals run once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The current instance, or null after a pause unless dontPause is set.
	 */
	public static main mostCurrent;	
	public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak, so a paused instance can be collected; onCreate finishes it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * One per process, created by the first onCreate and kept across activity instances.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static JavaObject _ion = null;
	public static String _linkuploadsrv = "";
	public static String _linkdownloadsrv = "";
	public static String _dinhdangxuat = "";
	public static String _tenfilerandomtrenmaychu = "";
	public static B4XViewWrapper.XUI _xui = null;
	public static String _link_privacy = "";
	public static String _link_dev_app = "";
	public static Map _gifscache = null;
	public static String _folderapp = "";
	public static RuntimePermissions _rp = null;
	public static int _rowheight = 0;
	public Common __c = null;
	public filenamegetter2022 _fileinfo2022;
	public pickfile2022 _filepicknew;
	public clsadmob _ads;
	public AdViewWrapper _banneradfixedsize;
	public AdViewWrapper.InterstitialAdWrapper _iad;
	public clsfile _fm;
	/**
	 * Shared upload request. _upload_file and _upload_file_ff overwrite its fields for each
	 * upload.
	 */
	public upload_multipart._upload_multipart_data _upxpstaptin;
	public materialfiledialogs _openmaterialfiledialogs;
	public UniversalImageLoader _il;
	public uilOptions _iloptions;
	public RSPopupMenu _popupmenu2;
	public tastytoastWrapper _tt;
	public UniversalImageLoader _il_circle;
	public uilOptions _iloptions_circle;
	/**
	 * Bound to this activity in _activity_create, so RunMethod reaches main's own methods such as
	 * totalSpace, intnt, toValidFileName and ProcessFileIntent.
	 */
	public JavaObject _nativeme;
	public AdViewWrapper _bannerad;
	public AdViewWrapper _bannerad1;
	public ButtonWrapper _cmdmenu;
	public RSPopupMenu _popupmenu;
	public BottomNavigationViewWrapper _navigation1;
	public AnimatedGifViewWrapper _animatedgifview1;
	public LabelWrapper _lblfakeads;
	public PanelWrapper _pnl_album;
	public PanelWrapper _pnl_download;
	public BottomNavigationItemWrapper _item1;
	public BottomNavigationItemWrapper _item2;
	public PanelWrapper _pnl_bannerads;
	public customlistview _xclv;
	public ButtonWrapper _btn_downloadmain;
	public ImageViewWrapper _dl_img_thumb;
	public LabelWrapper _dl_lbl_title;
	public LabelWrapper _dl_lbl_des;
	public ButtonWrapper _dl_btn_menu;
	public PanelWrapper _pnl_dl_item;
	public pressbacktoexit _d;
	public ButtonWrapper _cmd_openapp;
	public LabelWrapper _lbl_titleapp;
	public PanelWrapper _pnl_currentdown;
	public segmentViewWrapper _segmentedcontrolview1;
	public LabelWrapper _lbl_filenamesize;
	public LabelWrapper _lbl_status_convert;
	public ButtonWrapper _btn_convert;
	public NumberProgressBarWrapper _numberprogressbar1;
	public starter _starter;
	public downloadservice _downloadservice;
	public hu2s _hu2s;
	public sharelib _sharelib;
	public statemanager _statemanager;
	public upload_multipart _upload_multipart;
	public hu2s_uploadmultipart _hu2s_uploadmultipart;
	public b4xcollections _b4xcollections;
	public httputils2service _httputils2service;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and records the display density.
		// Later creations only finish a leftover instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "belritor.xpstopdf.xpstoword.converter", "belritor.xpstopdf.xpstoword.converter.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only a different live instance is finished, never this one.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the reference to the previous activity's BA; afterFirstLayout sets the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here only when startFromActivity returns true; wl is also
        // handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the check repeats every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size into the layout params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// The flag is set first, so this runs at most once per onCreate.
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while layout was pending.
        if (this != mostCurrent)
			return;

		activityBA = new BA(this, layout, processBA, "belritor.xpstopdf.xpstoword.converter", "belritor.xpstopdf.xpstoword.converter.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belritor.xpstopdf.xpstoword.converter.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process and activity globals on every create; both run
        // before activity_create uses the fields.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Stops here if activity_create left another instance current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection, so the code loads on any API level; on 11 and above it
        // rebuilds the options menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) { 
		// Items are kept until onCreateOptionsMenu turns them into Menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
			try {
                // The home button is enabled only when an activity_actionbarhomeclick sub exists.
                if (processBA.subExists("activity_actionbarhomeclick")) {
					Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
							getClass().getMethod("getActionBar").invoke(this), true);
                }
			} catch (Exception e) {
				e.printStackTrace();
			} 
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises <eventName>_click, in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar's home button is routed to activity_actionbarhomeclick.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    
	 protected void onStart() {
		 super.onStart();
         processBA.runHook("onstart", this, null);
	}
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets other code use the activity class as this module's object, e.g. as the target for
     * CallSubDelayed and JobDone.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup is cached on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled after this call returns and is reported as
			// consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled at once; a false result lets Android handle them.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true return from activity_keypress consumes the key; false on Back
			// finishes the activity.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
			
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so getIntent returns it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout, or on an outdated instance, raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the event still fires, but the activity stays current and unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so that a recreated instance can finish this one in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is raised from the handler, after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Dropped if another instance became current before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // processBA passes the result on to the listener that startActivityForResult registered,
        // such as the ion proxy.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult per permission; a request for two permissions raises two
        // events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                 o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

public static boolean isAnyActivityVisible() {
    boolean vis = false;
// True while an instance is current.
vis = vis | (main.mostCurrent != null);
return vis;}

public static void initializeProcessGlobals() {
    // The flag is set before running, so a failure does not rerun them; any exception is rethrown
    // unchecked.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        // This file's own globals come first and httputils2service's last; each module's
		        // values are created here and used later by its subs.
		        _process_globals();
		        starter._process_globals();
		        downloadservice._process_globals();
		        hu2s._process_globals();
		        sharelib._process_globals();
		        statemanager._process_globals();
		        upload_multipart._process_globals();
		        hu2s_uploadmultipart._process_globals();
		        b4xcollections._process_globals();
		        httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * Runs at once until its first wait, then returns a wrapper that callers wait on with "complete".
 * The result is the convert-files response body, or "ERROR".
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _active_convert(String _jsonreturn) throws Exception{
ResumableSub_Active_Convert rsub = new ResumableSub_Active_Convert(null,_jsonreturn);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Active_Convert extends BA.ResumableSub {
public ResumableSub_Active_Convert(main parent,String _jsonreturn) {
this.parent = parent;
this._jsonreturn = _jsonreturn;
}
main parent;
String _jsonreturn;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _jroot = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
String _toformat = "";
anywheresoftware.b4a.objects.collections.List _files = null;
String _colfiles = "";
anywheresoftware.b4a.objects.collections.List group7;
int index7;
int groupLen7;
String _id = "";
httpjob _j = null;
String _tmpstring = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            }
// Parses the upload answer for data.toFormat, data.files and data.id. A parse error here escapes
// to the caller, since catchState is still 0.
case 0:
this.state = 1;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonreturn);
_jroot = new anywheresoftware.b4a.objects.collections.Map();
_jroot = _parser.NextObject();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_jroot.Get((Object)("data"))));
_toformat = BA.ObjectToString(_data.Get((Object)("toFormat")));
_files = new anywheresoftware.b4a.objects.collections.List();
_files = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_data.Get((Object)("files"))));
if (true) break;

// States 17, 3 and 18 walk data.files, and each step only stores the entry in _colfiles. After the
// loop it holds the last entry: ["u1","u2"] leaves "u2", and an empty list leaves "".
case 1:
this.state = 4;
group7 = _files;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 17;
if (true) break;

case 3:
this.state = 18;
if (true) break;

case 4:
this.state = 5;
_id = BA.ObjectToString(_data.Get((Object)("id")));
if (true) break;

case 5:
this.state = 16;
// From here on, a thrown exception jumps to state 15.
this.catchState = 15;
this.state = 7;
if (true) break;

case 7:
this.state = 8;
this.catchState = 15;
_j = new httpjob();
// The target is main, so JobDone comes back here, where the WaitFor below takes it by this job as
// sender.
_j._initialize(processBA,"",main.getObject());
// A wrapped Null list is uninitialized, so the body holds only the four form fields.
_j._postmultipart("https://www.convertonmac.com/convert-files",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("_csrf"),(Object)(starter._current_csrf_token),(Object)("toFormat"),(Object)(_toformat),(Object)("id"),(Object)(_id),(Object)("urls[]"),(Object)(_colfiles)}),(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
// Headers are added after the request is built but before it is sent, because _sendrequest defers
// SubmitJob.
starter._setheader(_j);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 8;
_j = (httpjob) result[0];
if (true) break;

case 8:
this.state = 13;
// Both outcomes release the job's cache file; on success the body is read first.
if (_j._success) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_tmpstring = "";
_tmpstring = _j._getstring();
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_tmpstring));
return;

case 12:
this.state = 13;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)("ERROR"));
return;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
// catchState goes back to 0, so a failure from here on propagates.
this.catchState = 0;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)("ERROR"));
return;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

case 17:
this.state = 4;
if (index7 < groupLen7) {
this.state = 3;
_colfiles = BA.ObjectToString(group7.Get(index7));}
if (true) break;

case 18:
this.state = 17;
index7++;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _asegs = null;
anywheresoftware.b4a.phone.Phone _sdk = null;
// Created first; _activity_keypress relies on it.
mostCurrent._d._initialize(processBA,"Press Back again to exit");
// Layout "1" binds the views named in it to the view fields used below.
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._fm._initialize(processBA);
// Starts the ads helper and the consent flow, which ends by loading the ads.
_khoitaoads();
mostCurrent._filepicknew._initialize(processBA);
mostCurrent._lbl_titleapp.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
// This also initializes the toast helper _tt used by later messages.
_init_image_loader();
mostCurrent._animatedgifview1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gifads.gif",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._navigation1.setItemActiveColorWithoutColoredBackground(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._navigation1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._navigation1.isColoredBackground(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._item1.Initialize(processBA,"Convert",anywheresoftware.b4a.keywords.Common.Colors.White,"downloadicon2");
mostCurrent._navigation1.addTab(mostCurrent._item1.getObject());
mostCurrent._item2.Initialize(processBA,"Files",anywheresoftware.b4a.keywords.Common.Colors.White,"albumicon2");
mostCurrent._navigation1.addTab(mostCurrent._item2.getObject());
mostCurrent._navigation1.isWithText(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._navigation1.setTextActiveSize((float) (23));
mostCurrent._navigation1.setTextInactiveSize((float) (18));
mostCurrent._nativeme.InitializeContext(processBA);
// Runs main.disableSSLTest through _nativeme.
mostCurrent._nativeme.RunMethod("disableSSLTest",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._segmentedcontrolview1.setBorderWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._segmentedcontrolview1.setSegmentTextSize((float) (18));
mostCurrent._segmentedcontrolview1.setBorderColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._segmentedcontrolview1.setSegmentBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (114),(int) (114),(int) (114)));
mostCurrent._segmentedcontrolview1.setSelectedTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (80),(int) (80)));
mostCurrent._segmentedcontrolview1.setUnselectedTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._segmentedcontrolview1.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (80),(int) (80)));
_asegs = new anywheresoftware.b4a.objects.collections.List();
_asegs.Initialize();
_asegs.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {(Object)("To PDF"),(Object)("To DOC")}));
mostCurrent._segmentedcontrolview1.setMenuList((java.util.List)(_asegs.getObject()));
// Two segments, "To PDF" and "To DOC"; the click handler maps index 0 to PDF and index 1 to DOCX.
mostCurrent._segmentedcontrolview1.setSelectedIndex((int) (0));
mostCurrent._numberprogressbar1.setProgressTextSize((float) (25));
mostCurrent._numberprogressbar1.setReachedBarHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Calls the handler directly, so the status label and format start as PDF.
_segmentedcontrolview1_segment_clicked((int) (0));
// Starts the config download; its answer is handled in _jobdone.
_fetch_data_online();
_sdk = new anywheresoftware.b4a.phone.Phone();
// From API 29 on, no permission is asked and no folder is made. Below 29, the folder is made once
// the write permission is held.
if (_sdk.getSdkVersion()>=29) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8262215","Phien ban android 10 tro len",0);
 }else {
if (_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)==anywheresoftware.b4a.keywords.Common.False) { 
// The system's answer arrives in _activity_permissionresult, which makes the folder on success.
_dialog_request_permission();
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
anywheresoftware.b4a.keywords.Common.LogImpl("8262223","Da duoc cap quyen ?",0);
 };
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning True for Back keeps HandleKeyDelayed from finishing the activity; closing is left to
// _taptoclose.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._d._taptoclose();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The ads helper is told about going to the background only when the user closes the activity.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ads._background();
 };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// A denial shows the explanation again; pressing OK there requests once more.
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
_dialog_request_permission();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("8720904","Da duoc cap quyen va tao thu muc luon",0);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Offers the app-open ad on every resume.
mostCurrent._ads._showopenadifavailable((int) (1));
return "";
}
public static String  _addmenuitem(RSPopupMenu _mnu,int _id,int _order,String _title,int _textcolor) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_mnu.getObject()));
// Calls Menu.add(groupId 0, itemId, order, title) by reflection, so the title can be a styled
// FontAwesome string. The id comes back in the popup's click handler.
_jo.RunMethodJO("getMenu",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethod("add",new Object[]{(Object)(0),(Object)(_id),(Object)(_order),(Object)(_createfastring(_title,_textcolor).getObject())});
return "";
}
public static String  _alertdialog_oncancel() throws Exception{
return "";
}
public static String  _alertdialog_onclick(int _button,int _which) throws Exception{
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The file name is the list view's tag, set by _dl_btn_menu_click for the row whose menu was
// opened.
_deletefile(BA.ObjectToString(mostCurrent._xclv._asview().getTag()));
// Rebuilds the list so the deleted row disappears.
_hien_thi_downloaded_files();
 };
return "";
}
public static String  _alertdialogxinsao_onclick(int _button,int _which) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// 5 Stars opens the store page, 1-4 Stars opens a feedback e-mail and Cancel (the neutral button)
// shows an interstitial; the thank-you toast shows in every case.
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._sharelib._emailfeedback(mostCurrent.activityBA,"Suggest for app "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Suggest:");
 };
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_show_full_ads();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you !!"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _banneradfixedsize_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("85046273","BannerAdFixedSize_AdClosed",0);
return "";
}
public static String  _banneradfixedsize_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("85111809","BannerAdFixedSize_AdOpened",0);
return "";
}
public static String  _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("84980737","BannerAdFixedSize_FailedToReceiveAd ErrorCode="+_errorcode,0);
return "";
}
public static String  _banneradfixedsize_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("84915201","BannerAdFixedSize_ReceiveAd",0);
return "";
}
public static String  _batdauchuyenfilemoi() throws Exception{
// Puts the Convert tab back to its start: pick button shown, convert button and progress bar
// hidden.
mostCurrent._btn_downloadmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_convert.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_filenamesize.setText(BA.ObjectToCharSequence("Select file to convert..."));
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Reapplies the current format through the segment handler to restore the status label: DOC is
// index 2, DOCX 1 and PDF 0.
if ((_dinhdangxuat).equals("DOC")) { 
_segmentedcontrolview1_segment_clicked((int) (2));
 };
if ((_dinhdangxuat).equals("DOCX")) { 
_segmentedcontrolview1_segment_clicked((int) (1));
 };
if ((_dinhdangxuat).equals("PDF")) { 
_segmentedcontrolview1_segment_clicked((int) (0));
 };
return "";
}
public static String  _bbcodeview1_linkclicked(String _link) throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_link));
return "";
}
public static String  _btn_convert_click() throws Exception{
// Hidden so that a second upload cannot start; only _nhatduocfile shows it again.
mostCurrent._btn_convert.setVisible(anywheresoftware.b4a.keywords.Common.False);
_upload_file();
return "";
}
public static void  _btn_downloadmain_click() throws Exception{
ResumableSub_btn_downloadmain_Click rsub = new ResumableSub_btn_downloadmain_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btn_downloadmain_Click extends BA.ResumableSub {
public ResumableSub_btn_downloadmain_Click(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.collections.List _listfileselect = null;
com.maximus.id.id _he = null;
int _vitri = 0;
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
String _tenfileluu = "";
boolean _success2 = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
// Starts _selectfile, which runs on its own, and returns without a wait, so this sub ends with
// this call.
_selectfile();
return;

case 1:
this.state = 40;
if (_ph.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 39;
}if (true) break;

case 3:
this.state = 4;
_listfileselect = new anywheresoftware.b4a.objects.collections.List();
_listfileselect.Initialize();
_listfileselect.Add((Object)("XPS File"));
_listfileselect.Add((Object)("OXPS File"));
_he = new com.maximus.id.id();
_vitri = (int) (0);
_vitri = _he.InputList1(_listfileselect,"Select XPS or OXPS?",mostCurrent.activityBA);
if (true) break;

case 4:
this.state = 37;
if (_vitri==0) { 
this.state = 6;
}else if(_vitri==1) { 
this.state = 22;
}if (true) break;

case 6:
this.state = 7;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(processBA,"application/octet-stream","Choose XPS file");
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
this.state = 41;
return;
case 41:
this.state = 7;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
if (true) break;

case 7:
this.state = 20;
if (_success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_tenfileluu = "";
_tenfileluu = _generaterandomstring((int) (16))+".xps";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,_dir,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileluu));
this.state = 42;
return;
case 42:
this.state = 10;
_success2 = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("82293784","Success: "+BA.ObjectToString(_success2),0);
if (true) break;

case 10:
this.state = 19;
if (_success2) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileluu)>100*MEGA_BYTE) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry because our server is limit, file size now max is <=100MB"+anywheresoftware.b4a.keywords.Common.CRLF+"Please use other file or split it to convert"),BA.ObjectToCharSequence("File is too large >100MB"),mostCurrent.activityBA);
if (true) break;

case 17:
this.state = 18;
_nhatduocfile(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileluu);
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 37;
 if (true) break;

case 22:
this.state = 23;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(processBA,"application/octet-stream","Choose OXPS file");
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
this.state = 43;
return;
case 43:
this.state = 23;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
if (true) break;

case 23:
this.state = 36;
if (_success) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_tenfileluu = "";
_tenfileluu = _generaterandomstring((int) (16))+".oxps";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,_dir,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileluu));
this.state = 44;
return;
case 44:
this.state = 26;
_success2 = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("82293804","Success: "+BA.ObjectToString(_success2),0);
if (true) break;

case 26:
this.state = 35;
if (_success2) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 34;
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileluu)>100*MEGA_BYTE) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry because our server is limit, file size now max is <=100MB"+anywheresoftware.b4a.keywords.Common.CRLF+"Please use other file or split it to convert"),BA.ObjectToCharSequence("File is too large >100MB"),mostCurrent.activityBA);
if (true) break;

case 33:
this.state = 34;
_nhatduocfile(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileluu);
 if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 40;
 if (true) break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.LogImpl("82293817","Chon file kieu truyen thong nhe",0);
_tienhanhchonfile();
 if (true) break;

case 40:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Empty; the WaitFor calls take this event's values.
 */
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
/**
 * Empty; the WaitFor calls take this event's values.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Polls the conversion once a second until the server reports an end. The wrapper's result is the
 * last ping body when the conversion is "completed", otherwise "ERROR".
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _check_isconverting(String _jsonreturn) throws Exception{
ResumableSub_Check_IsConverting rsub = new ResumableSub_Check_IsConverting(null,_jsonreturn);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Check_IsConverting extends BA.ResumableSub {
public ResumableSub_Check_IsConverting(main parent,String _jsonreturn) {
this.parent = parent;
this._jsonreturn = _jsonreturn;
}
main parent;
String _jsonreturn;
boolean _is_finish = false;
String _result = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _jroot = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
String _id = "";
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser2 = null;
anywheresoftware.b4a.objects.collections.Map _jroot2 = null;
anywheresoftware.b4a.objects.collections.Map _data2 = null;
String _status = "";
String _conversion = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            }
case 0:
this.state = 1;
_is_finish = anywheresoftware.b4a.keywords.Common.False;
// Starts as "ERROR", so every path that ends without a completed answer returns it.
_result = "ERROR";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonreturn);
_jroot = new anywheresoftware.b4a.objects.collections.Map();
_jroot = _parser.NextObject();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_jroot.Get((Object)("data"))));
_id = BA.ObjectToString(_data.Get((Object)("id")));
if (true) break;

case 1:
this.state = 22;
// Loop head: states 3 to 24 run one ping and one 1-second sleep per pass.
if (_is_finish==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
// Each pass builds a new job carrying the CSRF token and the conversion id; starter's headers are
// added before it is sent.
_j._postmultipart("https://www.convertonmac.com/convert-ping",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("_csrf"),(Object)(starter._current_csrf_token),(Object)("id"),(Object)(_id)}),(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
starter._setheader(_j);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 23;
return;
case 23:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 21;
if (_j._success) { 
this.state = 6;
}else {
this.state = 19;
}if (true) break;

case 6:
this.state = 7;
_parser2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser2.Initialize(_j._getstring());
_jroot2 = new anywheresoftware.b4a.objects.collections.Map();
_jroot2 = _parser2.NextObject();
_data2 = new anywheresoftware.b4a.objects.collections.Map();
_data2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_jroot2.Get((Object)("data"))));
_status = BA.ObjectToString(_jroot2.Get((Object)("status")));
if (true) break;

case 7:
this.state = 20;
// Compared in lower case, so "OK" and "ok" both pass.
if (_status.toLowerCase().equals("ok")) { 
this.state = 9;
}else {
this.state = 19;
}if (true) break;

case 9:
this.state = 10;
_conversion = BA.ObjectToString(_data2.Get((Object)("conversion")));
anywheresoftware.b4a.keywords.Common.LogImpl("834078752",_conversion,0);
if (true) break;

case 10:
this.state = 17;
// For example, "processing" shows on the status label and keeps polling, "Completed" stops with
// the body as the result, and "failed" stops with "ERROR".
if (_conversion.toLowerCase().equals("downloading") || _conversion.toLowerCase().equals("processing")) { 
this.state = 12;
}else if(_conversion.toLowerCase().equals("completed")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 12:
this.state = 17;
parent.mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence(_conversion));
_is_finish = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 14:
this.state = 17;
_is_finish = anywheresoftware.b4a.keywords.Common.True;
_result = _j._getstring();
 if (true) break;

case 16:
this.state = 17;
_result = "ERROR";
_is_finish = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
_result = "ERROR";
_is_finish = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 1;
// The job's cache file is released on every pass, after its body has been read.
_j._release();
// The sleep runs even after the final answer, so the result returns about one second after it
// arrives.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 24;
return;
case 24:
this.state = 1;
 if (true) break;

case 22:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_result));
return;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// Waits for the Mobile Ads SDK to report ready before any consent check.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, (Object)(_m.Initialize(processBA)));
this.state = 8;
return;
case 8:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("84784131","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (true) break;

case 1:
this.state = 4;
// Consent information is refreshed only while the status is UNKNOWN or REQUIRED.
if (parent.mostCurrent._ads._getconsentstatus().equals("UNKNOWN") || parent.mostCurrent._ads._getconsentstatus().equals("REQUIRED")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._ads._requestconsentinformation(anywheresoftware.b4a.keywords.Common.False)));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
// The form is shown only if consent is still REQUIRED after the refresh and a form is available.
if (parent.mostCurrent._ads._getconsentstatus().equals("REQUIRED") && parent.mostCurrent._ads._getconsentformavailable()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._ads._showconsentform()));
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("84784138","Consent: "+parent.mostCurrent._ads._getconsentstatus(),0);
// Ads load whatever the consent outcome.
_loadads();
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Empty; the WaitFor in the consent flow takes this event.
 */
public static void  _mobileads_ready() throws Exception{
}
public static void  _chonfile() throws Exception{
ResumableSub_chonfile rsub = new ResumableSub_chonfile(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_chonfile extends BA.ResumableSub {
public ResumableSub_chonfile(main parent) {
this.parent = parent;
}
main parent;
String _tmchon = "";
String _tfchon = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
// Browses from the external storage root, listing .xps and .oxps files.
parent.mostCurrent._openmaterialfiledialogs._initialize(mostCurrent.activityBA,parent.mostCurrent._activity,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),".xps,.oxps",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"OK");
// A zero-length sleep yields once to the message queue before the dialog is styled.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 1;
// The dialog is inset 25 dip at the sides and 75 dip at the top and bottom. On a 360 x 640 dip
// screen it spans 25 to 335 across and 75 to 565 down.
parent.mostCurrent._openmaterialfiledialogs._dialogrect.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
parent.mostCurrent._openmaterialfiledialogs._dialogrect.setRight((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
parent.mostCurrent._openmaterialfiledialogs._dialogrect.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
parent.mostCurrent._openmaterialfiledialogs._dialogrect.setBottom((float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))));
parent.mostCurrent._openmaterialfiledialogs._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));
parent.mostCurrent._openmaterialfiledialogs._bordercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));
parent.mostCurrent._openmaterialfiledialogs._fastscrollenabled = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._openmaterialfiledialogs._foldertextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
parent.mostCurrent._openmaterialfiledialogs._filetextcolor1 = anywheresoftware.b4a.keywords.Common.Colors.Black;
parent.mostCurrent._openmaterialfiledialogs._filetextcolor2 = anywheresoftware.b4a.keywords.Common.Colors.Gray;
parent.mostCurrent._openmaterialfiledialogs._dividercolor = anywheresoftware.b4a.keywords.Common.Colors.White;
// The selection is read as soon as _explorer returns.
parent.mostCurrent._openmaterialfiledialogs._explorer();
if (true) break;

case 1:
this.state = 12;
// A cancel and an empty file name both lead to the error toast.
if (!(parent.mostCurrent._openmaterialfiledialogs._selection.Canceled || parent.mostCurrent._openmaterialfiledialogs._selection.ChosenFile.equals(""))) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_tmchon = "";
_tfchon = "";
_tmchon = parent.mostCurrent._openmaterialfiledialogs._selection.ChosenPath;
_tfchon = parent.mostCurrent._openmaterialfiledialogs._selection.ChosenFile;
anywheresoftware.b4a.keywords.Common.LogImpl("8393238","co the lay thang luon o day",0);
anywheresoftware.b4a.keywords.Common.LogImpl("8393239",_tmchon+"/"+_tfchon,0);
if (true) break;

case 4:
this.state = 9;
// Files over 20 * 1048576 = 20971520 bytes are refused with a message.
if (anywheresoftware.b4a.keywords.Common.File.Size(_tmchon,_tfchon)>20*MEGA_BYTE) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry because our server is limit, file size now max is <=20MB"+anywheresoftware.b4a.keywords.Common.CRLF+"Please use other file or split it to convert"),BA.ObjectToCharSequence("File is too large >20MB"),mostCurrent.activityBA);
if (true) break;

case 8:
this.state = 9;
// The file is used where it lies; this flow makes no cache copy.
_nhatduocfile(_tmchon,_tfchon);
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._tt.showErrorToast("Please select XPS file to convert");
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static String  _chuyentab0() throws Exception{
mostCurrent._navigation1.selectTab((int) (0));
return "";
}
public static String  _chuyentab1() throws Exception{
// Hides the current-conversion panel before switching to the Files tab.
mostCurrent._pnl_currentdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._navigation1.selectTab((int) (1));
return "";
}
public static String  _cmd_openapp_click() throws Exception{
_hopthoai_mofamilyads();
return "";
}
public static String  _cmdmenu_click() throws Exception{
// Anchored to the menu button; choices arrive in _popupmenu_menuitemclick by id.
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"PopupMenu",(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdmenu.getObject())));
// Each title starts with a FontAwesome glyph code that _createfastring renders in that font. The
// ids are 0 convert, 2 share, 3 rate, 4 feedback, 5 privacy, 7 other apps and 8 app directory.
_addmenuitem(mostCurrent._popupmenu,(int) (0),(int) (0),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0f6)))+"  Convert other file",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (2),(int) (3),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e0)))+"  Share App",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (3),(int) (4),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005)))+"  Rate app",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (4),(int) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf27a)))+"  Feedback",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (5),(int) (6),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06e)))+"  Privacy Policy",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (7),(int) (7),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf009)))+"  Other Apps",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (8),(int) (8),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf07b)))+"  App Directory",anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._popupmenu.Show();
return "";
}
public static anywheresoftware.b4a.objects.PanelWrapper  _create_item_list_media(String _fn,String _des,int _itemwidth) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _xpnl = null;
anywheresoftware.b4a.objects.PanelWrapper _gallery_item = null;
_xpnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xpnl = _xui.CreatePanel(processBA,"");
// Every row is 150 dip high; the value is also kept in the static _rowheight.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_itemwidth,_rowheight);
// Loading item_dl rebinds the _dl_ view fields to this row's views, so the lines after it style
// the new row.
_xpnl.LoadLayout("item_dl",mostCurrent.activityBA);
// The file name is stored on both the row and its menu button, so the click handlers can find the
// file.
_xpnl.setTag((Object)(_fn));
mostCurrent._dl_btn_menu.setTag((Object)(_fn));
_setlines(mostCurrent._dl_lbl_title,(int) (1));
_setlines(mostCurrent._dl_lbl_des,(int) (3));
mostCurrent._dl_lbl_title.setText(BA.ObjectToCharSequence(_fn));
mostCurrent._dl_lbl_des.setText(BA.ObjectToCharSequence(_des));
try {
// The thumbnail is an asset named after the extension, loaded at 70 x 70 dip; "report.PDF" loads
// "pdf.png". A missing asset leaves the image empty.
mostCurrent._dl_img_thumb.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_getfileext(_fn).toLowerCase()+".png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))).getObject()));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
// Hands back the same view, typed as a PanelWrapper.
_gallery_item = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xpnl.getObject()));
if (true) return _gallery_item;
return null;
}
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _createfastring(String _text,int _bgcolor) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _fastring = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _colored = null;
_fastring = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_fastring.Initialize(BA.ObjectToCharSequence(_text));
// The colour, the FontAwesome typeface and the 1.1 relative size each cover the whole text, from 0
// to its length.
_colored = _fastring.Color(_bgcolor,(int) (0),_fastring.getLength());
_colored.TypefaceCustom(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME(),(int) (0),_fastring.getLength()).RelativeSize((float) (1.1),(int) (0),_fastring.getLength());
if (true) return _fastring;
return null;
}
public static String  _day_ra_tai(anywheresoftware.b4a.objects.collections.Map _maptransferfile) throws Exception{
downloadservice._downloaddata _dd = null;
// The map rides on the panel's tag, so _dd_complete can read the save name.
mostCurrent._pnl_currentdown.setTag((Object)(_maptransferfile.getObject()));
_dd = new downloadservice._downloaddata();
_dd.url = BA.ObjectToString(_maptransferfile.Get((Object)("linktai")));
// The prefix "dd" matches _dd_progress and _dd_complete below.
_dd.EventName = "dd";
_dd.Target = main.getObject();
// Delayed call, so StartDownload runs in downloadservice after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._downloadservice.getObject()),"StartDownload",(Object)(_dd));
return "";
}
public static void  _dd_complete(hj _job) throws Exception{
ResumableSub_dd_Complete rsub = new ResumableSub_dd_Complete(null,_job);
rsub.resume(processBA, null);
}
public static class ResumableSub_dd_Complete extends BA.ResumableSub {
public ResumableSub_dd_Complete(main parent,hj _job) {
this.parent = parent;
this._job = _job;
}
main parent;
hj _job;
anywheresoftware.b4a.objects.collections.Map _mapdoc = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _o = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = -1;
_mapdoc = new anywheresoftware.b4a.objects.collections.Map();
// Reads the map that _day_ra_tai stored on the panel's tag.
_mapdoc = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.mostCurrent._pnl_currentdown.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("82555914","Job completed: "+BA.ObjectToString(_job._success),0);
// On failure the job is released and the Convert tab is reset, and no file is written.
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_job._release();
_batdauchuyenfilemoi();
return;};
_o = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Writes to starter._thumucluu under the map's file name; the False flag replaces any earlier file
// of that name.
_o = anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent.mostCurrent._starter._thumucluu,BA.ObjectToString(_mapdoc.Get((Object)("filename"))),anywheresoftware.b4a.keywords.Common.False);
// Copies the downloaded cache file, read through the job's stream.
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_o.getObject()));
_o.Close();
parent.mostCurrent._tt.showSuccessToast("Successfull converting!");
parent.mostCurrent._fm._addfiletogallery(parent.mostCurrent._starter._thumucluu,BA.ObjectToString(_mapdoc.Get((Object)("filename"))));
// Waits for clsfile to finish adding the file to the gallery before the job is released.
anywheresoftware.b4a.keywords.Common.WaitFor("addtogallery_complete", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_job._release();
_batdauchuyenfilemoi();
// Shows the Files tab, then asks for a rating.
parent.mostCurrent._navigation1.selectTab((int) (1));
_xin5sao();
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Empty; the WaitFor in _dd_complete takes this event.
 */
public static void  _addtogallery_complete() throws Exception{
}
public static String  _dd_progress(long _bytesread,long _totallength) throws Exception{
// For example, 51200 of 204800 bytes reads "Saving 25%-50KB / 200KB".
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Saving "+anywheresoftware.b4a.keywords.Common.NumberFormat((_bytesread/(double)_totallength)*100,(int) (0),(int) (0))+"%"+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_bytesread/(double)1024,(int) (0),(int) (0))+"KB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(_totallength/(double)1024,(int) (0),(int) (0))+"KB"));
// The bar gets the same rounded percentage, parsed back from the formatted text.
mostCurrent._numberprogressbar1.setProgress((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat((_bytesread/(double)_totallength)*100,(int) (0),(int) (0)))));
mostCurrent._numberprogressbar1.setProgressTextSize((float) (25));
mostCurrent._numberprogressbar1.setSuffix("%");
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._numberprogressbar1.setProgressTextVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _deletefile(String _fname) throws Exception{
try {
// Any deletion error is recorded and ignored.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._thumucluu,_fname);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
public static void  _dialog_request_permission() throws Exception{
ResumableSub_dialog_request_permission rsub = new ResumableSub_dialog_request_permission(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_dialog_request_permission extends BA.ResumableSub {
public ResumableSub_dialog_request_permission(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
// Only an OK button is shown; the answer is awaited below.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Because app need to save converted file on your phone! So app need this permission! Please allow it to app can work"),BA.ObjectToCharSequence("Please allow permission to save file"),"OK","","",anywheresoftware.b4a.keywords.Common.Application.getIcon(),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The system's answer comes back through _activity_permissionresult.
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Empty; the WaitFor in the permission dialog takes this event.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _dl_btn_menu_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Copies the row's file name to the list view's tag, where the popup and delete handlers read it.
mostCurrent._xclv._asview().setTag(_btn.getTag());
mostCurrent._popupmenu2.Initialize(mostCurrent.activityBA,"PopupMenu2",(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())));
// Ids: 3 open, 4 share, 5 delete, 6 save.
_addmenuitem(mostCurrent._popupmenu2,(int) (3),(int) (3),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf07c)))+"  Open",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu2,(int) (4),(int) (4),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e0)))+"  Share",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu2,(int) (5),(int) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1f8)))+"  Delete",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu2,(int) (6),(int) (6),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c7)))+"  Save",anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._popupmenu2.Show();
return "";
}
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _fetch_data_online() throws Exception{
ResumableSub_fetch_data_online rsub = new ResumableSub_fetch_data_online(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_fetch_data_online extends BA.ResumableSub {
public ResumableSub_fetch_data_online(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            }
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_j = new httpjob();
// The job name "fetch_data_online" is what _jobdone checks.
_j._initialize(processBA,"fetch_data_online",main.getObject());
// 300000 ms, a five-minute timeout, set before SubmitJob runs.
_j._getrequest().setTimeout((int) (300000));
// No wait follows; the answer is handled by _jobdone when JobDone is raised on main.
_j._download("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY");
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Only errors while building or queueing the request reach here.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _fontawesometobitmap(String _icon,float _fontsize,int _clr) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _xf = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
int _yy = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pnl,(android.view.ViewGroup)(_xui.CreatePanel(processBA,"").getObject()));
// A 32 x 32 dip panel; because it is square, its horizontal centre also serves as the vertical
// centre below.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_pnl.getObject()))));
_xf = _xui.CreateFont((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()),_fontsize);
_r = _c.MeasureText(_icon,_xf);
// The baseline that centres the glyph is centre - height / 2 - top. With centre 48 px, height 30
// and top -27, the text is drawn at 48 - 15 + 27 = 60.
_yy = (int) (_c.getTargetRect().getCenterX()-_r.getHeight()/(double)2-_r.getTop());
_c.DrawText(processBA,_icon,_c.getTargetRect().getCenterX(),(float) (_yy),_xf,_clr,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _c.CreateBitmap();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_b.getObject()));
// The canvas is released once the bitmap has been taken.
_c.Release();
if (true) return _bd;
return null;
}
public static String  _generaterandomstring(int _len) throws Exception{
String _s = "";
int _charcode = 0;
_s = "";
while (_s.length()<_len) {
// Rnd gives 48 to 122; codes outside the accepted ranges are drawn again until the length is
// reached.
_charcode = anywheresoftware.b4a.keywords.Common.Rnd((int) (48),(int) (123));
// Accepted codes give the digits 0-9, the letters A-Z and the letters a-p.
if ((_charcode>=48 && _charcode<=57) || (_charcode>=65 && _charcode<=90) || (_charcode>=97 && _charcode<=112)) { 
_s = _s+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_charcode));
 };
 }
;
if (true) return _s;
return "";
}
/**
 * Turns the final ping's JSON into a map. For one file it holds status OK, single=True and url,
 * size and name; for several it holds single=False and listfiletozip with the list; otherwise
 * status ERROR.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _get_result_file(String _json) throws Exception{
ResumableSub_Get_Result_File rsub = new ResumableSub_Get_Result_File(null,_json);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Get_Result_File extends BA.ResumableSub {
public ResumableSub_Get_Result_File(main parent,String _json) {
this.parent = parent;
this._json = _json;
}
main parent;
String _json;
anywheresoftware.b4a.objects.collections.Map _map_file_to_download = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _jroot = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _files = null;
String _status = "";
anywheresoftware.b4a.objects.collections.List group14;
int index14;
int groupLen14;
anywheresoftware.b4a.objects.collections.Map _colfiles = null;
String _size = "";
String _name = "";
String _url = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            }
case 0:
this.state = 1;
_map_file_to_download = new anywheresoftware.b4a.objects.collections.Map();
_map_file_to_download.Initialize();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_jroot = new anywheresoftware.b4a.objects.collections.Map();
_jroot = _parser.NextObject();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_jroot.Get((Object)("data"))));
_files = new anywheresoftware.b4a.objects.collections.List();
_files = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_data.Get((Object)("files"))));
_status = BA.ObjectToString(_jroot.Get((Object)("status")));
if (true) break;

case 1:
this.state = 4;
// Any status other than OK, in any letter case, gives the ERROR map.
if (_status.toUpperCase().equals("OK")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_map_file_to_download.Put((Object)("status"),(Object)("ERROR"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_map_file_to_download));
return;

case 4:
this.state = 15;
// Zero files also give ERROR.
if (_files.getSize()==1) { 
this.state = 6;
}else if(_files.getSize()>1) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
_colfiles = new anywheresoftware.b4a.objects.collections.Map();
group14 = _files;
index14 = 0;
groupLen14 = group14.getSize();
this.state = 16;
if (true) break;

case 9:
this.state = 17;
_size = BA.ObjectToString(_colfiles.Get((Object)("size")));
_name = BA.ObjectToString(_colfiles.Get((Object)("name")));
_url = BA.ObjectToString(_colfiles.Get((Object)("url")));
_status = BA.ObjectToString(_colfiles.Get((Object)("status")));
// only the first entry is read before the result is built
this.state = 10;
if (true) break;

case 10:
this.state = 15;
_map_file_to_download.Put((Object)("single"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_map_file_to_download.Put((Object)("url"),(Object)(_url));
_map_file_to_download.Put((Object)("size"),(Object)(_size));
_map_file_to_download.Put((Object)("name"),(Object)(_name));
_map_file_to_download.Put((Object)("status"),(Object)("OK"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_map_file_to_download));
return;

case 12:
this.state = 15;
_map_file_to_download.Put((Object)("single"),(Object)(anywheresoftware.b4a.keywords.Common.False));
// The raw list is passed on unchanged for the caller to fetch.
_map_file_to_download.Put((Object)("listfiletozip"),(Object)(_files.getObject()));
_map_file_to_download.Put((Object)("status"),(Object)("OK"));
anywheresoftware.b4a.keywords.Common.LogImpl("834144293","Tien hanh tai ngam ve va nen thanh file zip",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_map_file_to_download));
return;

case 14:
this.state = 15;
_map_file_to_download.Put((Object)("status"),(Object)("ERROR"));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_map_file_to_download));
return;

case 15:
this.state = -1;
if (true) break;

case 16:
this.state = 10;
if (index14 < groupLen14) {
this.state = 9;
_colfiles = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group14.Get(index14)));}
if (true) break;

case 17:
this.state = 16;
index14++;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static JavaObject _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// main.getObject() prints as "class " plus the full class name; dropping those 6 characters leaves
// the name that InitializeStatic needs.
_jo.InitializeStatic(BA.ObjectToString(main.getObject()).substring((int) ("class ".length())));
// Reads the static processBA field through reflection.
if (true) return _jo.GetFieldJO("processBA");
return null;
}
public static String  _getbasename(String _ten) throws Exception{
String _a = "";
_a = _getfilename(_ten);
// Drops the last extension only: "/x/report.v2.xps" gives "report.v2". A name with no dot makes
// substring throw.
_a = _a.substring((int) (0),_a.lastIndexOf("."));
if (true) return _a;
return "";
}
public static JavaObject  _getcontext() throws Exception{
// Returns the context field of that BA.
if (true) return (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_getba().GetField("context")));
return null;
}
public static String  _getfileext(String _ten) throws Exception{
// Text after the last dot: "a.b.PDF" gives "PDF". With no dot, the whole name comes back.
if (true) return _ten.substring((int) (_ten.lastIndexOf(".")+1));
return "";
}
public static String  _getfilename(String _path) throws Exception{
// Text after the last slash; with no slash the input comes back unchanged.
if (true) return _path.substring((int) (_path.lastIndexOf("/")+1));
return "";
}
public static String  _getpath(String _path) throws Exception{
String _trimmed = "";
if ((_path).equals("/")) { 
if (true) return "/";
 }else {
_trimmed = _path;
// A trailing slash is trimmed first.
if (_path.lastIndexOf("/")==_path.length()-1) { 
_trimmed = _path.substring((int) (0),_path.lastIndexOf("/"));
 };
// Gives the folder of a file path: "/a/b/c.txt" gives "/a/b", and "/c.txt" gives "/" because a
// slash at index 0 keeps one character.
if (true) return _trimmed.substring((int) (0),_path.lastIndexOf("/")==0 ? 1 : _path.lastIndexOf("/"));
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every activity create and gives each instance fresh wrappers; LoadLayout in
// _activity_create then binds the view ones.
mostCurrent._fileinfo2022 = new filenamegetter2022();
mostCurrent._filepicknew = new pickfile2022();
mostCurrent._ads = new clsadmob();
mostCurrent._banneradfixedsize = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._fm = new clsfile();
mostCurrent._upxpstaptin = new upload_multipart._upload_multipart_data();
mostCurrent._openmaterialfiledialogs = new materialfiledialogs();
mostCurrent._il = new UniversalImageLoader();
mostCurrent._iloptions = new uilOptions();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._popupmenu2 = new RSPopupMenu();
mostCurrent._tt = new tastytoastWrapper();
mostCurrent._il = new UniversalImageLoader();
mostCurrent._iloptions = new uilOptions();
mostCurrent._il_circle = new UniversalImageLoader();
mostCurrent._iloptions_circle = new uilOptions();
mostCurrent._nativeme = new JavaObject();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._bannerad1 = new AdViewWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._cmdmenu = new ButtonWrapper();
mostCurrent._popupmenu = new RSPopupMenu();
mostCurrent._navigation1 = new BottomNavigationViewWrapper();
mostCurrent._animatedgifview1 = new AnimatedGifViewWrapper();
mostCurrent._lblfakeads = new LabelWrapper();
mostCurrent._pnl_album = new PanelWrapper();
mostCurrent._pnl_download = new PanelWrapper();
mostCurrent._item1 = new BottomNavigationItemWrapper();
mostCurrent._item2 = new BottomNavigationItemWrapper();
mostCurrent._pnl_bannerads = new PanelWrapper();
mostCurrent._xclv = new customlistview();
mostCurrent._btn_downloadmain = new ButtonWrapper();
mostCurrent._dl_img_thumb = new ImageViewWrapper();
mostCurrent._dl_lbl_title = new LabelWrapper();
mostCurrent._dl_lbl_des = new LabelWrapper();
mostCurrent._dl_btn_menu = new ButtonWrapper();
mostCurrent._pnl_dl_item = new PanelWrapper();
_rowheight = 0;
mostCurrent._d = new pressbacktoexit();
mostCurrent._cmd_openapp = new ButtonWrapper();
mostCurrent._lbl_titleapp = new LabelWrapper();
mostCurrent._pnl_currentdown = new PanelWrapper();
mostCurrent._segmentedcontrolview1 = new segmentViewWrapper();
mostCurrent._lbl_filenamesize = new LabelWrapper();
mostCurrent._lbl_status_convert = new LabelWrapper();
mostCurrent._btn_convert = new ButtonWrapper();
mostCurrent._numberprogressbar1 = new NumberProgressBarWrapper();
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("82097153",_response.getErrorResponse(),0);
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
return "";
}
public static void  _hien_thi_downloaded_files() throws Exception{
ResumableSub_hien_thi_downloaded_files rsub = new ResumableSub_hien_thi_downloaded_files(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_hien_thi_downloaded_files extends BA.ResumableSub {
public ResumableSub_hien_thi_downloaded_files(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
clsfile._filenamedate _fs = null;
int limit3;
int step3;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
// Cleared first, then refilled from the save folder.
parent.mostCurrent._xclv._clear();
// Waits for clsfile's date-sorted list of the files in starter._thumucluu.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._fm._sortfilebydate(parent.mostCurrent._starter._thumucluu,anywheresoftware.b4a.keywords.Common.False)));
this.state = 10;
return;
case 10:
this.state = 1;
_files = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 1:
this.state = 4;
step3 = 1;
// An empty list gives a limit of -1, so no row is added.
limit3 = (int) (_files.getSize()-1);
_i = (int) (0) ;
this.state = 11;
if (true) break;

case 11:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 12:
this.state = 11;
_i = _i + step3 ;
if (true) break;

case 3:
this.state = 12;
_fs = new clsfile._filenamedate();
_fs = (clsfile._filenamedate)(_files.Get(_i));
// Each row shows the file name with its time and date; the name is also the row's value for
// _xclv_itemclick.
parent.mostCurrent._xclv._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_create_item_list_media(_fs.fm,anywheresoftware.b4a.keywords.DateTime.Time(_fs.ts)+" - "+anywheresoftware.b4a.keywords.DateTime.Date(_fs.ts),parent.mostCurrent._xclv._asview().getWidth()).getObject())),(Object)(_fs.fm));
 if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._xclv._getsize()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
// Scrolls to the first row when there is one.
parent.mostCurrent._xclv._jumptoitem((int) (0));
 if (true) break;

case 9:
this.state = -1;
// Hides any progress dialog, whether or not files were found.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static String  _hopthoai_moads() throws Exception{
smm.smmcolordialogwrapper.colordialogwrapper _dla = null;
_dla = new smm.smmcolordialogwrapper.colordialogwrapper();
// The prefix "promptads" routes the button to _promptads_click.
_dla.Initialize(mostCurrent.activityBA,"promptads");
_dla.setAnimationEnable(anywheresoftware.b4a.keywords.Common.False);
_dla.setContentText("My app is free so a little ads will help me more, thank you");
_dla.setTitle("View interesting ads");
_dla.Show("Yes","Cancel");
return "";
}
public static String  _hopthoai_mofamilyads() throws Exception{
smm.smmcolordialogwrapper.colordialogwrapper _dla = null;
_dla = new smm.smmcolordialogwrapper.colordialogwrapper();
// The prefix "promptmoreapps" routes the button to _promptmoreapps_click.
_dla.Initialize(mostCurrent.activityBA,"promptmoreapps");
_dla.setAnimationEnable(anywheresoftware.b4a.keywords.Common.False);
_dla.setContentText("View can find more our interesting apps from Store");
_dla.setTitle("More apps");
_dla.Show("Yes","Cancel");
return "";
}
public static String  _hopthoai_privacy() throws Exception{
smm.smmcolordialogwrapper.colordialogwrapper _d = null;
_d = new smm.smmcolordialogwrapper.colordialogwrapper();
// The prefix "promtprivacy" must keep this spelling to reach _promtprivacy_click.
_d.Initialize(mostCurrent.activityBA,"promtprivacy");
_d.setAnimationEnable(anywheresoftware.b4a.keywords.Common.False);
_d.setContentText("Do you want to read more privacy policy");
_d.setTitle("Privacy Policy");
_d.Show("Yes","Cancel");
return "";
}
public static String  _hopthoai_thongtinodia() throws Exception{
long _totaldung = 0L;
long _tongdung = 0L;
smm.smmpromptdialogwrapper.promptdialogwrapper _prompt = null;
// totalSpace and busySpace run on main's own static methods through _nativeme.
_totaldung = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("totalSpace",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
_tongdung = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("busySpace",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
_prompt = new smm.smmpromptdialogwrapper.promptdialogwrapper();
_prompt.Initialize(mostCurrent.activityBA,"promptodia");
_prompt.setDialogType(_prompt.getDIALOG_TYPE_INFO());
_prompt.setTitle(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" - Ver "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_prompt.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
// For example, 12345678901 busy and 64000000000 total show "12.35GB/64GB" under the folder name.
_prompt.setContentText("Phone/"+_folderapp+anywheresoftware.b4a.keywords.Common.CRLF+_returnformatted(_tongdung,"")+_returnformatted(_totaldung,"/"));
_prompt.Show("OK","");
return "";
}
public static String  _iad_adclosed() throws Exception{
try {
// Loads the next interstitial once the shown one closes; a load error is recorded and ignored.
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
return "";
}
public static String  _iad_ready(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("83735554","iad is ready.",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("83735557","Failed to load full screen ad: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _init_image_loader() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _loadingimage = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd_loadingimage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _noimageimage = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd_noimageimage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _errorimage = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd_errorimage = null;
// The toast helper is initialized here, so _tt works only after activity_create has run this sub.
mostCurrent._tt.Initialize(processBA);
_loadingimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bd_loadingimage = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_loadingimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loadingimage.png");
_bd_loadingimage.Initialize((android.graphics.Bitmap)(_loadingimage.getObject()));
_noimageimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bd_noimageimage = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_noimageimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimage.png");
_bd_noimageimage.Initialize((android.graphics.Bitmap)(_noimageimage.getObject()));
_errorimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bd_errorimage = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The error placeholder reuses noimage.png.
_errorimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimage.png");
_bd_errorimage.Initialize((android.graphics.Bitmap)(_errorimage.getObject()));
mostCurrent._iloptions.Initialize(processBA);
// Square loader: 565 bitmaps, memory and disk cache, no delay and the three placeholders.
mostCurrent._iloptions.bitmapConfig565().cacheInMemory(anywheresoftware.b4a.keywords.Common.True).cacheOnDisc(anywheresoftware.b4a.keywords.Common.True).delayBeforeLoading((int) (0)).RoundedBitmapDisplayer((int) (2),(int) (2)).showImageForEmptyUri((android.graphics.drawable.Drawable)(_bd_noimageimage.getObject())).showImageOnLoading((android.graphics.drawable.Drawable)(_bd_loadingimage.getObject())).showImageOnFail((android.graphics.drawable.Drawable)(_bd_errorimage.getObject()));
mostCurrent._il.Initialize(processBA,"uil",mostCurrent._iloptions.build());
mostCurrent._iloptions_circle.Initialize(processBA);
// The circle loader uses the same options with the circle displayer instead.
mostCurrent._iloptions_circle.bitmapConfig565().cacheInMemory(anywheresoftware.b4a.keywords.Common.True).cacheOnDisc(anywheresoftware.b4a.keywords.Common.True).delayBeforeLoading((int) (0)).CircleBitmapDisplayer(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(float) (1)).showImageForEmptyUri((android.graphics.drawable.Drawable)(_bd_noimageimage.getObject())).showImageOnLoading((android.graphics.drawable.Drawable)(_bd_loadingimage.getObject())).showImageOnFail((android.graphics.drawable.Drawable)(_bd_errorimage.getObject()));
mostCurrent._il_circle.Initialize(processBA,"uil",mostCurrent._iloptions_circle.build());
return "";
}
/**
 * Raised by the IOnActivityResult proxy from _startactivityforresult; _args[0] is the result code
 * and _args[1] the returned intent.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _ion_event(String _methodname,Object[] _args) throws Exception{
ResumableSub_ion_Event rsub = new ResumableSub_ion_Event(null,_methodname,_args);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ion_Event extends BA.ResumableSub {
public ResumableSub_ion_Event(main parent,String _methodname,Object[] _args) {
this.parent = parent;
this._methodname = _methodname;
this._args = _args;
}
main parent;
String _methodname;
Object[] _args;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            }
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// RESULT_OK hands both values to ProcessFileIntent, and anything else goes to Cancel2022_select.
// Either way open2022file_result is raised for _selectfile.
if (_args[(int) (0)].equals((Object)(Activity.RESULT_OK))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._nativeme.RunMethod("ProcessFileIntent",new Object[]{_args[(int) (0)],_args[(int) (1)]});
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._nativeme.RunMethod("Cancel2022_select",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.LogImpl("833292294","Canceled",0);
 if (true) break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
int _manggopy = 0;
if (_job._success) { 
try {
// Only the config job is handled here; other jobs reaching this sub are ignored.
if ((_job._jobname).equals("fetch_data_online")) { 
_link_dev_app = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (0)];
_linkuploadsrv = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (9)];
_linkdownloadsrv = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (10)];
if ((anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (1)]).equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (3)]),BA.ObjectToCharSequence("Update new version"),mostCurrent.activityBA);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (2)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else if((anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (4)]).equals(BA.NumberToString(1))) { 
_manggopy = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (5)]),BA.ObjectToCharSequence("New Interesred Apps"),"OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_manggopy==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_job._getstring())[(int) (6)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18); };
 };
return "";
}
public static String  _khoitaoads() throws Exception{
mostCurrent._ads._initialize(processBA);
// The helper is initialized before the consent flow that uses it.
_checkconsentandaddads();
return "";
}
public static String  _lblfakeads_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("81966081","Da cick ads",0);
_hopthoai_moads();
return "";
}
public static String  _load_banner() throws Exception{
mostCurrent._bannerad.LoadAd();
mostCurrent._bannerad1.LoadAd();
return "";
}
public static String  _loadads() throws Exception{
String _adunit = "";
String _adinter = "";
String _addopenunit = "";
// The unit ids come from clsadmob._decrypt of stored strings.
_adunit = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::76892:5::578<38",(long) (3));
_adinter = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::76892659;4:6879",(long) (3));
_addopenunit = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::76892:9;<;3346;",(long) (3));
mostCurrent._banneradfixedsize.Initialize2(mostCurrent.activityBA,"BannerAdFixedSize",_adunit,mostCurrent._banneradfixedsize.SIZE_BANNER);
// The banner is 320 x 50 dip and centred at x = width / 2 - 160 dip; a 1080-px panel at density 3
// gives 540 - 480 = 60 px.
mostCurrent._pnl_bannerads.AddView((android.view.View)(mostCurrent._banneradfixedsize.getObject()),(int) (mostCurrent._pnl_bannerads.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320))/(double)2),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._banneradfixedsize.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_adinter);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
// The app-open ad reports to main under the prefix "OpenAd".
mostCurrent._ads._fetchopenad(_addopenunit,main.getObject(),"OpenAd");
return "";
}
public static String  _navigation1_onnavigationitemclick(int _position) throws Exception{
// Tab 0 shows the convert panel; tab 1 shows the files panel and rebuilds its list.
if (_position==0) { 
mostCurrent._pnl_download.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_album.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_position==1) { 
mostCurrent._pnl_album.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_download.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hien_thi_downloaded_files();
 };
return "";
}
public static String  _nhatduocfile(String _dir,String _name) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapd = null;
anywheresoftware.b4a.objects.collections.Map _maptransferfile = null;
anywheresoftware.b4a.keywords.Common.LogImpl("82359297","co the lay thang luon o day",0);
anywheresoftware.b4a.keywords.Common.LogImpl("82359298",_dir+"/"+_name,0);
_mapd = new anywheresoftware.b4a.objects.collections.Map();
_mapd.Initialize();
_mapd.Put((Object)("folder"),(Object)(_dir));
_mapd.Put((Object)("filename"),(Object)(_name));
// _upload_file and the complete handlers read the folder and name from this tag.
mostCurrent._btn_convert.setTag(_mapd.getObject());
_maptransferfile = new anywheresoftware.b4a.objects.collections.Map();
_maptransferfile.Initialize();
_maptransferfile.Put((Object)("folder"),(Object)(_dir));
_maptransferfile.Put((Object)("filename"),(Object)(_name));
// Switches the Convert tab to the chosen-file state: the name shows on two lines, the pick button
// is hidden and the convert button is shown.
mostCurrent._pnl_currentdown.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_downloadmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setlines(mostCurrent._lbl_filenamesize,(int) (2));
mostCurrent._lbl_filenamesize.setText(BA.ObjectToCharSequence(_name));
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence(_name));
mostCurrent._btn_convert.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _numberprogressbar1_onprogresschange(int _currentprogress,int _maxvalue) throws Exception{
return "";
}
public static String  _popupmenu_dismiss() throws Exception{
return "";
}
public static boolean  _popupmenu_menuitemclick(int _itemid) throws Exception{
if (_itemid==9) { 
anywheresoftware.b4a.keywords.Common.LogImpl("81703938","Gui email xin y kien",0);
mostCurrent._sharelib._emailfeedback(mostCurrent.activityBA,"Report DCMA for app : "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Report DCMA for app ");
 };
if (_itemid==0) { 
mostCurrent._navigation1.selectTab((int) (0));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ready to convert new file...."),anywheresoftware.b4a.keywords.Common.True);
// Resets the Convert tab for a new file.
_batdauchuyenfilemoi();
 };
if (_itemid==2) { 
_sharemessage(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" is a very good app! You can download here : https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName(),"choose");
 };
// 3 and 4 form one if-else; every other id is a separate check matching only itself.
if (_itemid==3) { 
_xin5sao();
 }else if(_itemid==4) { 
anywheresoftware.b4a.keywords.Common.LogImpl("81703961","Gui email xin y kien",0);
mostCurrent._sharelib._emailfeedback(mostCurrent.activityBA,"About app : "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Some things need improve: ");
 };
if (_itemid==5) { 
anywheresoftware.b4a.keywords.Common.LogImpl("81703965","Mo web privacy",0);
_hopthoai_privacy();
 };
if (_itemid==7) { 
anywheresoftware.b4a.keywords.Common.LogImpl("81703970","Intent dev apps",0);
_hopthoai_mofamilyads();
 };
if (_itemid==8) { 
_hopthoai_thongtinodia();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _popupmenu2_dismiss() throws Exception{
return "";
}
public static boolean  _popupmenu2_menuitemclick(int _itemid) throws Exception{
String _filename = "";
de.donmanfred.AlertDialogBuilder _dla = null;
// The file name set by _dl_btn_menu_click for the row whose menu was opened.
_filename = BA.ObjectToString(mostCurrent._xclv._asview().getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("81572867",BA.NumberToString(_itemid),0);
if (_itemid==6) { 
// Save joins the folder and name, then splits them again with _getpath and _getfilename to open
// the source stream for _saveas.
_filename = anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._starter._thumucluu,_filename);
_saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(_getpath(_filename),_getfilename(_filename)),"application/octet-stream",_getfilename(_filename));
 };
if (_itemid==3) { 
// True opens the file and False shares it, both with the MIME type clsfile derives from the name.
mostCurrent._fm._opensharefile(anywheresoftware.b4a.keywords.Common.True,_filename,mostCurrent._fm._travemimetype(_filename));
 };
if (_itemid==4) { 
mostCurrent._fm._opensharefile(anywheresoftware.b4a.keywords.Common.False,_filename,mostCurrent._fm._travemimetype(_filename));
 };
if (_itemid==5) { 
_dla = new de.donmanfred.AlertDialogBuilder();
_dla.Initialize(mostCurrent.activityBA,"AlertDialog");
// A confirmation dialog with the event prefix "AlertDialog"; Yes is handled in
// _alertdialog_onclick.
_dla.setCancelable(anywheresoftware.b4a.keywords.Common.True).setNegativeButton(BA.ObjectToCharSequence("No")).setPositiveButton(BA.ObjectToCharSequence("Yes")).setIcon2(_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf128))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject()).setTitle(BA.ObjectToCharSequence("Delete?")).setMessage(BA.ObjectToCharSequence("Do you want to delete?")).show();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _process_globals() throws Exception{
_ion = new JavaObject();
// Defaults; the config text can replace both server links in _jobdone.
_linkuploadsrv = "https://sulu.cdkm.com/convert/batch3.php";
_linkdownloadsrv = "https://sulu.cdkm.com/convert/file/";
// PDF until a segment click changes it.
_dinhdangxuat = "PDF";
_tenfilerandomtrenmaychu = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_link_privacy = "https://policy.example/privacy";
_link_dev_app = "";
_gifscache = new anywheresoftware.b4a.objects.collections.Map();
// Folder made under the external storage root on APIs below 29.
_folderapp = "XPS-Converter";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _promptads_click(String _text) throws Exception{
if ((_text).equals("Yes")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("83145730","Hien thi quang cao fukll",0);
_show_full_ads();
 };
return "";
}
public static String  _promptmoreapps_click(String _text) throws Exception{
if ((_text).equals("Yes")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("83407875","Intent mo cua hang",0);
mostCurrent._sharelib._xemthemapps(mostCurrent.activityBA,_link_dev_app);
 };
return "";
}
public static String  _promtprivacy_click(String _text) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _link = null;
_link = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
if ((_text).equals("Yes")) { 
// Opens _link_privacy in a browser on Yes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_link.OpenBrowser(_link_privacy)));
 };
return "";
}
public static String  _random_chu(int _sochuso) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _chuduocchon = null;
int _i = 0;
_chuduocchon = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_chuduocchon.Initialize();
{
final int step2 = 1;
final int limit2 = _sochuso;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Rnd(97, 123) gives 97 to 122, the letters a to z; the pdfaid flow uses 8 of them as an output
// name.
_chuduocchon.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Rnd((int) (97),(int) (123)))));
 }
};
if (true) return _chuduocchon.ToString();
return "";
}
public static String  _returnformatted(long _sokhod,String _kytu) throws Exception{
String _a = "";
_a = BA.NumberToString(_sokhod);
// The unit is chosen by digit count with powers of 1000: up to 3 digits Bytes, 4 to 6 KB, 7 to 9
// MB, 10 or more GB. 1536000 has 7 digits and gives "1.54MB", with at most two decimals and _kytu
// in front.
if (_a.length()<4) { 
if (true) return _kytu+anywheresoftware.b4a.keywords.Common.NumberFormat(_sokhod,(int) (0),(int) (2))+"Bytes";
 }else if(_a.length()>3 && _a.length()<7) { 
if (true) return _kytu+anywheresoftware.b4a.keywords.Common.NumberFormat(_sokhod/(double)1000,(int) (0),(int) (2))+"KB";
 }else if(_a.length()>6 && _a.length()<10) { 
if (true) return _kytu+anywheresoftware.b4a.keywords.Common.NumberFormat(_sokhod/(double)1000000,(int) (0),(int) (2))+"MB";
 }else if(_a.length()>9) { 
if (true) return _kytu+anywheresoftware.b4a.keywords.Common.NumberFormat(_sokhod/(double)(1000000000),(int) (0),(int) (2))+"GB";
 }else {
if (true) return "";
 };
return "";
}
/**
 * Asks the user where to save through ACTION_CREATE_DOCUMENT and copies _source there. The
 * wrapper's result is True when the file was written and False when the user cancelled.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _saveas(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null,_source,_mimetype,_title);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(main parent,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
main parent;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
String _mimetype;
String _title;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4a.objects.IntentWrapper _result = null;
JavaObject _jo = null;
JavaObject _ctxt = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            }
case 0:
this.state = 1;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
anywheresoftware.b4a.keywords.Common.LogImpl("834537476","Can phai test voi api moi",0);
_intent.PutExtra("android.content.extra.SHOW_ADVANCED",(Object)(anywheresoftware.b4a.keywords.Common.True));
_intent.PutExtra("android.content.extra.FANCY",(Object)(anywheresoftware.b4a.keywords.Common.True));
_intent.PutExtra("android.content.extra.SHOW_FILESIZE",(Object)(anywheresoftware.b4a.keywords.Common.True));
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
// Started through the ion proxy, so the answer comes back as ion_event.
parent._startactivityforresult(_intent);
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
if (true) break;

case 1:
this.state = 4;
// A result code of OK means a document was chosen; its uri is read from the returned intent's
// data.
if (Activity.RESULT_OK==BA.ObjectToNumber(_args[(int) (0)])) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_result = new anywheresoftware.b4a.objects.IntentWrapper();
_result = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)]));
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_result.getObject()));
_ctxt = new JavaObject();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The output stream is opened on that uri through the context's content resolver.
_out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.InitializeContext(processBA).RunMethodJO("getContentResolver",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[]) anywheresoftware.b4a.keywords.Common.Null)})));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_source.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 4:
this.state = -1;
// On cancel the source stream is closed here.
_source.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static String  _segmentedcontrolview1_segment_clicked(int _segmentidx) throws Exception{
// Index 0 is PDF, 1 DOCX and 2 DOC; the format is also copied to starter._toformat.
if (_segmentidx==0) { 
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Convert XPS to PDF"));
_dinhdangxuat = "PDF";
mostCurrent._starter._toformat = _dinhdangxuat;
 };
if (_segmentidx==1) { 
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Convert XPS to DOCX"));
_dinhdangxuat = "DOCX";
mostCurrent._starter._toformat = _dinhdangxuat;
 };
if (_segmentidx==2) { 
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Convert XPS to DOC"));
_dinhdangxuat = "DOC";
mostCurrent._starter._toformat = _dinhdangxuat;
 };
return "";
}
public static void  _selectfile() throws Exception{
ResumableSub_SelectFile rsub = new ResumableSub_SelectFile(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SelectFile extends BA.ResumableSub {
public ResumableSub_SelectFile(main parent) {
this.parent = parent;
}
main parent;
boolean _success = false;
String _dir = "";
String _fullfilename = "";
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri1 = null;
String _file_name_input = "";
anywheresoftware.b4a.objects.collections.Map _mapluu = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
// Starts pickfile2022's open intent through the ion proxy; ProcessFileIntent later raises
// open2022file_result with success, folder and file.
parent._startactivityforresult(parent.mostCurrent._filepicknew._open_file());
anywheresoftware.b4a.keywords.Common.WaitFor("open2022file_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 1;
_success = (Boolean) result[0];
_dir = (String) result[1];
_fullfilename = (String) result[2];
if (true) break;

case 1:
this.state = 16;
if (_success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
// Rebuilt with the activity's context on every pick.
parent.mostCurrent._fileinfo2022._initialize(processBA,_getcontext());
anywheresoftware.b4a.keywords.Common.LogImpl("833423366",_fullfilename,0);
_uri1 = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri1.Parse(_fullfilename);
// Gives the picked document's display name, or "ERROR-ERROR" when it cannot be read.
_file_name_input = parent.mostCurrent._fileinfo2022._getdisplaynamesize((JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _uri1.getObject()));
if (true) break;

case 4:
this.state = 7;
if (_file_name_input.equals("ERROR-ERROR")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Can not select file. Please try again with other picker"),BA.ObjectToCharSequence("Can not select file"),processBA);
// Returns straight away, so none of the later steps run.
return;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("833423376","Check them co phai la dinh dang file can ko nua nhe",0);
anywheresoftware.b4a.keywords.Common.LogImpl("833423381","Coi nhu la xong va tien hanh cho nhan nut convert thoi",0);
_mapluu = new anywheresoftware.b4a.objects.collections.Map();
_mapluu.Initialize();
_mapluu.Put((Object)("Dir"),(Object)(_dir));
_mapluu.Put((Object)("file_name_input"),(Object)(_file_name_input));
_mapluu.Put((Object)("FullFileName"),(Object)(_fullfilename));
if (true) break;

case 8:
this.state = 13;
// Case-insensitive extension test: "Doc.OXPS" passes and "doc.pdf" does not.
if (_getfilename(_file_name_input).toLowerCase().endsWith(".xps") || _getfilename(_file_name_input).toLowerCase().endsWith(".oxps")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
// Copies from the picked source (ContentDir for content uris) into the cache under its display
// name.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,_dir,_fullfilename,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_file_name_input)));
this.state = 18;
return;
case 18:
this.state = 13;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("833423390","Success: "+BA.ObjectToString(_success),0);
if (_success) { 
// The cache copy is the file the upload reads.
_nhatduocfile(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_file_name_input);
}else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Can not select file. Please try again with other picker"),BA.ObjectToCharSequence("Can not select file"),processBA);
};
 if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._tt.showErrorToast("Please select XPS/OXPS file to convert");
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("833423400","Thong bao loi",0);
parent.mostCurrent._tt.showErrorToast("Please select XPS/OXPS file to convert");
 if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Empty; the WaitFor in _selectfile takes this event.
 */
public static void  _open2022file_result(boolean _success,String _dir,String _fullfilename) throws Exception{
}
public static String  _setlines(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _lines) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_lbl.getObject()));
// Calls TextView.setLines by reflection, which makes the label exactly that many lines tall.
_jo.RunMethod("setLines",new Object[]{(Object)(_lines)});
return "";
}
public static String  _sharemessage(String _message,String _package) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
JavaObject _c = null;
String _packageoption = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_c = new JavaObject();
_c.InitializeContext(processBA);
_packageoption = "";
// Only "choose" sets a value; any other package name leaves it empty.
switch (BA.switchObjectToInt(_package.toLowerCase(),"choose")) {
case 0: {
_packageoption = "choose";
 break; }
default: {
 }
}
;
// intnt builds the ACTION_SEND intent on this activity.
_i = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_c.RunMethod("intnt",new Object[]{(Object)(_message),(Object)(_packageoption)})));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _show_full_ads() throws Exception{
try {
// A ready ad is shown and the next one loads at once; otherwise the sub only loads one.
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 }else {
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
return "";
}
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = _getba();
// The proxy raises ion_event on main and is kept in the static _ion while the result is pending.
_ion = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null)));
// processBA's startActivityForResult registers the proxy and starts the intent.
_jo.RunMethod("startActivityForResult",new Object[]{(Object)(_ion.getObject()),(Object)(_intent.getObject())});
return "";
}
public static String  _tienhanhchonfile() throws Exception{
// Without the write permission, the explanation dialog comes first and no picker opens.
if (_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)==anywheresoftware.b4a.keywords.Common.False) { 
_dialog_request_permission();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("8327685","Da duoc cap quyen roi sao?",0);
_chonfile();
 };
return "";
}
public static int  _travechieucaoadmob() throws Exception{
int _heightdip = 0;
// The screen height in dip is pixels divided by scale; 2400 px at scale 3.0 is 800 dip, which
// gives a 90-dip height.
_heightdip = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_heightdip>720) { 
if (true) return (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
}else if(_heightdip>400 && _heightdip<720) { 
if (true) return (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
}else if(_heightdip<=400) { 
if (true) return (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
 }else {
if (true) return (int) (0);
 };
return 0;
}
public static String  _travetypeintet(String _tenfile) throws Exception{
// Matched on the upper-case extension: "a.docx" gives the Word OpenXML type, and unknown
// extensions give "".
if ((_getfileext(_tenfile).toUpperCase()).equals("PDF")) { 
if (true) return "application/pdf";};
if ((_getfileext(_tenfile).toUpperCase()).equals("DOC")) { 
if (true) return "application/msword";};
if ((_getfileext(_tenfile).toUpperCase()).equals("DOCX")) { 
if (true) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";};
if (true) return "";
return "";
}
public static String  _upload_file() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mwas = null;
_mwas = new anywheresoftware.b4a.objects.collections.Map();
// The folder and name come from the map _nhatduocfile put on the convert button.
_mwas = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._btn_convert.getTag()));
mostCurrent._upxpstaptin.url = "https://www.convertonmac.com/upload-files";
// The prefix "upxpstaptin" matches _upxpstaptin_complete and _upxpstaptin_progress.
mostCurrent._upxpstaptin.EventName = "upxpstaptin";
mostCurrent._upxpstaptin.Target = main.getObject();
mostCurrent._upxpstaptin.folder = BA.ObjectToString(_mwas.Get((Object)("folder")));
mostCurrent._upxpstaptin.filename = BA.ObjectToString(_mwas.Get((Object)("filename")));
// Delayed call into upload_multipart, run after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._upload_multipart.getObject()),"StartUpload_MultiPart_PDF",(Object)(mostCurrent._upxpstaptin));
return "";
}
public static String  _upload_file_ff() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mwas = null;
_mwas = new anywheresoftware.b4a.objects.collections.Map();
_mwas = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._btn_convert.getTag()));
// Same as _upload_file but aimed at another server; the event prefix is unchanged.
mostCurrent._upxpstaptin.url = "https://www.pdfaid.com/Upload.ashx";
mostCurrent._upxpstaptin.EventName = "upxpstaptin";
mostCurrent._upxpstaptin.Target = main.getObject();
mostCurrent._upxpstaptin.folder = BA.ObjectToString(_mwas.Get((Object)("folder")));
mostCurrent._upxpstaptin.filename = BA.ObjectToString(_mwas.Get((Object)("filename")));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._upload_multipart.getObject()),"StartUpload_MultiPart_PDF",(Object)(mostCurrent._upxpstaptin));
return "";
}
/**
 * Drives a conversion after the upload. It calls _active_convert with the upload body,
 * _check_isconverting on its answer, _get_result_file on the final ping, then _day_ra_tai for the
 * file. An "ERROR" at any step shows a message and resets the Convert tab.
 */
public static void  _upxpstaptin_complete(httpjob_upload_multipart_data _job) throws Exception{
ResumableSub_upxpstaptin_Complete rsub = new ResumableSub_upxpstaptin_Complete(null,_job);
rsub.resume(processBA, null);
}
public static class ResumableSub_upxpstaptin_Complete extends BA.ResumableSub {
public ResumableSub_upxpstaptin_Complete(main parent,httpjob_upload_multipart_data _job) {
this.parent = parent;
this._job = _job;
}
main parent;
httpjob_upload_multipart_data _job;
String _jsonreturn = "";
String _jsoncheckingreturn = "";
anywheresoftware.b4a.objects.collections.Map _map_to_download = null;
anywheresoftware.b4a.objects.collections.Map _mapsetai = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
// The upload body is read here, before the job is released.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_active_convert(_job._getstring())));
this.state = 21;
return;
case 21:
this.state = 4;
_jsonreturn = (String) result[0];
_job._release();
if (true) break;

case 4:
this.state = 7;
if ((_jsonreturn).equals("ERROR")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
return;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_check_isconverting(_jsonreturn)));
this.state = 22;
return;
case 22:
this.state = 8;
_jsoncheckingreturn = (String) result[0];
if (true) break;

case 8:
this.state = 11;
if ((_jsoncheckingreturn).equals("ERROR")) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
return;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_get_result_file(_jsoncheckingreturn)));
this.state = 23;
return;
case 23:
this.state = 12;
_map_to_download = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 12:
this.state = 17;
// ERROR covers a failed status and an empty file list.
if ((_map_to_download.Get((Object)("status"))).equals((Object)("ERROR"))) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
 if (true) break;

case 16:
this.state = 17;
_mapsetai = new anywheresoftware.b4a.objects.collections.Map();
_mapsetai.Initialize();
_mapsetai.Put((Object)("linktai"),_map_to_download.Get((Object)("url")));
// The server's name is made file-system safe: "a:b.pdf" becomes "a_b.pdf".
_mapsetai.Put((Object)("filename"),(Object)(toValidFileName(BA.ObjectToString(_map_to_download.Get((Object)("name"))))));
_day_ra_tai(_mapsetai);
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

// Any exception in the chain lands here with the same message.
case 19:
this.state = 20;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
 if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Handles an upload whose reply is exactly "Success". It posts a JSON convert request for the
 * current format and, when that reply is {"d":"true"}, builds the download link from the random
 * output name and starts the download.
 */
public static void  _upxpstaptin_complete_fff(httpjob_upload_multipart_data _job) throws Exception{
ResumableSub_upxpstaptin_Complete_fff rsub = new ResumableSub_upxpstaptin_Complete_fff(null,_job);
rsub.resume(processBA, null);
}
public static class ResumableSub_upxpstaptin_Complete_fff extends BA.ResumableSub {
public ResumableSub_upxpstaptin_Complete_fff(main parent,httpjob_upload_multipart_data _job) {
this.parent = parent;
this._job = _job;
}
main parent;
httpjob_upload_multipart_data _job;
String _decompressedstring = "";
httpjob _httpchuyendoi = null;
String _tenfilepdfxuat = "";
String _datagui = "";
String _duoifile = "";
String _gocfile = "";
anywheresoftware.b4a.objects.collections.Map _mapht = null;
String _dataguidocx = "";
String _dataguidoc = "";
String _linktaifilesela = "";
anywheresoftware.b4a.objects.collections.Map _mapsetai = null;
String _tenfileluu = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 46;
this.catchState = 45;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 45;
anywheresoftware.b4a.keywords.Common.LogImpl("833882114",_job._getstring(),0);
_decompressedstring = "";
_decompressedstring = _job._getstring();
if (true) break;

case 4:
this.state = 43;
// Any other body skips straight to releasing the upload job.
if (_decompressedstring.equals("Success")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("833882121","Bat dau tien hanh chuyen doi",0);
_httpchuyendoi = new httpjob();
_httpchuyendoi._initialize(processBA,"",main.getObject());
_tenfilepdfxuat = "";
// Eight random letters name both the server output and the download link.
_tenfilepdfxuat = _random_chu((int) (8));
_datagui = "";
_duoifile = "";
_gocfile = "";
_mapht = new anywheresoftware.b4a.objects.collections.Map();
_mapht = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.mostCurrent._btn_convert.getTag()));
// The extension and base name come from the file stored on the convert button.
_duoifile = _getfileext(BA.ObjectToString(_mapht.Get((Object)("filename"))));
_gocfile = _getbasename(BA.ObjectToString(_mapht.Get((Object)("filename"))));
_dataguidocx = "";
_dataguidoc = "";
if (true) break;

case 7:
this.state = 10;
if ((parent._dinhdangxuat).equals("PDF")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// InputFileName is _tenfilerandomtrenmaychu, a dot and the local extension; OutputFileName is the
// random name.
_datagui = "{"+"\"InputFileName\":\""+parent._tenfilerandomtrenmaychu+"."+_duoifile+"\",\"OutputFileName\":\""+_tenfilepdfxuat+"\",\"Title\":\"\",\"Author\":\"\",\"Subject\":\"\",\"Keywords\":\"\"}";
_httpchuyendoi._poststring("https://www.pdfaid.com/xps-to-pdf-conversion.aspx/ConvertFile",_datagui);
 if (true) break;

case 10:
this.state = 13;
if ((parent._dinhdangxuat).equals("DOCX")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_dataguidocx = "{"+"\"InputFileName\":\""+parent._tenfilerandomtrenmaychu+"."+_duoifile+"\",\"OutputFileName\":\""+_tenfilepdfxuat+"\",\"DocFormat\":\"docx\"}";
_httpchuyendoi._poststring("https://www.pdfaid.com/xps-to-doc-conversion.aspx/ConvertFile",_dataguidocx);
 if (true) break;

case 13:
this.state = 16;
if ((parent._dinhdangxuat).equals("DOC")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_dataguidoc = "{"+"\"InputFileName\":\""+parent._tenfilerandomtrenmaychu+"."+_duoifile+"\",\"OutputFileName\":\""+_tenfilepdfxuat+"\",\"DocFormat\":\"doc\"}";
_httpchuyendoi._poststring("https://www.pdfaid.com/xps-to-doc-conversion.aspx/ConvertFile",_dataguidoc);
 if (true) break;

case 16:
this.state = 17;
// The content type and the 5-minute timeout are set after _poststring but still apply, since
// SubmitJob runs later.
_httpchuyendoi._getrequest().SetContentType("application/json");
_httpchuyendoi._getrequest().setTimeout((int) (300000));
parent.mostCurrent._numberprogressbar1.setProgress((int) (0));
parent.mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Converting....."));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_httpchuyendoi));
this.state = 47;
return;
case 47:
this.state = 17;
_httpchuyendoi = (httpjob) result[0];
if (true) break;

case 17:
this.state = 42;
if (_httpchuyendoi._success) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("833882161",_httpchuyendoi._getstring(),0);
if (true) break;

case 20:
this.state = 41;
// Only the exact body {"d":"true"} counts as converted.
if ((_httpchuyendoi._getstring()).equals("{\"d\":\"true\"}")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("833882163","Da chuyen doi thanh cogn, lay ra link tai thoi",0);
_linktaifilesela = "";
if (true) break;

case 23:
this.state = 28;
if ((parent._dinhdangxuat).equals("PDF")) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
// For example, output "abcdefgh" as PDF downloads xps2pdf_abcdefgh.pdf; DOC and DOCX use xps2doc_
// with .doc or .docx.
_linktaifilesela = "https://www.pdfaid.com/DownloadFiles/xps2pdf_"+_tenfilepdfxuat+".pdf";
 if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 34;
if ((parent._dinhdangxuat).equals("DOC")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 34;
_linktaifilesela = "https://www.pdfaid.com/DownloadFiles/xps2doc_"+_tenfilepdfxuat+".doc";
 if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 40;
if ((parent._dinhdangxuat).equals("DOCX")) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 40;
_linktaifilesela = "https://www.pdfaid.com/DownloadFiles/xps2doc_"+_tenfilepdfxuat+".docx";
 if (true) break;

case 40:
this.state = 41;
anywheresoftware.b4a.keywords.Common.LogImpl("833882170",_linktaifilesela,0);
anywheresoftware.b4a.keywords.Common.LogImpl("833882171","Tien hanh tai ve nao",0);
_mapsetai = new anywheresoftware.b4a.objects.collections.Map();
_mapsetai.Initialize();
_mapsetai.Put((Object)("linktai"),(Object)(_linktaifilesela));
_tenfileluu = "";
// The save name is the local base name made file-safe plus the lower-case format: "My:File.xps"
// converted to PDF gives "My_File.pdf".
_tenfileluu = BA.ObjectToString(parent.mostCurrent._nativeme.RunMethod("toValidFileName",new Object[]{(Object)(_getbasename(BA.ObjectToString(_mapht.Get((Object)("filename")))))}));
_tenfileluu = _tenfileluu+"."+parent._dinhdangxuat.toLowerCase();
_mapsetai.Put((Object)("filename"),(Object)(_tenfileluu));
_day_ra_tai(_mapsetai);
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 43;
// The convert job is released whether or not it succeeded.
_httpchuyendoi._release();
 if (true) break;

case 43:
this.state = 46;
_job._release();
 if (true) break;

case 45:
this.state = 46;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 if (true) break;

case 46:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Handles an upload answer that carries server, filename and state. SUCCESS downloads
 * _linkdownloadsrv, upload_multipart._publicid, "/" and the filename. Any other state, or a failed
 * job, shows a message and resets.
 */
public static void  _upxpstaptin_complete_nowork(httpjob_upload_multipart_data _job) throws Exception{
ResumableSub_upxpstaptin_Complete_nowork rsub = new ResumableSub_upxpstaptin_Complete_nowork(null,_job);
rsub.resume(processBA, null);
}
public static class ResumableSub_upxpstaptin_Complete_nowork extends BA.ResumableSub {
public ResumableSub_upxpstaptin_Complete_nowork(main parent,httpjob_upload_multipart_data _job) {
this.parent = parent;
this._job = _job;
}
main parent;
httpjob_upload_multipart_data _job;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _server = "";
String _filename = "";
String _state = "";
anywheresoftware.b4a.objects.collections.Map _mapsetai = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1: {
return;
            }
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
parent.mostCurrent._numberprogressbar1.setProgress((int) (0));
parent.mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Yields to the message queue so the hidden bar and the new label show before the parsing.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 19;
return;
case 19:
this.state = 4;
parent.mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Converting....."));
if (true) break;

case 4:
this.state = 15;
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_server = BA.ObjectToString(_root.Get((Object)("server")));
_filename = BA.ObjectToString(_root.Get((Object)("filename")));
_state = BA.ObjectToString(_root.Get((Object)("state")));
if (true) break;

case 7:
this.state = 12;
if ((_state).equals("SUCCESS")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_mapsetai = new anywheresoftware.b4a.objects.collections.Map();
_mapsetai.Initialize();
_mapsetai.Put((Object)("linktai"),(Object)(parent._linkdownloadsrv+parent.mostCurrent._upload_multipart._publicid+"/"+_filename));
// The save name gets a random suffix from 0 to 999: "out.pdf" with 42 and format PDF becomes
// "out-42.pdf".
_mapsetai.Put((Object)("filename"),(Object)(_getbasename(_filename)+"-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (1000)))+"."+parent._dinhdangxuat.toLowerCase()));
parent.mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 20;
return;
case 20:
this.state = 12;
_day_ra_tai(_mapsetai);
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when converting.May be your XPS file is corrupt!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
 if (true) break;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static String  _upxpstaptin_progress(long _bytesread,long _totallength) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("84325380",BA.NumberToString((_bytesread/(double)_totallength)*100),0);
anywheresoftware.b4a.keywords.Common.LogImpl("84325381",anywheresoftware.b4a.keywords.Common.NumberFormat(_bytesread/(double)1024,(int) (0),(int) (0))+"KB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(_totallength/(double)1024,(int) (0),(int) (0))+"KB",0);
try {
// Same format as _dd_progress but labelled "Reading"; UI errors are recorded and ignored.
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Reading "+anywheresoftware.b4a.keywords.Common.NumberFormat((_bytesread/(double)_totallength)*100,(int) (0),(int) (0))+"%"+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_bytesread/(double)1024,(int) (0),(int) (0))+"KB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(_totallength/(double)1024,(int) (0),(int) (0))+"KB"));
mostCurrent._numberprogressbar1.setProgress((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat((_bytesread/(double)_totallength)*100,(int) (0),(int) (0)))));
mostCurrent._numberprogressbar1.setProgressTextSize((float) (25));
mostCurrent._numberprogressbar1.setSuffix("%");
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._numberprogressbar1.setProgressTextVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
 };
return "";
}
public static String  _xclv_itemclick(int _index,Object _value) throws Exception{
// The row's value is its file name, opened with the MIME type clsfile derives.
mostCurrent._fm._opensharefile(anywheresoftware.b4a.keywords.Common.True,BA.ObjectToString(_value),mostCurrent._fm._travemimetype(BA.ObjectToString(_value)));
return "";
}
public static String  _xin5sao() throws Exception{
de.donmanfred.AlertDialogBuilder _dlx = null;
_dlx = new de.donmanfred.AlertDialogBuilder();
// The prefix "alertdialogxinsao" routes the buttons to _alertdialogxinsao_onclick; the dialog is
// not cancelable, so it closes through one of its three buttons.
_dlx.Initialize(mostCurrent.activityBA,"alertdialogxinsao");
_dlx.setCancelable(anywheresoftware.b4a.keywords.Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("1-4 Stars")).setPositiveButton(BA.ObjectToCharSequence("5 Stars")).setIcon2(_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf087))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject()).setTitle(BA.ObjectToCharSequence("Rate app")).setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!")).show();
return "";
}
public java.util.List<String> url_detect(String data) {
    // Collects the full text of each URL the detector finds, in order.
    UrlDetector parser = new UrlDetector(data, UrlDetectorOptions.Default);

    java.util.List<Url> found = parser.detect();

    java.util.List<String> texts = new ArrayList<String>();

    for (Url result : found) {
        texts.add(result.getFullUrl());
    }
    return texts;
}

 public String strbtw(String text, String start, String end) {
    // StringUtils.substringBetween returns null when a delimiter is missing.
    return org.apache.commons.lang3.StringUtils.substringBetween(text, start, end);
}
		


public String getvlurl(String url, String key) {
    Uri uri = Uri.parse(url);
    String value = uri.getQueryParameter(key);
    
    // A missing query parameter gives "".
    if (value == null)
        value = "";
    
    return value;
}


 
		
				/**
				 * The total size in bytes of the two filesystems that getStats reads.
				 */
				public static long totalSpace() {
					final StatFs internal = getStats(true);
					final StatFs external = getStats(false);
					return totalSpace(internal) + totalSpace(external);
				}
		    		
				public static long getTotalBytes () {
					final StatFs internal = getStats(true);
					final StatFs external = getStats(false);
					return getTotalBytes(internal) + getTotalBytes(external);
				}
		    		
				public static long getAvailableBytes () {
					final StatFs internal = getStats(true);
					final StatFs external = getStats(false);
					return getAvailableBytes(internal) + getAvailableBytes(external);
				}
		    		
				@SuppressWarnings("deprecation")
				public static long freeSpace() {
					final StatFs internal = getStats(true);
					final StatFs external = getStats(false);
					// Free blocks times block size for each filesystem, summed.
					return freeBlocks(internal) * internal.getBlockSizeLong() + freeBlocks(external) * external.getBlockSizeLong();
				}
				
				@SuppressWarnings("deprecation")
				public static long busySpace() {
					StatFs internal = getStats(true);
					StatFs external = getStats(false);
					// Used bytes are the totals minus the available space of both. 64 GB and 1 GB
					// totals with 10 GB and 0.2 GB free give 54.8 GB.
					return (internal.getBlockCountLong() * internal.getBlockSizeLong() + external.getBlockCountLong() * external.getBlockSizeLong())
							- (internal.getAvailableBlocksLong() * internal.getBlockSizeLong() +
									external.getAvailableBlocksLong() * external.getBlockSizeLong());
				}
				private static long totalSpace(StatFs stats) {
					return stats.getBlockCountLong() * stats.getBlockSizeLong();
				}
		    		
				private static long getTotalBytes (StatFs stats) {
					return stats.getTotalBytes();
				}
		    		
				private static long getAvailableBytes (StatFs stats) {
					return stats.getAvailableBytes();
				}
		    		
				@SuppressWarnings("deprecation")
				private static long freeBlocks(StatFs stats) {
					return stats.getAvailableBlocksLong();
				}
				
				private static StatFs getStats(boolean isInternal) {
					// true reads the external storage directory, false the system root directory.
					String path = isInternal ? Environment.getExternalStorageDirectory().getAbsolutePath() : Environment.getRootDirectory().getAbsolutePath(); 
					return new StatFs(path);
				}
			public android.content.Intent intnt(String msg, String pkg) {
    android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_SEND);
    i.setType("text/plain");
    i.putExtra(android.content.Intent.EXTRA_TEXT, msg);
    // "choose" wraps the send intent in a chooser titled "Share using"; any other value targets
    // that package.
    if ("choose".equals(pkg))
        i = android.content.Intent.createChooser(i, "Share using");
    else
        i.setPackage(pkg);
    return i;
}
public static String toValidFileName(String tenfile){
        // Each of : \ / * " ? | < > ' becomes _, so "a:b?.pdf" gives "a_b_.pdf".
        String regex = "[:\\\\/*\"?|<>\']"; 

        return tenfile.replaceAll(regex, "_");
    }
// Installs a TLS context for HttpsURLConnection that uses the platform's default trust managers.
public static void disableSSLTest(){
    try {
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, null, new java.security.SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    } catch (GeneralSecurityException e) {
    }
}
public void ProcessFileIntent(final int result, final Intent data) {
    final String folder;
    final String fullFileName;
    // A missing intent or data uri is treated like a cancel.
    if (result == Activity.RESULT_OK && data != null && data.getData() != null) {
        
        try {
            final Uri uri = data.getData();
            final String scheme = uri.getScheme();
            // file uris give folder "" and the plain path. content uris give "ContentDir" and the
            // full uri string, the pair that B4A's File calls accept.
            if (ContentResolver.SCHEME_FILE.equals(scheme)){
                folder = "";
                fullFileName = uri.getPath();
            }
            else if (ContentResolver.SCHEME_CONTENT.equals(scheme)){
                folder = "ContentDir";
                fullFileName = uri.toString();
            }
            else {
                // Any other scheme is reported as a failure.
                folder = fullFileName = null;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    else {
        folder = fullFileName = null;
    }
    // Exactly one open2022file_result is raised: true with the pair, or false with empty strings.
    if (folder != null && fullFileName != null)
        processBA.raiseEventFromDifferentThread(this, null, 0, "open2022file_result", false, new Object[] {true, folder, fullFileName});
    else
        processBA.raiseEventFromDifferentThread(this, null, 0, "open2022file_result", false, new Object[] {false, "", ""});
}
public void Cancel2022_select() {
    // Raises the same failure event, so a waiting _selectfile also resumes on cancel.
    processBA.raiseEventFromDifferentThread(this, null, 0, "open2022file_result", false, new Object[] {false, "", ""});
}

			 
}
