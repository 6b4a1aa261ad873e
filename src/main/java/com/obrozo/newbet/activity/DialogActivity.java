/*
 * Shows the activity_dialog layout and binds it with Butter Knife; it declares no fields or
 * handlers.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.obrozo.hldj.R;

public class DialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		ButterKnife.bind(this);
	}
}
