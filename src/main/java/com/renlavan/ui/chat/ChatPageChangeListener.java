package com.renlavan.ui.chat;

/**
 * Marker interface over the support library type ViewPager.OnPageChangeListener; it adds no members.
 */
public interface ChatPageChangeListener extends android.support.v4.view.ViewPager.OnPageChangeListener {

}
