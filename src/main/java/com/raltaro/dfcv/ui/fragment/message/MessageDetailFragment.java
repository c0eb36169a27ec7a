/*
 * Message detail screen: newInstance stores a MessgeModel in the fragment arguments under
 * "MESSAGE", and onCreateView reads it back to fill the title, time and content text views below a
 * titled toolbar with back navigation.
 */
package com.raltaro.dfcv.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.module.message.MessgeModel;

/**
 * 消息详情: 标题, 时间, 全文
 */
public class MessageDetailFragment extends BaseBackFragment {

    public static MessageDetailFragment newInstance(MessgeModel model) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        // The model travels as a Serializable in the arguments Bundle, so a fragment recreated by
        // the system gets the same message back.
        args.putSerializable("MESSAGE", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_detail, container, false);
        // The key must match the one used in newInstance; an instance created without newInstance
        // has no such argument.
        MessgeModel model = (MessgeModel) getArguments().getSerializable("MESSAGE");
        ((TextView) view.findViewById(R.id.tb_toolbar_title)).setText(R.string.message_detail);
        initToolbarNav(view.findViewById(R.id.toolbar));
        ((TextView) view.findViewById(R.id.tv_message_title)).setText(model.getTitle());
        ((TextView) view.findViewById(R.id.tv_message_time)).setText(model.getTime());
        ((TextView) view.findViewById(R.id.tv_message_content)).setText(model.getContent());
        return attachToSwipeBack(view);
    }
}
