/*
 * Wallet screen showing a balance split into whole and fractional parts, a grid of four totals and
 * three income figures. onCreate builds the views, the grid and pull-to-refresh. onResume requests
 * the day's wallet data, and the reply goes to the handler from setupView. updateStats refills the
 * grid values. startAnimation records the currently shown numbers and runs a timer task every 50
 * ms, and setStats writes the amount and cents to the views. The grid's measured height decides
 * how much screen height is left for the scroll container below it.
 */
package com.brirolix.atm.activities.personalcenter;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.objects.infos.QianBaoInfo;
import com.brirolix.atm.objects.messages.QianBaoMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Timer;

public class MyWalletActivity extends BaseActivity {
	private TextView totalAmountView, totalCentsView;
	private GridView statsGrid;//网格
	/**
	 * setStats reads index 1 as the fraction text, so this array must hold at least two entries
	 * before setStats runs.
	 */
	String[] balanceParts;
	/**
	 * Parallel lists indexed by grid position 0 to 3, giving the value, title and unit for each
	 * cell.
	 */
	ArrayList<String> values, titles, unitLabels;
	WalletAdapter statsAdapter;
	QianBaoMessage walletMessage;
	SwipeRefreshLayout refreshLayout;
	/**
	 * A new Timer is created on each startAnimation call.
	 */
	Timer animTimer;
	TextView incomeView, yesterdayIncomeView, frozenAmountView;//今日收入 昨日收入 冻结金额
	/**
	 * Two flags, reset to false at the start of each animation.
	 */
	boolean[] flags = { false, false };
	/**
	 * Starting values for the count-up, parsed from the views' text in startAnimation.
	 */
	int shownAmount, shownCents;//当前显示量
	private Toast toast;
	long lastTime;
	
	/*
	 * 重置控件高度
	 * @param top 上方网格高度
	 */
	private void adjustLayoutHeight( int top ){
		// The container gets whatever screen height is left after the grid, title bar and status
		// bar. For example, 1920 - 400 - 120 - 60 = 1340 px.
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize( size );
		// This reads the layout-params height, so the title bar needs a fixed height in its
		// layout. A wrap or match setting would give a negative value here.
		int title = ((RelativeLayout) this.findViewById(R.id.relativeLayout2)).getLayoutParams().height;//标题线高度
		int status = AppUtils.getStatusBarHeight( this.getApplicationContext() );//状态栏高度
		int rest = size.y - top - title - status;
		RelativeLayout listLayout = (RelativeLayout) this.findViewById( R.id.wallet_scroll_container );
		ViewGroup.LayoutParams params = listLayout.getLayoutParams();
		params.height = rest;
		listLayout.setLayoutParams( params );
	}
	
	void setStats( int amount, int cents ){
		totalAmountView.setText( String.valueOf(amount) );
		// When the fraction text is a two-digit string starting with 0, such as "05", cents 5 is
		// shown as "05". Otherwise cents is shown as is, so 50 shows "50".
		if( balanceParts[1].matches("0[0-9]") ){
			totalCentsView.setText( "0" + String.valueOf(cents) );
		} else {
			totalCentsView.setText( String.valueOf(cents) );
		}
	}
	
	/**
	 * Only cells 1 and 3 get a right arrow and a click listener. Cell 1 gets WalletRecordListener
	 * and cell 3 gets WalletAdvDetailListener.
	 */
	void addArrow( View v, int position ){
		if( position == 1 || position == 3 ){
			ImageView arrow = new ImageView(this);
			arrow.setImageResource( R.drawable.right );
			RelativeLayout l = (RelativeLayout) v.findViewById( R.id.wallet_grid_item );
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
			// RelativeLayout margins are in pixels, so this is 20 px rather than 20 dp.
			params.rightMargin = 20;
			params.addRule( RelativeLayout.CENTER_VERTICAL );
			params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
			l.addView( arrow, params );
			if( position == 1 ){
				v.setOnClickListener( new WalletRecordListener(this) );
			}
			if( position == 3 ){
				v.setOnClickListener( new WalletAdvDetailListener(this) );
			}
		}
	}
	
	/**
	 * Refills values in grid order. The title and unit lists stay fixed, so these four adds must
	 * keep this order.
	 */
	void updateStats( QianBaoInfo info ){
		values.clear();
		String wallet = info.getLeiJiShouRu();//总金额
		// Joins the two parts from splitAmount with a dot. For example, parts "12" and "05" give
		// "12.05".
		values.add( AppUtils.splitAmount( wallet )[0] + "." + AppUtils.splitAmount( wallet )[1] );
		values.add( info.getLeiJiTiXian() );//提现
		values.add( info.getZhanXianCiShu() );//今日广告展现次数
		values.add( info.getLeiJiZhanXianCiShu() );//累计广告展现次数
		
	}
	
	/*
	 * 显示消息
	 */
	void showToast( String text ){
		// Reuses one Toast, so a new message replaces the text on screen instead of queueing
		// behind it.
		if( toast != null ){
			toast.setText( text );
		} else {
			toast = Toast.makeText( this.getApplicationContext(), text, Toast.LENGTH_SHORT );
		}
		toast.show();
	}
	
	private void initViews(){
		//协议
		ImageView protocolBtn = (ImageView) this.findViewById( R.id.wallet_agreement_button );
		protocolBtn.setOnClickListener( new WalletAgreementListener(this) );
		//标题
		((TextView) this.findViewById( R.id.chabo_title_textview )).setText( "我的钱包" );
		//返回
		ImageView backButton = (ImageView) this.findViewById( R.id.chabo_back_button );
		backButton.setImageResource( R.drawable.back );
		backButton.setOnClickListener( new WalletCloseListener(this) );
		//提现
		((TextView) this.findViewById( R.id.wallet_withdraw )).setOnClickListener( new WalletWithdrawListener(this) );
		//今日收入 昨日收入 冻结金额
		incomeView = (TextView) this.findViewById( R.id.wallet_total_income );
		yesterdayIncomeView = (TextView) this.findViewById( R.id.wallet_withdraw_cash );
		frozenAmountView = (TextView) this.findViewById( R.id.wallet_ad_showtimes );
		LinearLayout income = (LinearLayout) this.findViewById( R.id.wallet_income_division );
		LinearLayout withdraw = (LinearLayout) this.findViewById( R.id.wallet_withdraw_division );
		LinearLayout adCount = (LinearLayout) this.findViewById( R.id.wallet_adcount_division );
		
		// Each of the three income columns gets a third of the screen width. For example, 1080 px
		// gives 360 px each; integer division drops any remainder.
		Point p = new Point();
		getWindowManager().getDefaultDisplay().getSize( p );

		ViewGroup.LayoutParams params1 = income.getLayoutParams();
		params1.width = p.x/3;
		income.setLayoutParams(params1);

		ViewGroup.LayoutParams params2 = withdraw.getLayoutParams();
		params2.width = p.x/3;
		withdraw.setLayoutParams(params2);

		ViewGroup.LayoutParams params3 = adCount.getLayoutParams();
		params3.width = p.x/3;
		adCount.setLayoutParams(params3);
	}
	
	private void initRefresh(){
		refreshLayout = (SwipeRefreshLayout) this.findViewById( R.id.wallet_main_page );
		refreshLayout.setColorSchemeResources( android.R.color.holo_blue_dark, android.R.color.holo_blue_light,
				android.R.color.holo_green_light, android.R.color.holo_green_light );
		// 150 px sets both where the spinner stops and how far the user must pull to trigger a
		// refresh.
		refreshLayout.setProgressViewEndTarget( true, 150 );
		refreshLayout.setDistanceToTriggerSync( 150 );
		refreshLayout.setOnRefreshListener( new WalletRefreshListener(this) );
	}
	
	private void initGrid(){
		// initLists runs first, so values, titles and unitLabels exist before the adapter is
		// created and set.
		initLists();//初始化列表
		totalAmountView = (TextView) this.findViewById( R.id.wallet_revenue_sum );
		totalCentsView = (TextView) this.findViewById( R.id.wallet_revenue_time_unit );
		statsGrid = (GridView) this.findViewById( R.id.wallet_grid );
		statsGrid.setFocusable( false );
		statsAdapter = new WalletAdapter(this);
		statsGrid.setAdapter( statsAdapter );
		// Must run after setAdapter, because resizeGrid measures cells through
		// statsGrid.getAdapter().
		resizeGrid();
	}
	
	private void initLists(){
		values = new ArrayList<>();
		values.add( "0" );
		values.add( "0" );
		values.add( "0" );
		values.add( "0" );
		titles = new ArrayList<>();
		titles.add( "累计收入" );
		titles.add( "累计提现" );
		titles.add( "今日广告展现" );
		titles.add( "累计广告展现" );
		
		unitLabels = new ArrayList<>();
		unitLabels.add( "元" );//累计收入
		unitLabels.add( "元" );//累计提现
		unitLabels.add( "次" );//今日广告展现
		unitLabels.add( "次" );//累计广告展现
	}
	
	final void startAnimation(){
		for( int i=0;i<flags.length;i++ ){
			flags[i] = false;
		}
		// Both views must hold plain integer text, or Integer.valueOf throws
		// NumberFormatException.
		shownAmount = Integer.valueOf( totalAmountView.getText().toString() );
		shownCents = Integer.valueOf( totalCentsView.getText().toString() );
		animTimer = new Timer();
		// Runs WalletCountUpTask at once, then every 50 ms on the timer's own thread.
		animTimer.schedule( new WalletCountUpTask(this), 0, 50 );
	}
	
	final void requestWalletData(){
		// Request code 15001 tags the reply for the handler's callback.
		HttpHelper.postFormWithHandler( "https://api.service.example/App/M_QianBao/GetQianBao4JinRi", PrefsUtil.getRequestKeys(), PrefsUtil.getAuthParams(this), this, 15001 );
	}
	
	/**
	 * Sets the grid height to the sum of the measured heights of cells 0 and 2, for example 180 +
	 * 180 = 360 px, then passes that total on to size the container below.
	 */
	private void resizeGrid(){
		ListAdapter adapter = statsGrid.getAdapter();
		View view = adapter.getView( 0, null, statsGrid );
		// measure(0, 0) passes UNSPECIFIED specs, so each cell reports its natural height.
		view.measure( 0, 0 );
		View view2 = adapter.getView( 2, null, statsGrid );
		view2.measure( 0, 0 );
		int height = view.getMeasuredHeight();
		int height2 = view2.getMeasuredHeight();
		int total = height + height2;
		ViewGroup.LayoutParams params = statsGrid.getLayoutParams();
		params.height = total;
		statsGrid.setLayoutParams( params );
		adjustLayoutHeight( total );
	}

	@Override
	protected void setupView() {
		handler = new Handler( new WalletMessageCallback(this) );
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_wallet);
		// initViews runs before initGrid, so the title bar and views exist when the grid sizing
		// calls adjustLayoutHeight.
		initViews();
		initGrid();
		initRefresh();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Reloads on every resume, including the first one after onCreate, so returning from
		// another screen shows fresh figures.
		requestWalletData();
	}

}
