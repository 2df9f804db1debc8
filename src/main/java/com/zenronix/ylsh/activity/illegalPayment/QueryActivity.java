/*
 * Lets a logged-in user type a penalty decision number, groups it in fours while typing, checks
 * it, and opens ResultActivity to look up the bill. The TextWatcher inserts spaces and submitQuery
 * strips every space before validating, so the check and the extras see the text without spaces.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.ToastUtil;

public class QueryActivity extends BaseActivity implements TextWatcher,View.OnClickListener{
	public static final String TAG = QueryActivity.class.getSimpleName();
	private RelativeLayout titleBar;
	private TextView titleText;
	private TextView backButton;
	
	private EditText numberInput;
	private Button queryButton;

	private void initViews(){
		titleBar = (RelativeLayout) findViewById(R.id.titleLayout);
		titleText = (TextView) titleBar.findViewById(R.id.titleTextView);
		backButton = (TextView) titleBar.findViewById(R.id.curTitle);
		titleText.setText("交通违法罚款查询");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		queryButton = (Button) findViewById(R.id.queryButton);
		queryButton.setOnClickListener(this);
		numberInput = (EditText) findViewById(R.id.input1);
		numberInput.addTextChangedListener(this);
	}
	
	private void submitQuery(){
		String number = numberInput.getText().toString();
		number = number.replace(" ", "");
		// Login is checked before the input, so a logged-out user is sent to login even when the
		// number is valid.
		if(MainApplication.currentCustomer==null){
    		ToastUtil.showToast(this, "请登录您的账号!").show();
    		DensityUtil.toLogin(this, 5, "RESULT_OK_KEY");
    	}else if(TextUtils.isEmpty(number)){
    		ToastUtil.showToast(this, "请输入违章罚单编号!").show();
    	}else{
    		// An accepted number is at least 16 characters long, starts with 34 and passes a check
    		// digit. Characters 7 to 14, read as an integer and taken mod 11 then mod 10, must
    		// equal the value of everything from index 15 on. Example: 12345678 % 11 = 4 and 4 %
    		// 10 = 4, so the number must end in 4.
    		if(number.length()>=16&&number.startsWith("34")){
        		int testNumber = Integer.valueOf(number.substring(7, 15))%11%10;
        		if(testNumber!=Integer.valueOf(number.substring(15))){
        			ToastUtil.showToast(this, "处罚决定书编号不正确！").show();
        			return;
        		}
        	}else{
        		ToastUtil.showToast(this, "处罚决定书编号不正确！").show();
        		return;
        	}
    		//直接跳转到查询结果页面
    		Intent intent = new Intent(this, ResultActivity.class);
    		// flag carries this class's simple name, so ResultActivity.parseIntent takes its
    		// bill-query branch. The other extras are fixed values sent with the query.
    		intent.putExtra("flag", TAG);
    		intent.putExtra("userNum", number);
    		intent.putExtra("mercId", "1001");
    		intent.putExtra("provCode", "340000000");
    		intent.putExtra("cityCode", "340100000");
    		startActivity(intent);
    	}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.queryButton:
			submitQuery();
			break;
		case R.id.curTitle:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number_query);
		initViews();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		//1、从0开始 2、从16结束 3、每四位添加空格
		if(count==1){
    		if((s.length()+1)%5==1){
    			//前面添加空格
    			if(!s.subSequence(s.length()-1, s.length()).toString().equals(" ")){
    				CharSequence cs = s.subSequence(0, s.length()-1)+" "+s.subSequence(s.length()-1, s.length());
    				numberInput.setText(cs);
    				numberInput.setSelection(cs.length());
    			}
    		}
    	}else if(count==16){
    		if(!s.toString().contains(" ")){
    			CharSequence cs = s.subSequence(0, 4)+" "+s.subSequence(4, 8)+" "+s.subSequence(8, 12)+" "+s.subSequence(12, s.length());
    			numberInput.setText(cs);
    			numberInput.setSelection(cs.length());
    		}
    	}
	}
}
