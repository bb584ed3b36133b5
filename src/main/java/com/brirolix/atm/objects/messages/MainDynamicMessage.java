/*
 * Reply holder with an Err code, two String fields and an int NewCount, each read through a
 * getter.
 */
package com.brirolix.atm.objects.messages;

public class MainDynamicMessage {
    private int Err;
    private String ShouRu;
    private String LeiJiShouRu;
    /**
     * Defaults to 0 when the reply leaves it unset.
     */
    private int NewCount;

    public int getErr() {
        return Err;
    }

    public String getShouRu() {
        return ShouRu;
    }

    public String getLeiJiShouRu() {
        return LeiJiShouRu;
    }

    public int getNewCount() {
        return NewCount;
    }
}
