package com.veldaren.android.baseapp;

import java.util.List;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter for the room's option lists: each item, and each drop-down row, is a TextView
 * (the rule panel reads the shown item as getChildAt(0)).
 */
public class BasicNMSpinnerAdpter extends ArrayAdapter<String> {

	public BasicNMSpinnerAdpter(Context context, List<String> items) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
