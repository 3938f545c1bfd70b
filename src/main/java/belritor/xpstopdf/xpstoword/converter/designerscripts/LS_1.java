/*
 * Scales all views at rate 0.3, then centres two buttons within pnl_download and stretches xclv
 * across the width of pnl_album.
 */
package belritor.xpstopdf.xpstoword.converter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_1 {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		// Runs after scaling, so the scaled widths are used: a panel of 400 and a button of 120
		// give left 200 - 60 = 140.
		views.get("btn_downloadmain").vw.setLeft((int)(((views.get("pnl_download").vw.getWidth()/2d)-(views.get("btn_downloadmain").vw.getWidth()/2))));
		views.get("btn_convert").vw.setLeft((int)(((views.get("pnl_download").vw.getWidth()/2d)-(views.get("btn_convert").vw.getWidth()/2))));
		views.get("xclv").vw.setLeft((int)(0d));
        views.get("xclv").vw.setWidth((int)(views.get("pnl_album").vw.getWidth()-0d));
	}
}
