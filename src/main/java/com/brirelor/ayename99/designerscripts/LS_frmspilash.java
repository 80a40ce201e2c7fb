/*
 * Scales all views, then stacks two labels spanning 10% to 90% of the width. lbltitle runs from
 * 18% to 29% of the height and label1 from 29% to 35%, so their edges meet apart from integer
 * truncation.
 */
package com.brirelor.ayename99.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmspilash {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0.1d) * width));
views.get("label1").vw.setWidth((int)((0.9d) * width - (0.1d) * width));
views.get("label1").vw.setTop((int)((0.29d) * height));
views.get("label1").vw.setHeight((int)((0.35d) * height - (0.29d) * height));
views.get("lbltitle").vw.setLeft((int)((0.1d) * width));
views.get("lbltitle").vw.setWidth((int)((0.9d) * width - (0.1d) * width));
views.get("lbltitle").vw.setTop((int)((0.18d) * height));
views.get("lbltitle").vw.setHeight((int)((0.29d) * height - (0.18d) * height));
}
}
