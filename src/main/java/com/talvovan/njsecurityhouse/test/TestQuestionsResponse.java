/*
 * Builds canned assessment-question replies as JSON strings, one per category, each a list of two
 * questions.
 */
package com.talvovan.njsecurityhouse.test;

/**
 * 仅用于测试: “测评题”请求的样例回复
 */
public class TestQuestionsResponse {

    private static String reply(String question) {
        // Only the first question varies. The second, id 2, is the same in every reply, and
        // totalRecordNum is fixed at 2 to match. No answer field is included.
        return "{\"cmd\":\"testQuestion\",\"result\":\"0\",\"resultNote\":\"成功\",\"totalRecordNum\":2,\"pageNum\":1,\"pageNo\":1,"
                + "\"detail\":{\"list\":[{\"id\":1,\"question\":\"" + question + "\"},"
                + "{\"id\":2,\"question\":\"家庭人均月收入是否低于规定标准?\"}]}}";
    }

    public String testQuestionsResponse01 = reply("是否具有本市城镇户籍?");
    public String testQuestionsResponse02 = reply("是否为城市中低收入住房困难家庭?");
    public String testQuestionsResponse03 = reply("是否为新就业人员?");
    public String testQuestionsResponse04 = reply("是否为外来务工人员?");
    public String testQuestionsResponse05 = reply("是否为城市中低收入住房困难家庭?");
    public String testQuestionsResponse06 = reply("是否为首次置业家庭?");
    public String testQuestionsResponse07 = reply("是否为新就业人员?");

}
