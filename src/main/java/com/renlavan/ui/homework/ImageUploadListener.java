/*
 * Receives the result of uploading the photo file and, on success, submits it as the homework
 * answer for the fragment's selectedCourse. onSuccess with code 0 and a non-null URL builds a
 * WorkParam from the user id and the course's teacher id, sa_id and period number. It adds one
 * file entry of type 0 holding the URL and sends it through courseApi.uploadHomework, and
 * SubmitCallback then finishes the flow. onError dismisses the loading indicator and shows a
 * toast; onStart and onProgress do nothing.
 */
package com.renlavan.ui.homework;

import android.widget.Toast;

import com.renlavan.buslogic.bean.FileInfo;
import com.renlavan.buslogic.bean.WorkParam;
import com.renlavan.buslogic.fileloader.UploadCallback;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

import java.util.ArrayList;

class ImageUploadListener
  implements UploadCallback
{
  final HomeworkFragment fragment;

  ImageUploadListener(HomeworkFragment paramMyCourseFragment)
  {
    this.fragment = paramMyCourseFragment;
  }

  @Override
  public void onError(Exception paramException)
  {
    LoadingUtil.dismiss();
    Toast.makeText(this.fragment.getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
    System.out.println("图片上传失败的错误信息---" + paramException);
  }

  @Override
  public void onProgress(long paramLong1, long paramLong2)
  {
  }

  @Override
  public void onStart()
  {
  }

  @Override
  public void onSuccess(int paramInt, String paramString1, String paramString2)
  {
    // Only code 0 with a URL goes on to submit. Any other outcome prints a message to standard
    // output and does nothing else.
    if (paramInt == 0)
    {
      if (paramString1 == null)
      {
        System.out.println("上传图片失败");
      }
      else
      {
        System.out.println("urlStr" + paramString1);
        WorkParam localWorkParam = new WorkParam();
        // The user id comes from BaseApi.getUserId(), the same value passed as the first argument
        // to the list requests.
        localWorkParam.setUserId(BaseApi.getUserId());
        localWorkParam.setTeacherId(this.fragment.selectedCourse.getTeacher_id());
        // sa_id and period_num are narrowed to int with plain casts, so only values within int
        // range carry over unchanged.
        localWorkParam.setSrId((int)this.fragment.selectedCourse.getSa_id());
        localWorkParam.setPeriodNum((int)this.fragment.selectedCourse.getPeriod_num());
        ArrayList localArrayList = new ArrayList();
        FileInfo localFileInfo = new FileInfo();
        localFileInfo.setResType(0);
        localFileInfo.setResUrl(paramString1);
        localArrayList.add(localFileInfo);
        localWorkParam.setFileList(localArrayList);
        this.fragment.courseApi.uploadHomework(localWorkParam, new SubmitCallback(this, paramString1));
      }
    }
  }
}
