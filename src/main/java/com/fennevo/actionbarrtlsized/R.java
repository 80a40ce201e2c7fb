package com.fennevo.actionbarrtlsized;

import anywheresoftware.b4a.BA;

public class R {
	
	public static final class anim{
		public static int flip_horizontal = 0;
		static {
			flip_horizontal = BA.applicationContext.getResources().getIdentifier("flip_horizontal", "anim", BA.packageName);
		}
	}
}
