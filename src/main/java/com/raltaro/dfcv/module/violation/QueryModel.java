/*
 * Violation query result, passed between fragments as a Parcelable. writeToParcel writes the two
 * strings and then the Result as a Serializable, and CREATOR reads them back in that same order.
 */
package com.raltaro.dfcv.module.violation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

/**
 * 违章查询结果, 作为 Parcelable 经 fragment 参数传递 (result 连同记录一并写入)
 */
public class QueryModel implements Parcelable {
	private String resultcode;
	private String reason;
	private Result result;

	public String getResultcode() { return resultcode; }
	public String getReason() { return reason; }
	public Result getResult() { return result; }

	/**
	 * Because writeSerializable accepts only a Serializable, this class must be one through
	 * BaseModel. Every ResultList in lists must serialize too, or writing fails at runtime.
	 */
	public static class Result extends BaseModel {
		private String hphm;
		private List<ResultList> lists;

		public String getHphm() { return hphm; }
		public List<ResultList> getLists() { return lists; }
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(resultcode);
		dest.writeString(reason);
		// The whole Result graph, including all records, travels in this single serialized value.
		dest.writeSerializable(result);
	}

	public static final Creator<QueryModel> CREATOR = new Creator<QueryModel>() {
		@Override
		public QueryModel createFromParcel(Parcel in) {
			QueryModel model = new QueryModel();
			// The read order must match writeToParcel: resultcode, then reason, then result.
			model.resultcode = in.readString();
			model.reason = in.readString();
			model.result = (Result) in.readSerializable();
			return model;
		}

		@Override
		public QueryModel[] newArray(int size) {
			return new QueryModel[size];
		}
	};
}
