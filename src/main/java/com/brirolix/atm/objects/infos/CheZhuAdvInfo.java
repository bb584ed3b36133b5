/*
 * Mutable bean of five private String fields with plain accessors. It has the same fields as
 * ChaBoInfo except that CheZhuGuangGaoID takes the place of ChaBoID.
 */
package com.brirolix.atm.objects.infos;

public class CheZhuAdvInfo {
    /**
     * Fields stay null until set. Nothing is validated or trimmed, so empty and null values are
     * both kept as they are.
     */
    private String CheZhuGuangGaoID;
    private String NeiRong;
    private String SFQiYong;
    private String ShenHeBuTongGuoYuanYin;
    private String ShenHeZT;

    public String getCheZhuGuangGaoID() {
        return CheZhuGuangGaoID;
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

    public void setCheZhuGuangGaoID(String cheZhuGuangGaoID) {
        CheZhuGuangGaoID = cheZhuGuangGaoID;
    }

    public void setNeiRong(String neiRong) {
        NeiRong = neiRong;
    }

    /**
     * Parameter and field share a name, so this. is needed; without it the setter would only
     * reassign its own argument.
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
