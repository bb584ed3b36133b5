/*
 * Read-only reply holder pairing an Err code with a list of TiXianInfo items; the getter returns
 * the held list itself.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.TiXianInfo;

import java.util.ArrayList;

public class TiXianListMessage {
    private int Err;
    private ArrayList<TiXianInfo> List4TiXian;

    public int getErr() {
        return Err;
    }

    public ArrayList<TiXianInfo> getList4TiXian() {
        return List4TiXian;
    }
}
