/*
 * Shows the records of one violation query result as an expandable list. The query model comes in
 * through the arguments bundle under "model" from newInstance and is read back in onCreate.
 * initView then turns each record into a group header plus a one-item child list for the adapter.
 * An empty record list only produces a toast, and no adapter is set.
 */
package com.raltaro.dfcv.ui.fragment.home.violationQuery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.adapter.ViolationEListViewAdapter;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.module.violation.QueryModel;
import com.raltaro.dfcv.module.violation.ResultList;
import com.raltaro.dfcv.module.violation.ViolationGroup;
import com.raltaro.dfcv.ui.view.WarningView;

import java.util.ArrayList;

public class ViolationListFragment extends BaseBackFragment{
	@BindView(R.id.toolbar)
    Toolbar toolbar;
	@BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
	@BindView(R.id.elv_violation)
	ExpandableListView elist;
	
	private QueryModel queryModel;
    /**
     * groups and childs are filled in parallel, so index i of each refers to the same result
     * record.
     */
    private ArrayList<ViolationGroup> groups = null;
    private ArrayList<ArrayList<ResultList>> childs = null;
    private ArrayList<ResultList> items = null;
    ViolationEListViewAdapter mAdapter;
    
    Unbinder unbinder;

    public static ViolationListFragment newInstance(QueryModel queryModel) {
        ViolationListFragment fragment = new ViolationListFragment();

        Bundle bundle = new Bundle();
        // Stored under the key "model", which onCreate must read back with the same key.
        bundle.putParcelable("model", queryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
        	queryModel = bundle.getParcelable("model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_violation_list, container, false);
        // Views must be bound before initTitleBar and initView touch the toolbar, title and list.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        initView();
        return attachToSwipeBack(view);
    }
    
    private void initView() {
    	groups = new ArrayList<ViolationGroup>();
    	childs = new ArrayList<ArrayList<ResultList>>();
    	if (queryModel.getResult().getLists().isEmpty()) {
    		new WarningView().toast(_mActivity, "暂无违法记录，请继续保持");
    	} else {
    		for (int i = 0; i < queryModel.getResult().getLists().size(); i++) {
        		// Each group header takes the record's date and handled value plus the plate
        		// number of the whole result, so every header shows the same plate.
        		groups.add(new ViolationGroup(queryModel.getResult().getLists().get(i).getDate(), 
        				queryModel.getResult().getLists().get(i).getHandled(), queryModel.getResult().getHphm()));
        		// A fresh list per record keeps each child list separate; reusing one list would
        		// put every record under every group.
        		items = new ArrayList<ResultList>();
                items.add(queryModel.getResult().getLists().get(i));//只有一个子item，只做单例
                childs.add(items);
        	}
    		mAdapter = new ViolationEListViewAdapter(_mActivity, groups, childs);
    		elist.setAdapter(mAdapter);
    		elist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
    			// Returning true marks the click as handled, so tapping a child does nothing
    			// further.
    			@Override
    			public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
    					int childPosition, long id) {
    				return true;
    			}
    		});
    	}
		
    }

    private void initTitleBar() {
    	tbToolbarTitle.setText(R.string.rule_search);
        initToolbarNav(toolbar);
    }
}
