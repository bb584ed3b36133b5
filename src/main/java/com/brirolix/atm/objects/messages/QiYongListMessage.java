/*
 * Read-only reply holder pairing an Err code with a list of QiYongInfo items, read through
 * getters.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.QiYongInfo;

import java.util.ArrayList;

public class QiYongListMessage {
    private int Err;
    private ArrayList<QiYongInfo> QiYongList;

    public int getErr() {
        return Err;
    }

    public ArrayList<QiYongInfo> getQiYongList() {
        return QiYongList;
    }
}
