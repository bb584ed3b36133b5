/*
 * Decides what a tap on the withdraw button does in MyWalletActivity. The stored "RenZhengZT"
 * preference is mapped to an internal code, and that code picks one of four outcomes: the
 * withdrawal check, the not-auth dialog, the auth-not-pass dialog or the simple dialog. The
 * withdrawal check needs BusinessHours to allow it and a loaded balance of at least 100 before
 * TiXianActivity is started.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.utils.common.BusinessHours;
import com.brirolix.atm.utils.common.PrefsUtil;

class WalletWithdrawListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletWithdrawListener(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // map the stored verification status to the action to take
        int authStatus;
        String status = PrefsUtil.getPref(this.activity.getApplicationContext(), "RenZhengZT");
        // Example: a stored "2" maps to 0 and the withdrawal check, "0" maps to 1 and the not-auth
        // dialog, "3" maps to 2, and any other text, "1" included, maps to -1 and the simple
        // dialog.
        switch (status) {
            case "0":
                authStatus = 1;
                break;
            case "2":
                authStatus = 0;
                break;
            case "3":
                authStatus = 2;
                break;
            default:
                authStatus = -1;
                break;
        }
        switch (authStatus) {
            case 0:
                // Outside the allowed hours, a toast is shown and the balance is not read.
                if (BusinessHours.isOutsideBusinessHours()) {
                    this.activity.showToast("\u5bf9\u4e0d\u8d77\uff0c\u63d0\u73b0\u65f6\u95f4\u4e3a\u5468\u4e946\u70b9\u523023\u70b9\uff01");
                } else {
                    try {
                        // If walletMessage is null or its list is empty, this lookup throws, and
                        // the catch below shows a toast instead of opening the screen; a balance
                        // that is not a number ends the same way.
                        String ye = this.activity.walletMessage.getDt4JinRiQianBao().get(0).getYuE();

                        // A balance of 100 or more may be withdrawn.
                        if (Float.valueOf(ye) >= 100) {
                            Intent intent = new Intent(activity, TiXianActivity.class);
                            // The raw balance string is passed as "tixian_yue", without the split
                            // and rejoin that WalletMessageCallback applies to the other amounts.
                            intent.putExtra("tixian_yue", ye);
                            activity.startActivity(intent);
                        } else {
                            this.activity.showToast("\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u4f59\u989d\u5c0f\u4e8e100\u5143\uff0c\u4e0d\u53ef\u63d0\u73b0\uff01");
                        }
                    } catch (Exception e) {
                        this.activity.showToast("\u5bf9\u4e0d\u8d77\uff0c\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u4e0b\u62c9\u5237\u65b0\u540e\u91cd\u65b0\u70b9\u51fb\u63d0\u73b0\uff01");
                    }
                }
                break;

            case 1:
                UpdateDialogs.showNotAuthDialog(this.activity);
                break;

            case 2:
                UpdateDialogs.showAuthNotPassDialog(this.activity);
                break;

            default:
                UpdateDialogs.showSimpleDialog(this.activity);
                break;
        }

    }
}
