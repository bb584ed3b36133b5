/*
 * Read-only reply holder with an Err code and a list of CheZhuAdvInfo items; the getter returns
 * the held list itself.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.CheZhuAdvInfo;

import java.util.ArrayList;

public class CheZhuAdvListMessage {
    private int Err;
    private ArrayList<CheZhuAdvInfo> CheZhuGuangGaoList;

    public int getErr() {
        return Err;
    }

    public ArrayList<CheZhuAdvInfo> getCheZhuGuangGaoList() {
        return CheZhuGuangGaoList;
    }
}
