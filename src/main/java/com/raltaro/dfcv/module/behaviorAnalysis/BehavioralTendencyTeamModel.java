/*
 * Carries the same ten float values as BehavioralTendencyScore. The numbered scores use the JSON
 * keys "100" to "104", and the rest use their field names. It has no explicit constructor, so it
 * is built with the implicit no-arg constructor and then filled through the setters or by Gson,
 * which sets the fields by reflection. Any value absent from the input stays 0.0f.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.google.gson.annotations.SerializedName;
import com.raltaro.dfcv.module.BaseModel;

public class BehavioralTendencyTeamModel extends BaseModel {
    /**
     * Unlike Score, which keeps these same keys as String, this class reads them as float, so the
     * values arrive already numeric.
     */
    @SerializedName(value = "100")
    private float score100;
    @SerializedName(value = "101")
    private float score101;
    @SerializedName(value = "102")
    private float score102;
    @SerializedName(value = "103")
    private float score103;
    @SerializedName(value = "104")
    private float score104;
    /**
     * The five named values take their JSON keys from the field names, for example ecoValue,
     * because they carry no annotation.
     */
    private float ecoValue;     // 经济性值
    private float overallValue; // 综合值
    private float mtValue;
    private float civValue;     // 文明值
    private float safeValue;    // 安全值

    public float getScore100() {
        return score100;
    }

    public void setScore100(float score100) {
        this.score100 = score100;
    }

    public float getScore101() {
        return score101;
    }

    public void setScore101(float score101) {
        this.score101 = score101;
    }

    public float getScore102() {
        return score102;
    }

    public void setScore102(float score102) {
        this.score102 = score102;
    }

    public float getScore103() {
        return score103;
    }

    public void setScore103(float score103) {
        this.score103 = score103;
    }

    public float getScore104() {
        return score104;
    }

    public void setScore104(float score104) {
        this.score104 = score104;
    }

    public float getEcoValue() {
        return ecoValue;
    }

    public void setEcoValue(float ecoValue) {
        this.ecoValue = ecoValue;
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
}
