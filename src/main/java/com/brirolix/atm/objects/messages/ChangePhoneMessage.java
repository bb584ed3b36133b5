/*
 * Reply holder with an Err code and a Token string, read through getters.
 */
package com.brirolix.atm.objects.messages;

public class ChangePhoneMessage {
    private int Err;
    private String Token;

    public int getErr() {
        return Err;
    }

    public String getToken() {
        return Token;
    }
}
