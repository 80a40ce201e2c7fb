/*
 * Lays out the home screen for a given screen width, height and density scale. It scales every
 * view first, then places a top banner, a header strip with its label, a corner image, and six
 * tiles in a two-column, three-row grid. Banner and tile geometry come from pbase's size after
 * scaling. Later tiles and all tile children read p1azmoon's size, so p1azmoon is set before any
 * of them.
 */
package com.brirelor.ayename99.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmhomepage {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Views are scaled before any explicit placement, so the getWidth and getHeight reads below see
// scaled sizes.
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("pbasebala").vw.setLeft((int)(0d*width));
views.get("pbasebala").vw.setWidth((int)((1d*width) - (0d*width)));
// Reads pbase's height after scaleAll; pbase is never set here, so the height scaleAll leaves it
// (its parent's, since it is anchored to both sides) drives this banner and every panel row below.
views.get("pbasebala").vw.setHeight((int)((views.get("pbase").vw.getHeight())/(double)3));
views.get("pbasebala").vw.setTop(0);
views.get("pbasebala").vw.setLeft(0);
// imageview8 is 20 dip wide and 5 dip shorter than wide, which is 40 by 30 px at scale 2. It sits
// 92% across and 1% down the screen.
views.get("imageview8").vw.setWidth((int)((20d * scale)));
views.get("imageview8").vw.setHeight((int)((views.get("imageview8").vw.getWidth()) - (5d * scale)));
views.get("imageview8").vw.setLeft((int)((0.92d) * width));
views.get("imageview8").vw.setTop((int)((0.01d) * height));
// pnlseke spans 10% to 90% of the width and 7% to 16% of the height. At 720 by 1280 that gives
// left 72, width 576, top 89 and height 115.
views.get("pnlseke").vw.setLeft((int)((0.1d) * width));
views.get("pnlseke").vw.setWidth((int)((0.9d) * width - (0.1d) * width));
views.get("pnlseke").vw.setTop((int)((0.07d) * height));
views.get("pnlseke").vw.setHeight((int)((0.16d) * height - (0.07d) * height));
// lblseke takes its size from pnlseke, so pnlseke must be sized first. Its width and height must
// also be set before the next two lines, which center it on the point 38% across and 4.5% down by
// subtracting half of each.
views.get("lblseke").vw.setWidth((int)((views.get("pnlseke").vw.getWidth()) - (60d * scale)));
views.get("lblseke").vw.setHeight(views.get("pnlseke").vw.getHeight());
views.get("lblseke").vw.setTop((int)((0.045d) * height - ((views.get("lblseke").vw.getHeight())/2)));
views.get("lblseke").vw.setLeft((int)((0.38d) * width - ((views.get("lblseke").vw.getWidth())/2)));
// p1azmoon is the reference tile, and its width is pbase's width over 2.4, or 300 px for a 720 px
// pbase. Its height is its own current height plus 30 dip, so this read relies on scaleAll having
// already run.
views.get("p1azmoon").vw.setWidth((int)((views.get("pbase").vw.getWidth())/2.4));
views.get("p1azmoon").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight()) + (30d * scale)));
// The left column starts at 6% of the screen width and the right column at 53%. With a 720 px
// screen and 300 px tiles, the left tile spans 43 to 343 and the right tile starts at 381.
views.get("p1azmoon").vw.setLeft((int)((0.06d) * width));
// Row tops are pbase's height divided by 3.5, 1.9 and 1.3, so a 1000 px pbase puts the rows at
// 285, 526 and 769.
views.get("p1azmoon").vw.setTop((int)((views.get("pbase").vw.getHeight())/3.5));
// Each tile image is a third of the tile's width and placed a third in, so it fills the middle
// third horizontally. Its top sits a fifth of the way down the tile.
views.get("imageview1").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("imageview1").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/2.8));
views.get("imageview1").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/(double)5));
views.get("imageview1").vw.setLeft((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
// Each caption is 10 dip narrower than the tile and a quarter of its height, starting at tile
// height over 1.7. Its left is 1.5% of the screen width, not of the tile.
views.get("lblazmoon").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth()) - (10d * scale)));
views.get("lblazmoon").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/(double)4));
views.get("lblazmoon").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/1.7));
views.get("lblazmoon").vw.setLeft((int)((0.015d) * width));
views.get("p2tablo").vw.setWidth((int)((views.get("pbase").vw.getWidth())/2.4));
// The other tiles copy p1azmoon's height. Their children also read p1azmoon instead of their own
// tile, which gives the same result only while every tile shares p1azmoon's size.
views.get("p2tablo").vw.setHeight(views.get("p1azmoon").vw.getHeight());
views.get("p2tablo").vw.setLeft((int)((0.53d) * width));
views.get("p2tablo").vw.setTop((int)((views.get("pbase").vw.getHeight())/3.5));
views.get("imageview2").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("imageview2").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/2.8));
views.get("imageview2").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/(double)5));
views.get("imageview2").vw.setLeft((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("lbltabloo").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth()) - (10d * scale)));
views.get("lbltabloo").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/(double)4));
views.get("lbltabloo").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/1.7));
views.get("lbltabloo").vw.setLeft((int)((0.015d) * width));
views.get("p3fani").vw.setWidth((int)((views.get("pbase").vw.getWidth())/2.4));
views.get("p3fani").vw.setHeight(views.get("p1azmoon").vw.getHeight());
views.get("p3fani").vw.setLeft((int)((0.06d) * width));
views.get("p3fani").vw.setTop((int)((views.get("pbase").vw.getHeight())/1.9));
views.get("imageview3").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("imageview3").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/2.8));
views.get("imageview3").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/(double)5));
views.get("imageview3").vw.setLeft((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("lblfani").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth()) - (10d * scale)));
views.get("lblfani").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/(double)4));
views.get("lblfani").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/1.7));
views.get("lblfani").vw.setLeft((int)((0.015d) * width));
views.get("p4").vw.setWidth((int)((views.get("pbase").vw.getWidth())/2.4));
views.get("p4").vw.setHeight(views.get("p1azmoon").vw.getHeight());
views.get("p4").vw.setLeft((int)((0.53d) * width));
views.get("p4").vw.setTop((int)((views.get("pbase").vw.getHeight())/1.9));
views.get("imageview4").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("imageview4").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/2.8));
views.get("imageview4").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/(double)5));
views.get("imageview4").vw.setLeft((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("lblkarname").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth()) - (10d * scale)));
views.get("lblkarname").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/(double)4));
views.get("lblkarname").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/1.7));
views.get("lblkarname").vw.setLeft((int)((0.015d) * width));
views.get("p5").vw.setWidth((int)((views.get("pbase").vw.getWidth())/2.4));
views.get("p5").vw.setHeight(views.get("p1azmoon").vw.getHeight());
views.get("p5").vw.setLeft((int)((0.06d) * width));
views.get("p5").vw.setTop((int)((views.get("pbase").vw.getHeight())/1.3));
views.get("imageview5").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
// imageview5 divides by 2.7 and imageview6 below divides by 3, so these two images differ in
// height from the other four, which use 2.8.
views.get("imageview5").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/2.7));
views.get("imageview5").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/(double)5));
views.get("imageview5").vw.setLeft((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("lblpishnahad").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth()) - (10d * scale)));
views.get("lblpishnahad").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/(double)4));
views.get("lblpishnahad").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/1.7));
views.get("lblpishnahad").vw.setLeft((int)((0.015d) * width));
views.get("p6").vw.setWidth((int)((views.get("pbase").vw.getWidth())/2.4));
views.get("p6").vw.setHeight(views.get("p1azmoon").vw.getHeight());
views.get("p6").vw.setLeft((int)((0.53d) * width));
views.get("p6").vw.setTop((int)((views.get("pbase").vw.getHeight())/1.3));
views.get("imageview6").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("imageview6").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/(double)3));
views.get("imageview6").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/(double)5));
views.get("imageview6").vw.setLeft((int)((views.get("p1azmoon").vw.getWidth())/(double)3));
views.get("lblemtiaz").vw.setWidth((int)((views.get("p1azmoon").vw.getWidth()) - (10d * scale)));
views.get("lblemtiaz").vw.setHeight((int)((views.get("p1azmoon").vw.getHeight())/(double)4));
views.get("lblemtiaz").vw.setTop((int)((views.get("p1azmoon").vw.getHeight())/1.7));
views.get("lblemtiaz").vw.setLeft((int)((0.015d) * width));
}
}
