/*
 * Shows the cchessLevels array as a single-choice list and checks the row whose position came in
 * the starting intent's INDEX extra. A tap returns that position with ITEM set to CCHESS_LEVEL as
 * an OK result, then closes the screen.
 */
package com.veldaren.android.register;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.veldaren.android.baseapp.BasicApplication;

public class CchessLevelActivity extends ListActivity implements
		OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.cchessLevels,
				android.R.layout.simple_list_item_single_choice);
		setListAdapter(adapter);
		ListView lv = getListView();
		lv.setOnItemClickListener(this);
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!BasicApplication.getInstance().isInitialized()) finish();
		// A missing INDEX extra falls back to 0, so the first row is checked and scrolled into
		// view.
		int index = getIntent().getIntExtra(Constant.INDEX, 0);
		ListView lv = getListView();
		lv.setItemChecked(index, true);
		lv.setSelection(index);
	}

	public void onItemClick(AdapterView<?> adView, View target, int position,
			long id) {
		((CheckedTextView) target).setChecked(true);
		Intent intent = new Intent();
		intent.putExtra(Constant.INDEX, position);
		// Every picker writes its position under the same INDEX key, so ITEM records which list
		// that position belongs to.
		intent.putExtra(Constant.ITEM, Constant.CCHESS_LEVEL);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
