/*
 * Binds a list of policy entries to a list view, one row per entry showing its title and content.
 * The list is the caller's own object, held by reference, so getCount and getView read it fresh on
 * each call.
 */
package com.talvovan.njsecurityhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.R;
import com.talvovan.njsecurityhouse.bean.response.PolicyResponse;

import java.util.List;

public class PolicyAdapter extends BaseAdapter {

    private final Context context;
    private final List<PolicyResponse.Policy> list;

    public PolicyAdapter(Context context, List<PolicyResponse.Policy> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PolicyResponse.Policy getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable if entries are added, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is passed in, and uses attachToRoot false because
            // the list view adds the row itself. A recycled row already holds both text views, so
            // the lookups below work either way.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_policy, parent, false);
        }
        PolicyResponse.Policy policy = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_policy_title)).setText(policy.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_policy_content)).setText(policy.getContent());
        return convertView;
    }
}
