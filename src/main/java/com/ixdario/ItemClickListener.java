/*
 * Handles taps on the listview list: it reads the tapped MenuItem2's text array and picks one
 * action by testing those texts in a fixed order, the first match winning. Actions open a video in
 * the YouTube app, open a store app's product page, send browser or market VIEW intents, finish
 * the activity, cancel the status-bar notification, or open viewconfig or Project_invenActivity.
 * The intents used are the shared static listview.browserIntent and listview.defaultIntent, so
 * action, data and extras set by one tap stay on them for later taps.
 */
package com.ixdario;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
	final private ItemAdapter adapter;
	final listview listView;
	
	ItemClickListener(listview listView_, ItemAdapter adapter)
	{
		this.listView = listView_;
		this.adapter = adapter;
	}
	
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
	  // Branches read texts[0] to texts[3]; an item must supply every index read by the branches
	  // up to the one it matches.
	  MenuItem2 i = (MenuItem2)this.adapter.getItem(paramInt);
	  String[] arrayOfString = i.getTexts();
	  if(arrayOfString[1].equals("YouTube")){
	        Intent youtubeIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=9bZkp7q19f0" ));
	        // The video is sent only to the app's watch activity; when the app is not installed, a
	        // toast is shown and no browser is used.
	        if(listview.isPackageInstalled("com.google.android.youtube", listView.getApplicationContext())){
	            youtubeIntent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity" );                 
	            listView.startActivity(youtubeIntent);
	        }else{
	            Toast.makeText(listView.getApplicationContext(), "오류 - 유튜브가 설치되어 있지 않습니다!", Toast.LENGTH_LONG).show();
	        }
	    }
	  	else if(arrayOfString[0].equals("Tstore")){
	            // Explicit intent to the store app carrying the product path as bytes and a
	            // requester id; it is sent only if that package is installed.
	            Intent i2 = new Intent();
	            i2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	            i2.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
	            i2.setAction("COLLAB_ACTION");
	            i2.putExtra("com.skt.skaf.COL.URI","PRODUCT_VIEW/0000292213/0".getBytes());
	            i2.putExtra("com.skt.skaf.COL.REQUESTER","A000Z00040");  
	            if(listview.isPackageInstalled("com.skt.skaf.A000Z00040", listView.getApplicationContext())){
	                listView.startActivity(i2);
	            }else{
	                Toast.makeText(listView.getApplicationContext(), "오류 - 티스토어가 설치되어 있지 않습니다!", Toast.LENGTH_LONG).show();
	            }
	        
	    } else if ((arrayOfString[0].equals("추천앱들~")) || ((arrayOfString[0].equals("")) && (arrayOfString[1].equals("")))) {
          // A header row, or a row whose first two texts are both empty, only logs.
          Log.d("bb", "clicked");
      } else if (arrayOfString[0].equals("이벤트정보들")){
      	Log.d("bb", "clicked");} else if (arrayOfString[2].equals("웃기는동영상s")){
		      Log.d("bb", "clicked");
      		listview.browserIntent.setAction("android.intent.action.VIEW");
        	listview.browserIntent.setData(Uri.parse("http://" + arrayOfString[3]));
      	listView.startActivity(listview.browserIntent); } else if (arrayOfString[0].equals("새창 실행하기")) {
          listview.browserIntent.setAction("android.intent.action.VIEW");
          listview.browserIntent.setData(Uri.parse("http://m.naver.com"));
          listView.startActivity(listview.browserIntent);
      } else if (arrayOfString[2].equals("new open")) {
          Log.d("bb", "passed");
          listview.browserIntent.setAction("android.intent.action.VIEW");
          listview.browserIntent.setData(Uri.parse("http://" + arrayOfString[3]));
          listView.startActivity(listview.browserIntent);
      } else if (arrayOfString[0].equals(listview.gameManiaLabel)){
      	// Only the data is set; the action is whatever the shared browserIntent already carries
      	// from earlier use.
      	listview.browserIntent.setData(Uri.parse("market://details?id=com.ixdario"));
          listView.startActivity(listview.browserIntent);
      } else if (arrayOfString[0].equals(listview.gameManiaName + " " + "게임설치")){
      	listview.browserIntent.setData(Uri.parse("market://details?id=com.sundaytoz.mobile.anipang.google.service"));
          listView.startActivity(listview.browserIntent);
      } else if (arrayOfString[0].equals("트위터")){ listview.browserIntent.setData(Uri.parse("market://details?id="+arrayOfString[3]));
    	listView.startActivity(listview.browserIntent); } else if (arrayOfString[0].equals("게임하기")) {
          listview.browserIntent.setData(Uri.parse("market://details?id=" + listview.packageName));
          listView.startActivity(listview.browserIntent);
      } else if (arrayOfString[0].equals("나가기")) {
          listView.finish();
      } else if (arrayOfString[1].equals("상단 표시줄 아이콘 삭제")) {
          // Cancels the notification with listview.notificationId, then confirms with a short
          // toast.
          listview.notificationManager.cancel(listview.notificationId);
          Toast.makeText(listView.getApplicationContext(), "상단 표시줄의 앱아이콘이 삭제 되었습니다.", Toast.LENGTH_SHORT)
              .show();
      } else if (arrayOfString[0].equals("환경설정")) {
    	  listview.defaultIntent.setClass(listView, viewconfig.class);
    	  listView.startActivity(listview.defaultIntent);
      } else if (!arrayOfString[3].equals("")) {
    	  listview.defaultIntent.putExtra("click_url", "http://" + arrayOfString[3]);
    	  listview.defaultIntent.setClass(listView, Project_invenActivity.class);
    	  listView.startActivity(listview.defaultIntent);
      }
  }
}
