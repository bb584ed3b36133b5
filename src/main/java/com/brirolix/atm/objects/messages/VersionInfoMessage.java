/*
 * Read-only reply holder pairing an Err code with a List of VersionInfo items, read through
 * getters.
 */
package com.brirolix.atm.objects.messages;

import com.brirolix.atm.objects.infos.VersionInfo;

import java.util.List;

public class VersionInfoMessage {
    private int Err;
    private List<VersionInfo> VerInfo;

    public int getErr() {
        return Err;
    }

    public List<VersionInfo> getVerInfo() {
        return VerInfo;
    }
}
