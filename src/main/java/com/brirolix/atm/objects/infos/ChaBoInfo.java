/*
 * Mutable bean of five private String fields, each with a getter and setter. It stores values
 * exactly as given, with no checks or conversion.
 */
package com.brirolix.atm.objects.infos;

public class ChaBoInfo {
    /**
     * Capitalized names; a mapper that binds by field name, such as Gson by default, needs keys
     * spelled exactly like these.
     */
    private String ChaBoID;
    private String NeiRong;
    private String SFQiYong;
    private String ShenHeBuTongGuoYuanYin;
    private String ShenHeZT;

    public String getChaBoID() {
        return ChaBoID;
    }

    public String getNeiRong() {
        return NeiRong;
    }

    public String getSFQiYong() {
        return SFQiYong;
    }

    public String getShenHeBuTongGuoYuanYin() {
        return ShenHeBuTongGuoYuanYin;
    }

    public String getShenHeZT() {
        return ShenHeZT;
    }

    public void setChaBoID(String chaBoID) {
        ChaBoID = chaBoID;
    }

    public void setNeiRong(String neiRong) {
        NeiRong = neiRong;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field rather than the parameter.
     */
    public void setSFQiYong(String SFQiYong) {
        this.SFQiYong = SFQiYong;
    }

    public void setShenHeBuTongGuoYuanYin(String shenHeBuTongGuoYuanYin) {
        ShenHeBuTongGuoYuanYin = shenHeBuTongGuoYuanYin;
    }

    public void setShenHeZT(String shenHeZT) {
        ShenHeZT = shenHeZT;
    }
}
