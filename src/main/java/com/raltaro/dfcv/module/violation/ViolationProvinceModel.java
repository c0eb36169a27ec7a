/*
 * Reply listing the provinces for violation queries. resultcode and reason give the status, and
 * Result exposes one ProvinceResult per province code through fixed fields.
 */
package com.raltaro.dfcv.module.violation;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 违章查询支持的省份 (按省份代码, 未开通的省份为 null)
 */
public class ViolationProvinceModel extends BaseModel {
	private String resultcode;
	private String reason;
	private Result result;

	public String getResultcode() { return resultcode; }
	public String getReason() { return reason; }
	public Result getResult() { return result; }

	/**
	 * There is no list or map of provinces here. To get them all, call each getter and skip the
	 * nulls.
	 */
	public static class Result extends BaseModel {
		/**
		 * Each field name is a province code, and a null field means that province is not
		 * available.
		 */
		private ProvinceResult BJ, SH, GD, SC, FB, HAN, ZJ, FJ, JL, XJ, LN, SD, HN, JS, HUN, SX, QH, AH, GZ, XZ, NMG, CQ, JX, TJ, GX;

		public ProvinceResult getBJ() { return BJ; }
		public ProvinceResult getSH() { return SH; }
		public ProvinceResult getGD() { return GD; }
		public ProvinceResult getSC() { return SC; }
		public ProvinceResult getFB() { return FB; }
		public ProvinceResult getHAN() { return HAN; }
		public ProvinceResult getZJ() { return ZJ; }
		public ProvinceResult getFJ() { return FJ; }
		public ProvinceResult getJL() { return JL; }
		public ProvinceResult getXJ() { return XJ; }
		public ProvinceResult getLN() { return LN; }
		public ProvinceResult getSD() { return SD; }
		public ProvinceResult getHN() { return HN; }
		public ProvinceResult getJS() { return JS; }
		public ProvinceResult getHUN() { return HUN; }
		public ProvinceResult getSX() { return SX; }
		public ProvinceResult getQH() { return QH; }
		public ProvinceResult getAH() { return AH; }
		public ProvinceResult getGZ() { return GZ; }
		public ProvinceResult getXZ() { return XZ; }
		public ProvinceResult getNMG() { return NMG; }
		public ProvinceResult getCQ() { return CQ; }
		public ProvinceResult getJX() { return JX; }
		public ProvinceResult getTJ() { return TJ; }
		public ProvinceResult getGX() { return GX; }
	}
}
