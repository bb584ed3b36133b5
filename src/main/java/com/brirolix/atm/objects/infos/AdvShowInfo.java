/*
 * Mutable bean of nine private String fields, each with a plain getter and setter. It holds values
 * as text without parsing, checking or defaulting, so any conversion is left to the code that
 * reads them.
 */
package com.brirolix.atm.objects.infos;

public class AdvShowInfo {
    /**
     * Field names begin with a capital letter. A mapper that binds by field name, such as Gson
     * with default settings, needs keys with exactly this spelling and case.
     */
    private String BoFangRQ;
    private String CheZhuID;
    private String CiShu;
    private String GuangGaoLeiBie;
    private String GuangGaoZhanXianJiLuID;
    private String NeiRong;
    private String PingTaiJiangLi;
    private String YongJin;
    private String YuanYin;

    /**
     * Each getter returns null for a field that was never set.
     */
    public String getBoFangRQ() {
        return BoFangRQ;
    }

    public String getCheZhuID() {
        return CheZhuID;
    }

    public String getCiShu() {
        return CiShu;
    }

    public String getGuangGaoLeiBie() {
        return GuangGaoLeiBie;
    }

    public String getGuangGaoZhanXianJiLuID() {
        return GuangGaoZhanXianJiLuID;
    }

    public String getNeiRong() {
        return NeiRong;
    }

    public String getPingTaiJiangLi() {
        return PingTaiJiangLi;
    }

    public String getYongJin() {
        return YongJin;
    }

    public String getYuanYin() {
        return YuanYin;
    }

    /**
     * Each setter's parameter starts lower-case while its field is capitalized, so the plain
     * assignment reaches the field. If the two names are ever made equal, the assignment needs
     * this., or it only writes the parameter back to itself.
     */
    public void setBoFangRQ(String boFangRQ) {
        BoFangRQ = boFangRQ;
    }

    public void setCheZhuID(String cheZhuID) {
        CheZhuID = cheZhuID;
    }

    public void setCiShu(String ciShu) {
        CiShu = ciShu;
    }

    public void setGuangGaoLeiBie(String guangGaoLeiBie) {
        GuangGaoLeiBie = guangGaoLeiBie;
    }

    public void setGuangGaoZhanXianJiLuID(String guangGaoZhanXianJiLuID) {
        GuangGaoZhanXianJiLuID = guangGaoZhanXianJiLuID;
    }

    public void setNeiRong(String neiRong) {
        NeiRong = neiRong;
    }

    public void setPingTaiJiangLi(String pingTaiJiangLi) {
        PingTaiJiangLi = pingTaiJiangLi;
    }

    public void setYongJin(String yongJin) {
        YongJin = yongJin;
    }

    public void setYuanYin(String yuanYin) {
        YuanYin = yuanYin;
    }
}
