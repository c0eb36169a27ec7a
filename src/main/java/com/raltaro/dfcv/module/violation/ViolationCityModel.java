/*
 * A city where violations can be queried, with its name and code and with the vehicle details the
 * query requires.
 */
package com.raltaro.dfcv.module.violation;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 违章查询城市: engine/classa "1" = 需要发动机号/车架号, engineno/classno = 后几位 ("0" 为全部)
 */
public class ViolationCityModel extends BaseModel {
	private String city_name;
	private String city_code;
	private String engine;
	/**
	 * For example, engineno "6" asks for the last six characters of the engine number, while "0"
	 * asks for all of it.
	 */
	private String engineno;
	private String classa;
	private String classno;

	public String getCity_name() { return city_name; }
	public String getCity_code() { return city_code; }
	public String getEngine() { return engine; }
	public String getEngineno() { return engineno; }
	public String getClassa() { return classa; }
	public String getClassno() { return classno; }
}
