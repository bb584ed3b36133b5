/*
 * Mutable bean of five private String fields with plain accessors. It shares the
 * ShenHeBuTongGuoYuanYin and ShenHeZT fields with ChaBoInfo and CheZhuAdvInfo, and nothing is
 * parsed or validated.
 */
package com.brirolix.atm.objects.infos;

public class TiXianInfo {
    /**
     * Stored as text, so callers parse it before doing arithmetic or comparing it in order.
     */
    private String JinE;
    private String ShenHeBuTongGuoYuanYin;
    private String ShenHeZT;
    private String ShenQingRQ;
    private String TiXianID;

    public String getJinE() {
        return JinE;
    }

    public String getShenHeBuTongGuoYuanYin() {
        return ShenHeBuTongGuoYuanYin;
    }

    public String getShenHeZT() {
        return ShenHeZT;
    }

    public String getShenQingRQ() {
        return ShenQingRQ;
    }

    public String getTiXianID() {
        return TiXianID;
    }

    public void setJinE(String jinE) {
        JinE = jinE;
    }

    public void setShenHeBuTongGuoYuanYin(String shenHeBuTongGuoYuanYin) {
        ShenHeBuTongGuoYuanYin = shenHeBuTongGuoYuanYin;
    }

    public void setShenHeZT(String shenHeZT) {
        ShenHeZT = shenHeZT;
    }

    public void setShenQingRQ(String shenQingRQ) {
        ShenQingRQ = shenQingRQ;
    }

    public void setTiXianID(String tiXianID) {
        TiXianID = tiXianID;
    }
}
