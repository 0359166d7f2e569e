/*
 * Declares an empty class with no fields or methods.
 */
package com.valmetro.choghadiya.classes;

public class AdMob {
}
