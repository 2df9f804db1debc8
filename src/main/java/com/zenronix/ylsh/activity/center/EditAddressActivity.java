/*
 * Lets the user create a delivery address or edit an existing one. onCreate runs initData, which
 * starts the area-tree request and reads an optional "addressVo" AddressBean extra, and then
 * initView, which fills the form from that bean when one was passed. Tapping the region text opens
 * ChooseAreaPopupWindow with areaList, and onAreaSelected stores the chosen province, city and
 * county ids. On submit the fields are trimmed and checked in a fixed order, stopping at the first
 * failure. A SaveUserAddress request then goes to the front of CommandService's queue, and it
 * carries addrId only when editing.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.AreaTreeRequest;
import com.zenronix.ylsh.api.SaveUserAddress;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.bean.entity.SysAreaSimpeVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.ChooseAreaPopupWindow;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener{
	private TextView titleView,backView,regionView;
	private EditText contacterEdit,phoneEdit,detailAddrEdit;
	private Button submitButton;
	
	/**
	 * Stays true unless initData finds an address extra. onClick uses it to choose between
	 * addAddress and updateAddress, and initView uses it to choose the title and whether to
	 * prefill.
	 */
	private boolean isNewAddress = true;
    List<SysAreaSimpeVo> areaList; 
	private AddressBean addressBean;
	/**
	 * Only onAreaSelected assigns these three ids. Until the user picks a region they are null,
	 * even when an existing address is shown, and are put into the request as null.
	 */
	private String provinceId;
	private String cityId;
	private String countyId;
	
	/**
	 * Copied from the form on each submit before validation runs, then read by addAddress and
	 * updateAddress when the request is built.
	 */
	private String contacter;
    private String contactPhone;
    private String detailAddr;
	
	/**
	 * Sends an area-tree request with no parameters. AreaTreeCallback gets this activity, and the
	 * progress dialog is shown before the request is queued.
	 */
	private void loadAreas() {
		MyProgressDialog.show(this);
		
		Map<String,String> params = new HashMap<String, String>();
        AreaTreeRequest request = new AreaTreeRequest(params);
        request.addEntry("", new AreaTreeCallback(this));
        CommandService.enqueueFirst(request);
	}
    
    /**
     * Builds the same parameter map as addAddress, with the key "detaileAddr" spelled as shown,
     * plus addrId to name the record being changed. UpdateAddressCallback handles the reply.
     */
    private void updateAddress() {
        MyProgressDialog.show(this, "修改收货地址...");
        
        Map<String,String> params = new HashMap<String, String>();
        params.put("provinceId", provinceId);
        params.put("cityId",cityId);
        params.put("countyId",countyId);
        params.put("detaileAddr", detailAddr);
        params.put("contacter",contacter);
        params.put("contactPhone", contactPhone);
        // Concatenating with "" turns the id into a string, so an id of 42 is sent as "42".
        // addressBean is non-null here because this runs only when isNewAddress is false.
        params.put("addrId", addressBean.getId()+"");
        
        SaveUserAddress request = new SaveUserAddress(params);
        request.addEntry("", new UpdateAddressCallback(this));
        CommandService.enqueueFirst(request);
    }
    
	/**
	 * Receives the user's choice from the area popup. Writing the text into regionView is what
	 * lets the submit check for an empty region pass.
	 */
	public void onAreaSelected(String selectedProvinceId,String selectedCityId, String selectedCountyId, String selectedRegionText) {
		this.provinceId = selectedProvinceId;
		this.cityId = selectedCityId;
		this.countyId = selectedCountyId;
		regionView.setText(selectedRegionText);
	}
	
	/*验证手机号码是否合法*/
	public boolean isValidPhone(String phNumber){ 
		Pattern p=null; 
		Matcher m=null; 
		boolean b=false; 
		// Accepts exactly 11 digits whose first two are 13 to 19. For example, "13812345678"
		// matches, while "12812345678" (second digit 2) and any 10- or 12-digit input fail.
		p=Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$"); 
		m=p.matcher(phNumber); 
		b=m.matches(); 
		return b; 
	} 
	
	@Override
	public void initData() {
		loadAreas();
		// This must run before initView, because initView reads isNewAddress and addressBean to
		// choose the title and prefill the fields.
		addressBean = (AddressBean) getIntent().getSerializableExtra("addressVo");
		if(addressBean != null){
			isNewAddress = false;
		}
	}
	
	public void initView() {
		titleView = (TextView) findViewById(R.id.title);
		backView =(TextView) findViewById(R.id.back);
		contacterEdit = (EditText) findViewById(R.id.username);
		phoneEdit = (EditText) findViewById(R.id.phone);
		detailAddrEdit = (EditText) findViewById(R.id.address_et);
		regionView = (TextView) findViewById(R.id.address_tv);
		submitButton = (Button) findViewById(R.id.btn_submit);
		
		backView.setOnClickListener(this);
		regionView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		if(!isNewAddress) {
			titleView.setText("编辑收货地址");
			contacterEdit.setText(addressBean.getContacter());
			phoneEdit.setText(addressBean.getContactPhone());
			detailAddrEdit.setText(addressBean.getDetaileAddress());
			// The region parts are joined with no separator, as the popup's selected text would
			// show them.
			regionView.setText(addressBean.getProvinceStr()+addressBean.getCityStr()+addressBean.getCountryStr());
			
		}else {
			titleView.setText("新建收货地址");
		}
		
	}

	public void addAddress() {
		MyProgressDialog.show(this, "添加收货地址...");
        Map<String,String> params = new HashMap<String, String>();
        params.put("provinceId", provinceId);
        params.put("cityId",cityId);
        params.put("countyId",countyId);
        params.put("detaileAddr", detailAddr);
        params.put("contacter",contacter);
        params.put("contactPhone", contactPhone);
        
        SaveUserAddress request = new SaveUserAddress(params);
        request.addEntry("", new AddAddressCallback(this));
        CommandService.enqueueFirst(request);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.address_tv:
			 //选择地址
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);    imm.hideSoftInputFromWindow(regionView.getWindowToken(), 0);

			ChooseAreaPopupWindow window = new ChooseAreaPopupWindow();
            window.show(this, areaList);  
            
			break;
		case R.id.btn_submit:
			// Checks run in this order: contact name, phone not empty, phone pattern, region, then
			// detail address. Each failure focuses its field, shows an error and breaks out of the
			// switch, so no request is sent.
			contacter = contacterEdit.getText().toString().trim();
            contactPhone = phoneEdit.getText().toString().trim();
            detailAddr = detailAddrEdit.getText().toString().trim();
            if(contacter.equals("")){
				contacterEdit.requestFocus();
				contacterEdit.setError("不能为空!");
				break;
            }
            
            if(contactPhone.equals("")){
				phoneEdit.requestFocus();
				phoneEdit.setError("不能为空!");
				break;
            }
            
            // Re-reads and trims the phone field, which gives the same value as contactPhone.
            if(!isValidPhone(phoneEdit.getText().toString().trim())){
				phoneEdit.requestFocus();
				phoneEdit.setError("手机号码输入不合法");
				break;
            }
            
            if(regionView.getText().toString().trim().equals("")){
               	regionView.requestFocus();
				regionView.setError("不能为空!");
				break;
            }
            
            if(detailAddr.equals("")){
				detailAddrEdit.requestFocus();
				detailAddrEdit.setError("不能为空!");
               	break;
            }
            
            // Only isNewAddress decides whether the save is an add or an update. Both use the
            // values captured just above.
            if(isNewAddress) {
            	 addAddress();
            }else {
            	updateAddress();
            }
            
            break;
		default:
			break;
		}
		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // initData runs before initView on purpose, so the edit-or-new decision exists when the
        // views are set up.
        initData();
        initView();
    }
}
