package com.raltaro.dfcv.module.behaviorAnalysis;

import com.google.gson.annotations.SerializedName;
import com.raltaro.dfcv.module.BaseModel;

/**
 * 行驶记录评分
 */
public class Score extends BaseModel {
	
	/** 各项得分，对应 JSON 字段 "100" 至 "104" */
	@SerializedName(value = "100")
	private String s0;
	@SerializedName(value = "101")
	private String s1;
	@SerializedName(value = "102")
	private String s2;
	@SerializedName(value = "103")
	private String s3;
	@SerializedName(value = "104")
	private String s4;
	/**
	 * These bind to keys spelled like the fields, such as "sort_100", and are separate from the
	 * "100" to "104" string scores above.
	 */
	private float sort_100;
	private float sort_101;
	private float sort_102;
	private float sort_103;
	private float sort_104;
	/**综合值*/
	private float overallValue;
	private float mtValue;
	/**文明值*/
	private float civValue;
	/**安全值*/
	private float safeValue;
	/**经济性值*/
	private float ecoValue;


	/**
	 * The index is offset from the key: getS0 reads "100" and getS4 reads "104". Values are text
	 * and null when the key is absent, so parse before any arithmetic.
	 */
	public String getS0() {
		return s0;
	}

	public void setS0(String s0) {
		this.s0 = s0;
	}

	public String getS1() {
		return s1;
	}

	public void setS1(String s1) {
		this.s1 = s1;
	}

	public String getS2() {
		return s2;
	}

	public void setS2(String s2) {
		this.s2 = s2;
	}

	public String getS3() {
		return s3;
	}

	public void setS3(String s3) {
		this.s3 = s3;
	}

	public String getS4() {
		return s4;
	}

	public void setS4(String s4) {
		this.s4 = s4;
	}

	public float getSort_100() {
		return sort_100;
	}

	public void setSort_100(float sort_100) {
		this.sort_100 = sort_100;
	}

	public float getSort_101() {
		return sort_101;
	}

	public void setSort_101(float sort_101) {
		this.sort_101 = sort_101;
	}

	public float getSort_102() {
		return sort_102;
	}

	public void setSort_102(float sort_102) {
		this.sort_102 = sort_102;
	}

	public float getSort_103() {
		return sort_103;
	}

	public void setSort_103(float sort_103) {
		this.sort_103 = sort_103;
	}

	public float getSort_104() {
		return sort_104;
	}

	public void setSort_104(float sort_104) {
		this.sort_104 = sort_104;
	}

	public float getOverallValue() {
		return overallValue;
	}

	public void setOverallValue(float overallValue) {
		this.overallValue = overallValue;
	}

	public float getMtValue() {
		return mtValue;
	}

	public void setMtValue(float mtValue) {
		this.mtValue = mtValue;
	}

	public float getCivValue() {
		return civValue;
	}

	public void setCivValue(float civValue) {
		this.civValue = civValue;
	}

	public float getSafeValue() {
		return safeValue;
	}

	public void setSafeValue(float safeValue) {
		this.safeValue = safeValue;
	}

	public float getEcoValue() {
		return ecoValue;
	}

	public void setEcoValue(float ecoValue) {
		this.ecoValue = ecoValue;
	}
}
