package org.kp.m.finddoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model. "bs-id", "bin-ranges" and "bins" are JSON keys that differ from the field names.
 */
public class BinningFilter {
	
	@SerializedName("label")
	public String label;
	
	@SerializedName("bs-id")
	public String bsId;
		
	/**
	 * No annotation, so Gson maps it by the field name "count".
	 */
	public int count;
	/**
	 * Where the filter stands among the filters shown (lower first); not part of the answer.
	 */
	public int sortIndex;

	@SerializedName("bin-ranges")	
	private List<FilterBin> binningRanges;
	
	@SerializedName("bins")
	private List<FilterBin> filterBins;
	

	public List<FilterBin> getBinningRangeList() {
		return binningRanges;
	}

	public List<FilterBin> getFilterBinsDetailsList() {
		return filterBins;
	}

	public void setFilterBinsDetailsList(List<FilterBin> fBinlist) {
		this.filterBins = fBinlist;
	}

}
