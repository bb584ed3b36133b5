/*
 * Two-field String bean pairing MingCheng with ZiDianID, with plain getters and setters and no
 * validation.
 */
package com.brirolix.atm.objects.infos;

public class ZiDianInfo {
    private String MingCheng;
    private String ZiDianID;

    public String getMingCheng() {
        return MingCheng;
    }

    public String getZiDianID() {
        return ZiDianID;
    }

    public void setMingCheng(String mingCheng) {
        MingCheng = mingCheng;
    }

    public void setZiDianID(String ziDianID) {
        ZiDianID = ziDianID;
    }
}
