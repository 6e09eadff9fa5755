/*
 * Models the policy-list reply as the shared envelope plus a detail object wrapping a list of
 * entries, each with a title and content. PolicyAdapter displays these Policy entries.
 */
package com.talvovan.njsecurityhouse.bean.response;

import java.util.List;

import com.talvovan.njsecurityhouse.bean.Aresponse;

public class PolicyResponse extends Aresponse {

	private static final long serialVersionUID = 1L;
	private final Detail detail;

	public PolicyResponse(String cmd, String result, String resultNote,
			int totalRecordNum, int pageNum, int pageNo, Detail detail) {
		super(cmd, result, resultNote, totalRecordNum, pageNum, pageNo);
		this.detail = detail;
	}

	public Detail getDetail() {
		return detail;
	}

	public static class Detail {
		private List<Policy> list;

		/**
		 * The list field has no setter in this class, so it stays null unless it is filled from
		 * outside; check it before iterating.
		 */
		public List<Policy> getList() {
			return list;
		}
	}

	// 政策
	public static class Policy {
		private String title;
		private String content;

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}
	}

}
