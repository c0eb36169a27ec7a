/*
 * Holds ten float values: five scores keyed "100" to "104" and five named values, ecoValue,
 * overallValue, mtValue, civValue and safeValue. The @SerializedName annotations make Gson read
 * and write the five numbered fields under those bare numeric JSON keys. The named values carry no
 * annotation, so they keep their field names as keys. The only constructor takes every value in
 * field order, so code that builds one directly must pass all ten floats.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.google.gson.annotations.SerializedName;
import com.raltaro.dfcv.module.BaseModel;

public class BehavioralTendencyScore extends BaseModel {
    /**
     * Gson maps JSON key "100" to this field; a key missing from the JSON leaves it at 0.0f, which
     * looks the same as a real zero score.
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
    private float ecoValue;     // 经济性值
    private float overallValue; // 综合值
    private float mtValue;
    private float civValue;     // 文明值
    private float safeValue;    // 安全值

    /**
     * Arguments run in the same order as the fields: five numbered scores, then ecoValue,
     * overallValue, mtValue, civValue and safeValue; swapping two float arguments still compiles.
     */
    public BehavioralTendencyScore(float score100, float score101, float score102, float score103, float score104,
                                   float ecoValue, float overallValue, float mtValue, float civValue, float safeValue) {
        this.score100 = score100;
        this.score101 = score101;
        this.score102 = score102;
        this.score103 = score103;
        this.score104 = score104;
        this.ecoValue = ecoValue;
        this.overallValue = overallValue;
        this.mtValue = mtValue;
        this.civValue = civValue;
        this.safeValue = safeValue;
    }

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
