/*
 * Shows a titled confirm-or-cancel dialog built from its own layout, reporting the choice through
 * two optional callbacks. The constructor only stores the title and listeners; the views are
 * inflated and wired in onCreate, and the content view is set after all listeners are attached.
 * Confirm calls its callback and then dismisses, while cancel dismisses and then calls its
 * callback.
 */
package com.raltaro.dfcv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.dfcv.R;

public class SelectModelsDialog extends Dialog { 
	private Context mContext;
	private Boolean boolean1 = false;
	private Boolean boolean2 = false;
	private String index = "00";
	private Button confirm;
	private Button cancel;
	private ConfirmListener mConfirmListener;
	private CancelListener mCancelListener;
	private TextView tvTitle;
	private String title;

	public interface ConfirmListener {
		void onClick();
	}
	
	public interface CancelListener{
		void onClick();
	}
	
	/**
	 * Either listener may be null; the buttons check before calling. The title is applied only
	 * when onCreate runs.
	 */
	public SelectModelsDialog(Context context, String title, ConfirmListener confirmListener, CancelListener cancelListener) {
		super(context, R.style.dialog);
		this.mConfirmListener = confirmListener;
		this.mCancelListener = cancelListener;
		this.mContext = context;
		this.title = title;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout loginLy = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_select_models,  null);
		confirm =  loginLy.findViewById(R.id.button_dialog_confirm);	
		cancel = loginLy.findViewById(R.id.button_dialog_cancel);
		tvTitle = loginLy.findViewById(R.id.tv_dialog_title);
		tvTitle.setText(title);
		
		//点击对话框外部可关闭对话框  
        this.setCanceledOnTouchOutside(true);  
        // Cancelling by back or by touching outside only dismisses the dialog, so neither
        // ConfirmListener nor CancelListener is called.
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {  
        	 @Override
             public void onCancel(DialogInterface dialog) {
        		 SelectModelsDialog.this.dismiss();
             }
         });  
     //确认按钮点击事件
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mConfirmListener != null){
					mConfirmListener.onClick();
				}
				SelectModelsDialog.this.dismiss();
			}
		});
		
    //取消按钮点击事件
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectModelsDialog.this.dismiss();
				if(mCancelListener != null){
					mCancelListener.onClick();
				}
			}
		});
		setContentView(loginLy);
	}
	
}
