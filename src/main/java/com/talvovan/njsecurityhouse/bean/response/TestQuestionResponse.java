/*
 * Models the assessment-question reply as the shared envelope plus a detail list of questions,
 * each with an id, text and answer code. The answer is the only mutable field, so a user's choice
 * can be recorded on the item itself.
 */
package com.talvovan.njsecurityhouse.bean.response;

import java.util.List;

import com.talvovan.njsecurityhouse.bean.Aresponse;

public class TestQuestionResponse extends Aresponse {

	private static final long serialVersionUID = 1L;
	private final Detail detail;

	public TestQuestionResponse(String cmd, String result, String resultNote,
			int totalRecordNum, int pageNum, int pageNo, Detail detail) {
		super(cmd, result, resultNote, totalRecordNum, pageNum, pageNo);
		this.detail = detail;
	}

	public Detail getDetail() {
		return detail;
	}

	public static class Detail {
		private List<Test> list;

		public List<Test> getList() {
			return list;
		}
	}

	// 测评题, answer: 0 是, 1 否, -1 未选
	public static class Test {
		private int id;
		private String question;
		private int answer;

		public int getId() {
			return id;
		}

		public String getQuestion() {
			return question;
		}

		public int getAnswer() {
			return answer;
		}

		/**
		 * Accepts any int without checking it against the codes listed above the class.
		 */
		public void setAnswer(int answer) {
			this.answer = answer;
		}
	}

}
