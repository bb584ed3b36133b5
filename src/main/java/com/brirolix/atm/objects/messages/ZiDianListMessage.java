/*
 * Read-only reply holder pairing an Err code with a list of ZiDianInfo items, read through
 * getters.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.ZiDianInfo;

import java.util.ArrayList;

public class ZiDianListMessage {
    private int Err;
    private ArrayList<ZiDianInfo> ZiDianList;

    public int getErr() {
        return Err;
    }

    public ArrayList<ZiDianInfo> getZiDianList() {
        return ZiDianList;
    }
}
