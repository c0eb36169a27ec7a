/*
 * One province for violation lookup: its name and the cities where queries are supported.
 */
package com.raltaro.dfcv.module.violation;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

/**
 * 违章查询省份及其城市
 */
public class ProvinceResult extends BaseModel {
	private String province;
	private List<ViolationCityModel> citys;

	public String getProvince() { return province; }
	public List<ViolationCityModel> getCitys() { return citys; }
}
