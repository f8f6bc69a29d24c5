/*
 * Row view for one MenuItem2: inflates the listitem layout into itself and shows the item's icon
 * and texts 0 to 2 in three text views, leaving the fourth text unshown. setIcon and setItemText
 * let an adapter reuse the row for another item.
 */
package com.ixdario;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItemView extends LinearLayout {
 
        /**
         * The item given at construction; reuse through the setters does not change it.
         */
        MenuItem2   item;
        
        private ImageView   iconView;
        private TextView    line1View;
        private TextView    line2View;
        private TextView    line3View;
        
        
        public ListItemView(Context context, MenuItem2 item) {
                super(context);
                
                // Layout инфлэйтер
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot true makes this LinearLayout the parent of the inflated views, so
                // the findViewById calls below find them.
                vi.inflate(R.layout.listitem, this, true);
                
                // Иконка
                this.iconView = (ImageView) findViewById(R.id.iconItem);
                this.iconView.setImageDrawable(item.getIcon());
                
                // Текстовая информация
                this.line1View = (TextView) findViewById(R.id.dataItem01);
                this.line1View.setText(item.getText(0));
                
                this.line2View = (TextView) findViewById(R.id.dataItem02);
                this.line2View.setText(item.getText(1));
                
                this.line3View = (TextView) findViewById(R.id.dataItem03);
                this.line3View.setText(item.getText(2));
                
                
                this.item = item;
        }
        
        
        /**
         * flag picks the line, 0, 1 or 2; any other value changes nothing.
         */
        public final void setItemText(int flag, String text) {
                if (flag==0) this.line1View.setText(text);                
                else if (flag==1) this.line2View.setText(text);            
                else if (flag==2) this.line3View.setText(text);
        }


		public final void setIcon(Drawable d) {
			    this.iconView.setImageDrawable(d);
		}
}
