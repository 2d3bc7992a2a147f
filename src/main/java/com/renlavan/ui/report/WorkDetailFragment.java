/*
 * Shows one work item as a page. newInstance stores the page index and a WorkInfo in the argument
 * bundle, and onCreateView reads them back. It sets the title from cr_name, loads the item's image
 * through the application's shared image loader and options, and lists the item's period_list
 * through WorkDetailAdapter. Item clicks are routed to this fragment, whose handler has an empty
 * body.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.WorkInfo;
import com.renlavan.buslogic.util.RenlavanApplication;

public class WorkDetailFragment extends Fragment implements
        android.widget.AdapterView.OnItemClickListener {

    private WorkInfo work;
    private View rootView;
    private Bundle arguments;
    private TextView titleText;
    private int position = 0;
    private ImageView image;

    private ListView listView;
    private WorkDetailAdapter adapter;

    public static WorkDetailFragment newInstance(int index, WorkInfo info) {
        WorkDetailFragment fragment = new WorkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("workInfo", info);
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_work_detail_list, null);

        arguments = getArguments();
        position = arguments.getInt("position");
        // The work item comes only from the arguments, so the fragment must be created through
        // newInstance; a fragment without that bundle gets null from getArguments.
        work = (WorkInfo) arguments.getSerializable("workInfo");

        listView = (ListView) rootView.findViewById(R.id.work_detail_list);
        image = (ImageView) rootView
                .findViewById(R.id.work_detail_info_image);

        titleText = (TextView) rootView.findViewById(R.id.title_text);

        titleText.setText(work.getCr_name());
        RenlavanApplication.imageLoader.displayImage(
                 work.getImg_url(), image,
                 RenlavanApplication.displayOptions);

        // onCreateView runs while the fragment is attached, so getActivity supplies the context
        // the adapter needs to create its inflater.
        adapter = new WorkDetailAdapter(getActivity(),work.getPeriod_list());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return rootView;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
      
    }
}
