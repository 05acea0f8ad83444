/*
 * Declares an empty utility class with no fields or methods.
 */
package net.landano.chum.util;

public class ChumUtils {
}
