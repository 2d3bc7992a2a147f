/*
 * Ends the photo-answer flow after uploadHomework. It dismisses the loading indicator and shows
 * the server message. On any code other than -1, it also marks selectedCourse as status 1,
 * replaces its files with one picture holding the uploaded URL, and redraws the list.
 */
package com.renlavan.ui.homework;

import android.widget.Toast;

import com.renlavan.buslogic.bean.MyPicture;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

class SubmitCallback
  implements ResultCallback
{
  final ImageUploadListener uploadListener;
  private final String urlStr;

  SubmitCallback(ImageUploadListener paramImageUploadListener, String paramString)
  {
    this.uploadListener = paramImageUploadListener;
    this.urlStr = paramString;
  }

  @Override
  public void onResult(int paramInt, String paramString, Object paramObject)
  {
    LoadingUtil.dismiss();
    if (paramInt == -1)
    {
      Toast.makeText(this.uploadListener.fragment.getActivity(), paramString, Toast.LENGTH_SHORT).show();
    }
    else
    {
      Toast.makeText(this.uploadListener.fragment.getActivity(), paramString, Toast.LENGTH_SHORT).show();
      this.uploadListener.fragment.selectedCourse.setStatus(1);
      List<MyPicture> localList = new ArrayList<MyPicture>();
      MyPicture localMyPicture = new MyPicture();
      localMyPicture.setRes_url(this.urlStr);
      localList.add(localMyPicture);
      // After this, a later tap on a type 1 row opens ViewPagerActivity with just this URL.
      this.uploadListener.fragment.selectedCourse.setFiles(localList);
      this.uploadListener.fragment.adapter.notifyDataSetChanged();
    }
  }
}
