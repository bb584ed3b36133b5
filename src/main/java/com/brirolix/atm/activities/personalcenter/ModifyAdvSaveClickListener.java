/*
 * Rejects empty text, or text over 16 bytes in GB2312, with a toast. Otherwise it disables save
 * and calls saveAdv with the text and advId.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.utils.ui.Toaster;

class ModifyAdvSaveClickListener implements View.OnClickListener {

    final ModifyAdvActivity activity;

    ModifyAdvSaveClickListener(ModifyAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String advContent = activity.contentEdit.getText().toString();
        if (advContent.isEmpty()) {
            Toaster.showToast(activity.getApplicationContext(), "输入内容不能为空!");
        } else {
            try {
                // GB2312 uses two bytes for each Chinese character and one for each ASCII
                // character, so eight Chinese characters (16 bytes) pass and nine (18) fail.
                int byteLen = advContent.getBytes("gb2312").length;
                if (byteLen > 16) {
                    Toaster.showToast(activity.getApplicationContext(), "您输入的字符长度超过限制！");
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            activity.saveButton.setEnabled(false);
            activity.saveAdv(advContent, activity.advId);
        }
    }

}
