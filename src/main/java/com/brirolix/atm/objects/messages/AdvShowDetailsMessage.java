/*
 * Read-only reply holder for an Err code and a list of AdvShowInfo records, with getters and no
 * setters or constructor.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.AdvShowInfo;

import java.util.ArrayList;

public class AdvShowDetailsMessage {
    private int Err;
    /**
     * Stays null unless the reply fills it.
     */
    private ArrayList<AdvShowInfo> List4GuangGaoZhanXianJiLu;

    public int getErr() {
        return Err;
    }

    public ArrayList<AdvShowInfo> getList4GuangGaoZhanXianJiLu() {
        return List4GuangGaoZhanXianJiLu;
    }
}
