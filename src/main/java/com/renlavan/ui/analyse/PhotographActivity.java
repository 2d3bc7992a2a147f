/*
 * Builds a list of images from the album or the camera, shows them in a grid and, once a non-empty
 * title is entered, uploads them one at a time. Each result handled in onActivityResult appends an
 * ImageItem to imageItems, the list the grid adapter draws from, and deletions remove from the
 * same list. startUpload stores the completion callback and resets uploadIndex. It then reports
 * success at once for an empty list or hands the first item to uploadNext. uploadImage advances
 * uploadIndex and passes an ImageUploadCallback to the uploader.
 */
package com.renlavan.ui.analyse;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.InputParameter;
import com.renlavan.buslogic.bean.WeakimgUrl;
import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.util.AlbumOpener;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.ImageItem;
import com.renlavan.buslogic.util.ImagePathResolver;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.NoScrollGridView;
import com.renlavan.buslogic.util.PhotoPickPopup;
import com.renlavan.buslogic.util.ConfirmCallback;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.ui.chat.ViewPagerActivity;
import com.renlavan.ui.user.BaseTitleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotographActivity extends BaseTitleActivity implements OnClickListener,
		OnItemClickListener {
	private TextView titleView;
	private ImageView backButton;
	private NoScrollGridView photoGrid;
	private EditText titleInput;
	private LinearLayout submitLayout;
	PhotographActivity activity;
	private ImageGridAdapter photoAdapter;
	private PhotoPickPopup menuPopup;
	/**
	 * cameraPhotoPath is chosen before the camera starts and read back when its result arrives;
	 * albumPhotoPath is filled while handling an album result.
	 */
	private String cameraPhotoPath, albumPhotoPath;
	private FileCacheApi imageUploader;
	WeaknessApi userManager;
	ConfirmCallback uploadCallback;
	
	String title;
	List<ImageItem> imageItems;
	/**
	 * Counts uploads started; once the first upload begins it is 1, which is the index of the next
	 * item to send.
	 */
	int uploadIndex;
	InputParameter inputParameter;
	List<WeakimgUrl> imageUrls;
	Runnable pendingTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photograph);
		imageItems = new ArrayList<ImageItem>();
		uploadIndex = 0;
		inputParameter=new InputParameter();
		imageUrls=new ArrayList<WeakimgUrl>();
		pendingTask=new SubmitPhotoRunnable(this);
		initViews();
	}

	private void initViews() {
		activity = this;
		backButton = (ImageView) this.findViewById(R.id.back_button);
		titleView = (TextView) this.findViewById(R.id.title);
		titleInput=(EditText) this.findViewById(R.id.name_input);
		photoGrid = (NoScrollGridView) findViewById(R.id.photograph_gridview);
		submitLayout=(LinearLayout) this.findViewById(R.id.submit_layout);
		backButton.setVisibility(View.VISIBLE);
		titleView.setText("添加图片");

		backButton.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		photoAdapter = new ImageGridAdapter(this, imageItems, this);
		photoAdapter.setDeleteMode(false);

		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(this);
		imageUploader =FileCacheManager.getInstance();
		userManager=WeaknessApiImpl.getInstance();
	}
    
	// Uploads the given image, or reports completion when there is none left
	void uploadNext(ImageItem imageItem) {
		  if (imageItem == null) {
		    this.uploadCallback.onConfirm(true);
		    return;
		  }

		  uploadImage(imageItem);
		}
	private void startUpload(ConfirmCallback uCallBack) {
		  this.uploadCallback = uCallBack;
		  this.uploadIndex = 0;

		  // With no images the callback fires immediately with true, so a titled submission
		  // without photos still completes.
		  if (this.imageItems.size() == 0 ) {
		    uploadCallback.onConfirm(true);
		  } else {
		    uploadNext(imageItems.get(uploadIndex));
		  }

		}
	 
	  private int imageCount() {
		    return (this.imageItems == null) ? 0 : this.imageItems.size();

		  }
   private void uploadImage(ImageItem imageItem){
	  // Incremented before the upload starts, so while item i is uploading this already holds i+1.
	  this.uploadIndex++;
	  LoadingUtil.show(this);
	  imageUploader.loadFile(imageItem.getSourcePath(), new ImageUploadCallback(this));
  
   }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		case 2:
			// The album result is handled whenever data is present, without checking resultCode;
			// if the result carries no URI, the query falls back to the whole external images
			// collection.
			if (data != null) {

				Cursor cursor;
				Uri uri;
				if (data.getData() != null) {
					uri = data.getData();
				} else {
					uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				cursor = getContentResolver().query(
						uri,
						new String[] { android.provider.MediaStore.Images.ImageColumns.DATA },
						null, null, null);

				// When FloatWindowChecker.check passes, the path is resolved from the URI directly
				// and the cursor is not read; otherwise the DATA column of the first row gives the
				// file path.
				if (FloatWindowChecker.check(this)) {
					albumPhotoPath = ImagePathResolver.getPath(this, uri);
				} else {
					if (cursor.moveToFirst()) {

						if (Build.VERSION.SDK_INT >= 4.4) {
							String filePath = cursor.getString(cursor
									.getColumnIndex(MediaStore.MediaColumns.DATA));
							albumPhotoPath = ImagePathResolver
									.getPath(this, Uri.fromFile(new File(
											filePath)));
						} else {
							albumPhotoPath = cursor
									.getString(cursor
											.getColumnIndex(MediaStore.Images.Media.DATA));
						}
					}
					cursor.close();
				}
				ImageItem imageitem = new ImageItem();
				imageitem.setSourcePath(albumPhotoPath);
				this.imageItems.add(imageitem);
				System.out.println("-------相册中选择的图片------------" + albumPhotoPath);
				photoAdapter.notifyDataSetChanged();
			}
			break;
		case 10:
			// Camera results count only on RESULT_OK; the photo is then at cameraPhotoPath, the
			// file passed as EXTRA_OUTPUT.
			if (resultCode != RESULT_OK) {
				break;
			}
			ImageItem imageItem = new ImageItem();
			imageItem.setSourcePath(cameraPhotoPath);
			this.imageItems.add(imageItem);
			System.out
					.println("-------拍照中选择的图片------------" + cameraPhotoPath);
			photoAdapter.notifyDataSetChanged();
			break;
		default:
			break;

		}

	}

	@Override
	public void onClick(View v) {
		String dateFormat;
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.submit_layout:
			this.title=titleInput.getText().toString().replace("请输入标题", "");
			if(title==null || title.equals("")){
				Toast.makeText(activity, "标题不能为空", Toast.LENGTH_SHORT).show();
				return;
			}else{
				startUpload(new PhotoSelectionCallback(this));
			}
			break;
		// take_layout opens the album picker, while cancel_layout below starts the camera; in both
		// cases the menu popup is dismissed after the request is sent.
		case R.id.take_layout:
			AlbumOpener.openAlbum(this);
			menuPopup.dismiss();
			break;
		case R.id.cancel_layout:
			String fileDirPath = AppConfig.picCacheDir;
			// 临时文件名
			dateFormat = "RENLAVAN_IMAGE" + System.currentTimeMillis() + ".jpg";
			// The name carries the current time in milliseconds, e.g. RENLAVAN_IMAGE123.jpg for a
			// clock value of 123, so successive photos get distinct names.
			cameraPhotoPath = AppConfig.picCacheDir + dateFormat;
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The cache directory is created if missing so the camera app has a place to write its
			// output file.
			File fileDir = new File(AppConfig.picCacheDir);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(fileDirPath, dateFormat)));
			startActivityForResult(intent, 10);
			menuPopup.dismiss();
			break;
		case R.id.misscancel_layout:
			menuPopup.dismiss();
			break;
		case R.id.photo_bt_del:
			// The delete button carries its item position as a tag under R.id.image_position.
			int position = (Integer) v.getTag(R.id.image_position);
			// position is a primitive int, so remove(int) deletes by index rather than searching
			// for an equal object.
			imageItems.remove(position);
			photoAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == imageCount()) {// 点击的是添加图片
			// Grid positions 0 to count-1 are images; the position equal to the count is treated
			// as the add cell and opens the pick menu.
			menuPopup = new PhotoPickPopup(activity,
					0, activity);
			menuPopup.show();
		} else {
			Intent intent = new Intent(activity, ViewPagerActivity.class);
			// Paths are passed in grid order so the clicked position indexes the same array in the
			// viewer.
			List<String> pathList = new ArrayList<String>();
			for (int i = 0; i < imageItems.size(); i++) {
				pathList.add(imageItems.get(i).getSourcePath());
			}
			String[] localImagePaths = new String[pathList.size()];
			pathList.toArray(localImagePaths);
			intent.putExtra("key_url", localImagePaths);
			intent.putExtra("key_postion", position);
			startActivity(intent);
		}
	}

	

}
