/*
 * Shows the ad-play records held in the owning activity's advList as list rows, one row per
 * AdvShowInfo. getView fills each row's text from its record. Rows are recycled through a holder
 * kept in each row's tag, so every bind sets or clears every field and no text carries over from
 * an earlier record.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.objects.infos.AdvShowInfo;
import com.brirolix.atm.utils.common.AppUtils;

class AdvShowAdapter extends BaseAdapter {
    /**
     * Owner whose advList is read live on every call, so the activity must notify this adapter
     * whenever that list changes.
     */
    final AdvShowDetailsActivity activity;

    AdvShowAdapter(AdvShowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.advList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.advList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the record's ID converted to a long.
        return Long.valueOf(this.activity.advList.get(position).getGuangGaoZhanXianJiLuID());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdvShowViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root layout params of the item layout are not
            // resolved against the list.
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.module_adv_show_item_layout, null);
            holder = new AdvShowViewHolder(activity);
            holder.contentText = (TextView) convertView.findViewById(R.id.contentText);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.countText = (TextView) convertView.findViewById(R.id.countText);
            holder.earningsText = (TextView) convertView.findViewById(R.id.earningsText);
            holder.bonusText = (TextView) convertView.findViewById(R.id.bonusText);
            holder.reasonText = (TextView) convertView.findViewById(R.id.reasonText);
            // Keeping the holder in the tag lets recycled rows skip the six findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (AdvShowViewHolder) convertView.getTag();
        }
        AdvShowInfo info = this.activity.advList.get(position);
        holder.contentText.setText(info.getNeiRong());
        holder.dateText.setText(info.getBoFangRQ());
        String[] amounts = AppUtils.splitAmount(info.getYongJin());
        // Joins the first two parts of splitAmount's result with a dot, so the parts "12" and "50"
        // display as "12.50".
        holder.earningsText.setText(amounts[0] + "." + amounts[1]);
        // The bonus note shows only when the value is non-null and not exactly "0.00". Otherwise
        // it is cleared so a recycled row drops an old note.
        if (info.getPingTaiJiangLi() != null && !info.getPingTaiJiangLi().equals("0.00")) {
            holder.bonusText.setText("(含平台奖励：" + info.getPingTaiJiangLi() + "元)");
        } else {
            holder.bonusText.setText("");
        }
        holder.countText.setText(info.getCiShu());
        // GONE rather than INVISIBLE, so an empty reason takes no space. The visibility is reset
        // on each bind because the row may have shown a reason before.
        if (info.getYuanYin() != null && !info.getYuanYin().isEmpty()) {
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText(info.getYuanYin());
        } else {
            holder.reasonText.setVisibility(View.GONE);
        }
        return convertView;
    }
}
