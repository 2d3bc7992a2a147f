/*
 * EmojiPagerAdapter and MenuPagerAdapter both implement this, returning their page count.
 */
package com.renlavan.ui.chat;

public interface PageCountProvider {
	int getCount();
}
