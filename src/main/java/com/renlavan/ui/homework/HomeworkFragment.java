/*
 * Shows the user's purchased courses as a paged pull-to-refresh list and lets the user open,
 * finish or answer homework with a photo. initView and onRefresh run RefreshTask on a new thread;
 * its RefreshCallback stores courseList and posts message 100, so FragmentMessageHandler calls
 * refreshAdapter. onLoadMore raises pageIndex, and LoadMoreCallback appends to the same
 * courseList. For a photo answer, onClick stores selectedCourse and imagePath and starts the
 * camera. onActivityResult then scales, rotates and re-saves the image, and uploadImage passes it
 * to ImageUploadListener, whose SubmitCallback marks the course done.
 */
package com.renlavan.ui.homework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.renlavan.buslogic.bean.MyPicture;
import com.renlavan.buslogic.bean.MybuyCourse;
import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.buslogic.work.WorkApi;
import com.renlavan.buslogic.work.WorkService;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.chat.ViewPagerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeworkFragment extends Fragment
  implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener
{
  /**
   * Null until refreshAdapter first sees a non-empty courseList. It is replaced on every
   * successful refresh, and the callbacks notify it after changing courseList items.
   */
  MybuyCourseAdapter adapter;
  private FileCacheApi fileCacheApi;
  /**
   * Camera output path chosen in onClick. onActivityResult decodes this file and then deletes it.
   */
  String imagePath;
  private LinearLayout emptyView;
  /**
   * Replaced by RefreshCallback on each successful refresh and extended by LoadMoreCallback. List
   * positions index into it directly; onItemClick subtracts one for the header row.
   */
  List<MybuyCourse> courseList;
  WorkApi courseApi;
  XListView listView;
  private View rootView;
  private int selectedIndex = 0;
  /**
   * The course the current photo answer is for. ImageUploadListener and SubmitCallback read it
   * after the upload returns, so it must stay set until then.
   */
  MybuyCourse selectedCourse;
  /**
   * Page number of the most recent request. RefreshTask resets it to 1, onLoadMore adds one, and
   * LoadMoreCallback subtracts one on failure.
   */
  int pageIndex = 1;
  int pageSize = 10;
  /**
   * True only for a user pull-to-refresh, so RefreshCallback shows its toast and refresh time only
   * for those and not for the initial load. RefreshCallback clears it.
   */
  boolean refreshing = false;
  /**
   * One shared Runnable; each refresh starts it on a new Thread.
   */
  Runnable refreshTask = new RefreshTask(this);
  Handler messageHandler = new FragmentMessageHandler(this);

  /**
   * The API services must be assigned before the refresh thread starts, because RefreshTask calls
   * courseApi at once. The loading indicator shown here is dismissed by RefreshCallback.
   */
  private void initView()
  {
    this.listView = ((XListView)this.rootView.findViewById(2131231011));
    this.emptyView = ((LinearLayout)this.rootView.findViewById(2131231283));
    this.listView.setOnItemClickListener(this);
    this.listView.setPullRefreshEnable(true);
    this.listView.setPullLoadEnable(true);
    this.listView.resetFooter();
    this.listView.setXListViewListener(this);
    XListView localXListView = this.listView;
    localXListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
    this.fileCacheApi = FileCacheManager.getInstance();
    this.courseApi = WorkService.getInstance();
    LoadingUtil.show(getActivity());
    new Thread(this.refreshTask).start();
  }

  /**
   * Runs on the handler's thread after each refresh. With items, it hides the empty view and
   * attaches a new adapter over courseList. With a null or empty list, it shows the empty view and
   * leaves the current adapter attached.
   */
  final void refreshAdapter()
  {
    if ((this.courseList != null) && (this.courseList.size() > 0))
    {
      this.emptyView.setVisibility(View.GONE);
      this.adapter = new MybuyCourseAdapter(getActivity(), this.courseList, this);
      this.listView.setAdapter(this.adapter);
      return;
    }
    this.emptyView.setVisibility(View.VISIBLE);
  }

  /**
   * Maps the file's EXIF Orientation tag to degrees for rotateBitmap: 3 gives 180, 6 gives 90 and
   * 8 gives 270. An empty path, any other tag value, a missing tag (read as 1) or an exception
   * while reading gives 0.
   */
  public static int readImageRotation(String paramString)
  {
    int i = 0;
    if (!TextUtils.isEmpty(paramString))
      try
      {
        switch (new ExifInterface(paramString).getAttributeInt("Orientation", 1))
        {
        case 3:
          i = 180;
          break;
        case 6:
          i = 90;
          break;
        case 8:
          i = 270;
          break;
        default:
          break;
        }
      }
      catch (Exception localException)
      {
      }
    return i;
  }

  /**
   * Returns a new bitmap turned by paramInt degrees. createBitmap fits the output to the rotated
   * bounds, so at 90 or 270 the width and height swap. The input bitmap is recycled and must not
   * be used afterwards.
   */
  public static Bitmap rotateBitmap(int paramInt, Bitmap paramBitmap)
  {
    Matrix localMatrix = new Matrix();
    localMatrix.postRotate(paramInt);
    System.out.println("angle2=" + paramInt);
    Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, true);
    paramBitmap.recycle();
    return localBitmap;
  }

  /**
   * Scales the bitmap to width paramInt and keeps the aspect ratio, with the height truncated to
   * whole pixels. For 3000x4000 to 1024, the height is (int)(4000/3000*1024)=1365, so the y factor
   * is 1365/4000. Smaller images are enlarged too. The input is recycled.
   */
  public static Bitmap scaleBitmap(Bitmap paramBitmap, int paramInt)
  {
    int i = paramBitmap.getWidth();
    int j = paramBitmap.getHeight();
    Matrix localMatrix = new Matrix();
    float f1 = (float)paramInt / i;
    float f2 = (float)(int)((float)j / i * paramInt) / j;
    localMatrix.postScale(f1, f2);
    Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, i, j, localMatrix, true);
    paramBitmap.recycle();
    return localBitmap;
  }

  /**
   * Shows the loading indicator, then hands the file path to fileCacheApi.loadFile.
   * ImageUploadListener.onError or SubmitCallback dismisses the indicator later.
   */
  private void uploadImage(String paramString)
  {
    LoadingUtil.show(getActivity());
    this.fileCacheApi.loadFile(paramString, new ImageUploadListener(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // initView reads rootView, so the layout must be inflated before it runs.
    this.rootView = inflater.inflate(2130903155, null);
    initView();
    return this.rootView;
  }

  @SuppressWarnings("resource")
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    // Request 10 is the camera capture started in onClick. Each early return in this branch also
    // skips the resultCode switch below.
    case 10:
      if (!Environment.getExternalStorageState().equals("mounted"))
        return;
      DateFormat localDateFormat = new DateFormat();
      String str1 = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
      // If no image was written to imagePath, decodeFile returns null and the branch stops here.
      Bitmap localBitmap1 = BitmapFactory.decodeFile(this.imagePath);
      if (localBitmap1 == null)
        return;
      // The width is fixed at 1024 before rotating. A portrait photo stored as 4000x3000 becomes
      // 1024x768, then 768x1024 after a 90-degree turn.
      Bitmap localBitmap3 = scaleBitmap(localBitmap1, 1024);
      // The EXIF data is read from the camera file, so that file may only be deleted after this
      // step.
      if (readImageRotation(this.imagePath) != 0)
        localBitmap3 = rotateBitmap(readImageRotation(this.imagePath), localBitmap3);
      File localFile = new File(this.imagePath);
      if (localFile.exists())
        localFile.delete();
      new File(AppConfig.picCacheDir).mkdirs();
      // The rescaled copy always goes to the same file name, so each new photo overwrites the
      // previous one.
      String str2 = AppConfig.picCacheDir + "RENLAVAN_IMAGE" + ".jpg";
      FileOutputStream localFileOutputStream1 = null;
      try
      {
        localFileOutputStream1 = new FileOutputStream(str2);
        localBitmap3.compress(Bitmap.CompressFormat.JPEG, 80, localFileOutputStream1);
      }
      catch (FileNotFoundException localFileNotFoundException)
      {
        localFileNotFoundException.printStackTrace();
      }
      finally
      {
        try
        {
          // If opening the stream failed it is still null here, so there is nothing to flush.
          if (localFileOutputStream1 != null)
          {
            localFileOutputStream1.flush();
            localFileOutputStream1.close();
          }
          // The scaled bitmap is recycled once it has been written, whether or not the stream
          // opened.
          localBitmap3.recycle();
        }
        catch (IOException localIOException3)
        {
          localIOException3.printStackTrace();
        }
      }
      // The upload listener later reads selectedCourse, which onClick set before starting the
      // camera.
      uploadImage(str2);
      break;
    default:
      break;
    }
    // Result code 100 carries a list index in the "position" extra; the list scrolls to that row
    // and redraws.
    switch (resultCode)
    {
    case 100:
      if (data != null)
      {
        int i = data.getExtras().getInt("position");
        this.listView.setSelection(i);
        this.adapter.notifyDataSetChanged();
        System.out.println("------position------" + i);
      }
      break;
    default:
      break;
    }
  }

  /**
   * Marks the load as started by the user so RefreshCallback shows its completion toast, then runs
   * the shared RefreshTask on a new thread.
   */
  @Override
  public void onRefresh()
  {
    this.refreshing = true;
    LoadingUtil.show(getActivity());
    new Thread(this.refreshTask).start();
  }

  @Override
  public void onLoadMore()
  {
    // The page number is raised before the request and is lowered again if the request fails.
    this.pageIndex = (1 + this.pageIndex);
    // LoadMoreCallback appends the page to courseList and turns off pull-to-load when fewer than
    // pageSize items arrive.
    this.courseApi.getBuyCourses(BaseApi.getUserId(), this.pageIndex, this.pageSize, new LoadMoreCallback(this));
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  /**
   * Row buttons carry their list position as an Integer tag, which indexes courseList.
   */
  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    default:
      return;
    // The finish button sends finishHomework for the course's sa_id. BuyCourseCallback gets the
    // same course object so it can update the row.
    case 2131230844:
      MybuyCourse localMybuyCourse = (MybuyCourse)this.courseList.get(((Integer)v.getTag()).intValue());
      this.courseApi.finishHomework(localMybuyCourse.getSa_id(), new BuyCourseCallback(this, localMybuyCourse));
      return;
    // The photo button leaves the switch and runs the capture code below.
    case 2131231415:
    }
    this.selectedIndex = ((Integer)v.getTag()).intValue();
    this.selectedCourse = ((MybuyCourse)this.courseList.get(((Integer)v.getTag()).intValue()));
    System.out.println("info" + this.selectedCourse.getCr_id());
    String str1 = AppConfig.picCacheDir;
    // The timestamp keeps each capture file name distinct. The camera writes the full-size image
    // to it through the "output" extra.
    String str2 = "RENLAVAN_IMAGE" + System.currentTimeMillis() + ".jpg";
    this.imagePath = (AppConfig.picCacheDir + str2);
    Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    File localFile = new File(AppConfig.picCacheDir);
    if (!localFile.exists())
      localFile.mkdirs();
    localIntent.putExtra("output", Uri.fromFile(new File(str1, str2)));
    // Request code 10 sends the result to the photo branch of onActivityResult.
    startActivityForResult(localIntent, 10);
  }

  /**
   * Picks a screen by sa_type and status. Type 1 with status 1 shows the attached pictures in
   * ViewPagerActivity; type 1 otherwise shows the content and title in IncoWorkActivity. Type 0
   * with status 0 opens WorkDetailActivity with the course; type 0 otherwise opens WorkAnsActivity
   * with the teacher and homework ids. Other types do nothing.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int paramInt, long id)
  {
    // the list's first row is the pull-to-refresh header
    MybuyCourse localMybuyCourse = (MybuyCourse)this.courseList.get(paramInt - 1);
    if (localMybuyCourse.getSa_type() == 1)
    {
      if (localMybuyCourse.getStatus() == 1)
      {
        Intent localIntent2 = new Intent(getActivity(), ViewPagerActivity.class);
        ArrayList localArrayList = new ArrayList();
        System.out.println("course" + localMybuyCourse.getSa_id());
        if ((localMybuyCourse.getFiles() != null) && (localMybuyCourse.getFiles().size() >= 1))
        {
          for (int i = 0; i < localMybuyCourse.getFiles().size(); i++)
            localArrayList.add(((MyPicture)localMybuyCourse.getFiles().get(i)).getRes_url());
        }
        else
          localArrayList.add("");
        String[] arrayOfString = new String[localArrayList.size()];
        localArrayList.toArray(arrayOfString);
        localIntent2.putExtra("key_url", arrayOfString);
        localIntent2.putExtra("key_postion", 0);
        getActivity().startActivity(localIntent2);
      }
      else
      {
        Bundle localBundle2 = new Bundle();
        localBundle2.putString("content", localMybuyCourse.getSa_content());
        localBundle2.putString("title", localMybuyCourse.getSa_title());
        ActivityNavigator.startActivity(getActivity(), IncoWorkActivity.class, localBundle2);
      }
    }
    else if (localMybuyCourse.getSa_type() == 0)
    {
      if (localMybuyCourse.getStatus() == 0)
      {
        Bundle localBundle1 = new Bundle();
        // The courseList index is stored on the course before it is serialized into the bundle.
        localMybuyCourse.setPosition(paramInt - 1);
        localBundle1.putSerializable("course", localMybuyCourse);
        ActivityNavigator.startActivity(getActivity(), WorkDetailActivity.class, localBundle1, 1);
      }
      else
      {
        Bundle localBundle3 = new Bundle();
        localBundle3.putLong("teacharId", localMybuyCourse.getTeacher_id());
        localBundle3.putLong("hwId", localMybuyCourse.getSa_id());
        ActivityNavigator.startActivity(getActivity(), WorkAnsActivity.class, localBundle3);
      }
    }
  }
}
