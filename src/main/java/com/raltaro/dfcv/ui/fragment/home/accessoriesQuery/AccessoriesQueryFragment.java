/*
 * Shows a page with a toolbar with back navigation, an EditText and a query Button, all bound by
 * Butter Knife. The page is wrapped so it can be closed by swiping back.
 */
package com.raltaro.dfcv.ui.fragment.home.accessoriesQuery;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;

/**
 * 配件查询
 */
public class AccessoriesQueryFragment extends BaseBackFragment {

    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_parts_no)
    EditText etPartsNo;
    @BindView(R.id.query)
    Button query;
    Unbinder unbinder;

    public static AccessoriesQueryFragment newInstance() {
        return new AccessoriesQueryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accessories_query, container, false);
        // The bound fields are usable only between this bind and the unbind in onDestroyView; the
        // returned Unbinder is kept for that call.
        unbinder = ButterKnife.bind(this, view);
        tbToolbarTitle.setText(R.string.accessories_query);
        initToolbarNav(toolbar);
        // The inflated view is wrapped by attachToSwipeBack, and that wrapper is returned rather
        // than the raw layout.
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the bound fields, so they stay null until the
        // next onCreateView.
        unbinder.unbind();
    }
}
