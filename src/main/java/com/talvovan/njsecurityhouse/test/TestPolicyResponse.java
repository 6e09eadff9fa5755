/*
 * Builds canned policy replies as JSON strings, one per policy category, each a successful list
 * with a single entry.
 */
package com.talvovan.njsecurityhouse.test;

/**
 * 仅用于测试: “政策”请求的样例回复
 */
public class TestPolicyResponse {

    private static String reply(String title) {
        // The title is spliced in raw twice, as the title field and as the start of the content,
        // which adds a fixed suffix. It must not contain double quotes or backslashes, or the JSON
        // breaks.
        return "{\"cmd\":\"policy\",\"result\":\"0\",\"resultNote\":\"成功\",\"totalRecordNum\":1,\"pageNum\":1,\"pageNo\":1,"
                + "\"detail\":{\"list\":[{\"title\":\"" + title + "\",\"content\":\"" + title + "的申请条件与办理流程。\"}]}}";
    }

    public String policyResponse01 = reply("租赁补贴");
    public String policyResponse02 = reply("公共租赁住房: 城市中低收入住房困难家庭");
    public String policyResponse03 = reply("公共租赁住房: 新就业人员");
    public String policyResponse04 = reply("公共租赁住房: 外来务工人员");
    public String policyResponse05 = reply("共有产权保障房: 城市中低收入住房困难家庭");
    public String policyResponse06 = reply("共有产权保障房: 首次置业家庭");
    public String policyResponse07 = reply("共有产权保障房: 新就业人员");

}
