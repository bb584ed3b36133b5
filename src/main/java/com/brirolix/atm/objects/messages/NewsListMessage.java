/*
 * Read-only reply holder pairing an Err code with a list of MessageInfo items, read through
 * getters.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.MessageInfo;

import java.util.ArrayList;

public class NewsListMessage {
    private int Err;
    private ArrayList<MessageInfo> XiaoXiList;

    public int getErr() {
        return Err;
    }

    public ArrayList<MessageInfo> getXiaoXiList() {
        return XiaoXiList;
    }
}
