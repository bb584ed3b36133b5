package com.brirolix.atm.utils.common;

import java.util.Calendar;

public class BusinessHours {

    /** Withdrawals are open on Fridays from 06:00 to 23:00 local time. */
    public static boolean isOutsideBusinessHours() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        boolean open = now.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && hour >= 6 && hour < 23;
        return !open;
    }
}
