/*
 * Models the hot Q&A reply as the shared envelope plus a detail object wrapping a list of question
 * and answer pairs.
 */
package com.talvovan.njsecurityhouse.bean.response;

import java.util.List;

import com.talvovan.njsecurityhouse.bean.Aresponse;

public class QuestionResponse extends Aresponse {

	private static final long serialVersionUID = 1L;
	private final Detail detail;

	public QuestionResponse(String cmd, String result, String resultNote,
			int totalRecordNum, int pageNum, int pageNo, Detail detail) {
		super(cmd, result, resultNote, totalRecordNum, pageNum, pageNo);
		this.detail = detail;
	}

	public Detail getDetail() {
		return detail;
	}

	public static class Detail {
		private List<Question> list;

		/**
		 * The list field has no setter in this class, so it stays null unless it is filled from
		 * outside; check it before iterating.
		 */
		public List<Question> getList() {
			return list;
		}
	}

	// 热点问答
	public static class Question {
		private String question;
		private String answer;

		public String getQuestion() {
			return question;
		}

		public String getAnswer() {
			return answer;
		}
	}

}
