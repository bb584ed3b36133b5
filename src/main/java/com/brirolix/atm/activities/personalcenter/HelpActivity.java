/*
 * Shows a help screen made of two fixed lists. Each list pairs string-resource titles with
 * DialogFlag ordinals and gets its own HelpListAdapter. After its adapter is set, each ListView is
 * stretched to the full height of its rows, so all items show without scrolling inside the list.
 * The back icon and the handler are wired to HelpBackClickListener and HelpMessageHandler.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.DialogFlag;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity {

	/**
	 * Measures every row at its natural height and adds one divider between each pair of rows. For
	 * example, four 100 px rows with a 2 px divider give 400 + 2 × 3 = 406 px. With no items the
	 * count term is -1, so the height becomes minus one divider.
	 */
	private void fitListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter != null) {
			int height = 0;
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				View listItem = adapter.getView(i, null, listView);
				listItem.measure(0, 0);
				height += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = height + (listView.getDividerHeight() * (adapter.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}

	private void initTitleBar() {
		// Init title bar.
		TextView title = findViewById(R.id.text_title2);
		title.setText("帮助");

		ImageView backIcon = findViewById(R.id.image_back_arrow);
		backIcon.setImageResource(R.drawable.btn_return);
		backIcon.setOnClickListener(new HelpBackClickListener(this));
	}

	private void initViews() {
		initFirstList();
		initSecondList();
	}

	long lastTime = 0;

	private void initFirstList() {
		// titles and flags are parallel lists: entry i of titles opens flag i, so adding, removing
		// or reordering one list must match the other.
		ArrayList<String> titles = new ArrayList<>();
		ArrayList<Integer> flags = new ArrayList<>();

		Resources res = getResources();
		titles.add(res.getString(R.string.registry_1));
		titles.add(res.getString(R.string.help_2));
		titles.add(res.getString(R.string.help_3));
		titles.add(res.getString(R.string.help_4));

		flags.add(DialogFlag.FLAG_ZHUCEXIEYI.ordinal());
		flags.add(DialogFlag.FLAG_JIFEIGUIZE.ordinal());
		flags.add(DialogFlag.FLAG_TIXIANGUIZE.ordinal());
		flags.add(DialogFlag.FLAG_WEIGUICHUFA.ordinal());

		ListView listView = findViewById(R.id.list_help1);
		listView.setAdapter(new HelpListAdapter(this, titles, flags));

		// This must follow setAdapter, because fitListHeight reads the adapter's rows and does
		// nothing without an adapter.
		fitListHeight(listView);
	}

	private void initSecondList() {
		ArrayList<String> titles = new ArrayList<>();
		ArrayList<Integer> flags = new ArrayList<>();

		Resources res = getResources();
		titles.add(res.getString(R.string.help_5));
		titles.add(res.getString(R.string.help_1));

		flags.add(DialogFlag.FLAG_XINSHOUZHINAN.ordinal());
		flags.add(DialogFlag.FLAG_GUANYUWOMEN.ordinal());

		ListView listView = findViewById(R.id.list_help2);
		listView.setAdapter(new HelpListAdapter(this, titles, flags));

		// Each list is sized separately, since the two lists have different row counts.
		fitListHeight(listView);
	}

	@Override
	protected void setupView() {
		handler = new Handler(new HelpMessageHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initViews();
		initTitleBar();
	}
}
