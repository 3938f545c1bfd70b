/*
 * Turns a file name in starter's save folder into a content uri that other apps can open.
 * _initialize only has to build the BA; _getfileuri reads no instance state.
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.fileprovider");
            // The sub table is static and is filled by reflection only for the first instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * A content:// uri for a file of the save folder, from the FileProvider that the manifest declares.
 */
public Object  _getfileuri(String _filename) throws Exception{
// The authority is the package name plus ".provider". getUriForFile throws
// IllegalArgumentException when the file lies outside the provider's configured paths.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider",new java.io.File(starter._thumucluu,_filename));
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
