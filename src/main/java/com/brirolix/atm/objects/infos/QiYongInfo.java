/*
 * Two-field String bean that implements Serializable, so it can travel as Java serialized data,
 * for example as a Serializable extra in an Android Intent or Bundle.
 */
package com.brirolix.atm.objects.infos;

import java.io.Serializable;

public class QiYongInfo implements Serializable {
    private String ChaBoID;
    private String NeiRong;

    public String getChaBoID() {
        return ChaBoID;
    }

    public String getNeiRong() {
        return NeiRong;
    }

    public void setChaBoID(String chaBoID) {
        ChaBoID = chaBoID;
    }

    public void setNeiRong(String neiRong) {
        NeiRong = neiRong;
    }
}
