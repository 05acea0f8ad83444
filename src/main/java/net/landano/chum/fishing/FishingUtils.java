/*
 * Declares a class with no fields or methods, so nothing in it runs.
 */
package net.landano.chum.fishing;

public class FishingUtils {}
