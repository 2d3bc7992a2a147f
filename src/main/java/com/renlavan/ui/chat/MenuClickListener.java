/*
 * Maps a tap in a menu grid page to an action using the global item index page*8+position, with 8
 * items per page. Index 0 opens the album and 1 opens a file picker. Indexes 2 and 3 start MCamera
 * for a result, with state 1 and 3 respectively.
 */
package com.renlavan.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renlavan.buslogic.util.AlbumOpener;

class MenuClickListener implements AdapterView.OnItemClickListener {
	private final int page;
	final MenuPagerAdapter adapter;

	MenuClickListener(MenuPagerAdapter adapter,
			int page) {
		this.adapter = adapter;
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Indexes beyond 3 fall to default and do nothing.
		switch (page * 8 + position) {
		case 0:
			AlbumOpener.openAlbum(adapter.activity);
			break;
		case 1:
			AlbumOpener.openFilePicker(adapter.activity);
			break;
		case 2:
			Intent photointent = new Intent(adapter.activity, MCamera.class);
			Bundle params = new Bundle();
			params.putInt("state", 1);
			photointent.putExtras(params);
			// Both MCamera launches use request code 1; only the state extra differs between them.
			adapter.activity.startActivityForResult(photointent, 1);
			break;
		case 3:
			Intent videointent = new Intent(adapter.activity, MCamera.class);
			Bundle param = new Bundle();
			param.putInt("state", 3);
			videointent.putExtras(param);
			adapter.activity.startActivityForResult(videointent, 1);
			break;
		default:
			break;
		}
	}
}
