/*
 * Collects the inputs for a violation query and sends it. Provinces are fetched once and cached.
 * Picking a province fills cityList, and picking a city sets the city code and the engine and
 * class number flags through setView. query checks the inputs against those flags before goUrl
 * builds the request, and a response with result code "200" opens ViolationListFragment with the
 * parsed model. The picker callbacks write the string fields that query and goUrl read, so
 * province, city, short name, letter and plate type must be chosen before querying.
 */
package com.raltaro.dfcv.ui.fragment.home.violationQuery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.dialog.PickDialog;
import com.raltaro.dfcv.dialog.PickDialogListener;
import com.raltaro.dfcv.module.violation.ProvinceResult;
import com.raltaro.dfcv.module.violation.QueryModel;
import com.raltaro.dfcv.module.violation.ViolationCityModel;
import com.raltaro.dfcv.module.violation.ViolationProvinceModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViolationQueryFragment extends BaseBackFragment {
	@BindView(R.id.toolbar)
    Toolbar toolbar;
	@BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
	@BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
	@BindView(R.id.et_violation_classno)
	EditText etClassno;
	@BindView(R.id.et_violation_engineno)
	EditText etEngineno;
	@BindView(R.id.et_violation_lpn)
	EditText etLpn;
	@BindView(R.id.tv_violation_hpzl)
	TextView tvHpzl;
	@BindView(R.id.tv_violation_city)
	TextView tvCity;
	@BindView(R.id.tv_violation_province)
	TextView tvProvince;
	@BindView(R.id.tv_violation_a)
	TextView tvLetter;
	@BindView(R.id.tv_violation_short_name)
	TextView tvShortName;
	private ProgressDialog mProgressDialog;
	
	PickDialog pickDialog;

    Unbinder unbinder;
    ArrayList<String> hps;
    
    /**
     * provinceList1 holds the provinces in the fixed order they are read from the response, nulls
     * included. provinceList holds only the non-null ones and is the list every province picker
     * position refers to.
     */
    private ArrayList<ProvinceResult> provinceList = new ArrayList<ProvinceResult>();
    private ArrayList<ProvinceResult> provinceList1 = new ArrayList<ProvinceResult>();
    private ArrayList<String> provinceName;
    private ArrayList<String> letters;
    private ArrayList<String> citys;
    /**
     * Holds the cities of the chosen province. It is emptied when the province row is tapped and
     * after a successful query, and appended to when a province is picked.
     */
    private ArrayList<ViolationCityModel> cityList = new ArrayList<ViolationCityModel>();
    private ArrayList<String> names;
    
    private String strProvince = "";
    private String strCity = "";
    private String letter = "";
    private String shName = "";
    private String dtype = "";
    private String city = "";
    private String hphm = "";
    private String hpzl = "";
    private String engineno = "";
    private String classno = "";
    /**
     * Flags copied from the selected city in setView; query compares them only to "1" and "0".
     */
    private String isEngine = "";
    private String isClassno = "";
    
    private ViolationProvinceModel violationProvinceModel = new ViolationProvinceModel();

    public static ViolationQueryFragment newInstance() {
        Bundle args = new Bundle();
        ViolationQueryFragment fragment = new ViolationQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_violation_query, container, false);
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        return view;
    }

    private void initTitleBar() {
    	tbToolbarTitle.setText(R.string.rule_search);
        initToolbarNav(toolbar);
    }
    
    @OnClick({R.id.fl_violation_province, R.id.fl_violation_city,
    	R.id.fl_violation_a, R.id.fl_violation_hpzl,
    	R.id.bt_violation_query, R.id.rl_violation_short_name})
    public void clickId(View v) {
    	switch (v.getId()) {
    	case R.id.rl_violation_short_name:
    		spinner_short_setting();
    		break;
		case R.id.bt_violation_query:
			query();
			break;
		case R.id.fl_violation_hpzl:
			spinner_hpzl_setting();
			break;
		case R.id.fl_violation_a:
			spinner_letter_setting();
			break;
		case R.id.fl_violation_city:
			spinner_city_setting();
			break;
		case R.id.fl_violation_province:
			// Empties cityList before the province picker opens, so a new pick does not add to the
			// cities of the previous province.
			clear();
			// The progress dialog is closed either in spinner_province_setting or by getProvince
			// when the fetch fails.
			showDialog(null);
			// Provinces are fetched only while the cache is empty; after that the stored model is
			// reused.
			if (provinceList.isEmpty()) {
				getProvince();
			} else {
				spinner_province_setting(violationProvinceModel);
			}
			break;
		default:
			break;
    	}
    }
    
    private void spinner_short_setting() {
    	String[] name = {"京","津","渝","沪","冀","豫","云","辽","黑","湘","皖","鲁","新","苏","浙","赣","鄂","桂","甘","晋","蒙","陕","吉","闽","贵","粤","青","藏","川","宁","琼"};
    	names = new ArrayList<>();
    	for (int i = 0; i < name.length; i++) {
    		names.add(name[i]);
    	}
    	// The listener maps the tapped position back into names, so the dialog list and names must
    	// keep the same order.
    	pickDialog = new PickDialog(_mActivity, "请选择简称", new PickDialogListener() {

			@Override
			public void onLeftBtnClick() {
			}

			@Override
			public void onRightBtnClick() {
			}

			@Override
			public void onListItemClick(int position, String string) {
				shName = names.get(position);
				tvShortName.setText(shName);
			}

			@Override
			public void onListItemLongClick(int position, String string) {
			}

			@Override
			public void onCancel() {
			}
		});
    	pickDialog.show();
		pickDialog.initListViewData(names);
    }
    
    /**
     * The checks run in order and stop at the first one that fails, each showing a toast. engineno
     * and classno are reset first, so a value left from an earlier query is not sent when the
     * chosen city needs neither field. The flag pair then decides which text fields are required:
     * both "1" needs both non-empty, both "0" needs neither, and a mixed pair needs only the
     * flagged one.
     */
    private void query() {
    	engineno = "";
    	classno = "";
    	if (strProvince.isEmpty()) {
    		new WarningView().toast(_mActivity, "请选择省份");
    	} else if (city.isEmpty()) {
    		new WarningView().toast(_mActivity, "请选择城市");
    	} else if (letter.isEmpty()) {
    		new WarningView().toast(_mActivity, "请输入车牌号");
    	} else if ("1".equals(isEngine) && "1".equals(isClassno)) {
    		engineno = etEngineno.getText().toString();
    		classno = etClassno.getText().toString();
    		if (engineno.isEmpty()) {
    			new WarningView().toast(_mActivity, "请输入发动机号");
    		} else if (classno.isEmpty()) {
    			new WarningView().toast(_mActivity, "请输入车架号");
    		} else {
    			goUrl();
    		}
    	} else if ("0".equals(isEngine) && "0".equals(isClassno)) {
    		goUrl();
    	} else if ("1".equals(isEngine) && "0".equals(isClassno)) {
    		engineno = etEngineno.getText().toString();
    		if (engineno.isEmpty()) {
    			new WarningView().toast(_mActivity, "请输入发动机号");
    		} else {
    			goUrl();
    		}
    	} else if ("0".equals(isEngine) && "1".equals(isClassno)) {
    		classno = etClassno.getText().toString();
    		if (classno.isEmpty()) {
    			new WarningView().toast(_mActivity, "请输入车架号");
    		} else {
    			goUrl();
    		}
    	}
    }
    
    private void goUrl() {
    	// The plate number is the short name, the letter and the typed rest joined together; for
    	// example "京", "A" and "12345" give "京A12345".
    	hphm = shName + letter + etLpn.getText().toString();
    	if (hphm.isEmpty()) {
			new WarningView().toast(_mActivity, "请输入车牌号");
		} else if (shName.isEmpty()) {
			new WarningView().toast(_mActivity, "请选择简称");
			} else if (letter.isEmpty()) {
				new WarningView().toast(_mActivity, "请选择字母");
			} else if (!NetworkUtils.isConnected()) {
				new WarningView().toast(_mActivity, R.string.net_no_connected);
			} else if (hpzl.isEmpty()) {
				new WarningView().toast(_mActivity, "请选择号牌类型");
			} else if (!NetworkUtils.isConnected()) {
				new WarningView().toast(_mActivity, R.string.net_no_connected);
			} else {
			// The inputs are cleared once the request is about to go out; the map sends engineno
			// and classno as held in the fields.
			etClassno.setText(null);
			etEngineno.setText(null);
			showDialog(null);
			Map<String, String> maps = new HashMap<String, String>();
			// dtype is sent as an empty string, not as the dtype field.
			maps.put("dtype", "");
			maps.put("city", city);
			maps.put("hphm", hphm);
			maps.put("hpzl", hpzl);
			maps.put("engineno", engineno);
			maps.put("classno", classno);
			maps.put("key", HttpConstants.JUHE_KEY);
			XutilsHttp.getInstance().getNoToken(HttpConstants.VIOLATION_QUERY,
	    			maps, new XutilsHttp.XCallBack() {
	    				@Override
	    				public void onResponse(String result) {
	    					// The progress dialog is closed before parsing, so it goes away on
	    					// every response this callback receives.
	    					dismissDialog();
	    					QueryModel queryModel = GsonUtil.GsonToBean(result, QueryModel.class);
	    					// Only result code "200" counts as success. After a success, clear()
	    					// empties cityList, so a province must be picked again before the next
	    					// city choice.
	    					if ("200".equals(queryModel.getResultcode())) {
	    						Toast.makeText(_mActivity, queryModel.getReason(), Toast.LENGTH_SHORT).show();
	    						start(ViolationListFragment.newInstance(queryModel));
	    						clear();
	    					} else {
	    						new WarningView().toast(_mActivity, queryModel.getReason());
	    					}
	    				}
			});
			
    	}
    }
    
    /**
     * The first call creates a non-cancelable dialog with the given message. Later calls only show
     * it again, so any message passed after the first call is ignored.
     */
    private void showDialog(String msg) {
    	if (mProgressDialog == null) {
    		mProgressDialog = ProgressDialog.show(_mActivity,
    				getResources().getString(R.string.please_wait), msg);
    		mProgressDialog.setCancelable(false);
    	} else {
    		mProgressDialog.show();
    	}
    }
    
    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    private void dismissDialog() {
    	if (mProgressDialog != null && mProgressDialog.isShowing()) {
    		mProgressDialog.dismiss();
    	}
    }
    
    private void clear() {
    	cityList.clear();
    }
    
    private void spinner_hpzl_setting() {
    	// The order of this list must match the positions that getHps maps to codes.
    	hps = new ArrayList<>();
    	hps.add("大型车");
    	hps.add("小型车");
    	hps.add("新能源-大型汽车");
    	hps.add("教练车");
    	hps.add("新能源-小型汽车");
    	
    	pickDialog = new PickDialog(_mActivity, "请选择号牌类型", new PickDialogListener() {

			@Override
			public void onLeftBtnClick() {
			}

			@Override
			public void onRightBtnClick() {
			}

			@Override
			public void onListItemClick(int position, String string) {
				tvHpzl.setText(hps.get(position));
				getHps(position);
			}

			@Override
			public void onListItemLongClick(int position, String string) {
			}

			@Override
			public void onCancel() {
			}
		});
    	pickDialog.show();
		pickDialog.initListViewData(hps);
    }
    
    /**
     * Maps the tapped position, in hps order, to the code sent as hpzl; for example, picking the
     * second entry sets "02". A position outside 0 to 4 leaves hpzl unchanged.
     */
    private void getHps(int position) {
    	switch (position) {
		case 0:
			hpzl = "01";
			break;
			
		case 1:
			hpzl = "02";
			break;
			
		case 2:
			hpzl = "51";
			break;
			
		case 3:
			hpzl = "16";
			break;
			
		case 4:
			hpzl = "52";				
			break;

		default:
			break;
		} 
    }
    
    private void spinner_letter_setting() {
    	String[] alpha = {"A","B","C","D","E","F","G","H","I","J","K",
        		"L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    	letters = new ArrayList<>();
        for (int i = 0; i < alpha.length; i++) {
        	letters.add(alpha[i]);
        }
        pickDialog = new PickDialog(_mActivity, "请选择字母", new PickDialogListener() {

			@Override
			public void onLeftBtnClick() {
			}

			@Override
			public void onRightBtnClick() {
			}

			@Override
			public void onListItemClick(int position, String string) {
				// letters follows the alphabet order of the dialog list, so a position maps
				// straight to its letter.
				letter = letters.get(position);
				tvLetter.setText(letter);
			}

			@Override
			public void onListItemLongClick(int position, String string) {
			}

			@Override
			public void onCancel() {
			}
		});
    	pickDialog.show();
		pickDialog.initListViewData(letters);
    }
    
    private void spinner_city_setting() {
    	citys = new ArrayList<>();
    	if (!cityList.isEmpty()) {
    		for (int i = 0; i < cityList.size(); i++) {
    			citys.add(cityList.get(i).getCity_name());
    		}
    		// When there is more than one city and the first city's name equals the shown province
    		// name, that entry is dropped from the picker list. For example, 5 cities give 4
    		// names, and tapping position 0 calls setView(0 + 5 - 4), which is cityList index 1.
    		if (cityList.size() > 1) {
    			if (tvProvince.getText().toString().equals(cityList.get(0).getCity_name())) {
    				citys.remove(0);
    			}
    		}
    	}
    	
    	pickDialog = new PickDialog(_mActivity, "请选择城市", new PickDialogListener() {

			@Override
			public void onLeftBtnClick() {
			}

			@Override
			public void onRightBtnClick() {
			}

			@Override
			public void onListItemClick(int position, String string) {
				strCity = citys.get(position);
				tvCity.setText(strCity);
				// citys may lack cityList's first entry, so the position is shifted back into cityList.
				setView(position + cityList.size() - citys.size());
			}

			@Override
			public void onListItemLongClick(int position, String string) {
			}

			@Override
			public void onCancel() {
			}
		});
    	// The dialog is built before these checks but shown only when provinces have been listed
    	// and the chosen province has cities; both failures show the same prompt.
    	if (provinceName == null || provinceName.isEmpty()) {
    		new WarningView().toast(_mActivity, "请选择省份");
    		
    	} else if (cityList.isEmpty()) {
    		
    		new WarningView().toast(_mActivity, "请选择省份");
    		
    	} else {
    		pickDialog.show();
    		pickDialog.initListViewData(citys);
    	}
    	
    }
    
    /**
     * id indexes cityList. Both fields are made visible first, so a field hidden for an earlier
     * city appears again. A flag of "1" keeps the field and sets its hint from the length value:
     * "0" asks for the whole number, and any other value N asks for the last N characters. A flag
     * of "0" hides the field, and any other flag shows an interface error toast.
     */
    private void setView(int id) {
    	etEngineno.setVisibility(View.VISIBLE);
    	etClassno.setVisibility(View.VISIBLE);
    	city = cityList.get(id).getCity_code();
    	isEngine = cityList.get(id).getEngine();
    	String engineno = cityList.get(id).getEngineno();
    	isClassno = cityList.get(id).getClassa();
    	String classno = cityList.get(id).getClassno();
    	if ("1".equals(isEngine)) {
    		if ("0".equals(engineno)) {
    			etEngineno.setHint("请输入全部发动机号");
    		} else {
    			etEngineno.setHint("请输入发动机号后" + engineno + "位"); 
    		}
    	} else if ("0".equals(isEngine)) {
    		etEngineno.setVisibility(View.GONE);
    	} else {
    		new WarningView().toast(_mActivity, "接口错误");
    	}
    	
    	if ("1".equals(isClassno)) {
    		if ("0".equals(classno)) {
    			etClassno.setHint("请输入全部车架号");
    		} else {
    			etClassno.setHint("请输入车架号后" + classno + "位"); 
    		}
    	} else if ("0".equals(isClassno)) {
    		etClassno.setVisibility(View.GONE);
    	} else {
    		new WarningView().toast(_mActivity, "接口错误");
    	}
    }

    /**
     * With no connection, this closes the progress dialog that clickId opened; on success
     * spinner_province_setting closes it. The parsed model is kept in violationProvinceModel,
     * which later clicks reuse.
     */
    private void getProvince() {
    	if (NetworkUtils.isConnected()) {
    		Map<String, String> maps = new HashMap<String, String>();
        	maps.put("key", HttpConstants.JUHE_KEY);
        	XutilsHttp.getInstance().getNoToken(HttpConstants.VIOLATION_PROVINCE, maps, new XutilsHttp.XCallBack() {
    			@Override
    			public void onResponse(String result) {
    				violationProvinceModel = GsonUtil.GsonToBean(result, ViolationProvinceModel.class);
    				if ("200".equals(violationProvinceModel.getResultcode())) {

    					spinner_province_setting(violationProvinceModel);
    					
    				} else {
    					dismissDialog();
    					new WarningView().toast(_mActivity, violationProvinceModel.getReason());
    				}
    			}
    		});
    	} else {
    		dismissDialog();
    		new WarningView().toast(_mActivity, R.string.net_no_connected);
    	}
    }
        
    /**
     * The passed model is read only while provinceList1 is empty, so only the first successful
     * response fills the cache. provinceName is rebuilt on every call from provinceList, which
     * keeps picker positions aligned with it.
     */
    private void spinner_province_setting(ViolationProvinceModel violationProvinceModel) {
    	Log.e("debugtag", "province");
    	provinceName = new ArrayList<>();
    	
    	if (provinceList1.isEmpty()) {
    		// Any of these entries may be null; the loop below leaves those out of provinceList.
    		provinceList1.add(violationProvinceModel.getResult().getBJ());
        	provinceList1.add(violationProvinceModel.getResult().getSH());
        	provinceList1.add(violationProvinceModel.getResult().getGD());
        	provinceList1.add(violationProvinceModel.getResult().getSC());
        	provinceList1.add(violationProvinceModel.getResult().getFB());
        	provinceList1.add(violationProvinceModel.getResult().getHAN());
        	provinceList1.add(violationProvinceModel.getResult().getZJ());
        	provinceList1.add(violationProvinceModel.getResult().getFJ());
        	provinceList1.add(violationProvinceModel.getResult().getJL());
        	provinceList1.add(violationProvinceModel.getResult().getXJ());
        	provinceList1.add(violationProvinceModel.getResult().getLN());
        	provinceList1.add(violationProvinceModel.getResult().getSD());
        	provinceList1.add(violationProvinceModel.getResult().getHN());
        	provinceList1.add(violationProvinceModel.getResult().getJS());
        	provinceList1.add(violationProvinceModel.getResult().getHUN());
        	provinceList1.add(violationProvinceModel.getResult().getSX());
        	provinceList1.add(violationProvinceModel.getResult().getQH());
        	provinceList1.add(violationProvinceModel.getResult().getAH());
        	provinceList1.add(violationProvinceModel.getResult().getGZ());
        	provinceList1.add(violationProvinceModel.getResult().getXZ());
        	provinceList1.add(violationProvinceModel.getResult().getNMG());
        	provinceList1.add(violationProvinceModel.getResult().getCQ());
        	provinceList1.add(violationProvinceModel.getResult().getJX());
        	provinceList1.add(violationProvinceModel.getResult().getTJ());
        	provinceList1.add(violationProvinceModel.getResult().getGX());
    	}
    	
    	if (provinceList.isEmpty()) {
    		for (int i = 0; i < provinceList1.size(); i++) {
    			if (provinceList1.get(i) != null) {
    				provinceList.add(provinceList1.get(i));
    			}
    		}
    	}
    	
    	for (int i = 0; i < provinceList.size(); i++) {
    		provinceName.add(provinceList.get(i).getProvince());
    	}
    	dismissDialog();
    	pickDialog = new PickDialog(_mActivity, "请选择省份", new PickDialogListener() {

			@Override
			public void onLeftBtnClick() {
			}

			@Override
			public void onRightBtnClick() {
			}

			@Override
			public void onListItemClick(int position, String string) {
				strProvince = provinceName.get(position);
				tvProvince.setText(strProvince);
				// Cities are appended, not replaced; clickId empties cityList before opening this
				// picker.
				for (int i = 0; i < provinceList.get(position).getCitys().size(); i++) {
					cityList.add(provinceList.get(position).getCitys().get(i));
				}
			}

			@Override
			public void onListItemLongClick(int position, String string) {
			}

			@Override
			public void onCancel() {
			}
		});
    	Log.e("debugtag", "province2");
    	pickDialog.show();
    	pickDialog.initListViewData(provinceName);
    }
}
