/*
 * Screen for adding or editing one chabo text. initViews reads the mode from the "chabo_type"
 * extra, then sets the title, the ID and the starting text. saveChaBo posts the text and adds the
 * ID only when editing. The reply is tagged with the add or modify flag, so the callback built in
 * setupView can tell which action finished.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.DialogFlag;
import com.brirolix.atm.utils.common.InputFilters;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

public class ModifyChaBoActivity extends BaseActivity {
	/**
	 * Holds the ordinal of either FLAG_ADDCHABO or FLAG_MODIFYCHABO. initViews maps any other
	 * incoming value to modify.
	 */
	private int chaBoType;
	EditText contentEdit;
	/**
	 * Empty string in add mode; otherwise the value of the "ChaBoID" extra.
	 */
	String chaBoId;
	Button submitButton;
	
	/**
	 * Keys and params are extended in step, so every field sent appears in both. id must not be
	 * null. A non-empty id marks an edit and adds "ChaBoID" to the request.
	 */
	final void saveChaBo( String content, String id ){
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		if( !(id.isEmpty()) ){
			keys.add("ChaBoID");
		}
		keys.add("NeiRong");
		Map<String, String> params = PrefsUtil.getAuthParams( this );
		if( !(id.isEmpty()) ){
			params.put("ChaBoID", id);
		}
		params.put("NeiRong", content);
		HttpHelper.postFormWithHandler("https://api.service.example/App/M_ChaBo/Save", keys, params, this, (chaBoType == DialogFlag.FLAG_ADDCHABO.ordinal() ? DialogFlag.FLAG_ADDCHABO.ordinal() : DialogFlag.FLAG_MODIFYCHABO.ordinal() ) );
	}
	
	private void initViews(){
		ImageView backButton = (ImageView) this.findViewById( R.id.chabo_back_button );
		backButton.setImageResource( R.drawable.back );
		backButton.setOnClickListener( new ChaBoCancelListener(this) );
		
		TextView titleView = (TextView) this.findViewById( R.id.chabo_title_textview );
		contentEdit = (EditText) this.findViewById( R.id.modify_chabo_edittext );
		submitButton = (Button) this.findViewById( R.id.modify_chabo_submit_button );
		
		Intent intent = getIntent();
		// Any value other than the add ordinal is treated as modify, including a missing extra
		// that falls back to FLAG_NULL.
		chaBoType = intent.getIntExtra("chabo_type", DialogFlag.FLAG_NULL.ordinal()) == DialogFlag.FLAG_ADDCHABO.ordinal() ? DialogFlag.FLAG_ADDCHABO.ordinal() : DialogFlag.FLAG_MODIFYCHABO.ordinal();
		titleView.setText( chaBoType == DialogFlag.FLAG_ADDCHABO.ordinal() ? ("添加插播") : ("修改插播") );
		
		chaBoId = chaBoType == DialogFlag.FLAG_ADDCHABO.ordinal() ? ("") : (intent.getStringExtra("ChaBoID"));
		// In modify mode the existing text comes from the "NeiRong" extra.
		contentEdit.setText( chaBoType == DialogFlag.FLAG_ADDCHABO.ordinal() ? ("") : (intent.getStringExtra("NeiRong")) );
		
		// Typed text passes through both filters, the symbol filter first and then the line-break
		// filter.
		contentEdit.setFilters( new InputFilter[]{ InputFilters.symbolFilter,InputFilters.lineBreakFilter });
		
		submitButton.setOnClickListener( new ChaBoSubmitListener(this) );
	}

	@Override
	protected void setupView() {
		handler = new Handler( new ChaBoSubmitCallback(this) );
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_modify_chabo);
		initViews();
	}

}
