/*
 * Two no-argument callbacks, one for the OK button and one for Cancel.
 */
package com.garsaria.interfaces;

public interface MyConfirmationOnClickListener {	

	public void onOKButtonClick();
	
	public void onCancelButtonClick();

}
