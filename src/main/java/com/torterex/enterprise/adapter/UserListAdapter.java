/*
 * Shows users in a ListView grouped by first letter. A row shows the letter header only when it is
 * the first row with that letter, and each name is shown up to its first "@". findPositionByLetter
 * can also be called from outside to find where a letter's group starts.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.User;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter {

	private Context context;
	private List<User> users = new ArrayList<User>();

	public UserListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 根据首字母，获取在listview中的位置
	 * 
	 * @param letter
	 */
	public int findPositionByLetter(String letter) {
		// Linear, case-insensitive scan that returns the first match or -1. For example, letter
		// "b" over users A, B, B returns 1.
		for (int i = 0; i < getCount(); i++) {
			if (letter.equalsIgnoreCase(users.get(i).getFirstLetter())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Does not notify; a later addUsers call triggers the redraw.
	 */
	public void clearUsers() {
		users.clear();
	}

	public void addUsers(List<User> list) {
		users.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		User user = users.get(position);
		// 是否显示首字母
		boolean isVisible = (position == findPositionByLetter(users
				.get(position).getFirstLetter()));
		UserViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new UserViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_people_list, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.peoplename);
			viewHolder.letterView = (TextView) convertView
					.findViewById(R.id.letter_tv);			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserViewHolder) convertView.getTag();
		}

		if (isVisible) {
			viewHolder.letterView.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(user.getFirstLetter().toUpperCase());
		} else {
			viewHolder.letterView.setVisibility(View.GONE);
		}
		viewHolder.nameView.setText(users.get(position).getName().split("@")[0]);
		return convertView;
	}

}
