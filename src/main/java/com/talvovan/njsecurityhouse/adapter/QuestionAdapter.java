/*
 * Feeds one page of questions into a list view and numbers each row by its place across all pages,
 * not within the page. Callers swap pages through changeData, which replaces the list and the page
 * number together. getView reads both to build each label, reusing a recycled row view when the
 * list view passes one.
 */
package com.talvovan.njsecurityhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.bean.response.QuestionResponse;
import com.talvovan.njsecurityhouse.mod.QuestionActivity;
import com.talvovan.njsecurityhouse.R;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {

    private final Context context;
    private List<QuestionResponse.Question> list;
    /**
     * Zero-based page index. It stays 0 until changeData sets it, so the first page numbers its
     * rows from 1.
     */
    private int pageNo = 0;

    public QuestionAdapter(Context context, List<QuestionResponse.Question> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 换页
     * @param list 当前页的问题
     * @param pageNo 当前页码, 从 0 开始, 用于问题编号
     */
    public void changeData(List<QuestionResponse.Question> list, int pageNo) {
        this.list = list;
        this.pageNo = pageNo;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QuestionResponse.Question getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        }
        // Gives the overall number. For example, if PAGE_SIZE were 15, position 1 on page 1 gives
        // 1 * 15 + 1 + 1 = 17.
        int index = pageNo * QuestionActivity.PAGE_SIZE + position + 1;
        ((TextView) convertView.findViewById(R.id.tv_question)).setText(index + ". " + list.get(position).getQuestion());
        return convertView;
    }
}
