/*
 * Read-only reply holder pairing an Err code with a list of ChaBoInfo items, both read through
 * getters.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.ChaBoInfo;

import java.util.ArrayList;

public class ChaBoListMessage {
    private int Err;
    private ArrayList<ChaBoInfo> ChaBoList;

    public int getErr() {
        return Err;
    }

    public ArrayList<ChaBoInfo> getChaBoList() {
        return ChaBoList;
    }
}
