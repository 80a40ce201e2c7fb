/*
 * Lays out a list screen. It scales all views, then places a full-width top banner, a small corner
 * image, a title band across the top and an image centered near the bottom.
 */
package com.brirelor.ayename99.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmlistazmoon {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("pbasebala").vw.setLeft((int)(0d*width));
views.get("pbasebala").vw.setWidth((int)((1d*width) - (0d*width)));
// The banner is a third of pbase's scaled height.
views.get("pbasebala").vw.setHeight((int)((views.get("pbase").vw.getHeight())/(double)3));
views.get("pbasebala").vw.setTop(0);
views.get("pbasebala").vw.setLeft(0);
views.get("imageview8").vw.setWidth((int)((26d * scale)));
views.get("imageview8").vw.setHeight((int)((views.get("imageview8").vw.getWidth()) - (5d * scale)));
views.get("imageview8").vw.setLeft((int)((0.03d) * width));
views.get("imageview8").vw.setTop((int)((0.01d) * height));
views.get("label1").vw.setLeft((int)((0.2d) * width));
views.get("label1").vw.setWidth((int)((0.8d) * width - (0.2d) * width));
views.get("label1").vw.setTop((int)((0d) * height));
views.get("label1").vw.setHeight((int)((0.06d) * height - (0d) * height));
views.get("imageview1").vw.setWidth((int)((50d * scale)));
// imageview1's height comes from imageview8's width minus 7 dip, so imageview8 must be sized
// first. At scale 2 that gives a height of 52 - 14 = 38 px against a width of 100.
views.get("imageview1").vw.setHeight((int)((views.get("imageview8").vw.getWidth()) - (7d * scale)));
// The image is centered on the point 97% down and halfway across, so its top is 0.97 of the height
// minus 19 at scale 2.
views.get("imageview1").vw.setTop((int)((0.97d) * height - ((views.get("imageview1").vw.getHeight())/2)));
views.get("imageview1").vw.setLeft((int)((0.5d) * width - ((views.get("imageview1").vw.getWidth())/2)));
}
}
