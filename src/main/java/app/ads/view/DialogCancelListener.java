/*
 * Handles a dialog being cancelled. It clears the controller's dialog and shown state, then sends
 * a message with positive set to false through the stored callback.
 */
package app.ads.view;

import android.content.DialogInterface;

import dialogs.DialogController;

import app.ads.view.JsonUtils;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

	public final AdEvent callback;
	public final DialogController dialogState;

	public DialogCancelListener(DialogController dc, AdEvent callback) {
		dialogState = dc;
		this.callback = callback;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The controller is marked as closed before the callback is sent.
		dialogState.dialog = null;
		dialogState.shown = false;
		JsonMessage arg = new JsonMessage();
		JsonUtils.putBoolean(arg, "positive", false);
		callback.dispatch(arg).send();
	}
}
