/*
 * Shows the withdrawal history in a list with pull-to-refresh and load-more. A refresh listener
 * and a load-more listener are set on the list. loadNewer and loadOlder each send a plain
 * first-page request when records is empty. Otherwise they send the ID at one end of records as a
 * cursor. Replies come back tagged 18001, 18002 or 18003 to the handler from setupView. With a
 * non-empty "leibie" extra, the back key returns to MainActivity.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.main.MainActivity;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.infos.TiXianInfo;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

public class TiXianRecordActivity extends BaseActivity {
	
	/**
	 * Created in onCreate before initViews.
	 */
	AlertDialog loadingDialog;
	ZrcListView listView;
	ArrayList<TiXianInfo> records;
	TiXianRecordAdapter recordAdapter;
	private Toast toast;
	
	/**
	 * Reuses one Toast, so a new message replaces the text on screen instead of queueing behind
	 * it.
	 */
	final void showToast( String text ){
		if( toast == null ){
			toast = Toast.makeText( this.getApplicationContext(), text, Toast.LENGTH_SHORT );
		} else {
			toast.setText( text );
		}
		toast.show();
	}
	
	private void initViews(){
		((TextView) this.findViewById( R.id.chabo_title_textview )).setText( "提现记录" );
		ImageView backButton = (ImageView) this.findViewById( R.id.chabo_back_button );
		backButton.setImageResource( R.drawable.back );
		backButton.setOnClickListener( new TiXianRecordBackListener(this) );
		initList();
	}
	
	private void initList(){
		listView = (ZrcListView) this.findViewById( R.id.tixian_record_list );
		SimpleHeader header = new SimpleHeader( this );
		// The same orange is used for the header text, the header spinner and the footer spinner.
		header.setTextColor( Color.rgb( 255, 137, 3 ) );
		header.setCircleColor( Color.rgb( 255, 137, 3 ) );
		listView.setHeadable( header );
		SimpleFooter footer = new SimpleFooter( this );
		footer.setCircleColor( Color.rgb( 255, 137, 3 ) );
		listView.setFootable( footer );
		listView.setOnRefreshStartListener( new TiXianRecordRefreshListener(this) );
		listView.setOnLoadMoreStartListener( new TiXianRecordLoadMoreListener(this) );
		recordAdapter = new TiXianRecordAdapter( this );
		listView.setAdapter( recordAdapter );
		// A refresh and a load-more are both started right after the adapter is set, so both begin
		// as soon as the screen opens.
		listView.refresh();
		listView.startLoadMore();
	}
	
	private void requestRecords(){
		HttpHelper.postFormWithHandler( "https://api.service.example/App/M_TiXian/List", PrefsUtil.getRequestKeys(), PrefsUtil.getAuthParams(this), this, 18001 );
	}
	
	final void loadNewer(){
		// With no records yet there is no cursor, so the plain list request tagged 18001 is sent.
		if( records.isEmpty() ){
			requestRecords();
		} else {
			ArrayList<String> keys = PrefsUtil.getRequestKeys();
			Map<String, String> params = PrefsUtil.getAuthParams( this );
			keys.add( "FirstID" );
			// The ID of the first record is the cursor for newer entries, and the request is
			// tagged 18002.
			params.put( "FirstID", records.get(0).getTiXianID() );
			HttpHelper.postFormWithHandler( "https://api.service.example/App/M_TiXian/List", keys, params, this, 18002 );
		}
	}
	
	final void loadOlder(){
		if( records.isEmpty() ){
			requestRecords();
		} else {
			ArrayList<String> keys = PrefsUtil.getRequestKeys();
			Map<String, String> params = PrefsUtil.getAuthParams( this );
			keys.add( "LastID" );
			// The ID of the last record is the cursor for older entries, tagged 18003. For
			// example, with 20 records it is the ID at index 19.
			params.put( "LastID", records.get( records.size()-1 ).getTiXianID() );
			HttpHelper.postFormWithHandler( "https://api.service.example/App/M_TiXian/List", keys, params, this, 18003 );
		}
	}

	@Override
	protected void setupView() {
		handler = new Handler( new TiXianRecordHandler(this) );
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_tixian_record);
		loadingDialog = UpdateDialogs.createDialog( this );
		// Created before initViews, because the list setup starts a refresh and a load-more right
		// away.
		records = new ArrayList<>();
		initViews();
	}
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent evt ){
		// Only a back-key press is handled here. With a non-empty "leibie" extra, it opens
		// MainActivity with CLEAR_TOP and finishes. With a null or empty extra, it adds nothing.
		if( keyCode == KeyEvent.KEYCODE_BACK && evt.getAction() == KeyEvent.ACTION_DOWN ){
			if( getIntent().getStringExtra("leibie") == null || getIntent().getStringExtra("leibie").isEmpty() ){

			} else {
				Intent backIntent = new Intent( this, MainActivity.class );
				backIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				this.startActivity( backIntent );
				this.finish();
			}
		}
		// The super call runs in every case, so the default back handling still applies.
		return super.onKeyDown( keyCode, evt );
	}

}
