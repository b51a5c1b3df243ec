/*
 * Declares a public class that has no fields or methods.
 */
package com.telvelio.expo;

public class HorizontalListView {

}
