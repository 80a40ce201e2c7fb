/*
 * Callback contract with a single no-argument method, invoked to react when the finish button is
 * pressed.
 */
package com.velneto;

public interface onFinishButton {
	public void onFinishButtonPressed();
}
