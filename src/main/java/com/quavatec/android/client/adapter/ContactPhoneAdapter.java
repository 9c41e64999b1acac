/*
 * Lists contacts with the name above the number. The adapter keeps its own list, which the
 * constructor fills and updateContactAdapter replaces. getView builds each row in code, as a
 * vertical LinearLayout holding two TextViews, and reuses recycled rows.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.model.PhoneInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts: name over number.
 */
public class ContactPhoneAdapter extends BaseAdapter {

    private final Context context;
    /**
     * This is the adapter's own list. Later changes to the caller's list don't show until
     * updateContactAdapter is called, and a null argument leaves the list empty.
     */
    private final List<PhoneInfo> contacts = new ArrayList<>();

    public ContactPhoneAdapter(List<PhoneInfo> contacts, Context context) {
        this.context = context;
        if (contacts != null) {
            this.contacts.addAll(contacts);
        }
    }

    /**
     * Shows these contacts instead.
     */
    public void updateContactAdapter(List<PhoneInfo> contacts) {
        // A null argument empties the list; notifyDataSetChanged then redraws the rows either way.
        this.contacts.clear();
        if (contacts != null) {
            this.contacts.addAll(contacts);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public PhoneInfo getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Any recycled LinearLayout is reused as a row. It must have the name at child 0 and the
        // number at child 1, as the rows built below do.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts 12dp to pixels. At density 2.0 that is 24 px of side padding and 12 px at
            // the top and bottom.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(0xFF333333);
            TextView number = new TextView(context);
            number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            number.setTextColor(0xFF999999);
            row.addView(name);
            row.addView(number);
        }
        PhoneInfo info = getItem(position);
        ((TextView) row.getChildAt(0)).setText(info.getName());
        ((TextView) row.getChildAt(1)).setText(info.getNumber());
        return row;
    }
}
