/*
 * Response bean that adds an immutable detail string to the common response fields passed to
 * Aresponse; the string is set once in the constructor and read through getDetail.
 */
package com.talvovan.njsecurityhouse.bean;

public class Cresponse extends Aresponse {

	private static final long serialVersionUID = 1L;
	private final String detail;
	
	public Cresponse(String cmd, String result, String resultNote,
			int totalRecordNum, int pageNum, int pageNo, String detail) {
		super(cmd, result, resultNote, totalRecordNum, pageNum, pageNo);
		this.detail = detail;
	}

	/**
	 * @return the detail
	 */
	public String getDetail() {
		return detail;
	}


	

}
