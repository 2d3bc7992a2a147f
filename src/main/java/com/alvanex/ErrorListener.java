/*
 * Callback contract for receiving exceptions; each implementation decides how they are reported.
 */
package com.alvanex;

public interface ErrorListener
{
    void onError(Exception e);
}
