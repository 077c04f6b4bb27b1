/*
 * Builds the quit confirmation with AlertDialog.Builder and returns it unshown; DialogFragment
 * shows and dismisses it. The host activity is looked up when the positive button is clicked, not
 * when the dialog is built.
 */
package com.brivetor.hindidrood.utilities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import urdu.punjabi.naats.tahateyaseen.R;

/**
 * Asks whether to quit: yes finishes the activity, no only closes the dialog.
 */
public class ExitDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setMessage(R.string.exitMessage)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						getActivity().finish();
					}
				})
				.setNegativeButton(R.string.no, null)
				.create();
	}
}
