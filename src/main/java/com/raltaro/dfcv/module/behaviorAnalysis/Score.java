/*
 * Holds one trip-record score set as fifteen fields: five numbered scores kept as strings, five
 * floats sort_100 to sort_104, and five named float values. Only the numbered scores carry
 * @SerializedName, so Gson reads them from the bare keys "100" to "104". Every other field is read
 * under its own name, underscores included. Accessors are plain get/set pairs with no conversion
 * between the string scores and the floats.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.google.gson.annotations.SerializedName;
import com.raltaro.dfcv.module.BaseModel;

/**
 * 行驶记录评分
 */
public class Score extends BaseModel {
	
	/** 各项得分，对应 JSON 字段 "100" 至 "104" */
	@SerializedName(value = "100")
	private String score100;
	@SerializedName(value = "101")
	private String score101;
	@SerializedName(value = "102")
	private String score102;
	@SerializedName(value = "103")
	private String score103;
	@SerializedName(value = "104")
	private String score104;
	/**
	 * Floats that are absent from the JSON stay 0.0f, so a missing sort_ or named value looks the
	 * same as a real zero.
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
	 * Values are text and null when the key is absent, so parse before any arithmetic.
	 */
	public String getScore100() {
		return score100;
	}

	/**
	 * Accepts any string, including null or non-numeric text, because nothing here checks the
	 * format.
	 */
	public void setScore100(String score100) {
		this.score100 = score100;
	}

	public String getScore101() {
		return score101;
	}

	public void setScore101(String score101) {
		this.score101 = score101;
	}

	public String getScore102() {
		return score102;
	}

	public void setScore102(String score102) {
		this.score102 = score102;
	}

	public String getScore103() {
		return score103;
	}

	public void setScore103(String score103) {
		this.score103 = score103;
	}

	public String getScore104() {
		return score104;
	}

	public void setScore104(String score104) {
		this.score104 = score104;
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

	/**
	 * overallValue is stored on its own; no method here derives it from the numbered scores or the
	 * other values.
	 */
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
