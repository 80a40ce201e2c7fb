/*
 * Scales all views, then makes label1 fill the screen except for a 2% inset on the left, right and
 * top. It reaches the bottom edge, and on a 720 px screen it is 691 px wide.
 */
package com.brirelor.ayename99.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_labmatn {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0.02d) * width));
views.get("label1").vw.setWidth((int)((0.98d) * width - (0.02d) * width));
views.get("label1").vw.setTop((int)((0.02d) * height));
views.get("label1").vw.setHeight((int)((1d) * height - (0.02d) * height));
}
}
