/*
 * Collects static helpers used from the app's screens: opening links, store pages and email
 * through view intents, region and installed-app checks, view styling, locale and font-scale
 * changes, and an FCM token kept in a file. _process_globals must run first, because it creates
 * _phoneintents and _typeface and builds the link strings that other code reads. Most helpers take
 * the activity context as ba.processBA when it is present and ba otherwise, and launch their work
 * through Common.StartActivity. The store helpers share one pattern: they try an intent pinned to
 * the Play Store package, then retry with no package, and finally hand over to the main module's
 * _ariamarkets object. _open_link and _check_telegram pass the package under test to each other
 * through the static _telegram_package field.
 */
package com.brirelor.ayename99;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import java.util.Arrays;

public class tasks {
/**
 * Single instance through which the static methods reach the module reference fields below, such
 * as mostCurrent._main.
 */
private static tasks mostCurrent = new tasks();
/**
 * Package name that _check_telegram looks for. _open_link overwrites it with each candidate in
 * turn, so after a search it holds the matched client or, if none matched, the last entry of the
 * list.
 */
public static String _telegram_package = "";
/**
 * Created in _process_globals. _open_webpage dereferences it, so calling that helper before
 * _process_globals fails with a NullPointerException.
 */
public static anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneintents = null;
/**
 * Starts null and is replaced by a typeface loaded from an asset in _process_globals.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
/**
 * All four link fields are built in _process_globals by joining fixed parts around the running
 * app's package name.
 */
public static String _bazzar_link = "";
public static String _myket_link = "";
public static String _iranapps_link = "";
public static String _play_store_link = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These module references start null. The store fallbacks and _open_market_page read _main through
 * mostCurrent to reach _ariamarkets, _remoteconfig and _fcm_name.
 */
public main _main = null;
public actintro _actintro = null;
public acthome1 _acthome1 = null;
public actlistazmoon _actlistazmoon = null;
public actazmoontrue _actazmoontrue = null;
public acttabloo _acttabloo = null;
public tabloha _tabloha = null;
public actfani _actfani = null;
public fehrest _fehrest = null;
public matn _matn = null;
public actkarname _actkarname = null;
public cycleapp _cycleapp = null;
public dorost _dorost = null;
public firebasemessaging _firebasemessaging = null;
public pushactivity _pushactivity = null;
public showad _showad = null;
public starter _starter = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;

/**
 * A code module exposes only static members, so it has no wrapped object to return and every call
 * throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
// True when the network operator, the time zone id or the UTC offset match the home region.
public static boolean  _check_region(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _timezoneclass = null;
anywheresoftware.b4j.object.JavaObject _timezone = null;
anywheresoftware.b4j.object.JavaObject _context = null;
String _operator = "";
_timezoneclass = new anywheresoftware.b4j.object.JavaObject();
// Reads the default TimeZone through reflection so that its id can be compared as a string.
_timezone = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _timezoneclass.InitializeStatic("java.util.TimeZone").RunMethod("getDefault",(java.lang.Object[])(Common.Null)));
_context = new anywheresoftware.b4j.object.JavaObject();
// getSystemService("phone") on this context returns the TelephonyManager that is queried below.
_context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
// getNetworkOperator returns the MCC+MNC of the registered network as a string, or an empty string
// when no network is registered, so on a device without a SIM only the two time zone tests can
// succeed.
_operator = BA.ObjectToString(_context.RunMethodJO("getSystemService",new Object[]{(Object)("phone")}).RunMethod("getNetworkOperator",(java.lang.Object[])(Common.Null)));
// The nested ifs form an OR of four tests. False is returned only when the operator matches none
// of the three codes, the zone id is not Asia/Tehran and the offset is not 3.5.
if (!_operator.equals("43211") && !_operator.equals("43235") && !_operator.equals("43220") && !_timezone.RunMethod("getID",(java.lang.Object[])(Common.Null)).equals("Asia/Tehran")) {
// DateTime.getTimeZoneOffset is in hours, so a device set to UTC+3:30 passes here even when its
// zone id differs.
if (DateTime.getTimeZoneOffset() != Double.parseDouble("3.5")) {
return false;
}
}
return true;
}
/**
 * True when the package stored in _telegram_package is among the installed packages; callers set
 * that field before calling.
 */
public static boolean  _check_telegram(BA ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _apps = null;
boolean _has = false;
int _i = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_apps = new anywheresoftware.b4a.objects.collections.List();
_has = false;
// Fetches every installed package name on each call, then compares each one to _telegram_package.
_apps = _pm.GetInstalledPackages();
{
final int step16 = 1;
// With an empty package list the limit is -1, so the loop body never runs and false is returned.
final int limit16 = (int) (_apps.getSize()-1);
// Counting loop from 0 to size-1 with step 1; the tests for a negative step never apply here.
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
if ((_apps.Get(_i)).equals((Object)(_telegram_package))) {
// Stops at the first match. _open_link calls this once per candidate client, and each call lists
// all packages again.
_has = Common.True;
break;
 };
 }
};
return _has;
}
public static String  _eshterak_app(BA ba) throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _lib = null;
_lib = new anywheresoftware.b4a.ariagplib.ARIAlib();
// Builds a share intent through ARIAlib whose text ends with a Play Store details link for the
// current package, then starts it from the activity context.
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_lib.ShareText("\u0633\u0644\u0627\u0645\n\u062e\u06cc\u0644\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0648\u0628\u06cc \u0647\u0633\u062a \u0628\u0647 \u0634\u0645\u0627 \u0647\u0645 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0645\u06cc\u06a9\u0646\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f\nhttps://play.google.com/store/apps/details?id="+Common.Application.getPackageName(),"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0644\u06cc\u0646\u06a9 \u062f\u0627\u0646\u0644\u0648\u062f")));
return "";
}
public static String  _set_view_ltr(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _lt = null;
anywheresoftware.b4j.object.JavaObject _jv = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_lt = new anywheresoftware.b4j.object.JavaObject();
_lt.InitializeStatic("android.view.View");
// setLayoutDirection exists only from API 17, hence the SDK_INT > 16 guard; on older devices the
// view is left unchanged.
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) {
// The view wrapper is rewrapped as a JavaObject so that the Android method can be called by name.
_jv = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
_jv.RunMethod("setLayoutDirection",new Object[]{_lt.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
public static String  _set_activity_rtl(BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _lt = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_lt = new anywheresoftware.b4j.object.JavaObject();
_lt.InitializeStatic("android.view.View");
// Same API 17 guard. The direction is set on the window's decor view, so views in the activity
// that inherit their layout direction become right-to-left.
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) {
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba).RunMethodJO("getWindow",(java.lang.Object[])(Common.Null)).RunMethodJO("getDecorView",(java.lang.Object[])(Common.Null)).RunMethod("setLayoutDirection",new Object[]{_lt.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
public static String  _tint_drawables(BA ba,String[] _drawables,int _color) throws Exception{
de.qualalor.objects.appcompat.AppCompatBase _apc = null;
anywheresoftware.b4a.object.XmlLayoutBuilder _bld = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
String _d = "";
_apc = new de.qualalor.objects.appcompat.AppCompatBase();
_bld = new anywheresoftware.b4a.object.XmlLayoutBuilder();
{
final String[] group27 = _drawables;
final int groupLen27 = group27.length;
int index27 = 0;
// Each name is looked up as a drawable resource of the app and cast to BitmapDrawable. A drawable
// of any other kind makes the cast throw, which ends the loop and reaches the caller.
for (; index27 < groupLen27;index27++){
_d = group27[index27];
_b = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_bld.GetDrawable(_d))));
_apc.SetDrawableTint((android.graphics.drawable.BitmapDrawable)(_b.getObject()),_color);
 }
};
return "";
}
public static String  _get_fcm_token(BA ba) throws Exception{
// The token lives in a file named fcmToken in the internal directory; _save_fcm_token writes the
// same file.
if (Common.File.Exists(Common.File.getDirInternal(),"fcmToken")) {
return BA.ObjectToString(Common.File.ReadString(Common.File.getDirInternal(),"fcmToken"));
 }else {
// A missing file is created with the placeholder "00", so later calls read "00" until a real token
// is saved.
Common.File.WriteString(Common.File.getDirInternal(),"fcmToken","00");
return "00";
 }
}
public static String  _get_string_resource(BA ba,String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _res = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Uses the application context that BA holds statically, so this works without an activity.
_res = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.InitializeStatic("anywheresoftware.b4a.BA").GetFieldJO("applicationContext").RunMethod("getResources",(java.lang.Object[])(Common.Null)));
// getIdentifier returns 0 when no string resource has that name, and getString(0) then throws
// Resources.NotFoundException to the caller.
return BA.ObjectToString(_res.RunMethod("getString",new Object[]{_res.RunMethod("getIdentifier",new Object[]{_name,"string",Common.Application.getPackageName()})}));
}
public static String  _style_label(BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt,float _size,String _tf,String _gr,int _color) throws Exception{
_lbl.setTextColor(_color);
_lbl.setText(BA.ObjectToCharSequence(_txt));
// Text size grows with the approximate screen size in inches: a 5-inch screen with _size 3 gives
// 5*3+1.5 = 16.5.
_lbl.setTextSize((float) (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()*_size+1.5));
try {
// _tf is the file name of a font in the assets folder.
_lbl.setTypeface(Common.Typeface.LoadFromAssets(_tf+""));
 }
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
_lbl.setTypeface(Common.Typeface.LoadFromAssets(_tf+""));
 };
try {
if ((_gr).equals("")) {
_gr = BA.NumberToString(Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
 }else if((_gr).equals("")) {
_gr = BA.NumberToString(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
 }else if((_gr).equals("")) {
_gr = BA.NumberToString(Common.Gravity.CENTER);
 }else if((_gr).equals("")) {
_gr = BA.NumberToString(Common.Gravity.BOTTOM+Common.Gravity.CENTER_HORIZONTAL);
 }else if((_gr).equals("")) {
_gr = BA.NumberToString(Common.Gravity.TOP+Common.Gravity.CENTER_HORIZONTAL);
 }else if((_gr).equals("")) {
_gr = BA.NumberToString(Common.Gravity.TOP+Common.Gravity.RIGHT);
 };
// After the mapping, _gr must hold a number string, for example "17" for centred. It is parsed as
// a double and truncated to the int gravity flags.
_lbl.setGravity((int)(Double.parseDouble(_gr)));
 }
       catch (Exception e28) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e28);
// A value that is not numeric only logs a message, and the label keeps its previous gravity.
Common.LogImpl("","Gravity parameter is not correct",0);
 };
return "";
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _load_typeface_from_file(BA ba,String _dirname,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.graphics.Typeface");
// Typeface.createFromFile reads a font from a file path, so fonts outside the assets folder can be
// used; the path is the directory and file name joined by File.Combine.
_tf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_jo.RunMethod("createFromFile",new Object[]{(Object)(Common.File.Combine(_dirname,_filename))}))));
return _tf;
}
public static String  _open_webpage(BA ba,String _url) throws Exception{
// OpenBrowser builds a view intent for the url on the helper created in _process_globals.
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_phoneintents.OpenBrowser(_url)));
return "";
}
public static String  _package_name(BA ba,String _p) throws Exception{
// Calls ExitApplication whenever the running package name differs from _p, and that includes an
// empty or null argument.
if (Common.Not(Common.Application.getPackageName().equals(_p))) {
Common.ExitApplication();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Resets the shared Telegram package and creates the intent helper and the typeface used by other
// members.
_telegram_package = "";
_phoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The asset name and the link parts come from main.decryptString at run time; each link places the
// current package name between those parts.
_typeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(Common.Typeface.LoadFromAssets(main.decryptString(new byte[]{},339345)))));
_bazzar_link = main.decryptString(new byte[]{},663163)+Common.Application.getPackageName()+main.decryptString(new byte[]{},184271);
_myket_link = main.decryptString(new byte[]{},425878)+Common.Application.getPackageName()+main.decryptString(new byte[]{},194900);
_iranapps_link = main.decryptString(new byte[]{},30773)+Common.Application.getPackageName();
_play_store_link = main.decryptString(new byte[]{},794321)+Common.Application.getPackageName();
return "";
}
// Opens the url in the given package, or picks a suitable installed app from the url.
public static String  _open_link(BA ba,String _url,String _pkg) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String[] _telegramclients = null;
int _i = 0;
try {
Common.LogImpl("","Log pup run",0);
// Placeholder array that is replaced by the full client list only in the Telegram branch.
_telegramclients = new String[(int) (54)];
Arrays.fill(_telegramclients,"");
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// One ACTION_VIEW intent is built up front, and each branch only pins a target package with
// setPackage before starting it.
_in.Initialize(_in.ACTION_VIEW,_url);
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wrapping the Intent in a JavaObject lets setPackage be called on it by name.
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo, _in.getObject());
// An empty _pkg lets the url decide the target app; otherwise the caller's package is used as
// given.
if ((_pkg).equals("")) {
Common.LogImpl("","runByApp = no",0);
if (_url.contains("telegram.me") || _url.contains("") || _url.contains("tg://join")) {
// Candidates are tried in list order, so an earlier entry wins when several clients are installed.
_telegramclients = new String[]{"org.telegram.messenger","com.hanista.mobogram","ir.persianfox.messenger","ir.hotgram.mobile.android","","org.telegram.plus","com.hanista.mobogram.two","ir.felegram","ir.teletalk.app","ir.examplename.mytelegram","","com.hanista.mobogram.three","org.telegram.engexample.messenger","org.telegram.igram","ir.ahoura.messenger","com.shaltouk.mytelegram","ir.ilmili.telegraph","ir.pishroid.telehgram","com.goldengram","com.telegram.hame.sample","ir.amatis.vistagram","org.mygram","org.securetelegram.messenger","com.mihan.mihangram","com.telepersian.samplesystem","com.negaheno.mrtelegram","com.telegram.messenger","ir.samaanak.purpletg","com.ongram","com.parmik.mytelegram","life.telegram.messenger","com.baranak.turbogramf","com.baranak.tsupergram","","ir.javan.messenger","org.samplename.messenger","com.baranak.turbogram","","org.vidogram.messenger","com.parsitelg.telegram","ir.android.telegram.post","telegram.plus","com.eightgroup.torbo_geram","org.khalkhaloka.messenger","com.groohan.telegrampronew","com.goftagram.telegram","com.Dorgram","com.bartarinhagp.telenashenas","org.kral.gram","com.farishsoft.phono","ir.talayenaaab.teleg","","ir.zinutech.android.persiangram","org.samplename.messengerpay"};
// Use the first installed client from the list.
{
final int step49 = 1;
final int limit49 = _telegramclients.length-1;
for (_i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
// Each candidate is written to the shared field because _check_telegram reads it there and takes
// no parameter.
_telegram_package = _telegramclients[_i];
if (_check_telegram(ba)) {
_jo.RunMethod("setPackage",new Object[]{(Object)(_telegram_package)});
break;
 };
 }
};
// If no candidate is installed, the intent carries no package, and Android picks a handler or
// shows a chooser.
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }else if(_url.contains("bazaar")) {
// The store and Instagram branches pin the intent to that app's package. If that app is missing,
// StartActivity throws and the catch below retries.
_jo.RunMethod("setPackage",new Object[]{(Object)("com.farsitel.bazaar")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }else if(_url.contains("myket")) {
_jo.RunMethod("setPackage",new Object[]{(Object)("ir.mservices.market")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }else if(_url.contains("iranapps")) {
_jo.RunMethod("setPackage",new Object[]{(Object)("ir.tgbs.android.iranapp")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }else if(_url.contains("play.google")) {
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }else if(_url.contains("instagram")) {
Common.LogImpl("","ITS insta",0);
_jo.RunMethod("setPackage",new Object[]{(Object)("com.instagram.android")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }else {
// Any other url is started with no package pinned.
Common.LogImpl("","StartActivity(market)",Common.Colors.Red);
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 };
 }else {
Common.LogImpl("","runByApp",0);
// Pinning to the caller's package drops into the catch when that app is not installed.
_jo.RunMethod("setPackage",new Object[]{_pkg});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 };
 }
       catch (Exception e77) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e77);
// Initialize builds a fresh intent, which drops the pinned package, and the intent is started
// again. An error here is not caught and reaches the caller.
_in.Initialize(_in.ACTION_VIEW,_url);
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_in.getObject()));
 };
return "";
}
public static String  _rate_application(BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+Common.Application.getPackageName());
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo, _in.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }
       catch (Exception e9) {
try {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.LogImpl("","Open_page_google_play_eror",Common.Colors.Yellow);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+Common.Application.getPackageName());
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }
       catch (Exception e17) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e17);
// When no app can open market links, the main module's _ariamarkets object is asked to open the
// page instead.
mostCurrent._main._ariamarkets.AllMarkets_SafheBarname(Common.Application.getPackageName());
 };
 };
return "";
}
public static String  _reset_font_scale(BA ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.Accessibility.Accessibility2 _a2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
anywheresoftware.b4a.objects.EditTextWrapper _ex = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdb = null;
int _i = 0;
_a2 = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step6 = 1;
// Visits the direct children of the panel by index; nested ViewGroups are handled by recursion, so
// the whole view tree under the panel is covered.
final int limit6 = (int) (_panel.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel.Get(_i)));
// ViewGroup is tested first so that containers are descended into rather than resized.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) {
_reset_font_scale(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
 }else if(_v.getObjectOrNull() instanceof android.widget.TextView) {
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// Every TextView, subclasses included, takes this branch. Its size is divided by the user font
// scale: a size of 24 with a scale of 1.5 is set to 16.
_lbl.setTextSize((float) (_lbl.getTextSize()/(double)_a2.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) {
_spn = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject()));
_spn.setTextSize((float) (_spn.getTextSize()/(double)_a2.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof android.widget.EditText) {
_ex = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
_ex.setTextSize((float) (_ex.getTextSize()/(double)_a2.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof android.widget.Button) {
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_v.getObject()));
_btn.setTextSize((float) (_btn.getTextSize()/(double)_a2.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof android.widget.CheckBox) {
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_v.getObject()));
_chk.setTextSize((float) (_chk.getTextSize()/(double)_a2.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof android.widget.RadioButton) {
_rdb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(_v.getObject()));
_rdb.setTextSize((float) (_rdb.getTextSize()/(double)_a2.GetUserFontScale()));
 };
 }
};
return "";
}
public static String  _safhe_barnameh(BA ba,String _pkg) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Same three-step fallback as _rate_application, but for the package passed in.
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+_pkg);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo, _in.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }
       catch (Exception e9) {
try {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.LogImpl("","Open_page_google_play_eror",Common.Colors.Yellow);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+_pkg);
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }
       catch (Exception e16) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e16);
mostCurrent._main._ariamarkets.AllMarkets_SafheBarname(_pkg);
 };
 };
return "";
}
public static String  _safhe_tosedahandeh(BA ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens a fixed developer page url with the same sequence of Play Store, any app, then
// _ariamarkets; the last step passes this app's package.
_in.Initialize(_in.ACTION_VIEW,"https://play.google.com/store/apps/developer?id=ExampleDeveloper");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo, _in.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }
       catch (Exception e9) {
try {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://play.google.com/store/apps/developer?id=ExampleDeveloper");
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }
       catch (Exception e13) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e13);
mostCurrent._main._ariamarkets.AllMarkets_SafheBarname(Common.Application.getPackageName());
 };
 };
return "";
}
public static String  _scan_media_file(BA ba,String _dirname,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _refmediascan = null;
String[] _arr = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_context = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.InitializeStatic("anywheresoftware.b4a.BA").GetField("applicationContext"));
_arr = new String[(int) (1)];
// scanFile takes an array of paths; here it holds only the one joined path.
_arr[(int) (0)] = Common.File.Combine(_dirname,_filename);
_refmediascan = new anywheresoftware.b4j.object.JavaObject();
_refmediascan.InitializeStatic("android.media.MediaScannerConnection");
// With null mime types the scanner infers each type from the file, and with a null callback no
// completion is reported back.
_refmediascan.RunMethod("scanFile",new Object[]{_context.getObject(),(Object)(_arr),Common.Null,Common.Null});
return "";
}
public static String  _send_email(BA ba,String _email,String _subject) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _e = null;
String _msg = "";
String _man = "";
String _model = "";
_phone = new anywheresoftware.b4a.phone.Phone();
// Manufacturer and model are added to the body so that the recipient can see which device sent the
// message.
_man = "\u062f\u0633\u062a\u06af\u0627\u0647\u200c : "+_phone.getManufacturer();
_model = "\u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u0644 : "+_phone.getModel();
try {
_e = new anywheresoftware.b4a.objects.IntentWrapper();
// The body carries the app label, version name, manufacturer and model, then a separator line and
// a prompt for the user's text.
_msg = "\u0646\u0627\u0645 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 P:  "+Common.Application.getLabelName()+"\n\u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 :  "+Common.Application.getVersionName()+"\n"+_man+"\n"+_model+"\n--------------------------------------------------------------\n \u0645\u062a\u0646 \u0627\u06cc\u0645\u06cc\u0644 \u0631\u0627 \u0627\u06cc\u0646\u062c\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f : ";
// SENDTO with a mailto: uri limits handlers to email apps. When none is installed, StartActivity
// throws and the catch shows a short toast.
_e.Initialize("android.intent.action.SENDTO","mailto:"+_email);
_e.PutExtra("android.intent.extra.SUBJECT",_subject);
_e.PutExtra("android.intent.extra.TEXT",(Object)(_msg));
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_e.getObject()));
 }
       catch (Exception e11) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e11);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631\u06cc \u0628\u0631\u0627\u06cc \u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u0628\u0631 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"),Common.False);
 };
return "";
}
public static String  _set_transition(BA ba,String _strname1,String _strname2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _pkgname = "";
int _anim1 = 0;
int _anim2 = 0;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// BA.packageName is read by reflection. The two animation ids are then read as static fields,
// named by the arguments, from the class with that name.
_pkgname = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_anim1 = (int)(BA.ObjectToNumber(_ref.GetStaticField(_pkgname+"",_strname1)));
_anim2 = (int)(BA.ObjectToNumber(_ref.GetStaticField(_pkgname+"",_strname2)));
_ref.Target = _ref.GetActivity(ba.processBA != null ? ba.processBA : ba);
// overridePendingTransition affects the transition that was just started, so call this right after
// StartActivity or Activity.Finish; the type strings select the int,int overload.
_ref.RunMethod4("overridePendingTransition",new Object[]{(Object)(_anim1),(Object)(_anim2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _save_fcm_token(BA ba,String _token) throws Exception{
// Overwrites the file that _get_fcm_token reads, which replaces the "00" placeholder.
Common.File.WriteString(Common.File.getDirInternal(),"fcmToken",_token);
return "";
}
public static String  _set_navigation_bar_color(BA ba,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Window.setNavigationBarColor exists from API 21, hence the SDK_INT > 20 guard.
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>20) {
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba).RunMethodJO("getWindow",(java.lang.Object[])(Common.Null)).RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
public static String  _set_locale(BA ba,String _lang) throws Exception{
anywheresoftware.b4j.object.JavaObject _config = null;
anywheresoftware.b4j.object.JavaObject _locale = null;
anywheresoftware.b4j.object.JavaObject _res = null;
anywheresoftware.b4j.object.JavaObject _baclass = null;
anywheresoftware.b4j.object.JavaObject _ctx = null;
_config = new anywheresoftware.b4j.object.JavaObject();
_locale = new anywheresoftware.b4j.object.JavaObject();
_res = new anywheresoftware.b4j.object.JavaObject();
_baclass = new anywheresoftware.b4j.object.JavaObject();
_ctx = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _baclass.InitializeStatic("anywheresoftware.b4a.BA").GetField("applicationContext"));
_config.InitializeNewInstance("android.content.res.Configuration",(java.lang.Object[])(Common.Null));
// The tag is lowercased before Locale.forLanguageTag, so "FA" and "fa" give the same locale.
_config.RunMethod("setLocale",new Object[]{((anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _locale.InitializeStatic("java.util.Locale").RunMethod("forLanguageTag",new Object[]{(Object)(_lang.toLowerCase())}))).getObject()});
// A Resources object is built from the application's assets and current display metrics together
// with the new configuration.
_res.InitializeNewInstance("android.content.res.Resources",new Object[]{_ctx.RunMethod("getAssets",(java.lang.Object[])(Common.Null)),_ctx.RunMethodJO("getResources",(java.lang.Object[])(Common.Null)).RunMethod("getDisplayMetrics",(java.lang.Object[])(Common.Null)),_config.getObject()});
return "";
}
public static String  _set_shadow(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// setShadowLayer is called by reflection on the underlying view, so the view must be a TextView or
// a subclass of it. The radius, offsets and color follow that method's parameter order.
_r.Target = _v.getObject();
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static String  _open_market_page(BA ba,String _market) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _insafhe_p = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
// Logs the requested market together with the remote config value stored under _fcm_name +
// "_update_Market".
Common.LogImpl("","marketname ="+_market+tasks.mostCurrent._main._remoteconfig.getString(tasks.mostCurrent._main._fcm_name+"_update_Market"),0);
// switchObjectToInt returns the index of the first label equal to _market, so "Link" selects case
// 7. The comparison is case-sensitive, and an unknown name gives -1, which falls to the default
// case and does nothing.
switch (BA.switchObjectToInt(_market,"Bazzar","Myket","Parshub","Iranapps","Kando","Avvalmarket","Narket","Link","Play_Store")) {
case 0:
mostCurrent._main._ariamarkets.Cafebazaar_SafheBarname(Common.Application.getPackageName());
 break;
case 1:
mostCurrent._main._ariamarkets.Myket_SafheBarname(Common.Application.getPackageName());
 break;
case 2:
mostCurrent._main._ariamarkets.ParsHub_SafheBarname(Common.Application.getPackageName());
 break;
case 3:
mostCurrent._main._ariamarkets.IranApps_SafheBarname(Common.Application.getPackageName());
 break;
case 4:
mostCurrent._main._ariamarkets.Cando_SafheBarname(Common.Application.getPackageName());
 break;
case 5:
_insafhe_p = new anywheresoftware.b4a.objects.IntentWrapper();
_insafhe_p.Initialize(_insafhe_p.ACTION_VIEW,"market://rate?id="+Common.Application.getPackageName());
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_insafhe_p.getObject()));
 break;
case 6:
mostCurrent._main._ariamarkets.AllMarkets_SafheBarname(Common.Application.getPackageName());
 break;
case 7:
_insafhe_p = new anywheresoftware.b4a.objects.IntentWrapper();
// The url is read from remote config under the key _fcm_name + "_update_Link".
_insafhe_p.Initialize(_insafhe_p.ACTION_VIEW,tasks.mostCurrent._main._remoteconfig.getString(tasks.mostCurrent._main._fcm_name+"_update_Link"));
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_insafhe_p.getObject()));
 break;
case 8:
// The Play_Store case repeats the pinned attempt, then the unpinned one. Unlike _rate_application
// it has no _ariamarkets step, so a second failure reaches the caller.
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+Common.Application.getPackageName());
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo, _in.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }
       catch (Exception e24) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e24);
Common.LogImpl("","Open_page_google_play_eror",Common.Colors.Yellow);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+Common.Application.getPackageName());
Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_in.getObject()));
 };
 break;
default:
 break;
}
return "";
}
}
