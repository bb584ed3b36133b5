/*
 * Reply holder with only an Err code and its getter.
 */
package com.brirolix.atm.objects.messages;

public class ErrorMessage {
    private int Err;

    public int getErr() {
        return Err;
    }
}
