/*
 * Scales every view of this item layout at rate 0.3, with no further positioning afterwards.
 */
package belritor.xpstopdf.xpstoword.converter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_item_dl {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
	}
}
