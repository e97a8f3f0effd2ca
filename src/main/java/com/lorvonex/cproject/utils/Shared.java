/*
 * Holds a 64-character alphabet and '=' padding for package use.
 */
package com.lorvonex.cproject.utils;

class Shared {
    static String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    static char pad = '=';
}
