/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorvonex.cproject.view;

public class AdDialog {
}
