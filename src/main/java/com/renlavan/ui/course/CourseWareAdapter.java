/*
 * Binds the FileInfo2 list shared with CourseWareFragment to download rows, deciding each row's
 * state by looking up its period id in the local courseware table: no record means not yet
 * downloaded and shows in-memory progress, a record means finished at 100%. Progress arrives
 * through updateProgress, checkbox changes land in checkedStates via CheckChangeListener, and
 * deleteSelected removes the checked rows' records and files.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.FileSizeUtil;
import com.renlavan.data.db.CourseWareDao;
import com.renlavan.data.db.CourseWareTable;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;
import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.down.DownService;
import com.renlavan.down.FileInfo2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课件列表的适配器
 */
public class CourseWareAdapter extends BaseAdapter {

	/**
	 * Point at the progress bar and percent text of the row most recently bound by getView;
	 * showProgress acts on those.
	 */
	private ProgressBar progressBar;
	private TextView titleView;

	private LayoutInflater inflater;
	private Context context;
	private List<FileInfo2> items;

	private View.OnClickListener clickListener;
	private int selectedPosition = -1;

	// 记录是否勾选的状态
	HashMap<Integer, Boolean> checkedStates = new HashMap<>();

	private boolean editMode = false;
    /**
     * A row counts as downloaded exactly when findByPeriodId returns a record for its period id.
     */
    private CourseWareDao courseDb;

	public CourseWareAdapter(Context context, List<FileInfo2> items, View.OnClickListener clickListener) {
		this.context = context;
		if (this.context != null) {
			inflater = LayoutInflater.from(this.context);
		}
		this.items = items;
		this.clickListener = clickListener;
        courseDb = DatabaseManager.getDao(CourseWareTable.class, TableId.ID_CLASSROOM);
	}

	public void showProgress() {
		if (this.titleView != null) {
			this.titleView.setVisibility(View.VISIBLE);
		}
		if (this.progressBar != null) {
			this.progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * position indexes items, which is the fragment's downloads list, so callers must pass a list
	 * position.
	 */
	public void updateProgress(int position, int progress) {
		items.get(position).setFinished(progress);
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public void setEditMode(final boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public boolean isEditMode() {
		return editMode;
	}

    /**
     * 根据选择状态删除记录
     */
    public void deleteSelected() {
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            int pos = entry.getKey();
            boolean checked = entry.getValue();
            if (checked) {
                // The checksum field holds the resource URL; its suffix from the last dot, e.g.
                // .mp4, is part of the local file name.
                String res_url = items.get(pos).getChecksum();
                // Removing the database record makes the row show as not downloaded on the next
                // redraw; progress is then reset to 0.
                String fileSuffix = res_url.substring(res_url.lastIndexOf("."),res_url.length());                courseDb.deleteByPeriodId((int) items.get(pos).getPeriodId());
                items.get(pos).setFinished(0);
                // The file name is periodId plus suffix under DownService.downloadDir, the same
                // name loadCourseWares builds.
                new File(DownService.downloadDir, items.get(pos).getPeriodId() + fileSuffix).delete();
                // Replacing the value of an existing key is not a structural change, so the loop
                // over entrySet continues; the entry stays but reads as unchecked.
                checkedStates.put(pos, false);
            }
        }
        setEditMode(false);
        notifyDataSetChanged();
    }

    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		CourseWareItemHolder listItemHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_downloads_item, null);
			listItemHolder = new CourseWareItemHolder(
					(TextView) convertView.findViewById(R.id.file_name),
					(ProgressBar) convertView.findViewById(R.id.progress_bar),
					(ImageView) convertView.findViewById(R.id.file_status),
					(TextView) convertView.findViewById(R.id.percent_text),
					(TextView) convertView.findViewById(R.id.file_size),
					(TextView) convertView.findViewById(R.id.file_time),
					(CheckBox) convertView.findViewById(R.id.delete_checkbox));

			convertView.setTag(listItemHolder);
		} else {
			listItemHolder = (CourseWareItemHolder) convertView.getTag();
		}

		listItemHolder.nameText.setText(""+items.get(position).getSavePath());
        listItemHolder.periodText.setText("第" + items.get(position).getDownloaded() + "课时");

		progressBar = listItemHolder.progressBar;
		titleView = listItemHolder.percentText;

		// The status field carries the file size here, which FileSizeUtil formats for display.
		String size = FileSizeUtil.formatSize(items.get(position).getStatus());
	   	listItemHolder.sizeText.setText("文件大小:" + size);

		CourseWareInfo courseWare = courseDb.findByPeriodId((int) items.get(position).getPeriodId());
		if (courseWare == null) {
			listItemHolder.statusIcon.setImageResource(R.drawable.ic_download_arrow);
			listItemHolder.progressBar.setMax(100);
			listItemHolder.percentText.setText(items.get(position).getFinished() + "%");
			listItemHolder.progressBar.setProgress(items.get(position).getFinished());
			// At 0% the percent text is hidden, so a row not yet started shows only the arrow and
			// an empty bar.
			if (items.get(position).getFinished() == 0) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
			}
		} else {
			this.titleView.setVisibility(View.VISIBLE);
			listItemHolder.statusIcon.setImageResource(R.drawable.ic_finish);
			listItemHolder.progressBar.setMax(100);
			listItemHolder.percentText.setText("100%");
			listItemHolder.progressBar.setProgress(100);
		}

		// Checkboxes appear only on downloaded rows, since only those have a record and file to
		// delete.
		if (editMode) {
			if (courseWare == null) {
				listItemHolder.checkBox.setVisibility(View.GONE);
			} else {
				listItemHolder.checkBox.setVisibility(View.VISIBLE);
			}
		} else {
			// The listener from this view's previous binding is still attached here, so unchecking
			// reports false for that earlier position.
			listItemHolder.checkBox.setChecked(false);
			listItemHolder.checkBox.setVisibility(View.GONE);
		}

		listItemHolder.statusIcon.setOnClickListener(this.clickListener);
		// The fragment reads this tag to find the clicked FileInfo2 in downloads.
		listItemHolder.statusIcon.setTag(position);

		listItemHolder.checkBox
				.setOnCheckedChangeListener(new CheckChangeListener(this, position));

		return convertView;
	}

}
