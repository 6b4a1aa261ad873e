/*
 * A marker interface with no methods to implement.
 */
package com.obrozo.newbet.interfaces;

public interface RechargeLister {
}
