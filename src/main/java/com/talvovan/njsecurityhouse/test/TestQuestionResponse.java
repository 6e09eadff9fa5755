/*
 * Holds one canned JSON reply for the hot Q&A request: a successful list of two pairs, with
 * totalRecordNum set to 2 to match.
 */
package com.talvovan.njsecurityhouse.test;

/**
 * 仅用于测试: “热点问答”请求的样例回复
 */
public class TestQuestionResponse {

    public String testHotQA = "{\"cmd\":\"question\",\"result\":\"0\",\"resultNote\":\"成功\",\"totalRecordNum\":2,\"pageNum\":1,\"pageNo\":1,"
            + "\"detail\":{\"list\":["
            + "{\"question\":\"租赁补贴如何申请?\",\"answer\":\"向户籍所在街道提出申请。\"},"
            + "{\"question\":\"公共租赁住房的租金如何确定?\",\"answer\":\"按同地段市场租金的一定比例确定。\"}]}}";

}
