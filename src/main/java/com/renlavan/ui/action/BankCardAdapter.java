/*
 * Adapter that lists bank cards, showing each card's name and a masked card number. It reuses rows
 * through BankCardViewHolder, whose views are found once when a row is inflated.
 */
package com.renlavan.ui.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.BankCardList;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

	private Context context;

	private List<BankCardList> cards;

	private LayoutInflater inflater;

	public BankCardAdapter(Context context, List<BankCardList> cards) {
		this.context = context;
		this.cards = cards;
		
		if (context != null)
			inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not a card id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new BankCardViewHolder(this);
			// Uses the inflater created in the constructor, which is set only when the context was
			// not null.
			convertView = inflater.inflate(R.layout.bankcard_list_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.numberView = (TextView) convertView.findViewById(R.id.number);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BankCardViewHolder) convertView.getTag();
		}

		BankCardList item = cards.get(position);
		viewHolder.nameView.setText(item.getBank_card_name());
		
		String number = item.getBank_card_num();
		
		// Show only the first and last four digits of the card number.
		if (number != null && number.length() > 4) {
			// For example, 1234567890123456 becomes 1234**3456, and the five-character 12345
			// becomes 1234**2345. A null number, or one of four characters or fewer, leaves the
			// number view untouched.
			number = number.substring(0, 4) + "**" + number.substring(number.length() - 4, number.length());
			viewHolder.numberView.setText(number);
		}
		return convertView;
	}

}
