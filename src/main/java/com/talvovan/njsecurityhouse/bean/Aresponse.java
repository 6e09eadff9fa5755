/*
 * Holds the envelope fields shared by every server reply: command, result code, a note, and paging
 * counts. Subclasses add their own detail payload, and only the result code and its note can be
 * read from outside.
 */
package com.talvovan.njsecurityhouse.bean;

import java.io.Serializable;

public abstract class Aresponse implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String cmd;
	private final String result;// "0" 成功
	private final String resultNote;
	private final int totalRecordNum;
	private final int pageNum;
	private final int pageNo;

	public Aresponse(String cmd, String result, String resultNote,
			int totalRecordNum, int pageNum, int pageNo) {
		this.cmd = cmd;
		this.result = result;
		this.resultNote = resultNote;
		this.totalRecordNum = totalRecordNum;
		this.pageNum = pageNum;
		this.pageNo = pageNo;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @return the resultNote
	 */
	public String getResultNote() {
		return resultNote;
	}

}
