/*
 * Reply holder pairing an Err code with QianBaoInfo items, declared as a List rather than an
 * ArrayList.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.QianBaoInfo;

import java.util.List;

public class QianBaoMessage {
    private int Err;
    private List<QianBaoInfo> Dt4JinRiQianBao;

    public int getErr() {
        return Err;
    }

    public List<QianBaoInfo> getDt4JinRiQianBao() {
        return Dt4JinRiQianBao;
    }
}
