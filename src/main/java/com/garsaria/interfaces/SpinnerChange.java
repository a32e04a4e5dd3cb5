/*
 * Single-method callback that receives the changed value as a string.
 */
package com.garsaria.interfaces;

public interface SpinnerChange {
	public abstract void spinnerChanged(String val);
}
