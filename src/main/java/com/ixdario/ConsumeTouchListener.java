/*
 * Touch listener that swallows every touch on the view it is set on: each action returns true, so
 * nothing beneath sees the event.
 */
package com.ixdario;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
  implements View.OnTouchListener
{
  ConsumeTouchListener(Project_invenActivity project_invenActivity)
  {
  }
//부유메뉴 고정.스크롤 금지.
  public final boolean onTouch(View v, MotionEvent event)
  {
	  int action = event.getAction();

	  // Every branch, including default, returns true; a false case would let that action through.
	  switch (action)  {  
	   case (MotionEvent.ACTION_DOWN) :   
	   
	       return true;      
	   case (MotionEvent.ACTION_UP) :  
	      
	        return true;      
	   case (MotionEvent.ACTION_MOVE) :    
	        return true;      
	   case (MotionEvent.ACTION_CANCEL) :    
	       return true;      
	   case (MotionEvent.ACTION_OUTSIDE) :      
	        return true;      
	  default :      
	       return true; 

	  }
  }
}
