/*
 * Shows the activity's TiXian records as rows holding an amount, an application time and a colored
 * status. It reads the activity's records list live, so a replaced list shows after
 * notifyDataSetChanged.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.objects.infos.TiXianInfo;

class TiXianRecordAdapter extends BaseAdapter {
	final TiXianRecordActivity activity;

	TiXianRecordAdapter(TiXianRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int i) {
		return activity.records.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row IDs are plain positions, so a record's ID shifts when a page is put in front of it.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		TiXianViewHolder holder;
		// Inflation and the three findViewById lookups happen once per row; a recycled row gets
		// its holder back from the view's tag.
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.tixian_list_item, viewGroup, false);

			holder = new TiXianViewHolder(activity);
			holder.amountText = (TextView) view.findViewById(R.id.tixian_amount_text);
			holder.statusText = (TextView) view.findViewById(R.id.tixian_status_text);
			holder.timeText = (TextView) view.findViewById(R.id.tixian_time_text);
			view.setTag(holder);
		} else {
			holder = (TiXianViewHolder) view.getTag();
		}

		TiXianInfo info = activity.records.get(i);
		holder.amountText.setText(info.getJinE());
		holder.timeText.setText(info.getShenQingRQ());
		// The ShenHeZT values "1", "2" and "3" each set their own text color and label; "3" also
		// appends ShenHeBuTongGuoYuanYin after its label.
		if (info.getShenHeZT().equals("1")) {
			holder.statusText.setTextColor(0xFF757575);
			holder.statusText.setText("审核中");
		}
		if (info.getShenHeZT().equals("2")) {
			holder.statusText.setTextColor(0xFFFF8903);
			holder.statusText.setText("提现成功");
		}
		if (info.getShenHeZT().equals("3")) {
			holder.statusText.setTextColor(Color.RED);
			holder.statusText.setText("提现失败。原因：" + info.getShenHeBuTongGuoYuanYin());
		}

		return view;
	}
}
