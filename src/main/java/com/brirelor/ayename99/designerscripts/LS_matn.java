/*
 * Scales all views, then stacks a 56 dip full-width toolbar, a spacer panel, and matntxt, which
 * starts 65 dip down and runs to the bottom of the screen.
 */
package com.brirelor.ayename99.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_matn {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("toolbar").vw.setLeft((int)(0d*width));
views.get("toolbar").vw.setWidth((int)((1d*width) - (0d*width)));
views.get("toolbar").vw.setTop((int)(0d*height));
views.get("toolbar").vw.setHeight((int)((56d*scale) - (0d*height)));
views.get("matntxt").vw.setLeft((int)((0.02d) * width));
views.get("matntxt").vw.setWidth((int)((0.98d) * width - (0.02d) * width));
views.get("matntxt").vw.setTop((int)((65d * scale)));
views.get("matntxt").vw.setHeight((int)((1d) * height - (65d * scale)));
views.get("panel1").vw.setLeft((int)(0d*width));
views.get("panel1").vw.setWidth((int)((1d*width) - (0d*width)));
// panel1 fills exactly the gap between the toolbar's bottom and matntxt's top, so both must be
// placed first. At scale 2 the gap is 130 - 112 = 18 px.
views.get("panel1").vw.setTop(views.get("toolbar").vw.getHeight());
views.get("panel1").vw.setHeight((int)((views.get("matntxt").vw.getTop()) - (views.get("toolbar").vw.getHeight())));
}
}
