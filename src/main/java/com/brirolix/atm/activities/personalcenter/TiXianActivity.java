/*
 * Withdraw screen. initViews shows the rules page and the balance passed as "tixian_yue". It
 * enables the amount field and the button only when the balance is at least 100. requestWithdraw
 * posts the amount as "JinE" with request code 17001, and the reply reaches the handler built in
 * setupView. An amount watcher is attached to the field and a submit listener to the button.
 */
package com.brirolix.atm.activities.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

public class TiXianActivity extends BaseActivity {
	
	EditText amountEdit;
    Button withdrawButton;
    
    /**
     * The amount is sent through String.valueOf(float). For example, 150.5f becomes "150.5" and
     * 100f becomes "100.0".
     */
    final void requestWithdraw( float JinE ){
    	ArrayList<String> keys = PrefsUtil.getRequestKeys();
    	keys.add("JinE");
    	Map<String, String> params = PrefsUtil.getAuthParams( this );
    	params.put("JinE", String.valueOf(JinE));
    	HttpHelper.postFormWithHandler("https://api.service.example/App/M_TiXian/TiXian", keys, params, this, 17001 );
    }
	
	private void initViews(){
		((WebView) this.findViewById( R.id.tixian_webview )).loadUrl( "http://api.service.example/Html/TiXianGuiZe.html" );
		((TextView) this.findViewById( R.id.chabo_title_textview )).setText( "提现" );
		ImageView backButton = (ImageView) this.findViewById( R.id.chabo_back_button );
		backButton.setImageResource( R.drawable.back );
		backButton.setOnClickListener( new TiXianCloseListener(this) );
		
		// The extra must be a numeric string. It is parsed with Float.valueOf three times below,
		// and null or non-numeric text throws.
		String yue = getIntent().getStringExtra("tixian_yue");
		TextView yueTextView = (TextView) this.findViewById( R.id.tixian_yue );
		yueTextView.setText( AppUtils.splitAmount( yue )[0] + "." + AppUtils.splitAmount( yue )[1] );
		
		amountEdit = (EditText) this.findViewById( R.id.tixian_amount );
		// Compares the parsed balance with 100: "99.99" disables the field and "100" enables it.
		amountEdit.setEnabled( Float.valueOf( yue ) >= 100 );
		if( Float.valueOf( yue ) < 100 ){
			// The grey background shows that the field is disabled.
			amountEdit.setBackgroundColor( Color.rgb( 235, 235, 235 ) );
		}
		amountEdit.addTextChangedListener( new TiXianAmountWatcher(this) );
		withdrawButton = (Button) this.findViewById( R.id.tixian_button );
		
		// Matches the field: the button is disabled below 100 and keeps its layout state
		// otherwise.
		if( Float.valueOf( yue ) < 100 ){
			withdrawButton.setEnabled( false );
		}
		
		withdrawButton.setOnClickListener( new TiXianSubmitListener(this) );
	}

	@Override
	protected void setupView() {
		handler = new Handler( new TiXianSubmitCallback(this) );
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian);
		initViews();
	}

}
