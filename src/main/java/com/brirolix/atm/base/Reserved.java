/*
 * Declares an empty public class with no fields or methods.
 */
package com.brirolix.atm.base;

public class Reserved {
}
