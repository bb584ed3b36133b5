/*
 * Shares MyWalletActivity's state: balanceParts, shownAmount, shownCents, flags and animTimer. A
 * 15001 reply fills balanceParts from the balance and calls startAnimation. The 15002 ticks that
 * follow move shownAmount and shownCents towards those parts and show them through setStats. When
 * every entry of flags is true, the tick cancels animTimer and sets it to null. A 15001 reply has
 * to be handled before any 15002 tick, because the tick parses balanceParts.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.infos.QianBaoInfo;
import com.brirolix.atm.objects.messages.QianBaoMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Drives MyWalletActivity. 15001 parses the wallet data and starts the count-up; 15002 is one
 * animation tick sent by WalletCountUpTask.
 */
class WalletMessageCallback implements Handler.Callback {
    final MyWalletActivity activity;

    WalletMessageCallback(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages with arg1 of -1 are ignored entirely, so neither the count-up nor the refresh
        // spinner changes.
        if (msg.arg1 != -1) {
            // one step of the count-up animation towards the loaded values
            if (msg.what == 15002) {
                // Example: a whole part of 250 steps by 5; at 245 the step lands on exactly 250
                // with flags[0] still false, and the next tick clamps to 250 and sets flags[0]
                // true.
                if (Integer.valueOf(activity.balanceParts[0]) > 100) {
                    if (activity.shownAmount + 5 > Integer.valueOf(activity.balanceParts[0])) {
                        activity.shownAmount = Integer.valueOf(activity.balanceParts[0]);
                        activity.flags[0] = true;
                    } else {
                        activity.shownAmount += 5;
                        activity.flags[0] = false;
                    }
                } else {
                    // Same clamping with a step of 1 when the whole part is 100 or less; e.g. 42
                    // settles on the 43rd tick when counting from 0.
                    if (activity.shownAmount + 1 > Integer.valueOf(activity.balanceParts[0])) {
                        activity.shownAmount = Integer.valueOf(activity.balanceParts[0]);
                        activity.flags[0] = true;
                    } else {
                        activity.shownAmount += 1;
                        activity.flags[0] = false;
                    }
                }

                // The cents always step by 1 until they reach balanceParts[1].
                if (activity.shownCents + 1 > Integer.valueOf(activity.balanceParts[1])) {
                    activity.shownCents = Integer.valueOf(activity.balanceParts[1]);
                    activity.flags[1] = true;
                } else {
                    activity.shownCents += 1;
                    activity.flags[1] = false;
                }

                activity.setStats(activity.shownAmount, activity.shownCents);

                boolean flag = true;

                for (boolean b : activity.flags) {
                    if (!b) {
                        flag = false;
                        break;
                    }
                }

                // Once every flag is true, the timer is cancelled and set to null, so no further
                // 15002 ticks are scheduled; the null check avoids cancelling twice.
                if (flag) {
                    if (activity.animTimer != null) {
                        activity.animTimer.cancel();
                        activity.animTimer = null;
                    }
                }
            }

            // wallet data loaded from the server
            if (msg.what == 15001) {
                // The spinner stops as soon as the reply arrives, before parsing, so it also stops
                // when the reply carries an error code.
                activity.refreshLayout.setRefreshing(false);

                Type messageType = new WalletInfoType(this).getType();
                Gson gson = new Gson();
                // The parsed message stays on the activity because WalletWithdrawListener later
                // reads the balance from it.
                activity.walletMessage = gson.fromJson(String.valueOf(msg.obj), messageType);

                if (activity.walletMessage.getErr() == 0) {
                    // Only the first entry of getDt4JinRiQianBao is used.
                    QianBaoInfo info = activity.walletMessage.getDt4JinRiQianBao().get(0);
                    // balanceParts holds the split balance; each 15002 tick reads balanceParts[0] and
                    // balanceParts[1] as integers.
                    activity.balanceParts = AppUtils.splitAmount(info.getYuE());
                    activity.startAnimation();

                    // Each of the other amounts is split by AppUtils.splitAmount, rejoined as the
                    // first part, a dot, then the second part, written back into info and shown.
                    String[] result = AppUtils.splitAmount(info.getDongJieJinE());
                    info.setDongJieJinE(result[0] + "." + result[1]);
                    activity.frozenAmountView.setText(info.getDongJieJinE());

                    result = AppUtils.splitAmount(info.getZuoRiShouRu());
                    info.setZuoRiShouRu(result[0] + "." + result[1]);
                    activity.yesterdayIncomeView.setText(info.getZuoRiShouRu());

                    result = AppUtils.splitAmount(info.getShouRu());
                    info.setShouRu(result[0] + "." + result[1]);
                    activity.incomeView.setText(info.getShouRu());

                    // updateStats gets info after those three fields were rewritten, so it sees
                    // the rejoined strings; notifyDataSetChanged then rebinds the stats rows.
                    activity.updateStats(info);
                    activity.statsAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.handleErrorCode(activity, activity.walletMessage.getErr());
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
