/*
 * Supplies the weekday columns of the timetable, one TableInfo per column with up to seven course
 * slots. getView reuses a TimetableViewHolder from the view tag, labels the first five columns 周一
 * to 周五, blanks all seven names and hides all seven period layouts, then fills slots in order
 * until the course count runs out. Column 0 also shows today's date and, for each course, a
 * visible slot with start and end times; other columns hide the date and all slot layouts and only
 * receive course names. An empty or null course name is shown as 暂无.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TableDetail;
import com.renlavan.buslogic.bean.TableInfo;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

/**
 * Each column's view is built entirely in getView; the adapter keeps no state beyond the context,
 * inflater and week list.
 */
public class TimetableAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;


    /**
     * One entry per column, held by reference as passed to the constructor.
     */
    private List<TableInfo> weekList;


    public TimetableAdapter(Context context, List<TableInfo> weekList) {
        this.context = context;
        this.weekList = weekList;
        // Without a context the inflater stays null and inflating a new column view fails.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        // A null week list counts as zero columns.
        return weekList == null ? 0 : weekList.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position, not the TableInfo.
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every return below hands back mView with whatever slots were written so far.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimetableViewHolder viewHolder;
        View mView;
        // A new column inflates the layout once and caches every child view in a holder; a
        // recycled column reads the holder back and skips the lookups.
        if (convertView == null) {
            viewHolder = new TimetableViewHolder(this);
            convertView = inflater.inflate(R.layout.item_fragment_timetable, null);
            viewHolder.courseName1 = (TextView) convertView.findViewById(R.id.course_name_1);
            viewHolder.courseName2 = (TextView) convertView.findViewById(R.id.course_name_2);
            viewHolder.courseName3 = (TextView) convertView.findViewById(R.id.course_name_3);
            viewHolder.courseName4 = (TextView) convertView.findViewById(R.id.course_name_4);
            viewHolder.courseName5 = (TextView) convertView.findViewById(R.id.course_name_5);
            viewHolder.courseName6 = (TextView) convertView.findViewById(R.id.course_name_6);
            viewHolder.courseName7 = (TextView) convertView.findViewById(R.id.course_name_7);
            viewHolder.weekdayText = (TextView) convertView.findViewById(R.id.weekday_text);
            viewHolder.blockLayout1 = (LinearLayout) convertView.findViewById(R.id.block_layout_1);
            viewHolder.blockLayout2 = (LinearLayout) convertView.findViewById(R.id.block_layout_2);
            viewHolder.blockLayout3 = (LinearLayout) convertView.findViewById(R.id.block_layout_3);
            viewHolder.blockLayout4 = (LinearLayout) convertView.findViewById(R.id.block_layout_4);
            viewHolder.blockLayout5 = (LinearLayout) convertView.findViewById(R.id.block_layout_5);
            viewHolder.blockLayout6 = (LinearLayout) convertView.findViewById(R.id.block_layout_6);
            viewHolder.blockLayout7 = (LinearLayout) convertView.findViewById(R.id.block_layout_7);
            viewHolder.periodLayout1 = (LinearLayout) convertView.findViewById(R.id.period_layout_1);
            viewHolder.periodLayout2 = (LinearLayout) convertView.findViewById(R.id.period_layout_2);
            viewHolder.periodLayout3 = (LinearLayout) convertView.findViewById(R.id.period_layout_3);
            viewHolder.periodLayout4 = (LinearLayout) convertView.findViewById(R.id.period_layout_4);
            viewHolder.periodLayout5 = (LinearLayout) convertView.findViewById(R.id.period_layout_5);
            viewHolder.periodLayout6 = (LinearLayout) convertView.findViewById(R.id.period_layout_6);
            viewHolder.periodLayout7 = (LinearLayout) convertView.findViewById(R.id.period_layout_7);
            viewHolder.dayText = (TextView) convertView.findViewById(R.id.day_text);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.date_text);
            viewHolder.beginTime1 = (TextView) convertView.findViewById(R.id.begin_time_1);
            viewHolder.beginTime2 = (TextView) convertView.findViewById(R.id.begin_time_2);
            viewHolder.beginTime3 = (TextView) convertView.findViewById(R.id.begin_time_3);
            viewHolder.beginTime4 = (TextView) convertView.findViewById(R.id.begin_time_4);
            viewHolder.beginTime5 = (TextView) convertView.findViewById(R.id.begin_time_5);
            viewHolder.beginTime6 = (TextView) convertView.findViewById(R.id.begin_time_6);
            viewHolder.beginTime7 = (TextView) convertView.findViewById(R.id.begin_time_7);
            viewHolder.endTime1 = (TextView) convertView.findViewById(R.id.end_time_1);
            viewHolder.endTime2 = (TextView) convertView.findViewById(R.id.end_time_2);
            viewHolder.endTime3 = (TextView) convertView.findViewById(R.id.end_time_3);
            viewHolder.endTime4 = (TextView) convertView.findViewById(R.id.end_time_4);
            viewHolder.endTime5 = (TextView) convertView.findViewById(R.id.end_time_5);
            viewHolder.endTime6 = (TextView) convertView.findViewById(R.id.end_time_6);
            viewHolder.endTime7 = (TextView) convertView.findViewById(R.id.end_time_7);
            // The tag links the view to its holder so the else branch below can reuse it.
            convertView.setTag(viewHolder);
            mView = convertView;
        } else {
            mView = convertView;
            viewHolder = (TimetableViewHolder) mView.getTag();

        }
        // Only positions 0 to 4 set a label; a column at position 5 or later keeps the text its
        // layout or recycled view already has.
        if (position == 0) {
            viewHolder.weekdayText.setText("周一");
        }else if(position == 1){
            viewHolder.weekdayText.setText("周二");
        }else if(position == 2){
            viewHolder.weekdayText.setText("周三");
        }else if(position == 3){
            viewHolder.weekdayText.setText("周四");
        }else if(position == 4){
            viewHolder.weekdayText.setText("周五");
        }

        // A null weeklist throws on the size call below; an empty one leaves every slot blank.
        TableInfo tableInfo = weekList.get(position);
        List<TableDetail> weeklist = tableInfo.getWeeklist();
        // course_num decides how many of the seven slots are filled; entries past the seventh are
        // never shown, e.g. nine courses fill slots 1 to 7.
        int course_num = tableInfo.getWeeklist().size();
        // Recycled views may still show another column's courses, so all names are blanked before
        // any slot is filled; e.g. a view that held five courses, reused for two, would otherwise
        // keep names 3 to 5.
        viewHolder.courseName1.setText("");
        viewHolder.courseName2.setText("");
        viewHolder.courseName3.setText("");
        viewHolder.courseName4.setText("");
        viewHolder.courseName5.setText("");
        viewHolder.courseName6.setText("");
        viewHolder.courseName7.setText("");
        // Hiding here matters for column 0, where only slots 1 to course_num are made visible
        // again below.
        viewHolder.periodLayout1.setVisibility(View.GONE);
        viewHolder.periodLayout2.setVisibility(View.GONE);
        viewHolder.periodLayout3.setVisibility(View.GONE);
        viewHolder.periodLayout4.setVisibility(View.GONE);
        viewHolder.periodLayout5.setVisibility(View.GONE);
        viewHolder.periodLayout6.setVisibility(View.GONE);
        viewHolder.periodLayout7.setVisibility(View.GONE);
        // Only column 0 carries the date header and the timed slots.
        if(position == 0){
            viewHolder.dayText.setVisibility(View.VISIBLE);
            viewHolder.dateText.setVisibility(View.VISIBLE);
            // Both header lines use the current time, not any value from tableInfo: dayText gets
            // the two-digit day of month, dateText the year and month with DateUtil's weekday
            // appended.
            viewHolder.dayText.setText(DateUtil.format("dd", System.currentTimeMillis()));
            viewHolder.dateText.setText(DateUtil.format("yyyy年M月", System.currentTimeMillis())+" "+DateUtil.getWeekday(System.currentTimeMillis()));


            // This returns early; slots beyond the course count were already hidden and cleared
            // above.
            if (course_num < 1) {
                return mView;
            } else {
                // Each nested level makes slot k visible and fills its start time, end time and
                // name, then continues only if course_num exceeds k; e.g. course_num 3 fills slots
                // 1 to 3 and returns at the check for fewer than four.
                viewHolder.periodLayout1.setVisibility(View.VISIBLE);
                TableDetail tableDetail = weeklist.get(0);
                // Start and end are both formatted with the pattern HH:mm.
                viewHolder.beginTime1.setText(DateUtil.format("HH:mm",tableDetail.getBegin_tiem()));
                viewHolder.endTime1.setText(DateUtil.format("HH:mm",tableDetail.getEnd_time()));
                // A null or empty course name shows 暂无, so a visible slot is never left blank.
                viewHolder.courseName1.setText(tableDetail.getCoursename() == null || tableDetail.getCoursename().equals("") ? "暂无" : tableDetail.getCoursename());
                if (course_num < 2) {
                    return mView;
                }else{
                    // Slot 2 mirrors slot 1 using weeklist.get(1); each deeper level shifts the
                    // index the same way, up to weeklist.get(6).
                    viewHolder.periodLayout2.setVisibility(View.VISIBLE);
                    TableDetail tableDetail2 = weeklist.get(1);
                    viewHolder.beginTime2.setText(DateUtil.format("HH:mm",tableDetail2.getBegin_tiem()));
                    viewHolder.endTime2.setText(DateUtil.format("HH:mm",tableDetail2.getEnd_time()));
                    viewHolder.courseName2.setText(tableDetail2.getCoursename() == null || tableDetail2.getCoursename().equals("") ? "暂无" : tableDetail2.getCoursename());
                    if (course_num < 3) {
                        return mView;
                    }else{
                        viewHolder.periodLayout3.setVisibility(View.VISIBLE);
                        TableDetail tableDetail3 = weeklist.get(2);
                        viewHolder.beginTime3.setText(DateUtil.format("HH:mm",tableDetail3.getBegin_tiem()));
                        viewHolder.endTime3.setText(DateUtil.format("HH:mm",tableDetail3.getEnd_time()));
                        viewHolder.courseName3.setText(tableDetail3.getCoursename() == null || tableDetail3.getCoursename().equals("") ? "暂无" : tableDetail3.getCoursename());
                        if (course_num < 4) {
                            return mView;
                        }else{
                            viewHolder.periodLayout4.setVisibility(View.VISIBLE);
                            TableDetail tableDetail4 = weeklist.get(3);
                            viewHolder.beginTime4.setText(DateUtil.format("HH:mm",tableDetail4.getBegin_tiem()));
                            viewHolder.endTime4.setText(DateUtil.format("HH:mm",tableDetail4.getEnd_time()));
                            viewHolder.courseName4.setText(tableDetail4.getCoursename() == null || tableDetail4.getCoursename().equals("") ? "暂无" : tableDetail4.getCoursename());
                            if (course_num < 5) {
                                return mView;
                            }else{
                                viewHolder.periodLayout5.setVisibility(View.VISIBLE);
                                TableDetail tableDetail5 = weeklist.get(4);
                                viewHolder.beginTime5.setText(DateUtil.format("HH:mm",tableDetail5.getBegin_tiem()));
                                viewHolder.endTime5.setText(DateUtil.format("HH:mm",tableDetail5.getEnd_time()));
                                viewHolder.courseName5.setText(tableDetail5.getCoursename() == null || tableDetail5.getCoursename().equals("") ? "暂无" : tableDetail5.getCoursename());
                                if (course_num < 6) {
                                    return mView;
                                }else{
                                    viewHolder.periodLayout6.setVisibility(View.VISIBLE);
                                    TableDetail tableDetail6 = weeklist.get(5);
                                    viewHolder.beginTime6.setText(DateUtil.format("HH:mm",tableDetail6.getBegin_tiem()));
                                    viewHolder.endTime6.setText(DateUtil.format("HH:mm",tableDetail6.getEnd_time()));
                                    viewHolder.courseName6.setText(tableDetail6.getCoursename() == null || tableDetail6.getCoursename().equals("") ? "暂无" : tableDetail6.getCoursename());
                                    // For fewer than seven courses column 0 returns inside this
                                    // chain, so it reaches the name-only block further down only
                                    // with seven or more.
                                    if (course_num < 7) {
                                        return mView;
                                    }else{
                                        // The seventh slot is the last; with course_num 7 or more,
                                        // column 0 continues past this block instead of returning.
                                        viewHolder.periodLayout7.setVisibility(View.VISIBLE);
                                        TableDetail tableDetail7 = weeklist.get(6);
                                        viewHolder.beginTime7.setText(DateUtil.format("HH:mm",tableDetail7.getBegin_tiem()));
                                        viewHolder.endTime7.setText(DateUtil.format("HH:mm",tableDetail7.getEnd_time()));
                                        viewHolder.courseName7.setText(tableDetail7.getCoursename() == null || tableDetail7.getCoursename().equals("") ? "暂无" : tableDetail7.getCoursename());
                                        System.out.println("-------begin_time-------11111");

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }else{
            // Columns after the first hide the date header and keep all seven period layouts
            // hidden, so no times are shown for them.
            viewHolder.dayText.setVisibility(View.GONE);
            viewHolder.dateText.setVisibility(View.GONE);
            viewHolder.periodLayout1.setVisibility(View.GONE);
            viewHolder.periodLayout2.setVisibility(View.GONE);
            viewHolder.periodLayout3.setVisibility(View.GONE);
            viewHolder.periodLayout4.setVisibility(View.GONE);
            viewHolder.periodLayout5.setVisibility(View.GONE);
            viewHolder.periodLayout6.setVisibility(View.GONE);
            viewHolder.periodLayout7.setVisibility(View.GONE);
        }
        // Column 0 passes through here too and has its names set a second time. Slots past
        // course_num were cleared above.
        if (course_num < 1) {
            return mView;
        } else {
            // Same slot order as above, but only the name is written: slot k gets weeklist.get(k -
            // 1) when course_num is at least k.
            TableDetail tableDetail = weeklist.get(0);
            // As in column 0, a null or empty name becomes 暂无.
            viewHolder.courseName1.setText(tableDetail.getCoursename() == null || tableDetail.getCoursename().equals("") ? "暂无" : tableDetail.getCoursename());
            if (course_num < 2) {
                return mView;
            }else{
                TableDetail tableDetail2 = weeklist.get(1);
                viewHolder.courseName2.setText(tableDetail2.getCoursename() == null || tableDetail2.getCoursename().equals("") ? "暂无" : tableDetail2.getCoursename());
                if (course_num < 3) {
                    return mView;
                }else{
                    TableDetail tableDetail3 = weeklist.get(2);
                    viewHolder.courseName3.setText(tableDetail3.getCoursename() == null || tableDetail3.getCoursename().equals("") ? "暂无" : tableDetail3.getCoursename());
                    if (course_num < 4) {
                        return mView;
                    }else{
                        TableDetail tableDetail4 = weeklist.get(3);
                        viewHolder.courseName4.setText(tableDetail4.getCoursename() == null || tableDetail4.getCoursename().equals("") ? "暂无" : tableDetail4.getCoursename());
                        if (course_num < 5) {
                            return mView;
                        }else{
                            TableDetail tableDetail5 = weeklist.get(4);
                            viewHolder.courseName5.setText(tableDetail5.getCoursename() == null || tableDetail5.getCoursename().equals("") ? "暂无" : tableDetail5.getCoursename());
                            if (course_num < 6) {
                                return mView;
                            }else{
                                TableDetail tableDetail6 = weeklist.get(5);
                                viewHolder.courseName6.setText(tableDetail6.getCoursename() == null || tableDetail6.getCoursename().equals("") ? "暂无" : tableDetail6.getCoursename());
                                // A seventh course is the last one written; the method then falls
                                // through to the final return.
                                if (course_num < 7) {
                                    return mView;
                                }else{
                                    TableDetail tableDetail7 = weeklist.get(6);
                                    viewHolder.courseName7.setText(tableDetail7.getCoursename() == null || tableDetail7.getCoursename().equals("") ? "暂无" : tableDetail7.getCoursename());

                                }
                            }
                        }
                    }
                }
            }
        }





        // Reached only when course_num is seven or more; every smaller count returns earlier.
        return mView;
    }

}
