/*
 * List adapter that keeps MenuItem2 entries in the order added and shows each as a ListItemView.
 * Positions double as item ids, and a recycled row is updated in place with the icon and first
 * three texts of the item at its position.
 */
package com.ixdario;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends BaseAdapter {
   
private Context     context;

/**
 * Raw list, but addItem only accepts MenuItem2, which the casts in getView rely on.
 */
private List        items = new ArrayList();
   
        public ItemAdapter(Context context) {
                this.context = context;
        }
        
        public final void addItem(MenuItem2 it) {
                items.add(it);
        }
   
        @Override
        public final int getCount() {
                return items.size();
        }

        @Override
        public final Object getItem(int position) {
                return items.get(position);
        }
  
        @Override
        public final long getItemId(int position) {
                return position;
        }
        
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
                ListItemView itemView;
                // A fresh row is built from the item; a recycled row is taken to be a ListItemView
                // from this adapter and refilled through its setters.
                if (convertView == null) {
                        itemView = new ListItemView(context, (MenuItem2) items.get(position));
                } else {
                        itemView = (ListItemView) convertView;
                        
                        itemView.setIcon(((MenuItem2) items.get(position)).getIcon());
   				        itemView.setItemText(0, ((MenuItem2) items.get(position)).getText(0));
                        itemView.setItemText(1, ((MenuItem2) items.get(position)).getText(1));
                        itemView.setItemText(2, ((MenuItem2) items.get(position)).getText(2));
                        
                }
                        
                return itemView;
        }
}
